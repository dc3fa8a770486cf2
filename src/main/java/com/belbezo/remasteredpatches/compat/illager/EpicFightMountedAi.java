/*
 * Adds two Epic Fight AI goals to an armed humanoid mob riding a horse, using only reflection.
 * ensure first checks the rider and mount types. It then calls init, which resolves the needed
 * classes, methods and constructors once into the static fields. Next it looks up the rider's
 * humanoid patch, checks that it is armed and adds whichever goal the rider still lacks. Every
 * reflective failure is caught, so the game runs on without the feature.
 */
package com.belbezo.remasteredpatches.compat.illager;

import com.belbezo.remasteredpatches.RemasteredPatches;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

/**
 * Hooks into Epic Fight, all through reflection, so this mod does not depend on it.
 *
 * <p>An armed humanoid mob riding a horse gets Epic Fight's {@code AnimatedAttackGoal}, built from
 * {@code MobCombatBehaviors.MOUNT_HUMANOID_BEHAVIORS} and the mob's entity patch, and its
 * {@code TargetChasingGoal}, unless it already has them.
 */
final class EpicFightMountedAi {
    // Resolved once, reflectively. When any part of Epic Fight's API is missing, the feature stays off
    // and the mounted combat goals are simply not given.
    private static boolean resolved;
    /**
     * Set first so that an exception leaves resolved true and available false, which means a
     * failed init is never retried.
     */
    private static boolean available;
    private static Method getEntityPatch;        // EpicFightCapabilities.getEntityPatch(Entity, Class)
    private static Class<?> humanoidPatchClass;  // HumanoidMobPatch
    private static Method isArmed;               // HumanoidMobPatch#isArmed
    private static Object mountBehaviors;        // MobCombatBehaviors.MOUNT_HUMANOID_BEHAVIORS
    private static Method buildBehaviors;        // one-argument build(patch) on the mount behaviors
    private static Constructor<?> attackGoalConstructor; // two-argument AnimatedAttackGoal constructor
    private static Constructor<?> chaseGoalConstructor;  // four-argument TargetChasingGoal constructor
    /**
     * Guards the warning in ensure, so a failure that repeats on every call is logged only once.
     */
    private static boolean loggedFailure;

    private EpicFightMountedAi() {
    }

    /**
     * One-time reflective resolution. Any missing piece turns the whole feature off for the rest of
     * the session instead of failing on every call.
     */
    private static synchronized boolean init() {
        if (resolved) {
            return available;
        }
        // synchronized makes concurrent first callers wait for a single resolution before they
        // read the handles.
        resolved = true;
        try {
            Class<?> capabilities = Class.forName("yesman.epicfight.world.capabilities.EpicFightCapabilities");
            getEntityPatch = capabilities.getMethod("getEntityPatch", Entity.class, Class.class);
            humanoidPatchClass = Class.forName("yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch");
            isArmed = humanoidPatchClass.getMethod("isArmed");
            Class<?> mobCombatBehaviors = Class.forName("yesman.epicfight.gameasset.MobCombatBehaviors");
            mountBehaviors = mobCombatBehaviors.getField("MOUNT_HUMANOID_BEHAVIORS").get(null);
            buildBehaviors = oneArgMethod(mountBehaviors.getClass(), "build");
            attackGoalConstructor = constructorWith(
                    Class.forName("yesman.epicfight.world.entity.ai.goal.AnimatedAttackGoal"), 2);
            chaseGoalConstructor = constructorWith(
                    Class.forName("yesman.epicfight.world.entity.ai.goal.TargetChasingGoal"), 4);
            // Lookups that throw end in the catch, but the two helper searches return null
            // instead, so this check turns the feature off when build or a matching constructor is
            // absent.
            available = buildBehaviors != null && attackGoalConstructor != null && chaseGoalConstructor != null;
        } catch (Throwable t) {
            available = false;
        }
        return available;
    }

    /**
     * Returns the first public method, inherited ones included, with this name and exactly one
     * parameter of any type, or null when there is none.
     */
    private static Method oneArgMethod(Class<?> owner, String name) {
        for (Method m : owner.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == 1) {
                return m;
            }
        }
        return null;
    }

    /**
     * Matches on parameter count only, so any public constructor taking that many arguments is
     * taken; null when there is none.
     */
    private static Constructor<?> constructorWith(Class<?> owner, int params) {
        for (Constructor<?> c : owner.getConstructors()) {
            if (c.getParameterCount() == params) {
                return c;
            }
        }
        return null;
    }

    /**
     * Compares the simple class name of each goal in the mob's f_21345_ collection, so a subclass
     * with a different name does not count.
     */
    private static boolean hasGoal(Mob mob, String simpleName) {
        for (WrappedGoal wrapped : mob.f_21345_.m_148105_()) {
            if (wrapped.m_26015_().getClass().getSimpleName().equals(simpleName)) {
                return true;
            }
        }
        return false;
    }

    /** Gives a horse-riding Epic Fight rider its mounted attack and chase goals. Idempotent. */
    static void ensure(Mob rider, Entity mount) {
        // pfRider is needed because the chase goal constructor receives the rider as a
        // PathfinderMob; init runs only after these cheap type checks pass.
        if (!(rider instanceof PathfinderMob pfRider) || !(mount instanceof AbstractHorse) || !init()) {
            return;
        }
        try {
            Object patch = getEntityPatch.invoke(null, rider, humanoidPatchClass);
            // A null patch means the rider has no HumanoidMobPatch, so nothing is added.
            if (patch == null) {
                return;
            }
            // Only armed humanoid riders get the mounted combat goals.
            if (!(Boolean) isArmed.invoke(patch)) {
                return;
            }
            // Checking by name keeps repeated calls, from mounting and from the periodic tick,
            // from stacking duplicates; the attack goal gets priority 0, ahead of the chase goal
            // at 1.
            if (!hasGoal(rider, "AnimatedAttackGoal")) {
                Object combatBehaviors = buildBehaviors.invoke(mountBehaviors, patch);
                rider.f_21345_.m_25352_(0, (Goal) attackGoalConstructor.newInstance(patch, combatBehaviors));
            }
            if (!hasGoal(rider, "TargetChasingGoal")) {
                rider.f_21345_.m_25352_(1, (Goal) chaseGoalConstructor.newInstance(patch, pfRider, 1.0D, true));
            }
        } catch (Throwable t) {
            // Any reflective or cast failure ends here without rethrowing, including a null result
            // from isArmed.
            if (!loggedFailure) {
                loggedFailure = true;
                RemasteredPatches.LOGGER.warn("Could not give a mounted illager Epic Fight's mounted combat goals: {}", t.toString());
            }
        }
    }
}
