// Stand-in for Minecraft's RenderType: a named way of drawing, here the armor glints.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType ARMOR_ENTITY_GLINT = new RenderType("armor_entity_glint");

    private final String name;

    public RenderType(String name) {
        this.name = name;
    }

    public static RenderType armorEntityGlint() {
        return ARMOR_ENTITY_GLINT;
    }

    @Override
    public String toString() {
        return name;
    }
}
