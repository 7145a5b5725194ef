package com.google.android.play.core.assetpacks;

import games.my.mrgs.MRGService;
import games.my.mrgs.internal.LifecycleCallbacks;
import games.my.mrgs.internal.ServiceImpl;

/**
 * Access to the service's registered parts.
 */
public final class w {
    private w() {
    }

    /**
     * The mob-tracking bridge module, or null when none is registered.
     */
    public static LifecycleCallbacks d() {
        return ((ServiceImpl) MRGService.getInstance()).moduleRegistry.mobTrackingBridge;
    }
}
