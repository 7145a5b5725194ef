package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

/**
 * Activity lifecycle listener that forwards pause and resume events,
 * together with information about the activity, to the {@link EventDispatcher}.
 */
public final class JsHandler extends ActivityCallbacks {

    public EventDispatcher owner;

    public JsHandler(EventDispatcher mod) {
        owner = mod;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        EventDispatcher mod = this.owner;
        String type = EventNames.activityPaused;
        Object data = EventDispatcher.buildActivityInfo(mod, activity);
        mod.routeEvent(type, data);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        EventDispatcher mod = this.owner;
        String type = EventNames.activityResumed;
        Object data = EventDispatcher.buildActivityInfo(mod, activity);
        mod.routeEvent(type, data);
    }
}
