/*
 * One start with what turns patches off: the progression rework beside Annoying Villagers and a world saved before
 * the existing-chunk pass, mounted_skeleton_horse_ai false without Epic Fight, and Paraglider's structures false.
 */
package com.belbezo.remasteredpatches;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PatchesOffTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        // Turned off in a start that also leaves out Epic Fight, so neither can drive the horse.
        Boot.write(dir.resolve("config/remasteredpatches-common.toml"), "[illagers]\nmounted_skeleton_horse_ai = false\n");
        Boot.write(dir.resolve("config/paraglider-common.toml"), "structures = false\n");
        // Every overworld chunk is saved without the flag. These would all get the villager pass
        // if the progression rework did not stop it.
        Boot.saveWorld(dir, (x, z) -> "{}", (x, z) -> null);
        // One vindicator at z 0.5 with its target villager at x 20.5.
        Boot.start(dir, "--mods", "annoyingvillagers,avprogressionrework,paraglider", "--ticks", "100", "--horsemen", "vindicator");
    }

    @Test
    void villagerPatchesStayOffWithTheProgressionRework() {
        // Weight 20 and group 1-3 are the mod's own values, so no config weight was applied.
        assertTrue(Boot.lines("minecraft:plains CREATURE").get(0).contains("annoyingvillagers:villager_scout*(1-3):20"));
        assertTrue(Boot.report.contains("annoyingvillagers:villager_scout ON_GROUND MOTION_BLOCKING_NO_LEAVES, spawns on solid ground: false"));
        // No villager entity line appears, so no saved chunk got a pass.
        assertTrue(Boot.lines("annoyingvillagers:").stream().noneMatch(line -> line.contains("#")));
        assertFalse(Boot.log().contains("spawns with weight"));
    }

    @Test
    void horseStaysItsOwn() {
        assertTrue(Boot.report.contains("(0.5, 64.0, 0.5) chunk [0, 0] rider minecraft:vindicator#2 tamed false persistent false "
                + "goals [0 FloatGoal, 1 PanicGoal]\n"));
        // The distance is still the starting 20 blocks and the vindicator has no goals, so nothing
        // moved toward the target.
        assertTrue(Boot.report.contains("target minecraft:villager#3 at 20.00 goals []\n"));
    }

    @Test
    void paragliderStatueStructuresAreGone() {
        assertTrue(Boot.log().contains("its standalone statue structures will not generate."));
        // The built-in pack is the last one listed, so it sits on top and its empty structure sets
        // hide Paraglider's three statue sets.
        assertTrue(Boot.report.contains("builtin/remasteredpatches_paraglider_structures_off\n== Structure sets\n"
                + "paraglider:nether_horned_statue []\nparaglider:tarrey_town_goddess_statue []\nparaglider:underground_horned_statue []\n"));
    }
}
