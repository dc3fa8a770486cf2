// Stand-in for Forge's FMLJavaModLoadingContext: the mod event bus of the mod being loaded.
package net.minecraftforge.fml.javafmlmod;

import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {
    private static final Map<String, FMLJavaModLoadingContext> CONTEXTS = new HashMap<>();

    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return CONTEXTS.computeIfAbsent(ModLoadingContext.get().activeModId, id -> new FMLJavaModLoadingContext());
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
