/*
 * Sets up the mod when it is constructed: it registers the common config spec, attaches the biome
 * modifier serializer register and the Paraglider pack-finder listener to the mod event bus, then
 * logs which of the five target mods are loaded. The log only reports what is loaded and gates
 * nothing; each patch checks for its own mod.
 */
package com.belbezo.remasteredpatches;

import com.belbezo.remasteredpatches.compat.annoyingvillagers.VillagerSpawnModifiers;
import com.belbezo.remasteredpatches.compat.paraglider.ParagliderStructureFix;
import com.belbezo.remasteredpatches.config.RemasteredPatchesConfig;
import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(RemasteredPatches.MOD_ID)
public class RemasteredPatches {
    /**
     * Namespace used by the deferred register and as the modid of the event subscribers.
     */
    public static final String MOD_ID = "remasteredpatches";
    public static final Logger LOGGER = LogUtils.getLogger();

    public RemasteredPatches() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RemasteredPatchesConfig.SPEC);
        // Without this call the villager_spawns codec is never registered, so the biome modifier
        // could not be decoded.
        VillagerSpawnModifiers.REGISTER.register(FMLJavaModLoadingContext.get().getModEventBus());
        FMLJavaModLoadingContext.get().getModEventBus().addListener(ParagliderStructureFix::onAddPackFinders);

        // ModList.get() is read once and reused for all five isLoaded checks in the log line.
        ModList mods = ModList.get();
        LOGGER.info("Remastered Patches loaded. Epic Fight: {}, Quark: {}, Pierce Arrow: {}, Annoying Villagers: {}, Paraglider: {}. Patches for mods that are not installed stay inactive.",
                mods.isLoaded("epicfight"),
                mods.isLoaded("quark"),
                mods.isLoaded("piercearrow"),
                mods.isLoaded("annoyingvillagers"),
                mods.isLoaded("paraglider"));
    }
}
