// Stand-in for Forge's PathPackResources: a pack read from a folder.
package net.minecraftforge.resource;

import java.nio.file.Path;
import net.minecraft.server.packs.PackResources;

public class PathPackResources implements PackResources {
    private final Path source;

    public PathPackResources(String packId, boolean isBuiltin, Path source) {
        this.source = source;
    }

    @Override
    public Path root() {
        return source;
    }
}
