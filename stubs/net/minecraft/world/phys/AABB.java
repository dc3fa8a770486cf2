// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

public class AABB {
    public final double minY;
    public final double maxY;

    // Only the heights count in a flat world.
    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minY = minY;
        this.maxY = maxY;
    }
}
