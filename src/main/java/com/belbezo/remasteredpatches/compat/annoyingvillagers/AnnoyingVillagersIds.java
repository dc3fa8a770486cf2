/*
 * Holds the Annoying Villagers namespace and the six villager paths the patches act on. It also
 * provides helpers that build their ids, test whether an entity type is one of them, and check for
 * the progression rework mod, whose presence turns the patches off.
 */
package com.belbezo.remasteredpatches.compat.annoyingvillagers;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public final class AnnoyingVillagersIds {
    public static final String NAMESPACE = "annoyingvillagers";

    public static final List<String> VILLAGERS = List.of(
            "villager_scout",
            "villager_scout_captain",
            "red_villager_knight",
            "blue_villager_knight",
            "green_villager_knight",
            "purple_villager_knight"
    );

    private AnnoyingVillagersIds() {
    }

    public static boolean progressionReworkInstalled() {
        return ModList.get().isLoaded("avprogressionrework");
    }

    public static ResourceLocation id(String path) {
        return new ResourceLocation(NAMESPACE, path);
    }

    public static boolean isVillagerType(EntityType<?> type) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        // A type with no registry key, or with a key whose m_135827_ or m_135815_ does not match,
        // is never a villager.
        return key != null && NAMESPACE.equals(key.m_135827_()) && VILLAGERS.contains(key.m_135815_());
    }
}
