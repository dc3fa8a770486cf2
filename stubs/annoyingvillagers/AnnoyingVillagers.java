// Stand-in for the Annoying Villagers mod: its six villagers, biome spawns and spawn rule.
package annoyingvillagers;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("annoyingvillagers")
public class AnnoyingVillagers {
    private static final List<String> VILLAGERS = List.of("villager_scout", "villager_scout_captain",
            "red_villager_knight", "blue_villager_knight", "green_villager_knight", "purple_villager_knight");
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.ENTITY_TYPES, "annoyingvillagers");
    private static final DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "annoyingvillagers");
    private static final List<EntityType<Villager>> TYPES = new ArrayList<>();

    public AnnoyingVillagers() {
        for (String name : VILLAGERS) {
            EntityType<Villager> type = new EntityType<>(Villager::new, MobCategory.CREATURE, true, 0.6F, 1.95F);
            TYPES.add(type);
            ENTITY_TYPES.register(name, () -> type);
        }
        BIOME_MODIFIERS.register("spawns", () -> Spawns.CODEC);
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ENTITY_TYPES.register(bus);
        BIOME_MODIFIERS.register(bus);
        bus.addListener(AnnoyingVillagers::registerSpawnRule);
    }

    // The mod's own rule lets a villager spawn only once its progression is reached, which a new world is not.
    private static void registerSpawnRule(SpawnPlacementRegisterEvent event) {
        for (EntityType<Villager> type : TYPES) {
            event.register(type, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    (entityType, level, spawnType, pos, random) -> false, SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
    }

    // Adds each villager to the creatures of the overworld biomes, as its annoyingvillagers-spawns.toml does.
    public record Spawns() implements BiomeModifier {
        static final Codec<Spawns> CODEC = Codec.unit(Spawns::new);

        @Override
        public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
            if (phase == Phase.ADD && biome.m_203656_(BiomeTags.f_215817_)) {
                for (EntityType<Villager> type : TYPES) {
                    builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE)
                            .add(new MobSpawnSettings.SpawnerData(type, 20, 1, 3));
                }
            }
        }

        @Override
        public Codec<? extends BiomeModifier> codec() {
            return CODEC;
        }
    }
}
