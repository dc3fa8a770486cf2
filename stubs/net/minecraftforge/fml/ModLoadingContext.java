// Stand-in for Forge's ModLoadingContext: the mod being constructed, and the registered configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public final List<ModConfig> configs = new ArrayList<>();
    public String activeModId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * Forge stores each config on its mod container; this stub keeps one shared list.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        configs.add(new ModConfig(type, spec, activeModId));
    }
}
