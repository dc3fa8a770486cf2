/*
 * Turns off Paraglider's standalone statue structures through data rather than code.
 * onAddPackFinders runs when server data pack sources are gathered and reads Paraglider's
 * structures option through readStructuresEnabled. Only when that option reads false does it build
 * a pack from a folder inside this mod's own file and add it as a source. An unreadable option or
 * an unreadable pack leaves Paraglider as it is.
 */
package com.belbezo.remasteredpatches.compat.paraglider;

import com.belbezo.remasteredpatches.RemasteredPatches;

import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.resource.PathPackResources;

/**
 * When Paraglider's 'structures' option is off, adds this mod's bundled datapack so that
 * Paraglider's standalone statue structures do not generate.
 */
public final class ParagliderStructureFix {

    private static final String PARAGLIDER_ID = "paraglider";
    private static final String FEATURE_CFG = "tictim.paraglider.config.FeatureCfg";
    private static final String PACK_FOLDER = "resourcepacks/paraglider_structures_off";
    private static final String PACK_ID = "builtin/remasteredpatches_paraglider_structures_off";

    private ParagliderStructureFix() {
    }

    public static void onAddPackFinders(AddPackFindersEvent event) {
        // Client resource pack gathering and setups without Paraglider return at once.
        if (event.getPackType() != PackType.SERVER_DATA || !ModList.get().isLoaded(PARAGLIDER_ID)) {
            return;
        }
        try {
            Boolean enabled = readStructuresEnabled();
            // A Boolean rather than a boolean lets null stand for unknown, so only an explicit
            // false adds the pack.
            if (enabled == null || enabled) {
                return; // feature still on, or unreadable → leave Paraglider untouched
            }
            Path root = ModList.get().getModFileById(RemasteredPatches.MOD_ID).getFile()
                    .findResource(PACK_FOLDER);
            // Pack.Position.TOP places the pack above the others, so its files take precedence
            // over same-named files in lower packs; the resources are read from root inside this
            // mod's file.
            final Pack pack = Pack.m_245429_(PACK_ID,
                    Component.m_237113_("Remastered Patches: Paraglider structures off"),
                    true, packId -> new PathPackResources(packId, true, root),
                    PackType.SERVER_DATA, Pack.Position.TOP, PackSource.f_10528_);
            // A null result is treated as an unreadable pack and skipped, not added.
            if (pack == null) {
                RemasteredPatches.LOGGER.warn("Paraglider structure fix: could not read the bundled datapack, skipping.");
                return;
            }
            // The source hands the one prebuilt pack to each consumer it is given.
            event.addRepositorySource(source -> source.accept(pack));
            RemasteredPatches.LOGGER.info("Paraglider 'structures' is disabled: its standalone statue structures will not generate.");
        } catch (Throwable t) {
            RemasteredPatches.LOGGER.warn("Paraglider structure fix skipped: {}", t.toString());
        }
    }

    /**
     * Reads FeatureCfg.get().enableStructures() reflectively; null when it can't be read, so that
     * Paraglider is left alone.
     */
    private static Boolean readStructuresEnabled() {
        try {
            Class<?> cfg = Class.forName(FEATURE_CFG);
            Object instance = cfg.getMethod("get").invoke(null);
            Object value = cfg.getMethod("enableStructures").invoke(instance);
            // A result that is not a Boolean also gives null, which keeps Paraglider untouched.
            return value instanceof Boolean b ? b : null;
        } catch (Throwable t) {
            RemasteredPatches.LOGGER.warn("Could not read Paraglider's 'structures' option, leaving it alone: {}", t.toString());
            return null;
        }
    }
}
