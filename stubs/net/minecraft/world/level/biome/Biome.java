// Stand-in for Minecraft's Biome: its mob spawns, as Forge's biome modifiers leave them.
package net.minecraft.world.level.biome;

import net.minecraftforge.common.world.ModifiableBiomeInfo;

public class Biome {
    private final ModifiableBiomeInfo modifiableBiomeInfo;

    public Biome(MobSpawnSettings mobSettings) {
        this.modifiableBiomeInfo = new ModifiableBiomeInfo(new ModifiableBiomeInfo.BiomeInfo(mobSettings));
    }

    public MobSpawnSettings m_47518_() {
        return modifiableBiomeInfo.get().mobSpawnSettings();
    }

    public ModifiableBiomeInfo modifiableBiomeInfo() {
        return modifiableBiomeInfo;
    }
}
