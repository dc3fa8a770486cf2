// Stand-in for Minecraft's Component: a text shown to the player.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }
}
