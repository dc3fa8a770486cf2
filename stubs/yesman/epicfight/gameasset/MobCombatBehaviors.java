// Stand-in for Epic Fight's MobCombatBehaviors: mounted humanoid behaviours.
package yesman.epicfight.gameasset;

import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

public class MobCombatBehaviors {
    public static final Builder MOUNT_HUMANOID_BEHAVIORS = new Builder("mount_humanoid");

    public record Builder(String name) {
        public CombatBehaviors build(HumanoidMobPatch patch) {
            return new CombatBehaviors(name, patch);
        }
    }

    public record CombatBehaviors(String name, HumanoidMobPatch patch) {
    }
}
