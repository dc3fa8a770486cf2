/*
 * One start with four of the mods, an edited config, a world saved partly before the existing-chunk pass, and five
 * horsemen: a vindicator, a pillager, an evoker, a villager and a vindicator without a target.
 */
package com.belbezo.remasteredpatches;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.model.PlayerModel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import piercearrow.IRandomModelPart;

class ModStartTest {
    /**
     * The flag a chunk's saved data carries once it has had the villager pass. The last test
     * counts how often it appears in the world file written at the end of the start.
     */
    private static final String DONE = "\"remasteredpatches_villagers_done\": true";

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        // Sets the scout to 7, the red knight to 0, the blue knight to 5000, and the green
        // knight's group to a minimum of 3 above a maximum of 2. The tests expect blue to come out
        // as 1000, green as a group of 3-3, and red as disabled.
        Boot.write(dir.resolve("config/remasteredpatches-common.toml"), "[villager_spawns.villager_scout]\nweight = 7\n"
                + "[villager_spawns.red_villager_knight]\nweight = 0\n[villager_spawns.blue_villager_knight]\nweight = 5000\n"
                + "[villager_spawns.green_villager_knight]\nmin_group = 3\nmax_group = 2\n");
        // Overworld chunks saved before the pass (x >= 0, z >= 0), after it (x < 0) or never; nether ones before it.
        Boot.saveWorld(dir, (x, z) -> x < 0 ? "{" + DONE + "}" : z >= 0 ? "{}" : null, (x, z) -> x < 0 ? "{}" : null);
        // Horseman i gets a horse and rider at z = i * 32 + 0.5 and a target villager 20 blocks
        // east at x 20.5, or none for vindicator:0. Ids run horse, rider, target, so vindicator#2,
        // pillager#5 and evoker#8 ride horses #1, #4 and #7. The villager rider is #11 on horse
        // #10, and the untargeted vindicator is #14 on horse #13.
        Boot.start(dir, "--mods", "annoyingvillagers,epicfight,quark,paraglider", "--ticks", "300",
                "--horsemen", "vindicator,pillager,evoker,villager,vindicator:0", "--glints", "red,blue",
                "--models", String.join(",", PlayerModel.class.getName(), "null", "java.lang.Object",
                        SubModel.class.getName(), PartModel.class.getName()));
    }

    @Test
    void logsWhichModsAreLoaded() {
        // Pierce Arrow reads false because it is the only one of the five not passed in --mods.
        assertTrue(Boot.log().contains("Epic Fight: true, Quark: true, Pierce Arrow: false, Annoying Villagers: true, Paraglider: true."));
    }

    @Test
    void configIsWrittenWithCommentsAndBroughtIntoRange() throws Exception {
        String config = Files.readString(dir.resolve("config/remasteredpatches-common.toml"));
        // The file passed in holds none of these comments, so they show it was rewritten. Blue's
        // 5000 comes back as 1000, its value brought into range.
        assertTrue(config.contains("#Illagers riding skeleton horses can steer them") && config.contains("weight = 1000"));
    }

    @Test
    void overworldBiomesSpawnTheVillagersWithTheConfigWeights() {
        // Red is missing because its weight is 0. Green reads (3-3) because its maximum of 2 was
        // raised to its minimum of 3. Blue's 5000 is capped at 1000.
        assertTrue(Boot.lines("minecraft:plains CREATURE").get(0).endsWith("minecraft:cow*(4-4):8, "
                + "annoyingvillagers:villager_scout*(1-4):7, annoyingvillagers:villager_scout_captain*(1-2):5, "
                + "annoyingvillagers:blue_villager_knight*(1-2):1000, annoyingvillagers:green_villager_knight*(3-3):5, "
                + "annoyingvillagers:purple_villager_knight*(1-2):5]"));
        // The nether biome lacks the overworld tag and starts with no spawns, so it stays empty.
        assertEquals("minecraft:nether_wastes CREATURE: []", Boot.lines("minecraft:nether_wastes CREATURE").get(0));
        assertTrue(Boot.log().contains("red_villager_knight spawns with weight 0, group size 1-2 (disabled)."));
        // Splitting on a phrase found once gives two parts, so the scout's weight is logged once
        // per start, not once for each of the three overworld biomes. The captain's line does not
        // match, because "_captain" follows "villager_scout".
        assertEquals(2, Boot.log().split("villager_scout spawns with").length);
    }

    @Test
    void villagersSpawnOnTheGroundWithTheReplacedRule() {
        // The mod's own rule always refuses. True here shows the rule was replaced for a villager
        // standing on ground.
        assertTrue(Boot.report.contains("annoyingvillagers:villager_scout ON_GROUND MOTION_BLOCKING_NO_LEAVES, spawns on solid ground: true"));
    }

    @Test
    void onlyUnflaggedSavedOverworldChunksGetOneVillagerPass() throws Exception {
        // Only entity lines hold "#", from the name#id form, so this drops the spawn-rule lines
        // that also start with the mod's namespace.
        List<String> villagers = Boot.lines("annoyingvillagers:").stream().filter(line -> line.contains("#")).toList();
        assertTrue(villagers.size() > 5);
        // Chunks with both x and z from 0 to 8 are the saved, unflagged overworld ones. Any
        // villager elsewhere would mean a flagged chunk (x < 0), a new one (z < 0) or a nether
        // chunk got the pass.
        assertTrue(villagers.stream().allMatch(line -> line.matches(".* at \\(\\S+, 64\\.0, \\S+\\) chunk \\[[0-8], [0-8]].*")));
        // There are 17 * 17 = 289 chunks per dimension, so 578 flags mean every loaded chunk of
        // both levels is saved flagged, including the new ones, and split then yields 579 parts.
        assertEquals(2 * 17 * 17 + 1, Files.readString(dir.resolve("world/chunks.json")).split(DONE).length);
    }

    @Test
    void illagersTameTheirHorseAndDriveItToTheirDistance() {
        // These are horse lines, so "tamed", "persistent" and the lone FloatGoal belong to the
        // horse carrying each illager.
        for (String rider : new String[] {"vindicator#2", "pillager#5", "vindicator#14"}) {
            assertTrue(Boot.report.contains("rider minecraft:" + rider + " tamed true persistent true goals [0 FloatGoal]\n"), rider);
        }
        // With no target, this horse is still at its summon spot at z 128.5.
        assertTrue(Boot.report.contains("skeleton_horse#13 at (0.5, 64.0, 128.5) "));
        // The targets began 20 blocks away. The vindicator's horse closes to 2.50, while the
        // pillager's and evoker's stop at 8.80.
        assertTrue(Boot.report.contains("target minecraft:villager#3 at 2.50 looks at (20.5, 64.0, 0.5)"));
        assertTrue(Boot.report.contains("target minecraft:villager#6 at 8.80 looks at (20.5, 64.0, 32.5)"));
        assertTrue(Boot.report.contains("target minecraft:villager#9 at 8.80 looks at (20.5, 64.0, 64.5)"));
        // A horse carried by a plain villager keeps its own goals and stays untamed.
        assertTrue(Boot.report.contains("skeleton_horse#10 at (0.5, 64.0, 96.5) chunk [0, 6] rider minecraft:villager#11 tamed false "
                + "persistent false goals [0 FloatGoal, 1 PanicGoal]"));
    }

    @Test
    void armedRidersGetEpicFightsMountedGoalsOnce() {
        // Exactly two goals appear, so the mounted goals were added once, not once per tick.
        assertTrue(Boot.report.contains("looks at (20.5, 64.0, 0.5) goals [0 AnimatedAttackGoal, 1 TargetChasingGoal]\n"));
        assertTrue(Boot.report.contains("looks at (20.5, 64.0, 32.5) goals [0 AnimatedAttackGoal, 1 TargetChasingGoal]\n"));
        // The evoker, the third horseman at z 64.5, ends with no goals.
        assertTrue(Boot.report.contains("looks at (20.5, 64.0, 64.5) goals []\n"));
    }

    @Test
    void paragliderStructuresStayWhileItsOptionIsOn() {
        // A built-in pack is added only when Paraglider's structures option is off, which this
        // start leaves unset.
        assertFalse(Boot.report.contains("builtin/"));
        assertTrue(Boot.report.contains("paraglider:nether_horned_statue [paraglider:nether_horned_statue]"));
    }

    @Test
    void quarkGlintFollowsTheTargetStack() {
        assertTrue(Boot.log().contains("Quark rune glints found"));
        assertTrue(Boot.report.contains("red rune: quark:armor_entity_glint_red\nblue rune: quark:armor_entity_glint_blue"));
    }

    @Test
    void stuckItemsNeedAPlayerModelOrARandomModelPart() {
        // The report ends with this section, so endsWith checks it whole. Object alone fails.
        // SubModel passes only through PartModel, whose ModelPart extends IRandomModelPart.
        assertTrue(Boot.report.endsWith(PlayerModel.class.getName() + ": true\nnull: true\njava.lang.Object: false\n"
                + SubModel.class.getName() + ": true\n" + PartModel.class.getName() + ": true\n"));
    }

    /**
     * An indirect route to IRandomModelPart, so support must be found through extended interfaces
     * and superclasses.
     */
    public interface ModelPart extends IRandomModelPart {
    }

    public static class PartModel implements ModelPart {
    }

    public static class SubModel extends PartModel {
    }
}
