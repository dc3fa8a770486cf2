// Stand-in for Forge's MobSpawnSettingsBuilder: editable copies of a biome's spawn lists.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class MobSpawnSettingsBuilder {
    private final float creatureProbability;
    private final Map<MobCategory, List<MobSpawnSettings.SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

    /**
     * Copies only the creature chance and spawn lists; Forge's builder also copies the mob spawn
     * costs.
     */
    public MobSpawnSettingsBuilder(MobSpawnSettings original) {
        this.creatureProbability = original.m_48344_();
        for (MobCategory category : MobCategory.values()) {
            spawners.put(category, new ArrayList<>(original.m_151798_(category).unwrap()));
        }
    }

    public List<MobSpawnSettings.SpawnerData> getSpawner(MobCategory category) {
        return spawners.get(category);
    }

    public MobSpawnSettings build() {
        return new MobSpawnSettings(creatureProbability, spawners);
    }
}
