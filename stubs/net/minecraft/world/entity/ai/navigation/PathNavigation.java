// Stand-in for Minecraft's PathNavigation: walks its mob toward an entity, a step a tick.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class PathNavigation {
    private static final double BLOCKS_PER_TICK = 0.1D;
    private static final double REACHED = 1.0D;

    private final Mob mob;
    private Entity target;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_5624_(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
        // Always true with no path planned; Minecraft returns false when no path is found.
        return true;
    }

    public void m_26573_() {
        target = null;
    }

    public void tick() {
        if (target == null) {
            return;
        }
        double dx = target.getX() - mob.getX();
        double dz = target.getZ() - mob.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance <= REACHED) {
            target = null;
            return;
        }
        double step = Math.min(BLOCKS_PER_TICK * speed, distance - REACHED) / distance;
        mob.m_7678_(mob.getX() + dx * step, mob.getY(), mob.getZ() + dz * step, 0.0F, 0.0F);
    }
}
