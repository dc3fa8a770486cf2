/* Starts the stand-in server in a game folder as the README's start does; keeps its report and log. */
package com.belbezo.remasteredpatches;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.stream.Stream;
import net.minecraft.server.Main;

final class Boot {
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    static String report;

    static {
        System.setErr(new PrintStream(LOG, true));
    }

    static void start(Path gameDir, String... args) throws Exception {
        report = new Main(Stream.concat(Stream.of("--gameDir", gameDir.toString()), Stream.of(args)).toArray(String[]::new)).run();
    }

    static String log() {
        return LOG.toString();
    }

    static List<String> lines(String prefix) {
        return report.lines().filter(line -> line.startsWith(prefix)).toList();
    }

    static void write(Path file, String text) throws Exception {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    // A saved world: the data of each loaded chunk of the overworld and the nether, or null for one never saved.
    static void saveWorld(Path gameDir, BiFunction<Integer, Integer, String> overworld,
                          BiFunction<Integer, Integer, String> nether) throws Exception {
        write(gameDir.resolve("world/chunks.json"), "{\"minecraft:overworld\": " + chunks(overworld)
                + ", \"minecraft:the_nether\": " + chunks(nether) + "}");
    }

    private static String chunks(BiFunction<Integer, Integer, String> chunkData) {
        List<String> chunks = new ArrayList<>();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                String data = chunkData.apply(x, z);
                if (data != null) {
                    chunks.add("\"[" + x + ", " + z + "]\": " + data);
                }
            }
        }
        return "{" + String.join(",", chunks) + "}";
    }
}
