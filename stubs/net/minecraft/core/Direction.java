// Stand-in for Minecraft's Direction: a step along one axis.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0);

    final int stepX;
    final int stepY;
    final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }
}
