/*
 * Replaces the spawn placement rule of each registered Annoying Villagers villager during
 * SpawnPlacementRegisterEvent. The new rule is ON_GROUND with the MOTION_BLOCKING_NO_LEAVES
 * heightmap and uses Mob.m_217057_ as the predicate. The handler runs at LOWEST priority, after
 * higher-priority listeners, and uses REPLACE, so any rule they registered for these types is
 * overwritten. Villagers absent from the registry are skipped, and a failure for one type is
 * logged without stopping the others.
 */
package com.belbezo.remasteredpatches.compat.annoyingvillagers;

import com.belbezo.remasteredpatches.RemasteredPatches;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = RemasteredPatches.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class VillagerSpawnPatch {
    private VillagerSpawnPatch() {
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRegisterSpawnPlacements(SpawnPlacementRegisterEvent event) {
        if (AnnoyingVillagersIds.progressionReworkInstalled()) {
            // Spawn rules are left untouched when the progression rework is installed.
            return;
        }
        // Counts only the types whose register call returned normally; the summary is logged only
        // when at least one was patched.
        int patched = 0;
        for (String path : AnnoyingVillagersIds.VILLAGERS) {
            ResourceLocation id = AnnoyingVillagersIds.id(path);
            if (!ForgeRegistries.ENTITY_TYPES.containsKey(id)) {
                continue;
            }
            try {
                register(event, ForgeRegistries.ENTITY_TYPES.getValue(id));
                patched++;
            } catch (Throwable t) {
                RemasteredPatches.LOGGER.warn("Could not patch the spawn rule of {}: {}", id, t.toString());
            }
        }
        if (patched > 0) {
            RemasteredPatches.LOGGER.info(
                    "Removed the progression requirement from the spawn rule of {} Annoying Villagers villagers.",
                    patched);
        }
    }

    /**
     * Takes a raw EntityType because the types come from the registry with a wildcard parameter.
     */
    private static void register(SpawnPlacementRegisterEvent event, EntityType type) {
        // This ON_GROUND placement is also what SpawnPositions checks when it picks a block for
        // the existing-chunk pass.
        event.register(type, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, level, spawnType, pos, random) ->
                        Mob.m_217057_((EntityType) entityType, level, spawnType, pos, random),
                SpawnPlacementRegisterEvent.Operation.REPLACE);
    }
}
