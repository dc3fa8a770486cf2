// Stand-in for Minecraft's BlockPos: a block position.
package net.minecraft.core;

/**
 * Unlike Minecraft's BlockPos, this stub has no equals or hashCode, so the same coordinates do not
 * make equal positions.
 */
public class BlockPos {
    protected int x;
    protected int y;
    protected int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public BlockPos m_7495_() {
        return new BlockPos(x, y - 1, z);
    }

    public BlockPos m_7949_() {
        return this;
    }

    public BlockPos m_175288_(int y) {
        return new BlockPos(x, y, z);
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos m_122173_(Direction direction) {
            y += direction.stepY;
            return this;
        }

        @Override
        public BlockPos m_7949_() {
            return new BlockPos(x, y, z);
        }
    }
}
