/*
 * Hands control of a ridden skeleton horse to its illager rider on the server. onMount prepares
 * the horse and adds the Epic Fight goals the moment an illager mounts. onLivingTick repeats that
 * once a second and, every five ticks, calls drive, which steers the horse toward the rider's
 * target through its navigation. Two flags in the horse's persistent data carry state between
 * calls: one gates the log in prepare, and one records whether drive started the current movement.
 */
package com.belbezo.remasteredpatches.compat.illager;

import com.belbezo.remasteredpatches.RemasteredPatches;
import com.belbezo.remasteredpatches.config.RemasteredPatchesConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Lets illagers steer the skeleton horses they ride: the horse is tamed, kept from despawning and
 * loses its own wandering goals, and the rider's target drives the horse's navigation.
 */
@Mod.EventBusSubscriber(modid = RemasteredPatches.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class IllagerHorsemen {
    // The skeleton horse's own idle and wandering goals, removed while an illager rides it.
    private static final Set<String> HORSE_GOALS = Set.of(
            "PanicGoal", "RunAroundLikeCrazyGoal", "BreedGoal", "FollowParentGoal",
            "WaterAvoidingRandomStrollGoal", "RandomStrollGoal", "LookAtPlayerGoal",
            "RandomLookAroundGoal", "RandomStandGoal");

    // Flags in the horse's persistent data: whether its first illager rider was logged, and whether
    // the driving loop has set the horse moving.
    private static final String PREPARED_KEY = "remasteredpatches_illager_mount";
    /**
     * Lets drive stop only movement it started itself and leave other navigation of the horse
     * alone.
     */
    private static final String DRIVING_KEY = "remasteredpatches_illager_driving";

    private IllagerHorsemen() {
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMount(EntityMountEvent event) {
        // Dismount events and non-illager riders stop here; the horse check below also drops
        // events on the side that onLivingTick skips.
        if (!event.isMounting() || !(event.getEntityMounting() instanceof AbstractIllager illager)) {
            return;
        }
        if (!(event.getEntityBeingMounted() instanceof SkeletonHorse horse) || horse.m_9236_().f_46443_) {
            return;
        }
        prepare(horse);
        // Epic Fight: the mounted attack/chase goals (see EpicFightMountedAi); no-op without Epic Fight.
        EpicFightMountedAi.ensure(illager, horse);
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Every 5 ticks per entity: preparation once a second, driving every time. Only server-side
        // skeleton horses with an illager rider go on.
        int phase = event.getEntity().f_19797_ % 20;
        // With f_19797_ at 42 the phase is 2, so prepare, ensure and drive all run; at 47 the
        // phase is 7 and only drive runs; at 43 the method returns at once.
        if (phase % 5 != 2 || !(event.getEntity() instanceof SkeletonHorse horse)
                || horse.m_9236_().f_46443_ || !(horse.m_146895_() instanceof AbstractIllager rider)) {
            return;
        }
        if (phase == 2) {
            // Safe to repeat: both calls only change what isn't set up yet.
            prepare(horse);
            EpicFightMountedAi.ensure(rider, horse);
        }
        // The switch is checked after the phase-2 block, so ensure still runs when mounted illager
        // AI is off; prepare checks the switch itself.
        if (!RemasteredPatchesConfig.mountedIllagerAi()) {
            return;
        }
        drive(horse, rider);
    }

    private static void drive(SkeletonHorse horse, AbstractIllager rider) {
        CompoundTag persistent = horse.getPersistentData();
        LivingEntity target = rider.m_5448_();
        if (target == null || !target.m_6084_()) {
            // No live target: stop the navigation this loop started, if any.
            if (persistent.m_128471_(DRIVING_KEY)) {
                persistent.m_128379_(DRIVING_KEY, false);
                horse.m_21573_().m_26573_();
            }
            return;
        }
        // Ranged riders hold their distance, melee riders close in.
        double arrive = isRanged(rider) ? 9.0D : 2.5D;
        double distSq = horse.m_20280_(target);
        if (distSq > arrive * arrive) {
            persistent.m_128379_(DRIVING_KEY, true);
            horse.m_21573_().m_5624_(target, 1.4D);
        } else if (persistent.m_128471_(DRIVING_KEY)) {
            persistent.m_128379_(DRIVING_KEY, false);
            horse.m_21573_().m_26573_();
        }
        // Runs whenever there is a live target, whether the horse is moving or not.
        rider.m_21563_().m_24960_(target, 30.0F, 30.0F);
    }

    /**
     * Spellcasters count as ranged whatever they hold; for other illagers the item from m_21205_
     * decides.
     */
    private static boolean isRanged(AbstractIllager rider) {
        return rider instanceof SpellcasterIllager
                || rider.m_21205_().m_41720_() instanceof CrossbowItem
                || rider.m_21205_().m_41720_() instanceof BowItem;
    }

    /**
     * Tames the horse, keeps it from despawning and removes its own wandering goals so the rider can
     * steer it. Logs once per horse.
     */
    private static void prepare(SkeletonHorse horse) {
        // With the switch off the horse keeps its goals and its taming is left unchanged.
        if (!RemasteredPatchesConfig.mountedIllagerAi()) {
            return;
        }
        if (!horse.m_30614_()) {
            horse.m_30651_(true);
        }
        horse.m_21530_();

        // Goals are collected first and removed after the scan, so the goal collection is not
        // changed while it is iterated; matching by simple name leaves every other goal in place.
        List<WrappedGoal> strip = new ArrayList<>();
        for (WrappedGoal wrapped : horse.f_21345_.m_148105_()) {
            if (HORSE_GOALS.contains(wrapped.m_26015_().getClass().getSimpleName())) {
                strip.add(wrapped);
            }
        }
        for (WrappedGoal wrapped : strip) {
            horse.f_21345_.m_25363_(wrapped.m_26015_());
        }
        // Goal removal above runs on every call, so goals added back later are removed again;
        // PREPARED_KEY gates only the log.
        CompoundTag persistent = horse.getPersistentData();
        if (!persistent.m_128471_(PREPARED_KEY)) {
            persistent.m_128379_(PREPARED_KEY, true);
            RemasteredPatches.LOGGER.info("A skeleton horse got an illager rider: it is now tamed and its own wandering goals were removed so the illager can steer it.");
        }
    }
}
