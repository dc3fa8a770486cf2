/*
 * Declares the mod's Forge config spec in a static initializer and exposes typed getters over it.
 * The builder's push and pop calls lay out the sections: villager_spawns holds one subsection per
 * villager plus spawn_in_existing_chunks, and illagers holds mounted_skeleton_horse_ai. Each
 * villager's three value handles are kept in VILLAGERS by path, and villagerSpawn turns them into
 * a plain record on demand.
 */
package com.belbezo.remasteredpatches.config;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Config of the remastered patches: natural spawn weights and group sizes of six Annoying Villagers
 * villagers, spawning in already existing chunks, and the mounted-illager AI switch.
 */
public final class RemasteredPatchesConfig {
    public static final ForgeConfigSpec SPEC;

    private record Values(ForgeConfigSpec.IntValue weight, ForgeConfigSpec.IntValue minGroup,
                          ForgeConfigSpec.IntValue maxGroup) {
    }

    /**
     * LinkedHashMap keeps the order of the define calls; lookup is by the exact config path
     * string.
     */
    private static final Map<String, Values> VILLAGERS = new LinkedHashMap<>();
    private static final ForgeConfigSpec.BooleanValue EXISTING_CHUNKS;
    private static final ForgeConfigSpec.BooleanValue MOUNTED_ILLAGER_AI;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.comment(
                "Natural spawning of the Annoying Villagers villagers, as ordinary biome spawn weights (the same system",
                "cows, sheep or pigs use): every Overworld biome gets these entries. 'weight' is the chance relative to the other",
                "creatures of that biome (cow = 8, pig = 10, sheep = 12); 0 disables that villager.",
                "These values replace the ones in annoyingvillagers-spawns.toml for these six villagers only.",
                "Changes need a world reload / server restart.")
                .push("villager_spawns");
        define(builder, "villager_scout", 8, 1, 4);
        define(builder, "villager_scout_captain", 5, 1, 2);
        define(builder, "red_villager_knight", 5, 1, 2);
        define(builder, "blue_villager_knight", 5, 1, 2);
        define(builder, "green_villager_knight", 5, 1, 2);
        define(builder, "purple_villager_knight", 5, 1, 2);

        // Defined after the six villager subsections are popped but before builder.pop, so its
        // path is villager_spawns.spawn_in_existing_chunks.
        EXISTING_CHUNKS = builder
                .comment(
                        "Vanilla spawns creatures (which is what these villagers are) almost only while a chunk is first generated.",
                        "If true, every chunk that already existed before this mod was installed gets ONE extra chance, the first time it",
                        "loads, with exactly the odds a newly generated chunk has (same biome weights, same probability). Only the six",
                        "villagers can appear this way; no animals or other mobs are added. Each chunk is only processed once.",
                        "Changes need a world reload / server restart.")
                .define("spawn_in_existing_chunks", true);
        builder.pop();

        builder.push("illagers");
        MOUNTED_ILLAGER_AI = builder
                .comment("Illagers riding skeleton horses can steer them: the horse is tamed and its own goals (wandering, panicking,",
                        "bucking the rider off...) are removed while an illager rides it, so the illager's AI is in charge.")
                .define("mounted_skeleton_horse_ai", true);
        builder.pop();

        // build runs after every define, so SPEC covers all the values and each handle is tied to
        // it.
        SPEC = builder.build();
    }

    /** Spawn weight and group size range of one villager. */
    public record VillagerSpawn(int weight, int minGroup, int maxGroup) {
    }

    private RemasteredPatchesConfig() {
    }

    /**
     * Pushes a subsection named after the villager, defines its three ranged values there and pops
     * back, so every push is matched. A repeated path would replace the earlier VILLAGERS entry.
     * The weight accepts 0 to 1000 and both group sizes accept 1 to 16.
     */
    private static void define(ForgeConfigSpec.Builder builder, String path, int weight, int minGroup, int maxGroup) {
        builder.push(path);
        VILLAGERS.put(path, new Values(
                builder.defineInRange("weight", weight, 0, 1000),
                builder.defineInRange("min_group", minGroup, 1, 16),
                builder.defineInRange("max_group", maxGroup, 1, 16)));
        builder.pop();
    }

    public static boolean mountedIllagerAi() {
        return MOUNTED_ILLAGER_AI.get();
    }

    public static boolean spawnInExistingChunks() {
        return EXISTING_CHUNKS.get();
    }

    /**
     * The configured spawn of a villager by its config path, with maxGroup never below minGroup;
     * {@code new VillagerSpawn(0, 1, 1)} if it is not one of the six.
     */
    public static VillagerSpawn villagerSpawn(String name) {
        Values values = VILLAGERS.get(name);
        if (values == null) {
            // An unknown name gets weight 0, which the spawn section's own comment gives as
            // disabled.
            return new VillagerSpawn(0, 1, 1);
        }
        int min = values.minGroup().get();
        // Only the maximum is adjusted: with min_group 3 and max_group 2 the result is 3 to 3, so
        // the range is never empty.
        return new VillagerSpawn(values.weight().get(), min, Math.max(min, values.maxGroup().get()));
    }
}
