// Stand-in for Minecraft's PackResources: the files of a pack, under one folder.
package net.minecraft.server.packs;

import java.nio.file.Path;

public interface PackResources {
    Path root();
}
