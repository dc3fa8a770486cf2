// Stand-in for Minecraft's BlockGetter: what a block's pathfinding check is given.
package net.minecraft.world.level;

public interface BlockGetter {
}
