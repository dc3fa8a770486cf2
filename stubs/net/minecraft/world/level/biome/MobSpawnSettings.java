// Stand-in for Minecraft's MobSpawnSettings: a biome's spawn entries and creature chance.
package net.minecraft.world.level.biome;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.random.WeightedEntry;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.ForgeRegistries;

public class MobSpawnSettings {
    private final float creatureProbability;
    private final Map<MobCategory, WeightedRandomList<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

    public MobSpawnSettings(float creatureProbability, Map<MobCategory, List<SpawnerData>> spawners) {
        this.creatureProbability = creatureProbability;
        for (MobCategory category : MobCategory.values()) {
            this.spawners.put(category, WeightedRandomList.create(spawners.getOrDefault(category, List.of())));
        }
    }

    public WeightedRandomList<SpawnerData> m_151798_(MobCategory category) {
        return spawners.get(category);
    }

    public float m_48344_() {
        return creatureProbability;
    }

    public static class SpawnerData implements WeightedEntry {
        public final EntityType<?> f_48404_;
        public final int f_48405_;
        public final int f_48406_;
        private final int weight;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            // The type is stored as given, while the game's SpawnerData puts the pig in place of
            // any type of the MISC category.
            this.f_48404_ = type;
            this.weight = weight;
            this.f_48405_ = minCount;
            this.f_48406_ = maxCount;
        }

        @Override
        public int weight() {
            return weight;
        }

        @Override
        public String toString() {
            return ForgeRegistries.ENTITY_TYPES.getKey(f_48404_) + "*(" + f_48405_ + "-" + f_48406_ + "):" + weight;
        }
    }
}
