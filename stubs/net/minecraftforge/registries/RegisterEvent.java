// Stand-in for Forge's RegisterEvent: fills one registry.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ResourceKey<?> key;
    private final IForgeRegistry<?> registry;

    public RegisterEvent(ResourceKey<?> key, IForgeRegistry<?> registry) {
        this.key = key;
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation name, Supplier<T> value) {
        // Keys match only by identity here, while Forge's event compares them with equals.
        if (registryKey == key) {
            ((IForgeRegistry<T>) registry).register(name, value.get());
        }
    }
}
