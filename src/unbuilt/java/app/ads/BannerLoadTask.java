/*
 * Starts loading the interstitial ad it was given and, once the load reports success, stores it in
 * the owner's loaded-ad map under its placement id.
 */
package app.ads;

import scarads.ScarInterstitialAd;
import scarmodels.AdLoadListener;
import scarmodels.AdRequestInfo;

public final class BannerLoadTask implements Runnable {
    public final AdRequestInfo adRequest;
    public final ScarInterstitialAd loader;
    public final ScarAdLoader owner;

    public BannerLoadTask(ScarAdLoader scarAdLoader, ScarInterstitialAd loader, AdRequestInfo adRequest) {
        this.owner = scarAdLoader;
        this.loader = loader;
        this.adRequest = adRequest;
    }

    @Override 
    public final void run() {
        this.loader.loadAd(new AdLoadListener() {
            @Override // scarmodels.AdLoadListener
            public final void onAdLoaded() {
                BannerLoadTask bannerLoadTask = BannerLoadTask.this;
                // The listener acts only on a successful load; the ad is keyed by
                // adRequest.placementId.
                bannerLoadTask.owner.loadedAds.put(bannerLoadTask.adRequest.placementId, bannerLoadTask.loader);
            }
        });
    }
}
