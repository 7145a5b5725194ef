/*
 * Listens for one broadcast action registered on the application context, and keeps a set of
 * CompletionListener objects plus an enabled flag. Each delivery is wrapped in a
 * ConnectivityActionTask and posted to a background thread. That task decides the network state
 * and queues ConnectedNotifyTask, ScheduleStopTask or StopThenScheduleTask, which change the flag
 * through applyEnabled and call notifyConnected or notifyDisconnected. The receiver's own methods
 * touch the listener set and the flag only while holding its lock, and notifications iterate a
 * copy. Strings come from decodeString, which shares its reflective method cache with
 * ConnectivityActionTask.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Filled by initCharTable; decodeString maps every entry when the table is not null.
     */
    public static char[] charTable;
    /**
     * Decoded once in the static block; getLogTag and the logging calls in this class all use it.
     */
    public static String TAG;
    static {
        // initCharTable must run before decodeString reads charTable; with the order swapped, a
        // null table would reach arraycopy and throw NullPointerException.
        initCharTable();
        int[] rnd = {};
        Object[] out = new Object[1];
        decodeString(rnd, "", false, out);
        TAG = ((String) out[0]).intern();
    }
    /**
     * Application context, kept so registering and unregister use the same object and no
     * shorter-lived context is held.
     */
    public Context appContext;
    /**
     * Guarded by this. Being a set, it keeps one entry when the same listener is added twice, and
     * notify order follows HashSet iteration, which is unspecified.
     */
    public HashSet listeners = new HashSet();
    /**
     * Starts false; setEnabled changes it under the same lock that isEnabled reads it with.
     */
    public boolean enabled = false;

    /**
     * Same rethrow helper as ConnectivityActionTask's: the erased cast throws any Throwable
     * unchecked, and the method never returns.
     */
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Rebuilds a string from the shared char table; the result is written to outArr[0].
    public static void decodeString(int[] keys, String message, boolean reverse, Object[] outArr) {
        try {
            byte[] rnd = message.getBytes("");
            IndexHolder msg = new IndexHolder();
            int len = keys[0];
            int pos = keys[1];
            int adj = keys[2];
            int cnt = keys[3];
            char[] lens = charTable;
            String name;
            // Unlike ConnectivityActionTask.decodeString, the table is mapped over its full length
            // and only when it is not null.
            if (lens != null) {
                int length = lens.length;
                char[] arr = new char[length];
                for (int from = 0; from < length; from++) {
                    char entry = lens[from];
                    try {
                        Object[] args = {(int) entry};
                        Map map = CryptoUtil.methodCache;
                        // Same cache key that ConnectivityActionTask uses for this step, so the
                        // first decoder to run fills the slot for both.
                        Object tableMethod = map.get(-234119572);
                        if (tableMethod == null) {
                            char classKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 24707);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            tableMethod = ((Class) CryptoUtil.resolveClass(classKey,
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                    MotionEvent.axisFromString("") + 41)).getMethod("", int.class);
                            map.put(-234119572, tableMethod);
                        }
                        arr[from] = (Character) ((Method) tableMethod).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwraps the InvocationTargetException so the target's own exception
                        // propagates.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                lens = arr;
            }
            char[] key = new char[pos];
            // Copies pos chars from offset keys[0]; offset plus length must fit inside the table,
            // or arraycopy throws.
            System.arraycopy(lens, len, key, 0, pos);
            if (rnd != null) {
                char[] unicode = new char[pos];
                msg.index = 0;
                // Chain seed: the first output char uses previous char 0, each later one the char
                // produced just before it.
                char c = 0;
                // The reflective step method advances msg.index.
                while (msg.index < pos) {
                    int current = msg.index;
                    // Byte 1 selects the method under -518211080, any other value the one under
                    // 1256796282.
                    if (rnd[current] == 1) {
                        try {
                            Object[] obj = new Object[]{(int) key[current], (int) c};
                            Map map = CryptoUtil.methodCache;
                            Object keyMethod = map.get(-518211080);
                            if (keyMethod == null) {
                                Class keyClass = (Class) CryptoUtil.resolveClass((char) ((android.os.Process.myPid() >> 22) + 24707),
                                        android.os.Process.myPid() >> 22, TextUtils.indexOf("", '0', 0) + 41);
                                keyMethod = keyClass.getMethod("", int.class, int.class);
                                map.put(-518211080, keyMethod);
                            }
                            unicode[current] = (Character) ((Method) keyMethod).invoke(null, obj);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        try {
                            Object[] obj2 = {(int) key[current], (int) c};
                            Map map = CryptoUtil.methodCache;
                            Object keyMethod2 = map.get(1256796282);
                            if (keyMethod2 == null) {
                                Class keyClass2 = (Class) CryptoUtil.resolveClass((char) (Color.blue(0) + 24707),
                                        KeyEvent.normalizeMetaState(0), Color.green(0) + 40);
                                keyMethod2 = keyClass2.getMethod("", int.class, int.class);
                                map.put(1256796282, keyMethod2);
                            }
                            unicode[current] = (Character) ((Method) keyMethod2).invoke(null, obj2);
                        } catch (Throwable e2) {
                            Throwable cause2 = e2.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw e2;
                        }
                    }
                    c = unicode[msg.index];
                    try {
                        Object[] objArr = {msg, msg};
                        Map map = CryptoUtil.methodCache;
                        Object method = map.get(698127355);
                        if (method == null) {
                            char classKey = (char) (24707 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) CryptoUtil.resolveClass(classKey,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                    41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(698127355, method);
                        }
                        ((Method) method).invoke(null, objArr);
                    } catch (Throwable cause3) {
                        Throwable cause4 = cause3.getCause();
                        // Same unwrapping as the earlier catches, with the null test written the
                        // other way round.
                        if (cause4 != null) {
                            throw cause4;
                        }
                        throw cause3;
                    }
                }
                key = unicode;
            }
            // Skipped for a keys[3] of zero or less.
            if (cnt > 0) {
                char[] rearranged = new char[pos];
                util.ArrayOps.transform(key, 0, rearranged, 0, pos, pos, cnt, rearranged, 0, key, cnt, rearranged, cnt, key, 0);
            }
            // With pos 4, reversal yields key[3], key[2], key[1], key[0].
            if (reverse) {
                char[] tmp = new char[pos];
                for (int i = 0; i < pos; i++) {
                    tmp[i] = key[(pos - i) - 1];
                }
                key = tmp;
            }
            // Only a positive keys[2] shifts chars: with keys[2] = 2, 'c' (99) becomes 'a' (97).
            if (adj > 0) {
                for (int i2 = 0; i2 < pos; i2++) {
                    key[i2] = (char) (key[i2] - keys[2]);
                }
            }
            name = new String(key);
            outArr[0] = name;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Replaces charTable with a fresh array on each call; the static block calls it once before
     * TAG is decoded.
     */
    public static void initCharTable() {
        charTable = new char[]{};
    }

    /**
     * Registering in the constructor means broadcasts can arrive, and ConnectivityActionTasks be
     * posted, as soon as the object exists; call unregister to stop delivery.
     */
    public ConnectivityReceiver(Context context) {
        // getApplicationContext throws NullPointerException if context is null.
        this.appContext = context.getApplicationContext();
        String tag = TAG;
        String s = "";
        int[] rnd = {};
        Object[] out = new Object[1];
        decodeString(rnd, s, false, out);
        // Logs a startup message with TAG through Logger2.dispatch before registering.
        Logger2.dispatch(new Object[]{tag, ((String) out[0]).intern()}, 254362340, -254362340, (int) System.currentTimeMillis());
        IntentFilter iFilter = new IntentFilter();
        String s2 = "";
        int[] rnd2 = {};
        Object[] out2 = new Object[1];
        decodeString(rnd2, s2, true, out2);
        // The filter holds a single action, so onReceive only sees that action;
        // ConnectivityActionTask still checks the action itself.
        iFilter.addAction(((String) out2[0]).intern());
        this.appContext.registerReceiver(this, iFilter);
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Only posts work and returns, keeping the broadcast callback short; the network check and
        // listener calls happen in the posted task and the tasks it queues.
        ThreadHandler.postToBackgroundThread(new ConnectivityActionTask(this, intent, context));
    }

    /**
     * Returns false, without logging, when there is no active network or it is not connected;
     * otherwise logs the network type name between two decoded strings and returns true.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        String str = TAG;
        StringBuilder sb = new StringBuilder();
        String s = "";
        int[] rnd = {};
        Object[] out = new Object[1];
        decodeString(rnd, s, false, out);
        String s2 = ((String) out[0]).intern();
        StringBuilder append = sb.append(s2).append(activeNetworkInfo.getTypeName());
        String s3 = "";
        int[] rnd2 = {};
        Object[] out2 = new Object[1];
        decodeString(rnd2, s3, true, out2);
        String s4 = ((String) out2[0]).intern();
        Logger2.logPlain(str, append.append(s4).toString());
        return true;
    }

    /**
     * A null context yields null instead of an exception, which isNetworkConnected reads as not
     * connected. The service name is decoded and the result cast to ConnectivityManager.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        String s = "";
        int[] rnd = {};
        Object[] out = new Object[1];
        decodeString(rnd, s, true, out);
        return ((ConnectivityManager) context.getSystemService(((String) out[0]).intern())).getActiveNetworkInfo();
    }

    /**
     * Every argument is ignored; callers pass codes and a timestamp but always get TAG.
     */
    public static Object getLogTag(Object[] args, int code, int negatedCode, int timestamp) {
        return TAG;
    }

    /**
     * Static bridge the follow-up tasks use to change the flag under the receiver's lock.
     */
    public static void applyEnabled(ConnectivityReceiver receiver, boolean enabled) {
        receiver.setEnabled(enabled);
    }

    public final synchronized void addListener(CompletionListener listener) {
        this.listeners.add(listener);
    }

    public final synchronized void removeListener(CompletionListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Copies under the lock so the notify loops can run callbacks without holding it, and
     * listeners added or removed meanwhile neither wait nor break the iteration.
     */
    public final synchronized HashSet copyListeners() {
        HashSet fork = new HashSet(this.listeners);
        return fork;
    }

    /**
     * Uses appContext, the context the constructor registered with; Android throws
     * IllegalArgumentException when the receiver is not registered, for example on a second call.
     */
    public final void unregister() {
        this.appContext.unregisterReceiver(this);
    }

    public final synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final synchronized boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Calls onConnected on each listener in a snapshot; a listener that throws stops the rest,
     * since nothing here catches.
     */
    public final void notifyConnected() {
        Iterator item = copyListeners().iterator();
        while (item.hasNext()) {
            ((CompletionListener) item.next()).onConnected();
        }
    }

    /**
     * Walks a snapshot the same way notifyConnected does, without holding the lock during the
     * loop.
     */
    public final void notifyDisconnected() {
        Iterator cur = copyListeners().iterator();
        while (cur.hasNext()) {
            CompletionListener listener = (CompletionListener) cur.next();
        }
    }

}
