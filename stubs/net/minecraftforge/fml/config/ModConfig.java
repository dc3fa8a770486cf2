// Stand-in for Forge's ModConfig: a registered config and its file, config/<modid>-<type>.toml.
package net.minecraftforge.fml.config;

import java.nio.file.Path;
import java.util.Locale;

public class ModConfig {
    private final Type type;
    private final IConfigSpec<?> spec;
    private final String modId;

    public ModConfig(Type type, IConfigSpec<?> spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public void load(Path configDir) {
        spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }

    public enum Type {
        /**
         * Forge also has CLIENT and SERVER; this stub has only COMMON.
         */
        COMMON
    }
}
