// Stand-in for Epic Fight's AnimatedAttackGoal.
package yesman.epicfight.world.entity.ai.goal;

import net.minecraft.world.entity.ai.goal.Goal;
import yesman.epicfight.gameasset.MobCombatBehaviors;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

public class AnimatedAttackGoal extends Goal {
    /**
     * Stub ignores arguments, unlike Epic Fight.
     */
    public AnimatedAttackGoal(HumanoidMobPatch patch, MobCombatBehaviors.CombatBehaviors behaviors) {
    }
}
