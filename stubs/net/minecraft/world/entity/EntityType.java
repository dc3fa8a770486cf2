// Stand-in for Minecraft's EntityType: size, spawn category and factory of an entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final boolean canSummon;
    private final float width;
    private final float height;

    /**
     * Minecraft's EntityType constructor also takes fire immunity, tracking range, update interval
     * and more; this stub keeps five values.
     */
    public EntityType(EntityFactory<T> factory, MobCategory category, boolean canSummon, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.canSummon = canSummon;
        this.width = width;
        this.height = height;
    }

    public boolean m_20654_() {
        return canSummon;
    }

    public float m_20678_() {
        return width;
    }

    public AABB m_20585_(double x, double y, double z) {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public MobCategory m_20674_() {
        return category;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
