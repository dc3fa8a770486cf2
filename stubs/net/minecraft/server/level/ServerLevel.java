// Stand-in for Minecraft's ServerLevel: a flat world, solid below GROUND, biomes in chunk-wide bands.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public static final int GROUND = 64;
    private static final int MIN_Y = -64;
    private static final int MAX_Y = 320;
    private static final DimensionType DIMENSION_TYPE = new DimensionType(false);

    private final ResourceKey<Level> dimension;
    private final List<? extends Holder<Biome>> biomes;
    private final RandomSource random;
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel(ResourceKey<Level> dimension, List<? extends Holder<Biome>> biomes, long seed) {
        super(false);
        this.dimension = dimension;
        this.biomes = biomes;
        this.random = RandomSource.create(seed);
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    public RandomSource m_213780_() {
        return random;
    }

    /**
     * The biome cycles through the list by the block's chunk X alone, unlike Minecraft, which
     * reads it from the generated world.
     */
    public Holder<Biome> m_204166_(BlockPos pos) {
        return biomes.get(Math.floorMod(pos.getX() >> 4, biomes.size()));
    }

    public int m_151558_() {
        return MAX_Y;
    }

    @Override
    public int m_141937_() {
        return MIN_Y;
    }

    public boolean m_45772_(AABB box) {
        return box.minY >= GROUND || box.maxY <= MIN_Y;
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }

    public boolean m_47205_(Entity entity) {
        return entities.add(entity);
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // Every heightmap type and column gives GROUND in this stub, unlike Minecraft.
        return GROUND;
    }

    @Override
    public DimensionType m_6042_() {
        return DIMENSION_TYPE;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Block states come from this fixed rule, not from loaded chunks as in Minecraft.
        return pos.m_123342_() >= MIN_Y && pos.m_123342_() < GROUND ? BlockState.STONE : BlockState.AIR;
    }
}
