/*
 * Handles one broadcast delivered to ConnectivityReceiver, away from the receiving callback.
 * execute decodes the expected action name and compares it with the intent's action. On a match it
 * logs, then reads a boolean extra: a true value queues ScheduleStopTask, otherwise it asks
 * ConnectivityReceiver.isNetworkConnected and queues ConnectedNotifyTask or StopThenScheduleTask
 * through ThreadHandler.runOnMainThread. Each string it needs comes from decodeString, which
 * resolves helper methods reflectively and caches them in CryptoUtil.methodCache under the same
 * keys ConnectivityReceiver.decodeString uses.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ConnectivityActionTask extends Task3 {

    /**
     * Source table for decodeString, which reads its entries 0 through 125.
     */
    public static char[] charTable = {};
    /**
     * Captured from onReceive and passed to isNetworkConnected, which returns false for a null
     * context.
     */
    public Context context;
    public Intent intent;
    /**
     * Final link back to the receiver whose listeners and enabled flag the follow-up tasks change;
     * each of those tasks reaches it through its owner field.
     */
    public final ConnectivityReceiver receiver;

    // Rebuilds a string from this task's char table; the result is written to outArr[0].
    public static void decodeString(int[] keys, String message, boolean reverse, Object[] outArr) {
        char[] charTable2;
        try {
            // Flag bytes, one per output char. getBytes with a charset name can throw
            // UnsupportedEncodingException, which the outer catch rethrows unchecked.
            byte[] rnd = message.getBytes("");
            IndexHolder msg = new IndexHolder();
            // keys[0] is the start offset in the mapped table, keys[1] the output length, keys[2]
            // a value subtracted from every char at the end, keys[3] the count handed to
            // ArrayOps.transform; keys needs at least four entries.
            int len = keys[0];
            int pos = keys[1];
            int adj = keys[2];
            int cnt = keys[3];
            char[] lens = charTable;
            charTable2 = new char[126];
            // Maps each of the first 126 table chars through a cached one-int method; the
            // char-comparing ternary is just the test from < 126.
            for (int from = 0; (from < 126 ? '5' : (char) 28) == '5'; from++) {
                char entry = lens[from];
                try {
                    Object[] args = {(int) entry};
                    Map map = CryptoUtil.methodCache;
                    // Resolved once, then stored under the key ConnectivityReceiver.decodeString
                    // also uses, so whichever class decodes first fills the slot for both.
                    Object tableMethod = map.get(-234119572);
                    if (tableMethod == null) {
                        tableMethod = ((Class) CryptoUtil.resolveClass((char) (24707 - ExpandableListView.getPackedPositionGroup(0L)),
                                View.resolveSize(0, 0), KeyEvent.keyCodeFromString("") + 40))
                                .getMethod("", int.class);
                        map.put(-234119572, tableMethod);
                    }
                    charTable2[from] = (Character) ((Method) tableMethod).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps what the target throws in InvocationTargetException;
                    // rethrowing getCause surfaces the target's own exception, and the wrapper is
                    // rethrown only when it has no cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] doTable = new char[pos];
            // Takes pos chars starting at offset len; len + pos above 126 makes arraycopy throw
            // IndexOutOfBoundsException.
            System.arraycopy(charTable2, len, doTable, 0, pos);
            if (rnd != null) {
                char[] unicode = new char[pos];
                msg.index = 0;
                // Chain seed: the first output char is built with previous char 0, each later one
                // with the char produced just before it, so every char depends on all earlier
                // ones.
                char c = 0;
                // The reflective step method advances msg.index.
                while ((msg.index < pos ? (char) 20 : '_') == 20) {
                    int current = msg.index;
                    // A flag byte of 1 picks the method cached under -518211080, any other value
                    // the one under 1256796282; both take the table char and the previous output
                    // char, and rnd must hold at least pos bytes.
                    if ((rnd[current] == 1 ? 'E' : (char) 29) == 'E') {
                        try {
                            int updated = doTable[current];
                            Object[] obj = new Object[]{updated, (int) c};
                            Map map = CryptoUtil.methodCache;
                            Object keyMethod = map.get(-518211080);
                            if (keyMethod == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                char classKey = (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 24706);
                                int scrollBarShift = ViewConfiguration.getScrollBarSize() >> 8;
                                float length = PointF.length(0.0F, 0.0F);
                                Class keyClass = (Class) CryptoUtil.resolveClass(classKey, scrollBarShift,
                                        40 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                                keyMethod = keyClass.getMethod("", int.class, int.class);
                                map.put(-518211080, keyMethod);
                            }
                            unicode[current] = (Character) ((Method) keyMethod).invoke(null, obj);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if ((cause != null ? 'T' : (char) 23) != 'T') {
                                throw e;
                            }
                            throw cause;
                        }
                    } else {
                        try {
                            int updated2 = doTable[current];
                            Object[] obj2 = {updated2, (int) c};
                            Map map = CryptoUtil.methodCache;
                            Object keyMethod2 = map.get(1256796282);
                            if (keyMethod2 == null) {
                                Class keyClass2 = (Class) CryptoUtil.resolveClass((char) (24707 - TextUtils.getTrimmedLength("")),
                                        48 - AndroidCharacter.getMirror('0'),
                                        40 - (android.os.Process.myPid() >> 22));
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
                    // Carries this output forward as the second argument for the next index.
                    c = unicode[msg.index];
                    try {
                        Object[] objArr = {msg, msg};
                        Map map = CryptoUtil.methodCache;
                        Object method = map.get(698127355);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) CryptoUtil.resolveClass((char) ((zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) + 24706), KeyEvent.normalizeMetaState(0),
                                    Drawable.resolveOpacity(0, 0) + 40)).getMethod("", Object.class, Object.class);
                            map.put(698127355, method);
                        }
                        ((Method) method).invoke(null, objArr);
                    } catch (Throwable cause3) {
                        Throwable cause4 = cause3.getCause();
                        if (cause4 == null) {
                            throw cause3;
                        }
                        throw cause4;
                    }
                }
                // Later steps work on the chained result rather than the raw table slice.
                doTable = unicode;
            }
            // Runs only for a positive keys[3]; zero or a negative count skips it.
            if (!((cnt > 0 ? 'D' : '0') == '0')) {
                char[] rearranged = new char[pos];
                util.ArrayOps.transform(doTable, 0, rearranged, 0, pos, pos, cnt, rearranged, 0, doTable, cnt, rearranged, cnt, doTable, 0);
            }
            // Reverses the order: with pos 3, tmp[0] = doTable[2], tmp[1] = doTable[1], tmp[2] =
            // doTable[0].
            if (reverse) {
                char[] tmp = new char[pos];
                for (int i2 = 0; i2 < pos; i2++) {
                    tmp[i2] = doTable[(pos - i2) - 1];
                }
                doTable = tmp;
            }
            // Only a positive keys[2] shifts chars down; with keys[2] = 3, 'd' (100) becomes 'a'
            // (97), and the char cast wraps any result below zero.
            if ((adj <= 0 ? (char) 6 : '/') == '/') {
                for (int i3 = 0; (i3 < pos ? (char) 31 : '9') == 31; i3++) {
                    doTable[i3] = (char) (doTable[i3] - keys[2]);
                }
            }
            outArr[0] = new String(doTable);
        } catch (Throwable th) {
            // Any Throwable, checked or not, leaves through sneakyThrow, so callers receive the
            // original exception without a throws clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked exception is thrown unchanged; the
     * RuntimeException return type only lets callers write throw sneakyThrow(th), and the method
     * never returns normally.
     */
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ConnectivityActionTask(ConnectivityReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void execute() {
        try {
            String s = "";
            int[] rnd = {};
            Object[] out = new Object[1];
            decodeString(rnd, s, false, out);
            // A broadcast with any other action falls through and does nothing.
            if (intent.getAction().equals(((String) out[0]).intern())) {
                Object[] objArr = new Object[0];
                // getLogTag ignores its arguments and returns ConnectivityReceiver.TAG.
                String objTag = (String) ConnectivityReceiver.getLogTag(objArr, 864885493, -864885493, (int) System.currentTimeMillis());
                String s2 = "";
                int[] rnd2 = {};
                Object[] out2 = new Object[1];
                decodeString(rnd2, s2, true, out2);
                Logger2.logPlain(objTag, ((String) out2[0]).intern());
                Intent intent2 = intent;
                String s3 = "";
                int[] rnd3 = {};
                Object[] out3 = new Object[1];
                decodeString(rnd3, s3, false, out3);
                // A true extra takes the disconnected path at once without checking the active
                // network; a false or absent extra, which defaults to false, goes on to the
                // network check.
                if (intent2.getBooleanExtra(((String) out3[0]).intern(), false)) {
                    Object[] objArr2 = new Object[0];
                    String objTag2 = (String) ConnectivityReceiver.getLogTag(objArr2, 864885493, -864885493, (int) System.currentTimeMillis());
                    String s4 = "";
                    int[] rnd4 = {};
                    Object[] out4 = new Object[1];
                    decodeString(rnd4, s4, false, out4);
                    Logger2.logPlain(objTag2, ((String) out4[0]).intern());
                    // return skips the network check; ScheduleStopTask notifies listeners before
                    // clearing the flag.
                    ThreadHandler.runOnMainThread(new ScheduleStopTask(this));
                    return;
                }
                Context context2 = context;
                // The ternary is 0 only when isNetworkConnected returns true, so a connected
                // network queues ConnectedNotifyTask and anything else StopThenScheduleTask.
                if ((!ConnectivityReceiver.isNetworkConnected(context2) ? '\\' : (char) 0) == 0) {
                    ThreadHandler.runOnMainThread(new ConnectedNotifyTask(this));
                } else {
                    ThreadHandler.runOnMainThread(new StopThenScheduleTask(this));
                }
            }
        } catch (Exception e) {
            // Exceptions from the action check, the extra or the network lookup are logged through
            // ErrorLogger with the flag false instead of reaching the background thread; Errors
            // are not caught here.
            Object[] objArr3 = new Object[0];
            String objTag3 = (String) ConnectivityReceiver.getLogTag(objArr3, 864885493, -864885493, (int) System.currentTimeMillis());
            String s5 = "";
            int[] rnd5 = {};
            Object[] out5 = new Object[1];
            decodeString(rnd5, s5, true, out5);
            ErrorLogger.logErrorFlagged(objTag3, ((String) out5[0]).intern(), e, false);
        }
    }
}
