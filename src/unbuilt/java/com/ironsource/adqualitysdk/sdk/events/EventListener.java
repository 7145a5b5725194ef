/*
 * Callback that receives an event's JSON payload. Implementations may throw checked reflection
 * exceptions to the caller.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

public interface EventListener {
    void onEventReceived(JSONObject jsonObject) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
