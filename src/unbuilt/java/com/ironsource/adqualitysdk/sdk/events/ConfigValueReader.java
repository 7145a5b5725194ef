/*
 * Holds a JSON config and reads one string from it, using a key produced by decodeString and a
 * per-instance fallback. The constructor builds the fallback from a decoded prefix plus a random
 * UUID, then stores the config through setConfig. getString looks the key up with optString, so a
 * missing key yields the fallback. decodeString turns a slice of the shared char table into a
 * String by passing each char through reflective static methods found by ReflectionCache and kept
 * in methodCache.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class ConfigValueReader extends JsonHolder {
    /**
     * Source characters for decodeString, read from offset n2 onward by every loop step.
     */
    public static char[] table = {};
    public final String fallback;

    public ConfigValueReader(ConfigHolder configHolder) {
        StringBuilder builder = new StringBuilder();
        // Color.argb(0, 0, 0, 0) and MeasureSpec.getSize(0) are both 0, so this reads 1 char at
        // offset 0; the fraction is 0, so the key is 50915.
        int n = Color.argb(0, 0, 0, 0) + 1;
        int n2 = View.MeasureSpec.getSize(0);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 50915);
        Object[] objectArg = new Object[1];
        decodeString(n, n2, key, objectArg);
        StringBuilder stringBuilder = builder.append(((String) objectArg[0]).intern());
        String string = UUID.randomUUID().toString();
        // The shift is 0 for any fading-edge length below 65536, and lastIndexOf on an empty
        // string is -1, so this reads 1 char at offset 1; with positive uptime the key is 32765.
        int n4 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
        int n5 = -TextUtils.lastIndexOf("", '0');
        long uptimeMillis = SystemClock.uptimeMillis();
        char key2 = (char) (32766 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        objectArg = new Object[1];
        decodeString(n4, n5, key2, objectArg);
        // Decoded prefix followed by a random UUID with the decoded substring removed
        String string3 = string.replace(((String) objectArg[0]).intern(), "");
        this.fallback = stringBuilder.append(string3).toString();
        this.setConfig(configHolder);
    }

    public final String getString() {
        JSONObject jSONObject = this.getJson();
        // getDefaultSize(0, 0) is 0, and the shifts are 0 for timeouts below 65536 and pids below
        // 2^22, so this reads 3 chars at offset 2 with key 0.
        int n = 3 - View.getDefaultSize(0, 0);
        int n2 = 2 - (ViewConfiguration.getLongPressTimeout() >> 16);
        char c = (char) (android.os.Process.myPid() >> 22);
        Object[] objectArg = new Object[1];
        decodeString(n, n2, c, objectArg);
        return jSONObject.optString(((String) objectArg[0]).intern(), this.fallback);
    }

    /**
     * Writes a String of exactly n chars into arrobject[0]; table must hold at least n2 + n
     * entries, or indexing throws, and every failure leaves through rethrow unchanged.
     */
    public static void decodeString(int n, int n2, char c, Object[] arrobject) {
        try {
            IndexHolder2 indexHolder2 = new IndexHolder2();
            long[] lArray = new long[n];
            indexHolder2.index = 0;
            // First pass: each table char, together with its position and key c, is mapped through
            // two reflective calls to a long stored in lArray.
            while (indexHolder2.index < n) {
                int index = indexHolder2.index;
                char c2 = table[n2 + index];
                try {
                    Object[] object = new Object[]{(int) c2};
                    Map methodCache = ReflectionCache.methodCache;
                    // Each Method is looked up once per integer key and reused from methodCache by
                    // later calls, including calls from other decodeString invocations.
                    Object object2 = methodCache.get(-234030199);
                    if (object2 == null) {
                        char classKey = (char) (AndroidCharacter.getMirror('0') + 24659);
                        float length = PointF.length(0.0F, 0.0F);
                        object2 = ((Class) ReflectionCache.findClass(classKey, length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                40 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("", int.class);
                        methodCache.put(-234030199, object2);
                    }
                    Long l = (Long) ((Method) object2).invoke(null, object);
                    long position = indexHolder2.index;
                    Object[] objectArg = new Object[]{l, position, -8353173993816110344L, (int) c};
                    Object object3 = methodCache.get(-67278466);
                    if (object3 == null) {
                        Class class_ = (Class) ReflectionCache.findClass((char) (24706 - TextUtils.indexOf("", '0', 0)),
                                View.resolveSize(0, 0), ExpandableListView.getPackedPositionGroup(0L) + 40);
                        Class[] classArray = new Class[4];
                        classArray[0] = long.class;
                        classArray[1] = long.class;
                        classArray[2] = long.class;
                        classArray[3] = int.class;
                        object3 = class_.getMethod("", classArray);
                        methodCache.put(-67278466, object3);
                    }
                    lArray[index] = (Long) ((Method) object3).invoke(null, objectArg);
                    // Nothing in this loop changes index directly; only the call that receives the
                    // holder can move it forward, so the loop relies on that call to end.
                    objectArg = new Object[]{indexHolder2, indexHolder2};
                    object3 = methodCache.get(1545420799);
                    if (object3 == null) {
                        object3 = ((Class) ReflectionCache.findClass((char) (24707 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                ExpandableListView.getPackedPositionType(0L), View.resolveSize(0, 0) + 40))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(1545420799, object3);
                    }
                    ((Method) object3).invoke(null, objectArg);
                    continue;
                }
                catch (Throwable throwable) {
                    // Reflective invocation wraps failures in InvocationTargetException; throwing
                    // the cause surfaces the underlying exception, and a throwable without a cause
                    // is rethrown as is.
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 == null) {
                        throw throwable;
                    }
                    throw throwable2;
                }
            }
            // Second pass narrows each long to a char, keeping only its low 16 bits, and advances
            // index through the same cached step method.
            char[] cArray = new char[n];
            indexHolder2.index = 0;
            while (indexHolder2.index < n) {
                cArray[indexHolder2.index] = (char) lArray[indexHolder2.index];
                try {
                    Object[] objectArg = new Object[]{indexHolder2, indexHolder2};
                    Map methodCache = ReflectionCache.methodCache;
                    Object object = methodCache.get(1545420799);
                    if (object == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        object = ((Class) ReflectionCache.findClass((char) (24708
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                TextUtils.indexOf("", ""), 40 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(1545420799, object);
                    }
                    ((Method) object).invoke(null, objectArg);
                    continue;
                }
                catch (Throwable throwable) {
                    Throwable throwable3 = throwable.getCause();
                    if (throwable3 == null) {
                        throw throwable;
                    }
                    throw throwable3;
                }
            }
            arrobject[0] = new String(cArray);
        }
        catch (Throwable throwable) {
            throw ConfigValueReader.rethrow(throwable);
        }
    }

    /**
     * Throws the given throwable unwrapped; the unchecked cast lets checked exceptions escape
     * without a throws clause, and the RuntimeException return type lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
