/*
 * Holds the application-wide context taken from the context it is given, rather than that context
 * itself.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

public final class AppContextHolder {
    public Context appContext;

    static {
        initStatics();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        KeyEvent.getModifierMetaStateMask();
        android.os.Process.getThreadPriority(0);
        View.MeasureSpec.getSize(0);
        Color.rgb(0, 0, 0);
    }

    public AppContextHolder(Context context) {
        // A null context fails here with a NullPointerException.
        this.appContext = context.getApplicationContext();
    }

    public static void initStatics() {
    }
}
