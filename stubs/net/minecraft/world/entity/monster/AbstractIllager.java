// Stand-in for Minecraft's AbstractIllager.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Skips Minecraft's Raider and Monster parents.
 */
public abstract class AbstractIllager extends PathfinderMob {
    protected AbstractIllager(EntityType<? extends AbstractIllager> type, Level level) {
        super(type, level);
    }
}
