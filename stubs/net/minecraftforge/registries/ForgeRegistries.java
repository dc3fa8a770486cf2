// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.world.BiomeModifier;

public class ForgeRegistries {
    /**
     * This starts empty, while Forge's entity type registry also holds the game's own types.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();
    public static final IForgeRegistry<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = new ForgeRegistry<>();

    public static class Keys {
        public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES =
                new ResourceKey<>(new ResourceLocation("minecraft", "entity_type"));
        public static final ResourceKey<Registry<Codec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS =
                new ResourceKey<>(new ResourceLocation("forge", "biome_modifier_serializers"));
    }
}
