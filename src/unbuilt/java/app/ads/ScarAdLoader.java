/*
 * Ad adapter that builds banner, interstitial and rewarded ad objects from the query info stored
 * per placement id, then hands each load to a dispatcher as a Runnable. Interstitial and rewarded
 * loads record the ad in the inherited loadedAds map on success; the banner goes through
 * ShowAdTask, which only starts its load. The store given to the signals collector at construction
 * is the one read here.
 */
package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.play.core.assetpacks.ObjectStore;
import com.google.android.play.core.assetpacks.RunnableDispatcher;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;

import scaradapter.AdEvent;
import scaradapter.AdHandler;
import scaradapter.ScarAdapterBase;

import scarads.ScarBannerAd;
import scarads.ScarInterstitialAd;
import scarads.ScarRewardedAd;
import scarmodels.AdRequestInfo;
import scarsignals.SignalsCollector;

public final class ScarAdLoader extends ScarAdapterBase {
    /**
     * Not final and read on every load, so reassigning it changes which store later loads read.
     */
    public ObjectStore queryInfos;

    public ScarAdLoader(AdHandler<AdEvent> adHandler) {
        super(adHandler);
        ObjectStore objectStore = new ObjectStore(3);
        this.queryInfos = objectStore;
        this.signalsCollector = new SignalsCollector(objectStore);
    }

    @Override
    public final void loadBanner(Context context, RelativeLayout relativeLayout, AdRequestInfo adRequestInfo, int width, int height, ScarBannerAdHandler scarBannerAdHandler) {
        // The store's contents are treated as a map from placement id to query info; a placement
        // with no entry passes null to the ad.
        ScarBannerAd bannerAd = new ScarBannerAd(context, (QueryInfo) ((Map) this.queryInfos.contents).get(adRequestInfo.placementId), relativeLayout, adRequestInfo, width, height, this.adHandler, scarBannerAdHandler);
        RunnableDispatcher.dispatch(new ShowAdTask(bannerAd));
    }

    @Override
    public final void loadInterstitial(Context context, AdRequestInfo adRequestInfo, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        ScarInterstitialAd interstitialAd = new ScarInterstitialAd(context, (QueryInfo) ((Map) this.queryInfos.contents).get(adRequestInfo.placementId), adRequestInfo, this.adHandler, scarInterstitialAdHandler);
        // Interstitial loads use BannerLoadTask, which stores the ad in loadedAds once it has
        // loaded.
        RunnableDispatcher.dispatch(new BannerLoadTask(this, interstitialAd, adRequestInfo));
    }

    @Override
    public final void loadRewarded(Context context, AdRequestInfo adRequestInfo, ScarRewardedAdHandler scarRewardedAdHandler) {
        ScarRewardedAd rewardedAd = new ScarRewardedAd(context, (QueryInfo) ((Map) this.queryInfos.contents).get(adRequestInfo.placementId), adRequestInfo, this.adHandler, scarRewardedAdHandler);
        RunnableDispatcher.dispatch(new RewardedLoadTask(this, rewardedAd, adRequestInfo));
    }
}
