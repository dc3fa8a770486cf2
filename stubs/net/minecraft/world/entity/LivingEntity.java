// Stand-in for Minecraft's LivingEntity: holds an item and gets Forge's LivingTickEvent each tick.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    private ItemStack mainHand = ItemStack.EMPTY;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    protected void setMainHand(ItemStack stack) {
        mainHand = stack;
    }

    @Override
    public void tick() {
        super.tick();
        // Forge posts this event first and skips a cancelled tick; here it comes last and its
        // result is ignored.
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
    }
}
