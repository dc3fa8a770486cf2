/*
 * Finds a spawn block for an entity type in column x, z, starting at the m_6924_ height for the
 * heightmap that SpawnPlacements.m_21765_ gives for that type. When the level's
 * m_6042_().f_63856_() is true, the cursor first steps down until it reaches a block passing
 * m_60795_, then keeps stepping down while blocks pass m_60795_ and y is above m_141937_.
 */
package com.belbezo.remasteredpatches.compat.annoyingvillagers;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.PathComputationType;

public final class SpawnPositions {
    private SpawnPositions() {
    }

    public static BlockPos getTopNonCollidingPos(LevelReader level, EntityType<?> type, int x, int z) {
        int y = level.m_6924_(SpawnPlacements.m_21765_(type), x, z);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, y, z);
        if (level.m_6042_().f_63856_()) {
            do {
                pos.m_122173_(Direction.DOWN);
            } while (!level.m_8055_(pos).m_60795_());
            do {
                pos.m_122173_(Direction.DOWN);
            } while (level.m_8055_(pos).m_60795_() && pos.m_123342_() > level.m_141937_());
        }
        // For ON_GROUND types the block below is returned when m_60647_ with LAND passes for it;
        // otherwise the result is pos.m_7949_().
        if (SpawnPlacements.m_21752_(type) == SpawnPlacements.Type.ON_GROUND) {
            BlockPos below = pos.m_7495_();
            if (level.m_8055_(below).m_60647_(level, below, PathComputationType.LAND)) {
                return below;
            }
        }
        return pos.m_7949_();
    }
}
