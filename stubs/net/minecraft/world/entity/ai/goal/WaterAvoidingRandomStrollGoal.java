// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

public class WaterAvoidingRandomStrollGoal extends Goal {
}
