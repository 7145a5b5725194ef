/*
 * Extends the ad event callbacks with one more, fired for a swipe-gesture click.
 */
package ads.nativead;

import ads.mediation.AdEventListener;

public interface NativeAdEventListener extends AdEventListener {
    void onAdSwipeGestureClicked();
}
