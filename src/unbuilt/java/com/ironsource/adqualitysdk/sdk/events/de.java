package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONObject;

/**
 * Static adapters unpack positional arguments from a List<Object>, reading JSONObjects and an
 * optional trailing Boolean by index through dd.ｋ, then hand them to kc or co methods. A missing
 * optional flag defaults to true. The e and f counters are updated around each call but do not
 * feed into the arguments passed on.
 */
public final class de extends dd {
    // Counters stepped on every call; only their parity is checked.
    public static int e;
    public static int f;

    static {
        f = 1;
        d();
        TextUtils.lastIndexOf("", '0');
        android.os.Process.getThreadPriority(0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        View.resolveSizeAndState(0, 0, 0);
        int i = e + 113;
        f = i % 128;
        int i2 = i % 2;
    }

    public static JSONObject ﾒ(List<Object> value) {
        JSONObject json = dd.ｋ(value, 0, JSONObject.class);
        boolean booleanValue = true;
        // A one-element list gives size 1, so the ternary yields the quote character rather than
        // 20 and the flag stays true; with two or more elements index 1 is read as the flag.
        if ((value.size() <= 1 ? '\'' : (char) 20) == 20) {
            int i = f + 41;
            e = i % 128;
            int i2 = i % 2;
            booleanValue = dd.ｋ(value, 1, Boolean.class).booleanValue();
            int i3 = f;
            int i4 = i3 + 109;
            e = i4 % 128;
            int i5 = i4 % 2;
        }
        return kc.ﾒ(json, booleanValue);
    }

    public static JSONObject ﾒ(co obj) {
        int i = e;
        int i2 = i + 57;
        f = i2 % 128;
        // The result is cast directly, so a return that is not a JSONObject raises
        // ClassCastException.
        JSONObject json = (JSONObject) co.ﻐ(new Object[]{obj}, -532006976, 532006978, System.identityHashCode(obj));
        int i3 = e;
        int i4 = i3 + 89;
        f = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return json;
    }

    /**
     * Forwards the JSONObject at index 0 to the dispatcher's ﻛ method and always returns null.
     */
    public static Object ｋ(co eventDispatcher, List<Object> value) {
        int i = f + 115;
        e = i % 128;
        char c = i % 2 != 0 ? 'a' : '\"';
        eventDispatcher.ﻛ(dd.ｋ(value, 0, JSONObject.class));
        int i2 = f;
        int i3 = i2 + 115;
        e = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    public static Object ｋ(List<Object> value) {
        JSONObject first = dd.ｋ(value, 0, JSONObject.class);
        JSONObject second = dd.ｋ(value, 1, JSONObject.class);
        boolean booleanValue = true;
        // Index 2 is read only when the list has three or more elements, so [first, second] keeps
        // the flag true.
        if ((value.size() > 2 ? 'M' : 'L') == 'M') {
            int i = f + 21;
            e = i % 128;
            int i2 = i % 2;
            booleanValue = dd.ｋ(value, 2, Boolean.class).booleanValue();
            int i3 = e + 21;
            f = i3 % 128;
            int i4 = i3 % 2;
        }
        kc.ﻛ(first, second, booleanValue);
        int i5 = e;
        int i6 = i5 + 29;
        f = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }

    public static void d() {
    }
}
