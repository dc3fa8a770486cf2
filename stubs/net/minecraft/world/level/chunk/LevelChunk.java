// Stand-in for Minecraft's LevelChunk: a loaded chunk of a flat world, whose blocks the level computes.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public class LevelChunk extends ChunkAccess {
    public LevelChunk(ChunkPos pos) {
        super(pos);
    }
}
