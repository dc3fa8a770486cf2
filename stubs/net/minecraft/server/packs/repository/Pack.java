// Stand-in for Minecraft's Pack: a data pack whose pack.mcmeta could be read.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonParser;
import java.nio.file.Files;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public class Pack {
    private final String id;
    private final ResourcesSupplier resources;

    private Pack(String id, ResourcesSupplier resources) {
        this.id = id;
        this.resources = resources;
    }

    /**
     * Title, required flag, type, position and source are ignored here, unlike Minecraft's Pack,
     * which keeps them.
     */
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources,
                                 PackType type, Position position, PackSource source) {
        try {
            String meta = Files.readString(resources.open(id).root().resolve("pack.mcmeta"));
            if (!JsonParser.parseString(meta).getAsJsonObject().getAsJsonObject("pack").has("pack_format")) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        return new Pack(id, resources);
    }

    public String getId() {
        return id;
    }

    public PackResources open() {
        return resources.open(id);
    }

    public enum Position {
        TOP
    }

    @FunctionalInterface
    public interface ResourcesSupplier {
        PackResources open(String id);
    }
}
