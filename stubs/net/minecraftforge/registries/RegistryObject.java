// Stand-in for Forge's RegistryObject: the id of a DeferredRegister entry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> {
    final ResourceLocation id;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }
}
