// Stand-in for Minecraft's ChunkPos: a chunk's column coordinates.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/**
 * No equals or hashCode here, unlike Minecraft's ChunkPos, which compares coordinates.
 */
public class ChunkPos {
    public final int f_45578_;
    public final int f_45579_;

    public ChunkPos(int x, int z) {
        this.f_45578_ = x;
        this.f_45579_ = z;
    }

    public int m_45604_() {
        return f_45578_ << 4;
    }

    public int m_45605_() {
        return f_45579_ << 4;
    }

    public BlockPos m_45615_() {
        return new BlockPos(m_45604_(), 0, m_45605_());
    }

    @Override
    public String toString() {
        return "[" + f_45578_ + ", " + f_45579_ + "]";
    }
}
