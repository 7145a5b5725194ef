/*
 * Starts a session. run calls the host's dispatch with the ServiceLocator data, then passes a
 * snapshot of all EntryRegistry entry keys to AdQualityManager.processQueue with a completion task
 * that reports init status once the host is ready. It also registers a ServiceCallback whose
 * execute repeats the same dispatch, logs a decoded tag and message, and fires a second host
 * dispatch keyed by the host's identity hash. The callback's decode helper builds those strings
 * from its static keyChars table through reflected methods cached in ReflectionCache.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/**
 * Holds the host and context that run uses to start processing the queue and register the service
 * callback.
 */
public final class SessionInitializer extends Task5 {
    public final AdQualityManager host;
    public Context context;

    public SessionInitializer(AdQualityManager host, Context context) {
        this.host = host;
        this.context = context;
    }

    /** Rethrows the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public final void run() {
        Map settings = (Map) AdQualityManager.dispatch(new Object[]{this.host, ServiceLocator.getInstance().getData()},
                73024066, -73024059, (int) System.currentTimeMillis());
        AdQualityManager host = this.host;
        Context context = this.context;
        // The ArrayList constructor copies the key set, so later changes to EntryRegistry.entries
        // do not alter the list handed to processQueue.
        ArrayList list = new ArrayList<>(EntryRegistry.entries.keySet());
        int registryTick = EntryRegistry.stateA + 75;
        EntryRegistry.stateB = registryTick % 128;
        int registryParity = registryTick % 2;
        // The completion task checks isReady when it runs and reports init status only if the host
        // is ready at that moment.
        AdQualityManager.processQueue(host, context, list, new Task5() {
            @Override
            public final void run() {
                if (AdQualityManager.isReady(SessionInitializer.this.host)) {
                    AdQualityManager.reportInitStatus(SessionInitializer.this.host);
                }
            }
        });
        ServiceLocator.getInstance().register(new ServiceCallback() {
            public static int tickIndex;
            public static int tickOffset = 1;
            public static int tickBase;
            public static int tickLimit = 1;
            // The table decode reads from, at index offset plus position.
            public static char[] keyChars = {};

            // Works in two passes. The first maps each keyChars entry through a reflected
            // int-to-long method, mixes it with the position, a fixed long and key through a
            // reflected four-argument method, and stores the result in buffer. The second narrows
            // each buffered value to a char. Both passes move through a reflected advance call on
            // the decoder, and any reflective failure ends both loops and is rethrown.
            public static void decode(int count, int offset, char key, Object[] result) {
                ArrayDecoder decoder = new ArrayDecoder();
                long[] buffer = new long[count];
                decoder.index = 0;
                Throwable error;
                while (true) {
                    int position = decoder.index;
                    if ((position < count ? 0 : 1) != 0) {
                        char[] chars = new char[count];
                        // Resets the shared index so the narrowing pass starts from 0 and does not
                        // continue from count.
                        decoder.index = 0;
                        int tick = tickBase + 81;
                        tickLimit = tick % 128;
                        int parity = tick % 2;
                        while (true) {
                            int charPosition = decoder.index;
                            if ((charPosition < count ? 0 : 1) != 0) {
                                result[0] = new String(chars);
                                return;
                            }
                            int innerTick = tickLimit + 25;
                            tickBase = innerTick % 128;
                            int innerParity = innerTick % 2;
                            // Narrowing keeps the low 16 bits. For example, a buffered 0x10041
                            // becomes char 0x0041.
                            chars[charPosition] = (char) (int) buffer[charPosition];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = decoder;
                                advanceArgs[0] = decoder;
                                Map cache = ReflectionCache.cache;
                                Object method = cache.get(1545420799);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (24707 - View.MeasureSpec.getMode(0)),
                                            TextUtils.getOffsetBefore("", 0), (KeyEvent.getMaxKeyCode() >> 16) + 40))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(1545420799, method);
                                }
                                ((Method) method).invoke(null, advanceArgs);
                            } catch (Throwable e) {
                                error = e;
                                // This break leaves only the inner loop; the outer break after it
                                // follows. The inner loop ends only by return or by this break, so
                                // the rethrow code below always sees error set.
                                break;
                            }
                        }
                        break;
                    }
                    // offset moves the read window, so separate calls can decode different runs of
                    // the same table.
                    char encodedChar = keyChars[offset + position];
                    Map cache;
                    long loaded;
                    try {
                        Object[] loadArgs = {(int) encodedChar};
                        cache = ReflectionCache.cache;
                        Object method = cache.get(-234030199);
                        if (method == null) {
                            char classKey = (char) (TextUtils.getOffsetBefore("", 0) + 24707);
                            float distance = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(classKey, distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1,
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 40)).getMethod("", int.class);
                            cache.put(-234030199, method);
                        }
                        loaded = (Long) ((Method) method).invoke(null, loadArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long index = decoder.index;
                    long mixed;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = -5846669798547446352L;
                        mixArgs[1] = index;
                        mixArgs[0] = loaded;
                        Object method = cache.get(-67278466);
                        if (method == null) {
                            Class loaderClass = (Class) ReflectionCache.loadClass((char) (24707 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                    Drawable.resolveOpacity(0, 0), Color.red(0) + 40);
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = loaderClass.getMethod("", parameterTypes);
                            cache.put(-67278466, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Mixed values stay as longs in buffer until every position is done, and only
                    // then are they narrowed.
                    buffer[position] = mixed;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = decoder;
                        advanceArgs[0] = decoder;
                        Object method = cache.get(1545420799);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass((char) (24707
                                    - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                    -1 - TextUtils.lastIndexOf("", '0', 0), 40 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(1545420799, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        // After a successful advance the loop goes on; a failure falls through to
                        // the break and the rethrow below.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                // Rethrows the wrapped cause when there is one, otherwise the wrapper itself,
                // without a throws clause.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            // Runs when the ServiceLocator invokes the callback. It repeats the host dispatch that
            // run made, logs, then triggers a second dispatch; each step runs only if the one
            // before it does not throw.
            @Override
            public final void execute() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                    InvocationTargetException {
                int tick = tickOffset + 91;
                tickIndex = tick % 128;
                int parity = tick % 2;
                Map settings = (Map) AdQualityManager.dispatch(new Object[]{SessionInitializer.this.host, ServiceLocator.getInstance().getData()},
                        73024066, -73024059, (int) System.currentTimeMillis());
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The tag length is 15 plus the sign of the zoom controls timeout; a positive
                // timeout gives 16.
                int tagCount = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15;
                int tagOffset = TextUtils.indexOf("", "", 0);
                char tagKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 21394);
                Object[] tagResult = new Object[1];
                decode(tagCount, tagOffset, tagKey, tagResult);
                String tag = ((String) tagResult[0]).intern();
                float distance = PointF.length(0.0F, 0.0F);
                // The sign of the length of a zero vector is 0, so messageCount is 32.
                int messageCount = 32 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                int messageOffset = TextUtils.lastIndexOf("", '0') + 17;
                char messageKey = (char) (2684 - android.os.Process.getGidForName(""));
                Object[] messageResult = new Object[1];
                decode(messageCount, messageOffset, messageKey, messageResult);
                Logger2.logPlain(tag, ((String) messageResult[0]).intern());
                AdQualityManager host = SessionInitializer.this.host;
                int hostTick = AdQualityManager.counterU + 59;
                AdQualityManager.counter = hostTick % 128;
                int hostParity = hostTick % 2;
                // Selects a host operation through the selector pair, with the host's identity
                // hash code, read by reflection, as the last argument.
                AdQualityManager.dispatch(new Object[]{host}, 970732337, -970732336,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, host)).intValue());
                int afterTick = AdQualityManager.counterU + 71;
                AdQualityManager.counter = afterTick % 128;
                int afterParity = afterTick % 2;
                // Advances the callback's own static counters, kept in 0..127 by the modulo.
                int endTick = tickIndex + 55;
                tickOffset = endTick % 128;
                int endParity = endTick % 2;
            }
        });
    }
}
