// Stand-in for Minecraft's ChunkStatus: only the kind of chunk that saved data belongs to.
package net.minecraft.world.level.chunk;

public class ChunkStatus {
    public enum ChunkType {
        LEVELCHUNK
    }
}
