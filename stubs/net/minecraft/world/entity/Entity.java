// Stand-in for Minecraft's Entity: position, age, passengers and Forge's persistent data.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMountEvent;

public abstract class Entity {
    private static int lastId;

    public final int id = ++lastId;
    public int f_19797_;
    private final EntityType<?> type;
    private final Level level;
    private final List<Entity> passengers = new ArrayList<>();
    private final CompoundTag persistentData = new CompoundTag();
    private double x;
    private double y;
    private double z;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        passengers.forEach(passenger -> passenger.m_7678_(x, y, z, yRot, xRot));
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double m_20280_(Entity other) {
        double dx = other.x - x;
        double dy = other.y - y;
        double dz = other.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_6084_() {
        // Alive means still in the level's entity list in this stub; Minecraft's Entity tests its
        // own removal state.
        return level.entities.contains(this);
    }

    public Entity m_146895_() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public void startRiding(Entity vehicle) {
        // Forge stops the mount when this event is cancelled; this stub mounts whatever the
        // event's result.
        MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, true));
        vehicle.passengers.add(this);
        m_7678_(vehicle.x, vehicle.y, vehicle.z, 0.0F, 0.0F);
    }

    public void tick() {
        f_19797_++;
    }
}
