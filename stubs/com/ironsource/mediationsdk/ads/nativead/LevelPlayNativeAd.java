// Stand-in for ironSource LevelPlay: LevelPlayNativeAd's fields merged lambdas read (obfuscated a-d, g).
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.p_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds bare public fields only; flag g starts false.
 */
public class LevelPlayNativeAd {
    public String a;
    public Placement b;
    public LoadListener c;
    public p_2.NativeStorage d;
    public final AtomicBoolean g = new AtomicBoolean(false);

    public interface LoadListener {
        void onAdLoadFailed(LevelPlayNativeAd ad, IronSourceError error);
    }
}
