/*
 * Reaches Quark's rune-glint code through reflection, so nothing here links to Quark classes
 * directly. init looks up the two static methods once, lazily and under the class lock.
 * setTargetStack and armorEntityGlint call those methods when both were found; otherwise they do
 * nothing or return the caller's fallback. Any failure while invoking calls disable, which clears
 * both handles and keeps the bridge off for the rest of the run.
 */
package com.belbezo.remasteredpatches.compat;

import com.belbezo.remasteredpatches.RemasteredPatches;

import java.lang.reflect.Method;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemStack;

public final class QuarkGlintBridge {
    private static final String MODULE = "org.violetmoon.quark.content.tools.module.ColorRunesModule";
    /**
     * Set at the start of the first init call, even when the lookup then fails, so the class
     * lookup is tried only once.
     */
    private static boolean resolved;
    private static Method setTargetStack;
    private static Method getArmorEntityGlint;

    private QuarkGlintBridge() {
    }

    private static synchronized boolean init() {
        if (!resolved) {
            resolved = true;
            try {
                Class<?> module = Class.forName(MODULE);
                Class<?> client = Class.forName(MODULE + "$Client");
                setTargetStack = module.getMethod("setTargetStack", ItemStack.class);
                getArmorEntityGlint = client.getMethod("getArmorEntityGlint");
                RemasteredPatches.LOGGER.info("Quark rune glints found: Epic Fight armor will use them.");
            } catch (Throwable ignored) {
                setTargetStack = null;
                getArmorEntityGlint = null;
            }
        }
        // Both handles are required, and disable can null them later, which makes this false again
        // without a new lookup.
        return setTargetStack != null && getArmorEntityGlint != null;
    }

    public static void setTargetStack(ItemStack stack) {
        if (!init()) {
            return;
        }
        try {
            // The target is static, so the receiver passed is null.
            setTargetStack.invoke(null, stack);
        } catch (Throwable t) {
            disable(t);
        }
    }

    public static RenderType armorEntityGlint(RenderType fallback) {
        if (!init()) {
            return fallback;
        }
        try {
            Object result = getArmorEntityGlint.invoke(null);
            // A null or non-RenderType result falls back to the caller's value.
            return result instanceof RenderType type ? type : fallback;
        } catch (Throwable t) {
            disable(t);
            return fallback;
        }
    }

    private static synchronized void disable(Throwable t) {
        setTargetStack = null;
        getArmorEntityGlint = null;
        RemasteredPatches.LOGGER.warn("Quark glint bridge disabled after an error: {}", t.toString());
    }
}
