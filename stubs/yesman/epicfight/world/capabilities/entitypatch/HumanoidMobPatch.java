// Stand-in for Epic Fight's HumanoidMobPatch: Epic Fight's view of a humanoid mob.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;

public class HumanoidMobPatch {
    private final Mob original;

    public HumanoidMobPatch(Mob original) {
        this.original = original;
    }

    public boolean isArmed() {
        Item item = original.m_21205_().m_41720_();
        return item instanceof AxeItem || item instanceof BowItem || item instanceof CrossbowItem;
    }
}
