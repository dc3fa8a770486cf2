// Stand-in for Forge's ModList: the loaded mods and the folder each one's files are in.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.locating.IModFile;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Map<String, ModFile> files = new LinkedHashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    /**
     * Forge fills its mod list itself while loading; add and ids exist only in this stub.
     */
    public void add(String modId, Path root) {
        files.put(modId, new ModFile(root));
    }

    public Set<String> ids() {
        return files.keySet();
    }

    public boolean isLoaded(String modId) {
        return files.containsKey(modId);
    }

    public IModFileInfo getModFileById(String modId) {
        return files.get(modId);
    }

    private record ModFile(Path root) implements IModFileInfo, IModFile {
        @Override
        public IModFile getFile() {
            return this;
        }

        @Override
        public Path findResource(String... path) {
            return root.resolve(String.join("/", path));
        }
    }
}
