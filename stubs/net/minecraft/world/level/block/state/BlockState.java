// Stand-in for Minecraft's BlockState: air or a solid full block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.pathfinder.PathComputationType;

public class BlockState {
    public static final BlockState AIR = new BlockState(false);
    public static final BlockState STONE = new BlockState(true);

    private final boolean solid;

    private BlockState(boolean solid) {
        this.solid = solid;
    }

    public boolean m_60795_() {
        return !solid;
    }

    // Walking (LAND) passes through a block without a collision shape only.
    public boolean m_60647_(BlockGetter level, BlockPos pos, PathComputationType type) {
        return !solid;
    }
}
