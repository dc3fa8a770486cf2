// Stand-in for Forge's ModifiableBiomeInfo: a biome's settings as its modifiers leave them.
package net.minecraftforge.common.world;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class ModifiableBiomeInfo {
    private BiomeInfo info;

    public ModifiableBiomeInfo(BiomeInfo original) {
        this.info = original;
    }

    public BiomeInfo get() {
        return info;
    }

    /**
     * This runs again on each call, starting from the last result, while Forge's throws once the
     * biome has already been modified.
     */
    public void applyBiomeModifiers(Holder<Biome> biome, List<BiomeModifier> modifiers) {
        BiomeInfo.Builder builder = new BiomeInfo.Builder(new MobSpawnSettingsBuilder(info.mobSpawnSettings()));
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            for (BiomeModifier modifier : modifiers) {
                modifier.modify(biome, phase, builder);
            }
        }
        info = new BiomeInfo(builder.getMobSpawnSettings().build());
    }

    public record BiomeInfo(MobSpawnSettings mobSpawnSettings) {
        public static class Builder {
            private final MobSpawnSettingsBuilder mobSpawnSettings;

            Builder(MobSpawnSettingsBuilder mobSpawnSettings) {
                this.mobSpawnSettings = mobSpawnSettings;
            }

            public MobSpawnSettingsBuilder getMobSpawnSettings() {
                return mobSpawnSettings;
            }
        }
    }
}
