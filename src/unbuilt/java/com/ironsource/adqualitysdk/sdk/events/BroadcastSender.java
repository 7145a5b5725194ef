/*
 * Wraps a JSON payload in an Intent whose action is the event name and hands it to the broadcast
 * provider obtained for the given context.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.Intent;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import org.json.JSONObject;

public final class BroadcastSender {

    public static void init() {
    }

    static {
        init();
        ViewConfiguration.getLongPressTimeout();
        android.os.Process.getThreadPriority(0);
        new HashMap();
        new HashMap();
        new HashMap();
    }

    public static void sendBroadcast(Context context, String eventName, JSONObject message, Object... args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The message is turned into text with toString and stored under the payload extra key, so
        // receivers read it back as a string.
        Intent intent = new Intent(eventName).putExtra(EventNames.extraPayloadKey, message.toString());
        int argCount = args.length;
        BroadcastServiceProvider.getInstance(context).sendBroadcast(intent);
    }
}
