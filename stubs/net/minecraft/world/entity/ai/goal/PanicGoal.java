// Stand-in for Minecraft's PanicGoal.
package net.minecraft.world.entity.ai.goal;

public class PanicGoal extends Goal {
}
