// Stand-in for Epic Fight's TargetChasingGoal.
package yesman.epicfight.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

public class TargetChasingGoal extends Goal {
    /**
     * Arguments ignored here, unlike Epic Fight.
     */
    public TargetChasingGoal(HumanoidMobPatch patch, PathfinderMob mob, double speedModifier, boolean longMemory) {
    }
}
