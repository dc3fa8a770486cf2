// Stand-in for Minecraft's SpawnGroupData: what the members of one spawn group share.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
