// Stand-in for Forge's ChunkDataEvent: a chunk's saved data, as it is loaded or saved.
package net.minecraftforge.event.level;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraftforge.eventbus.api.Event;

/**
 * Extends Event directly here, where Forge's ChunkDataEvent extends ChunkEvent and LevelEvent.
 */
public class ChunkDataEvent extends Event {
    private final ChunkAccess chunk;
    private final LevelAccessor level;
    private final CompoundTag data;

    protected ChunkDataEvent(ChunkAccess chunk, LevelAccessor level, CompoundTag data) {
        this.chunk = chunk;
        this.level = level;
        this.data = data;
    }

    public ChunkAccess getChunk() {
        return chunk;
    }

    public LevelAccessor getLevel() {
        return level;
    }

    public CompoundTag getData() {
        return data;
    }

    public static class Load extends ChunkDataEvent {
        private final ChunkStatus.ChunkType status;

        public Load(ChunkAccess chunk, LevelAccessor level, CompoundTag data, ChunkStatus.ChunkType status) {
            super(chunk, level, data);
            this.status = status;
        }

        public ChunkStatus.ChunkType getStatus() {
            return status;
        }
    }

    public static class Save extends ChunkDataEvent {
        public Save(ChunkAccess chunk, LevelAccessor level, CompoundTag data) {
            super(chunk, level, data);
        }
    }
}
