/*
 * Starts loading the rewarded ad it was given and, after a successful load, stores it in the
 * owner's loaded-ad map under its placement id.
 */
package app.ads;

import scarads.ScarRewardedAd;
import scarmodels.AdLoadListener;
import scarmodels.AdRequestInfo;

public final class RewardedLoadTask implements Runnable {
    public final ScarRewardedAd loader;
    public final AdRequestInfo adRequest;
    public final ScarAdLoader owner;

    public RewardedLoadTask(ScarAdLoader scarAdLoader, ScarRewardedAd loader, AdRequestInfo adRequest) {
        this.owner = scarAdLoader;
        this.loader = loader;
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        this.loader.loadAd(new AdLoadListener() {
            @Override // scarmodels.AdLoadListener
            public final void onAdLoaded() {
                RewardedLoadTask rewardedLoadTask = RewardedLoadTask.this;
                // Keyed by the request's placement id, the same key ScarAdLoader used to look up
                // this ad's query info.
                rewardedLoadTask.owner.loadedAds.put(rewardedLoadTask.adRequest.placementId, rewardedLoadTask.loader);
            }
        });
    }
}
