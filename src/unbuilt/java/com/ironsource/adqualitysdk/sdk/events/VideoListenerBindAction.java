/*
 * Hands the InneractiveContentController in the first list element and the VideoContentListener in
 * the second to InneractiveCallbacks.dispatch with fixed codes and the current time as int, then
 * returns null; unlike most actions here it touches no counters.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.VideoContentListener;

import java.util.List;

public final class VideoListenerBindAction implements AdFunction.Action {
    public VideoListenerBindAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        InneractiveCallbacks.dispatch(new Object[]{(InneractiveContentController) list.get(0), (VideoContentListener) list.get(1)}, -1582277617, 1582277620, (int) System.currentTimeMillis());
        return null;
    }
}
