// Stand-in for Minecraft's Direction: a step along one axis.
package net.minecraft.core;

public enum Direction {
    DOWN(-1);

    final int stepY;

    Direction(int stepY) {
        this.stepY = stepY;
    }
}
