// Stand-in for Minecraft's ServerChunkCache: the loaded chunks of a level, by ChunkPos text.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerChunkCache {
    public final Map<String, LevelChunk> chunks = new LinkedHashMap<>();

    public LevelChunk m_7131_(int x, int z) {
        return chunks.get(new ChunkPos(x, z).toString());
    }
}
