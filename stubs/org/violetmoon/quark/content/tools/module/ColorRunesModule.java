// Stand-in for Quark's ColorRunesModule: the rune glint of the stack being drawn.
package org.violetmoon.quark.content.tools.module;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

public class ColorRunesModule {
    private static ItemStack targetStack = ItemStack.EMPTY;

    // A mod that is not installed has no classes to load.
    static {
        if (!ModList.get().isLoaded("quark")) {
            throw new NoClassDefFoundError("Quark is not installed");
        }
    }

    public static void setTargetStack(ItemStack stack) {
        targetStack = stack;
    }

    public static class Client {
        public static RenderType getArmorEntityGlint() {
            String rune = targetStack.getOrCreateTag().getString("quark:RuneColor");
            return rune.isEmpty() ? RenderType.armorEntityGlint() : new RenderType("quark:armor_entity_glint_" + rune);
        }
    }
}
