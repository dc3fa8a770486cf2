// Stand-in for Minecraft's Holder: a registered value with its tags.
package net.minecraft.core;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_();

    boolean m_203656_(TagKey<T> tag);

    /**
     * Tags are fixed when built here, whereas Minecraft's Holder.Reference has its tags bound
     * later.
     */
    class Reference<T> implements Holder<T> {
        public final ResourceLocation key;
        private final T value;
        private final Set<TagKey<T>> tags;

        public Reference(ResourceLocation key, T value, Set<TagKey<T>> tags) {
            this.key = key;
            this.value = value;
            this.tags = tags;
        }

        @Override
        public T m_203334_() {
            return value;
        }

        @Override
        public boolean m_203656_(TagKey<T> tag) {
            return tags.contains(tag);
        }
    }
}
