// Stand-in for Minecraft's ItemStack: an item with its tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item());

    private final Item item;
    /**
     * Each stack gets a tag at once, while in the game getOrCreateTag makes one only when the
     * stack has none.
     */
    private final CompoundTag tag = new CompoundTag();

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    public CompoundTag getOrCreateTag() {
        return tag;
    }
}
