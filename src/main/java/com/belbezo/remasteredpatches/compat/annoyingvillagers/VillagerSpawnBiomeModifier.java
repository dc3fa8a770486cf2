/*
 * A Forge biome modifier that rewrites villager spawns in biomes tagged BiomeTags.f_215817_. In
 * the AFTER_EVERYTHING phase it removes every Annoying Villagers villager entry from all mob
 * categories. It then adds one entry per registered villager, using weight and group size from the
 * config and skipping any with a weight of zero or less. Nothing changes when the progression
 * rework is installed. The codec is a unit codec, so the modifier carries no data of its own.
 */
package com.belbezo.remasteredpatches.compat.annoyingvillagers;

import com.belbezo.remasteredpatches.RemasteredPatches;
import com.belbezo.remasteredpatches.config.RemasteredPatchesConfig;
import com.mojang.serialization.Codec;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.MobSpawnSettingsBuilder;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.registries.ForgeRegistries;

public record VillagerSpawnBiomeModifier() implements BiomeModifier {
    public static final Codec<VillagerSpawnBiomeModifier> CODEC = Codec.unit(VillagerSpawnBiomeModifier::new);
    /**
     * Shared across all biome calls so the per-villager summary is logged only once per run.
     */
    private static final AtomicBoolean SUMMARY_LOGGED = new AtomicBoolean();

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Last phase, after the other modifiers have run.
        if (phase != Phase.AFTER_EVERYTHING || !biome.m_203656_(BiomeTags.f_215817_)) {
            return;
        }
        if (AnnoyingVillagersIds.progressionReworkInstalled()) {
            return;
        }
        MobSpawnSettingsBuilder spawns = builder.getMobSpawnSettings();
        // Clean slate: every existing spawn entry for an Annoying Villagers villager is removed.
        for (MobCategory category : MobCategory.values()) {
            spawns.getSpawner(category).removeIf(data -> AnnoyingVillagersIds.isVillagerType(data.f_48404_));
        }
        // compareAndSet lets only the first biome call that reaches this point do the logging,
        // even when calls run in parallel.
        boolean log = SUMMARY_LOGGED.compareAndSet(false, true);
        for (String path : AnnoyingVillagersIds.VILLAGERS) {
            ResourceLocation id = AnnoyingVillagersIds.id(path);
            // Villagers missing from the entity registry are skipped, so only existing types are
            // logged or added.
            if (!ForgeRegistries.ENTITY_TYPES.containsKey(id)) {
                continue;
            }
            RemasteredPatchesConfig.VillagerSpawn config = RemasteredPatchesConfig.villagerSpawn(path);
            if (log) {
                RemasteredPatches.LOGGER.info("{} spawns with weight {}, group size {}-{}{}.",
                        path, config.weight(), config.minGroup(), config.maxGroup(),
                        config.weight() <= 0 ? " (disabled)" : "");
            }
            // A weight of 0 or less disables the villager; because the removal above still
            // applies, it no longer spawns in these biomes at all.
            if (config.weight() <= 0) {
                continue;
            }
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
            // The entry goes into the category given by the type's m_20674_; this works with the
            // removal loop above, which clears every category.
            spawns.getSpawner(type.m_20674_()).add(new MobSpawnSettings.SpawnerData(
                    type, config.weight(), config.minGroup(), config.maxGroup()));
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return CODEC;
    }
}
