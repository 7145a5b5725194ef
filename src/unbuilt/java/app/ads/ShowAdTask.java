/*
 * Runnable that starts loading a banner ad, passing null as the load listener.
 */
package app.ads;

import scarads.ScarBannerAd;

public final class ShowAdTask implements Runnable {
    public final ScarBannerAd ad;

    public ShowAdTask(ScarBannerAd bannerAd) {
        this.ad = bannerAd;
    }

    @Override 
    public final void run() {
        this.ad.loadAd(null);
    }
}
