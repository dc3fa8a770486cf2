// Stand-in for Minecraft's LevelReader: reads blocks, heights and the dimension of a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    int m_6924_(Heightmap.Types type, int x, int z);

    DimensionType m_6042_();

    BlockState m_8055_(BlockPos pos);

    int m_141937_();
}
