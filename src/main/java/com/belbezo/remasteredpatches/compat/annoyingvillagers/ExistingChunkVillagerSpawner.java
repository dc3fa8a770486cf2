/*
 * Gives chunks that were generated earlier one villager spawn pass, modelled on chunk-generation
 * spawning. When a chunk loads in the level whose m_46472_ is Level.f_46428_, its position is
 * queued unless its saved data already carries DONE_FLAG; every save writes that flag while the
 * feature is active, unless the chunk still awaits its pass. At the end of each tick for that
 * level, up to CHUNKS_PER_TICK positions are drained. For each one that m_7131_ still returns,
 * spawnLikeChunkGeneration rolls the biome's CREATURE spawners, and spawnGroup places any villager
 * group it picks inside the chunk. The queue, the pending set and the counters are shared static
 * state held in concurrent types.
 */
package com.belbezo.remasteredpatches.compat.annoyingvillagers;

import com.belbezo.remasteredpatches.RemasteredPatches;
import com.belbezo.remasteredpatches.config.RemasteredPatchesConfig;

import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ChunkDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = RemasteredPatches.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ExistingChunkVillagerSpawner {
    // Chunk data flag marking chunks that already had their villager pass.
    private static final String DONE_FLAG = "remasteredpatches_villagers_done";

    /**
     * Caps the work done per tick: at 4 chunks per tick, a full queue of 4096 takes 1024 ticks to
     * drain.
     */
    private static final int CHUNKS_PER_TICK = 4;

    /**
     * Upper bound on pending positions; QUEUED keeps this count separately from the queue itself.
     */
    private static final int MAX_QUEUED = 4096;

    private static final Queue<ChunkPos> QUEUE = new ConcurrentLinkedQueue<>();
    private static final AtomicInteger QUEUED = new AtomicInteger();
    // Positions loaded without DONE_FLAG, queued or dropped at the cap, that have had no pass yet.
    private static final Set<ChunkPos> PENDING = ConcurrentHashMap.newKeySet();
    /**
     * Counts chunks that were given a pass; it is used only to log the first one.
     */
    private static final AtomicInteger PROCESSED = new AtomicInteger();

    private ExistingChunkVillagerSpawner() {
    }

    /**
     * All three conditions are checked on every event, so turning the config off stops both
     * queueing and flag writing.
     */
    private static boolean active() {
        return RemasteredPatchesConfig.spawnInExistingChunks()
                && ModList.get().isLoaded("annoyingvillagers")
                && !AnnoyingVillagersIds.progressionReworkInstalled();
    }

    @SubscribeEvent
    public static void onChunkDataLoad(ChunkDataEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level) || level.m_46472_() != Level.f_46428_) {
            return;
        }
        // Only LEVELCHUNK data is queued; chunks of any other type are ignored.
        if (event.getStatus() != ChunkStatus.ChunkType.LEVELCHUNK) {
            return;
        }
        // The stored flag is checked first, so chunks saved with it never reach the config and mod
        // lookups.
        if (event.getData().m_128471_(DONE_FLAG) || !active()) {
            return;
        }
        // At the cap the position is dropped but stays pending, so saves leave it unmarked and a
        // later load queues it again.
        PENDING.add(event.getChunk().m_7697_());
        if (QUEUED.get() < MAX_QUEUED) {
            QUEUE.add(event.getChunk().m_7697_());
            QUEUED.incrementAndGet();
        }
    }

    @SubscribeEvent
    public static void onChunkDataSave(ChunkDataEvent.Save event) {
        // Written on every save while active, except for pending chunks; once the flag is stored,
        // onChunkDataLoad ignores that chunk for good.
        if (active() && !PENDING.contains(event.getChunk().m_7697_())) {
            event.getData().m_128379_(DONE_FLAG, true);
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Runs only in the END phase and only for the same level that the load handler accepts.
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)
                || level.m_46472_() != Level.f_46428_) {
            return;
        }
        for (int i = 0; i < CHUNKS_PER_TICK; i++) {
            ChunkPos pos = QUEUE.poll();
            if (pos == null) {
                // An empty queue ends this tick's work early.
                return;
            }
            // Decremented as soon as a position leaves the queue, even if it is then skipped, so
            // the cap counts only pending entries.
            QUEUED.decrementAndGet();
            // A null result skips the position without a spawn pass, and it does not count toward
            // PROCESSED; so does a position queued again by a reload after its pass.
            if (level.m_7726_().m_7131_(pos.f_45578_, pos.f_45579_) == null || !PENDING.remove(pos)) {
                continue;
            }
            try {
                spawnLikeChunkGeneration(level, pos);
            } catch (Throwable t) {
                RemasteredPatches.LOGGER.warn("Could not run the villager spawn pass for chunk {}: {}", pos, t.toString());
            }
            if (PROCESSED.incrementAndGet() == 1) {
                RemasteredPatches.LOGGER.info(
                        "Giving already generated chunks one chance of a villager group, like new chunks get.");
            }
        }
    }

    private static void spawnLikeChunkGeneration(ServerLevel level, ChunkPos chunkPos) {
        RandomSource random = level.m_213780_();
        // The biome is sampled at the chunk's m_45615_ position, moved by m_175288_ to m_151558_()
        // - 1.
        Holder<Biome> biome = level.m_204166_(chunkPos.m_45615_().m_175288_(level.m_151558_() - 1));
        MobSpawnSettings settings = biome.m_203334_().m_47518_();
        WeightedRandomList<MobSpawnSettings.SpawnerData> spawners = settings.m_151798_(MobCategory.CREATURE);
        // Biomes with no CREATURE entries get no pass at all.
        if (spawners.m_146337_()) {
            return;
        }
        int minX = chunkPos.m_45604_();
        int minZ = chunkPos.m_45605_();
        // Rolls again while the float stays below settings.m_48344_(), so several groups can
        // appear. Each success picks one weighted entry; a non-villager pick is skipped but still
        // uses up that roll.
        while (random.m_188501_() < settings.m_48344_()) {
            Optional<MobSpawnSettings.SpawnerData> picked = spawners.m_216829_(random);
            if (picked.isEmpty() || !AnnoyingVillagersIds.isVillagerType(picked.get().f_48404_)) {
                continue;
            }
            spawnGroup(level, picked.get(), minX, minZ, random);
        }
    }

    private static void spawnGroup(ServerLevel level, MobSpawnSettings.SpawnerData data, int minX, int minZ, RandomSource random) {
        // Group size is f_48405_ plus m_188503_ with a bound of 1 + f_48406_ - f_48405_; for
        // example, with 2 and 4 the bound is 3.
        int groupSize = data.f_48405_ + random.m_188503_(1 + data.f_48406_ - data.f_48405_);
        // Starts null and takes the value returned by each m_6518_ call, so every member receives
        // the group data returned for the member before it.
        SpawnGroupData groupData = null;
        // One random column inside the chunk anchors the group; startX and startZ keep it for
        // recentring later.
        int x = minX + random.m_188503_(16);
        int z = minZ + random.m_188503_(16);
        int startX = x;
        int startZ = z;
        for (int member = 0; member < groupSize; member++) {
            boolean spawned = false;
            // Each member gets at most four attempts; a member that never spawns is simply missing
            // from the group.
            for (int attempt = 0; !spawned && attempt < 4; attempt++) {
                BlockPos pos = SpawnPositions.getTopNonCollidingPos(level, data.f_48404_, x, z);
                // Both m_20654_ on the type and SpawnPlacements.m_217074_ with CHUNK_GENERATION
                // must pass before any further checks.
                if (data.f_48404_.m_20654_()
                        && SpawnPlacements.m_217074_(data.f_48404_, level,
                        MobSpawnType.CHUNK_GENERATION, pos, level.m_213780_())) {
                    float width = data.f_48404_.m_20678_();
                    // Mth.m_14008_ keeps the position within width of each chunk edge; for
                    // example, with width 0.6 and minX 32 the bounds are 32.6 and 47.4.
                    double px = Mth.m_14008_(x, minX + (double) width, minX + 16.0 - width);
                    double pz = Mth.m_14008_(z, minZ + (double) width, minZ + 16.0 - width);
                    // An entity is created only if m_45772_ passes for the type's m_20585_ box at
                    // the adjusted position.
                    if (level.m_45772_(data.f_48404_.m_20585_(px, pos.m_123342_(), pz))) {
                        Entity entity = data.f_48404_.m_20615_(level);
                        // A result that is not a Mob is not added, and that attempt counts as
                        // failed.
                        if (entity instanceof Mob mob) {
                            mob.m_7678_(px, pos.m_123342_(), pz, random.m_188501_() * 360.0F, 0.0F);
                            groupData = mob.m_6518_(level, level.m_6436_(mob.m_20183_()),
                                    MobSpawnType.CHUNK_GENERATION, groupData, null);
                            level.m_47205_(mob);
                            spawned = true;
                        }
                    }
                }
                // The position moves after every attempt, successful or not, so the next member
                // starts from a different spot.
                x += random.m_188503_(5) - random.m_188503_(5);
                z += random.m_188503_(5) - random.m_188503_(5);
                // Keep the next try inside this chunk, near the group's starting point.
                while (x < minX || x >= minX + 16 || z < minZ || z >= minZ + 16) {
                    // Retries are taken from the group's start rather than from the drifted spot,
                    // until both coordinates fall within minX..minX+15 and minZ..minZ+15.
                    x = startX + random.m_188503_(5) - random.m_188503_(5);
                    z = startZ + random.m_188503_(5) - random.m_188503_(5);
                }
            }
        }
    }
}
