package com.sellevan.common;

import android.content.Context;

import com.DRATATIA.Log;

/**
 * String resources looked up by name in the application's package.
 */
public final class ResourcesHelper {
    private ResourcesHelper() {}

    /**
     * "" when no string has that name.
     */
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            Log.e("ResourcesHelper", "no string resource " + name);
            return "";
        }
        return context.getString(id);
    }
}
