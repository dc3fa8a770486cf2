// Stand-in for Minecraft's LookControl: where a mob wants to look.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    private String wanted;

    public void m_24960_(Entity entity, float maxYRotSpeed, float maxXRotSpeed) {
        wanted = String.format("(%.1f, %.1f, %.1f)", entity.getX(), entity.getY(), entity.getZ());
    }

    public String getWanted() {
        return wanted;
    }
}
