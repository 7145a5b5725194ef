/*
 * Builds a read-only record of a name, a description and a boolean flag from a JSON object, with
 * missing strings defaulting to empty. The flag is the result of u7_2.a over either a list or a
 * single string. The static a checks a class name against optional lower and upper bounds using
 * u7_2.a.
 */
package com.applovin.impl;

import android.text.TextUtils;

import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class l1 {

    public l1(JSONObject object, com.applovin.impl.sdk.l_2 sdk) {
        a = JsonUtils.getString(object, "name", "");
        b = JsonUtils.getString(object, "description", "");


        // The list key takes precedence; the single "existence_class" string is read only when the
        // list is absent.
        List<String> existenceClasses = JsonUtils.getList(object, "existence_classes", null);

        if (existenceClasses != null) {
            c = u7_2.a(existenceClasses);
        } else {
            String existenceClass = JsonUtils.getString(object, "existence_class", "");
            c = u7_2.a(existenceClass);
        }
    }

    private final boolean c;

    /**
     * Returns the description field, while b() returns the name.
     */
    public String a() {
        return b;
    }

    public String b() {
        return a;
    }

    private final String b;
    private final String a;

    public boolean c() {
        return c;
    }

    /**
     * An empty or null name passes at once, and a null bound is skipped; it fails only when
     * comparing lowerBound gives 1 or upperBound gives -1.
     */
    static public boolean a(String adapterClassName, String lowerBound, String upperBound) {
        if (TextUtils.isEmpty(adapterClassName)) {
            return true;
        }

        if (lowerBound != null && u7_2.a(lowerBound, adapterClassName) == 1) {
            return false;
        }
        return upperBound == null || u7_2.a(upperBound, adapterClassName) != -1;
    }
}
