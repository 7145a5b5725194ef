/*
 * Native ad configuration, built on a load request, that carries only click URLs, assets and frame
 * URLs. The constructor forwards the request fields to LoadRequest with a trailing null. It then
 * fixes the kind and the position. Every other NativeAdConfig query returns a fixed default: null
 * for video config, banner size and ad choices, and false for the visible, autoplay, rewardable
 * and closable flags. So callers can rely only on the three lists, the kind and the position.
 */
package ads.nativead;

import android.os.Bundle;

import ads.common.AdChoices;
import ads.load.LoadRequest;
import ads.mediation.AdPosition;
import ads.mediation.AdSize;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.l0;

public final class DefaultNativeAdConfig extends LoadRequest implements NativeAdConfig {
    public final List clickUrls;
    public final List assets;
    public final AdKind kind;
    public final AdPosition position;
    public final List frameUrls;

    @Override
    public VideoConfig getVideoConfig() {
        return null;
    }

    @Override
    public AdSize getBannerSize() {
        return null;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isAutoPlay() {
        return false;
    }

    @Override
    public boolean isRewardable() {
        return false;
    }

    @Override
    public boolean isClosable() {
        return false;
    }

    @Override
    public AdChoices getAdChoices() {
        return null;
    }

    @Override
    public final List getAssets() {
        return this.assets;
    }

    @Override
    public AdPosition getPosition() {
        return this.position;
    }

    @Override
    public AdKind getKind() {
        return this.kind;
    }

    @Override
    public List getFrameUrls() {
        return this.frameUrls;
    }

    @Override
    public List getClickUrls() {
        return this.clickUrls;
    }

    /**
     * The lists are stored by reference, so later changes made by the caller show through the
     * getters. The assets and frame URLs arrive as l0 values but are held as plain List fields.
     */
    public DefaultNativeAdConfig(String str, String str2, LinkedHashSet linkedHashSet, String str3, LinkedHashMap linkedHashMap, Bundle bundle, HashSet hashSet, HashSet hashSet2, LinkedHashMap linkedHashMap2, String str4, List clickUrls, l0 assets, l0 frameUrls) {
        super(str, str2, linkedHashSet, str3, linkedHashMap, bundle, hashSet, hashSet2, linkedHashMap2, str4, null);
        this.clickUrls = clickUrls;
        this.assets = assets;
        // Kind and position are not constructor inputs, so every instance reports UNKNOWN at
        // TOP_RIGHT.
        this.kind = AdKind.UNKNOWN;
        this.position = AdPosition.TOP_RIGHT;
        this.frameUrls = frameUrls;
    }
}
