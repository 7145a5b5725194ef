/*
 * Native ad configuration whose fields are all final and set once in the constructor. The first
 * ten constructor arguments go to AdRequest unchanged. The rest fill the native ad fields one to
 * one, and each getter returns its field as stored. Unlike DefaultNativeAdConfig, the video
 * config, banner size, ad choices, kind, position and every flag come from the caller rather than
 * fixed defaults.
 */
package ads.nativead;

import android.os.Bundle;

import ads.common.AdChoices;
import ads.common.AdConfig;
import ads.mediation.AdPosition;
import ads.mediation.AdRequest;
import ads.mediation.AdSize;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FullNativeAdConfig extends AdRequest implements AdConfig, NativeAdConfig {

    public final List assets;

    public final VideoConfig videoConfig;

    public final boolean rewardable;

    public final AdKind kind;

    public final AdPosition position;

    public final AdSize bannerSize;

    public final boolean visible;

    public final boolean closable;

    public final AdChoices adChoices;

    public final boolean autoPlay;

    public final boolean trackable;

    public final List clickUrls;

    public final List frameUrls;





    @Override
    public VideoConfig getVideoConfig() {
        return this.videoConfig;
    }

    @Override
    public AdSize getBannerSize() {
        return this.bannerSize;
    }

    @Override
    public List getClickUrls() {
        return this.clickUrls;
    }

    @Override
    public AdPosition getPosition() {
        return this.position;
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    @Override
    public List getFrameUrls() {
        return this.frameUrls;
    }

    @Override
    public boolean isRewardable() {
        return this.rewardable;
    }

    @Override
    public AdKind getKind() {
        return this.kind;
    }

    @Override
    public boolean isClosable() {
        return this.closable;
    }

    @Override
    public AdChoices getAdChoices() {
        return this.adChoices;
    }

    /**
     * No argument is checked, so a null list, config or enum is stored as is and returned by its
     * getter. The lists are kept by reference rather than copied, so the caller must not change
     * them if the config is meant to stay fixed.
     */
    public FullNativeAdConfig(String adUnitId, Set set, String str, Map map, Bundle bundle, Set set2, Set set3, LinkedHashMap linkedHashMap, String str2, String str3, List clickUrls, List assets, boolean rewardable, AdKind kind, AdPosition position, AdSize bannerSize, VideoConfig videoConfig, boolean visible, boolean closable, AdChoices adChoices, List frameUrls, boolean autoPlay, boolean trackable) {
        // The ad unit id and the nine other request values reach AdRequest in the same order they
        // were passed here.
        super(adUnitId, set, str, map, bundle, set2, set3, linkedHashMap, str2, str3);

        this.clickUrls = clickUrls;

        this.assets = assets;

        this.rewardable = rewardable;

        this.kind = kind;

        this.position = position;

        this.bannerSize = bannerSize;

        this.videoConfig = videoConfig;

        this.visible = visible;

        this.closable = closable;

        this.adChoices = adChoices;

        this.frameUrls = frameUrls;

        this.autoPlay = autoPlay;

        this.trackable = trackable;
    }

    @Override
    public final List getAssets() {
        return this.assets;
    }
}
