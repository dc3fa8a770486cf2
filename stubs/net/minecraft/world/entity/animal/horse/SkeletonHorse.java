// Stand-in for Minecraft's SkeletonHorse, with a horse's own goals.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.level.Level;

public class SkeletonHorse extends AbstractHorse {
    public SkeletonHorse(EntityType<? extends SkeletonHorse> type, Level level) {
        super(type, level);
        // Minecraft's horses register more goals, such as strolling and breeding.
        f_21345_.m_25352_(0, new FloatGoal());
        f_21345_.m_25352_(1, new PanicGoal());
    }
}
