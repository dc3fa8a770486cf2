// Stand-in for Minecraft's WeightedEntry: an entry with a weight.
package net.minecraft.util.random;

public interface WeightedEntry {
    int weight();
}
