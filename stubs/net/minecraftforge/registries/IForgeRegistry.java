// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);

    V getValue(ResourceLocation key);

    /**
     * Forge's getEntries returns a set of entries keyed by ResourceKey.
     */
    Map<ResourceLocation, V> getEntries();
}
