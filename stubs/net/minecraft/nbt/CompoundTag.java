// Stand-in for Minecraft's CompoundTag: named saved values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    /**
     * Values are plain Java objects here, where Minecraft's CompoundTag stores Tag objects.
     */
    public final Map<String, Object> values;

    public CompoundTag() {
        this(new LinkedHashMap<>());
    }

    public CompoundTag(Map<String, Object> values) {
        this.values = values;
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }
}
