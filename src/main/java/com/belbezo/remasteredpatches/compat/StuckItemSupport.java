/*
 * Decides whether a model object is supported. Null and PlayerModel always are; any other class is
 * supported only if it, or one of its superclasses, implements an interface whose name ends in
 * .IRandomModelPart, either directly or through interface inheritance. Results are cached per
 * concrete class in a ConcurrentHashMap, so the reflective walk runs once per class.
 */
package com.belbezo.remasteredpatches.compat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.model.PlayerModel;

public final class StuckItemSupport {
    private static final Map<Class<?>, Boolean> CACHE = new ConcurrentHashMap<>();

    private StuckItemSupport() {
    }

    public static boolean isSupported(Object model) {
        if (model == null || model instanceof PlayerModel) {
            return true;
        }
        return CACHE.computeIfAbsent(model.getClass(), StuckItemSupport::implementsRandomModelPart);
    }

    private static boolean implementsRandomModelPart(Class<?> type) {
        // Superclasses are walked because getInterfaces only returns the interfaces declared
        // directly on c.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Class<?> iface : c.getInterfaces()) {
                if (isRandomModelPart(iface)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isRandomModelPart(Class<?> iface) {
        // Matching is by name suffix, so an IRandomModelPart from any package counts without
        // needing a class reference.
        if (iface.getName().endsWith(".IRandomModelPart")) {
            return true;
        }
        for (Class<?> parent : iface.getInterfaces()) {
            if (isRandomModelPart(parent)) {
                return true;
            }
        }
        return false;
    }
}
