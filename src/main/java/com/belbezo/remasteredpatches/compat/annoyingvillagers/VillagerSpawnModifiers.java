/*
 * A deferred register for biome modifier serializers under the mod's namespace, attached to the
 * mod bus by the main class constructor. VILLAGER_SPAWNS registers
 * VillagerSpawnBiomeModifier.CODEC under the name villager_spawns, so data-driven biome modifiers
 * of that type decode through it.
 */
package com.belbezo.remasteredpatches.compat.annoyingvillagers;

import com.belbezo.remasteredpatches.RemasteredPatches;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class VillagerSpawnModifiers {
    public static final DeferredRegister<Codec<? extends BiomeModifier>> REGISTER =
            DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, RemasteredPatches.MOD_ID);

    public static final RegistryObject<Codec<VillagerSpawnBiomeModifier>> VILLAGER_SPAWNS =
            REGISTER.register("villager_spawns", () -> VillagerSpawnBiomeModifier.CODEC);

    private VillagerSpawnModifiers() {
    }
}
