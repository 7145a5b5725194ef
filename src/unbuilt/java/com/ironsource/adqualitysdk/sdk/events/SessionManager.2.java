/*
 * Runs requests on a background AsyncTask and reports results through a LoadCallback. request logs
 * an empty url and stops; otherwise it wraps the JSON and url in a JsonResponseSource and passes
 * it to fetchAsync, which dispatches an anonymous task unless start has already run. On the worker
 * thread, execute either parks the request on the ConnectivityReceiver through a
 * PendingRequestListener when isEnabled is false, or calls the supplier and posts
 * ResultCallbackTask or ResponseParseTask to the main thread. Log and error texts come from
 * decryptString and the task's decrypt, which resolve helper methods by reflection and cache them
 * in ReflectionCache.methods.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public final class SessionManager {
    /**
     * Keys for the mixing rounds in decryptString; the static initializer calls initKeys before
     * its first decode, so they are set before any string is decoded.
     */
    public static char charKeyD;
    public static char charKeyE;
    public static char charKeyF;
    public static char charKeyG;
    /**
     * stateA to stateD are static counters shared by every instance and thread; each update takes
     * the form (x + k) % 128, and only the parity of the new value is used, to pick branches.
     */
    public static int stateA;
    public static int stateC;
    public static int stateD;
    /**
     * Decoded once in the static initializer and reused as the tag of every log call in this
     * class.
     */
    public static String decodedTag;
    public static int stateB;
    /**
     * Set to false by the constructor and to true by start; while it is true, fetchAsync logs an
     * error and returns without dispatching anything.
     */
    public boolean started;
    /**
     * Created in the constructor; execute reaches it through dispatch to check isEnabled or to add
     * a listener, and start unregisters it.
     */
    public ConnectivityReceiver service;

    /**
     * Produces the response for one request; execute calls it on the worker thread, and a null
     * result is reported as a failure with code -1.
     */
    public interface ResponseSupplier {
        HttpResponse get();
    }

    /**
     * Passing getApplicationContext binds the receiver to the process-wide context rather than to
     * the context given by the caller.
     */
    public SessionManager(Context context) {
        this.started = false;
        this.service = new ConnectivityReceiver(context.getApplicationContext());
    }

    @TargetApi(3)
    public final void request(String url, JSONObject jsonObject, LoadCallback callback) {
        int flow = stateA + 39;
        stateB = flow % 128;
        // Both parity branches apply the same isEmpty test; breaking out of the labeled block
        // skips the logging and goes on to fetchAsync.
        check: {
            if ((flow % 2 == 0 ? 0 : 1) != 1) {
                boolean empty = TextUtils.isEmpty(url);
                try {
                    int trap = 20 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (!empty) {
                    break check;
                }
            } else if (!TextUtils.isEmpty(url)) {
                break check;
            }
            String tag = decodedTag;
            // AndroidCharacter.getMirror returns '0' (48) unchanged because '0' has no mirror
            // form, so decryptString keeps 125 - 48 = 77 decoded characters.
            int length = 125 - AndroidCharacter.getMirror('0');
            Object[] out = new Object[1];
            decryptString("", length, out);
            ErrorLogger.logVerbose(tag, ((String) out[0]).intern());
            int flow2 = stateA + 29;
            stateB = flow2 % 128;
            int parity = flow2 % 2;
            return;
        }
        // The url is stored as the source's text, so the supplier later passes both the JSON body
        // and the url to HttpHelper.dispatch.
        fetchAsync(callback, new JsonResponseSource(jsonObject, url));
    }

    /**
     * Queues a request whose response comes from responseSupplier; all callback work happens later
     * on the worker or main thread, and nothing is returned to the caller.
     */
    public final void fetchAsync(LoadCallback callback, ResponseSupplier responseSupplier) {
        int flow = stateB + 1;
        int flowMod = flow % 128;
        stateA = flowMod;
        int parity = flow % 2;
        // Once start has run the request is refused: an error is logged under decodedTag, and
        // neither the supplier nor the callback is called.
        if ((this.started ? 1 : 0) != 0) {
            flowMod += 15;
            stateB = flowMod % 128;
            int parity2 = flowMod % 2;
            String tag = decodedTag;
            // getMaxKeyCode is far below 65536, so the shift yields 0 and the message keeps 63
            // decoded characters.
            int length = (KeyEvent.getMaxKeyCode() >> 16) + 63;
            Object[] out = new Object[1];
            decryptString("", length, out);
            ErrorLogger.logExceptionSimple(tag, ((String) out[0]).intern());
            int flow3 = stateB + 123;
            stateA = flow3 % 128;
            int parity3 = flow3 % 2;
            return;
        }
        // The anonymous AsyncTask is dispatched together with the argument array {callback,
        // responseSupplier}, which doInBackground unpacks; its execute method reaches this manager
        // through SessionManager.this.
        AsyncTaskRunner.dispatch(new Object[]{new AsyncTask<Object, Object, Object>() {
            // Counters owned by the task class, updated in the same (x + k) % 128 way as the outer
            // ones and used only for branch parity.
            public static int taskStateA;
            public static int taskStateB = 1;
            public static int taskStateC;
            public static int taskStateD = 1;
            // Encoded characters that decrypt converts one at a time into its 76-entry working
            // table.
            public static char[] cipherChars = {};

            // Decodes an obfuscated string described by key into out[0].
            public static void decrypt(int[] key, String data, Object[] out) {
                try {
                    byte[] bytes = data.getBytes("");
                    IndexHolder cursor = new IndexHolder();
                    // The key array is read as offset, length, shift and rotation; offset + length
                    // must not exceed 76, or the arraycopy below throws.
                    int offset = key[0];
                    int length = key[1];
                    int shift = key[2];
                    int rotation = key[3];
                    char[] source = cipherChars;
                    int counter = taskStateC;
                    int flow = counter + 65;
                    taskStateD = flow % 128;
                    char[] table;
                    int pos;
                    // The parity of the counter decides whether filling the table starts at index
                    // 0 or at index 1.
                    if ((flow % 2 == 0 ? 18 : 1) != 1) {
                        table = new char[76];
                        pos = 1;
                    } else {
                        table = new char[76];
                        pos = 0;
                    }
                    counter += 55;
                    taskStateD = counter % 128;
                    int parity = counter % 2;
                    Throwable error;
                    fill: while (true) {
                        // When pos reaches 76 the table is complete and the output is built; until
                        // then, each pass converts one more character at the bottom of the loop.
                        if ((pos < 76 ? 33 : 78) != 33) {
                            char[] slice = new char[length];
                            System.arraycopy(table, offset, slice, 0, length);
                            char[] result;
                            // When bytes are present, each slice character is transformed together
                            // with the previous output character; otherwise the slice is used as
                            // it stands.
                            if ((bytes != null ? 1 : 0) != 0) {
                                int flow2 = taskStateC + 7;
                                taskStateD = flow2 % 128;
                                if (flow2 % 2 == 0) {
                                    result = new char[length];
                                    cursor.index = 1;
                                } else {
                                    result = new char[length];
                                    cursor.index = 0;
                                }
                                char previous = '\0';
                                while (true) {
                                    int idx = cursor.index;
                                    if (idx >= length) {
                                        break;
                                    }
                                    int flow3 = taskStateC + 31;
                                    int flow3Mod = flow3 % 128;
                                    taskStateD = flow3Mod;
                                    // Both sides of the ternary test the same thing: a data byte
                                    // equal to 1 selects method -518211080 and any other value
                                    // selects 1256796282, each fed the current character and the
                                    // previous one.
                                    if (flow3 % 2 == 0 ? bytes[idx] == 1 : bytes[idx] == 1) {
                                        flow3Mod += 29;
                                        taskStateC = flow3Mod % 128;
                                        int parity3 = flow3Mod % 2;
                                        char current = slice[idx];
                                        char charValue;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) previous;
                                            args[0] = (int) current;
                                            Map cache = ReflectionCache.methods;
                                            Object method = cache.get(-518211080);
                                            if (method == null) {
                                                Class target = (Class) ReflectionCache.loadClass((char) (24707
                                                        - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                                        View.MeasureSpec.getMode(0), 40 - View.resolveSizeAndState(0, 0, 0));
                                                Class[] types = new Class[2];
                                                types[1] = types[0] = int.class;
                                                method = target.getMethod("", types);
                                                cache.put(-518211080, method);
                                            }
                                            charValue = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break fill;
                                        }
                                        result[idx] = charValue;
                                    } else {
                                        char current = slice[idx];
                                        char charValue;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) previous;
                                            args[0] = (int) current;
                                            Map cache = ReflectionCache.methods;
                                            Object method = cache.get(1256796282);
                                            if (method == null) {
                                                Class target = (Class) ReflectionCache.loadClass((char) (24706 - TextUtils.indexOf("", '0')),
                                                        Color.red(0), TextUtils.indexOf("", "", 0, 0) + 40);
                                                Class[] types = new Class[2];
                                                types[1] = types[0] = int.class;
                                                method = target.getMethod("", types);
                                                cache.put(1256796282, method);
                                            }
                                            charValue = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break fill;
                                        }
                                        result[idx] = charValue;
                                    }
                                    // The new output character becomes the previous value for the
                                    // next position, chaining each result to the one before it.
                                    previous = result[cursor.index];
                                    // The cursor is advanced through a reflective two-argument
                                    // call; the loop ends only once that call has moved
                                    // cursor.index to length.
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = cursor;
                                        args[0] = cursor;
                                        Map cache = ReflectionCache.methods;
                                        Object method = cache.get(698127355);
                                        if (method == null) {
                                            char seed = (char) (Gravity.getAbsoluteGravity(0, 0) + 24707);
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            float minVolume = AudioTrack.getMinVolume();
                                            method = ((Class) ReflectionCache.loadClass(seed,
                                                    1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                                    40 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                                    .getMethod("", Object.class, Object.class);
                                            cache.put(698127355, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break fill;
                                    }
                                }
                            } else {
                                result = slice;
                            }
                            // A positive rotation rotates result through a temporary buffer of the
                            // same length before the reversal.
                            if (rotation > 0) {
                                char[] temp = new char[length];
                                arrays.CharArrays.rotate(result, 0, temp, 0, length, length, rotation, temp, 0, result, rotation, temp, rotation, result, 0);
                            }
                            // Reverses the result, e.g. "abc" becomes "cba"; cursor.index follows
                            // i and ends equal to length.
                            char[] reversed = new char[length];
                            int i = 0;
                            while (true) {
                                cursor.index = i;
                                if (i >= length) {
                                    break;
                                }
                                reversed[i] = result[length - i - 1];
                                i++;
                            }
                            // A positive shift is subtracted from every character, e.g. a shift of
                            // 3 turns 'd' into 'a'.
                            if (shift > 0) {
                                int j = 0;
                                while (true) {
                                    cursor.index = j;
                                    if ((j < length ? 1 : 0) != 1) {
                                        break;
                                    }
                                    int flow4 = taskStateC + 9;
                                    taskStateD = flow4 % 128;
                                    int parity4 = flow4 % 2;
                                    reversed[j] -= key[2];
                                    j++;
                                }
                            }
                            out[0] = new String(reversed);
                            return;
                        }
                        int flow5 = taskStateD + 109;
                        taskStateC = flow5 % 128;
                        int parity5 = flow5 % 2;
                        // Converts the next encoded character through the cached one-int method
                        // -234119572 and stores it at pos.
                        char encoded = source[pos];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-234119572);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (KeyEvent.getDeadChar(0, 0) + 24707),
                                        Gravity.getAbsoluteGravity(0, 0),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 40)).getMethod("", int.class);
                                cache.put(-234119572, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        table[pos] = charValue;
                        pos++;
                    }
                    // Reached only through a break after a failed reflective call; the wrapped
                    // cause is rethrown when present.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Runs one request on the calling thread. If the service reports isEnabled false, a
            // PendingRequestListener holding this task, the callback and the supplier is added and
            // nothing else happens. Otherwise a response is logged and posted as
            // ResultCallbackTask, a null response is posted as ResponseParseTask, and an Exception
            // calls onFailure directly with a decoded prefix and the exception's localized
            // message.
            public final void execute(LoadCallback callback, ResponseSupplier responseSupplier) {
                int flow = taskStateA + 81;
                taskStateB = flow % 128;
                if (flow % 2 != 0) {
                    // dispatch returns the outer manager's service, which is fetched again for the
                    // addListener call below.
                    if (!((ConnectivityReceiver) SessionManager.dispatch(new Object[]{SessionManager.this}, -1058702368, 1058702368, (int) System.currentTimeMillis()))
                            .isEnabled()) {
                        ((ConnectivityReceiver) SessionManager.dispatch(new Object[]{SessionManager.this}, -1058702368, 1058702368, (int) System.currentTimeMillis()))
                                .addListener(new PendingRequestListener(this, callback, responseSupplier));
                        int flow2 = taskStateA + 93;
                        taskStateB = flow2 % 128;
                        int parity2 = flow2 % 2;
                        return;
                    }
                    try {
                        // execute is called from doInBackground, so the supplier runs on the
                        // AsyncTask worker thread and not on the main thread.
                        HttpResponse response = responseSupplier.get();
                        if (response == null) {
                            // A null response becomes a failure posted to the main thread, and
                            // ResponseParseTask reports it with code -1.
                            Executor2.runOnMainThread(new ResponseParseTask(null, callback));
                            return;
                        }
                        // The body is read only so that it can be logged with a decoded prefix
                        // before the success callback.
                        String body = HttpHelper.getResponseBody(response);
                        int outerState = SessionManager.stateB;
                        int flow3 = outerState + 37;
                        SessionManager.stateA = flow3 % 128;
                        int parity3 = flow3 % 2;
                        String tag = SessionManager.decodedTag;
                        int flow4 = outerState + 91;
                        SessionManager.stateA = flow4 % 128;
                        if ((flow4 % 2 != 0 ? 1 : 0) != 0) {
                            try {
                                throw null;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                        StringBuilder builder = new StringBuilder();
                        int[] key = {};
                        Object[] out = new Object[1];
                        decrypt(key, "",
                                out);
                        ErrorLogger.dispatch(new Object[]{tag, builder.append(((String) out[0]).intern()).append(body).toString()},
                                254362340, -254362340, (int) System.currentTimeMillis());
                        // Success is posted to the main thread rather than delivered here.
                        Executor2.runOnMainThread(new ResultCallbackTask(response, callback));
                    } catch (Exception failure) {
                        StringBuilder builder = new StringBuilder();
                        int[] key = {};
                        Object[] out = new Object[1];
                        decrypt(key, "",
                                out);
                        callback.onFailure(null,
                                builder.append(((String) out[0]).intern()).append(failure.getLocalizedMessage()).toString());
                        return;
                    }
                    int flow5 = taskStateB + 49;
                    taskStateA = flow5 % 128;
                    if ((flow5 % 2 != 0 ? 60 : 7) == 7) {
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                ((ConnectivityReceiver) SessionManager.dispatch(new Object[]{SessionManager.this}, -1058702368, 1058702368, (int) System.currentTimeMillis())).isEnabled();
                try {
                    throw null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }

            // Unpacks the callback and supplier from the array built in fetchAsync and runs
            // execute synchronously; it returns null because results travel through the callback.
            @Override
            public final Object doInBackground(Object... params) {
                int flow = taskStateB + 81;
                taskStateA = flow % 128;
                LoadCallback loadCallback;
                Object supplier;
                if ((flow % 2 != 0 ? 1 : 0) != 1) {
                    loadCallback = (LoadCallback) params[0];
                    supplier = params[1];
                } else {
                    loadCallback = (LoadCallback) params[1];
                    supplier = params[0];
                }
                execute(loadCallback, (ResponseSupplier) supplier);
                int flow2 = taskStateB + 87;
                taskStateA = flow2 % 128;
                int parity = flow2 % 2;
                return null;
            }
        }, new Object[]{callback, responseSupplier}}, 1316792710, -1316792710, (int) System.currentTimeMillis());
        int flow4 = stateA + 123;
        stateB = flow4 % 128;
        int parity4 = flow4 % 2;
    }

    /**
     * Unregisters the receiver and then sets started, after which fetchAsync logs and refuses new
     * requests; start itself does nothing to requests already dispatched.
     */
    public final void start() {
        int flow = stateA + 5;
        stateB = flow % 128;
        if (flow % 2 == 0) {}
        this.service.unregister();
        this.started = true;
    }

    /**
     * Returns the shared receiver; the counter updates around it do not change the result.
     */
    public final ConnectivityReceiver get() {
        int current = stateB;
        int flow = current + 51;
        stateA = flow % 128;
        int parity = flow % 2;
        ConnectivityReceiver result = this.service;
        int flow2 = current + 103;
        stateA = flow2 % 128;
        int parity2 = flow2 % 2;
        return result;
    }

    // Returns the connectivity service of the SessionManager passed in args[0].
    public static Object dispatch(Object[] args, int id, int check, int nonce) {
        // Only args[0] is read, and it must be a SessionManager or the cast throws
        // ClassCastException.
        SessionManager manager = (SessionManager) args[0];
        int current = stateB;
        int flow = current + 83;
        stateA = flow % 128;
        int parity = flow % 2;
        ConnectivityReceiver result = manager.service;
        int flow2 = current + 47;
        stateA = flow2 % 128;
        if ((flow2 % 2 != 0 ? 42 : 56) == 42) {
            try {
                int trap = 78 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    static {
        // The counters start at 1, and initKeys must run before decryptString because the decode
        // rounds read the char keys.
        stateB = 1;
        stateD = 1;
        initKeys();
        // getAbsoluteGravity(0, 0) is 0, so the tag keeps 14 decoded characters.
        int length = Gravity.getAbsoluteGravity(0, 0) + 14;
        Object[] out = new Object[1];
        decryptString("", length, out);
        decodedTag = ((String) out[0]).intern();
        int flow = stateA + 25;
        stateB = flow % 128;
        if ((flow % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 63 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Sets the four char keys; decryptString XORs two of them with a long constant before use and
     * passes the other two to its reflective round function.
     */
    public static void initKeys() {
        charKeyF = '\ubc49';
        charKeyE = '\u8ddc';
        charKeyG = '\ubbf6';
        charKeyD = '\u655f';
    }

    // Decodes an obfuscated string pairwise and stores its first key characters in encrypted[0].
    public static void decryptString(String name, int key, Object[] encrypted) {
        try {
            int current = stateD;
            int flow = current + 11;
            stateC = flow % 128;
            if ((flow % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int trap = 26 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int flow2 = current + 3;
            stateC = flow2 % 128;
            int parity2 = flow2 % 2;
            // Input is consumed two characters at a time, so name must have an even length or
            // reading chunk[1] runs past the end.
            char[] encBytes = (char[]) name.toCharArray();
            Cursor2 cursor = new Cursor2();
            char[] decBytes = new char[encBytes.length];
            cursor.value = 0;
            // chunk holds the two halves of the current pair and is updated in place over 16
            // rounds.
            char[] chunk = new char[2];
            outer: while (true) {
                int v = cursor.value;
                if ((v < encBytes.length ? 1 : 0) == 0) {
                    break;
                }
                int flow3 = stateC + 17;
                stateD = flow3 % 128;
                int parity3 = flow3 % 2;
                chunk[0] = encBytes[v];
                v++;
                chunk[1] = encBytes[v];
                // count starts at 58224 and drops by 40503 each round, giving 58224, 17721, -22782
                // and so on for 16 rounds; int arithmetic does not overflow over that range.
                int count = 58224;
                int i = 0;
                Throwable error;
                while (true) {
                    if ((i < 16 ? 0 : 1) != 0) {
                        // After the 16th round the pair is written at cursor.value; the reflective
                        // call then moves the cursor on, and the outer loop ends only once
                        // cursor.value reaches the input length.
                        int pos = cursor.value;
                        decBytes[pos] = chunk[0];
                        decBytes[pos + 1] = chunk[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(33407234);
                            if (method == null) {
                                char seed = (char) (24707 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(seed, complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        TextUtils.indexOf("", "") + 40)).getMethod("", Object.class, Object.class);
                                cache.put(33407234, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        int flow5 = stateC + 15;
                        stateD = flow5 % 128;
                        int parity5 = flow5 % 2;
                        continue outer;
                    }
                    int flow4 = stateC + 109;
                    stateD = flow4 % 128;
                    int parity4 = flow4 % 2;
                    char right = chunk[1];
                    char left = chunk[0];
                    // Java binds + tighter than ^, so this is (left + count) ^ ((left << 4) +
                    // key), where the key is charKeyF XORed with the long constant and narrowed to
                    // a char.
                    int mixed = left + count ^ (left << 4) + (char) (int) (charKeyF ^ 0x54ad9f9bbcea6c32L);
                    int high = left >>> 5;
                    char keyG = charKeyG;
                    Map cache;
                    char charValue;
                    // The four-int method combines the right half with the mixed value, left >>> 5
                    // and charKeyG into the new right half; it is cached under -1774479005 like
                    // the other helpers.
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyG;
                        args[2] = high;
                        args[1] = mixed;
                        args[0] = (int) right;
                        cache = ReflectionCache.methods;
                        Object method = cache.get(-1774479005);
                        if (method == null) {
                            char seed = (char) (24707 - (android.os.Process.myPid() >> 22));
                            int classKey = Color.rgb(0, 0, 0) + 16777216;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class target = (Class) ReflectionCache.loadClass(seed, classKey,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 40);
                            Class[] types = new Class[4];
                            Class<Integer> intType = int.class;
                            types[0] = intType;
                            types[1] = intType;
                            types[2] = intType;
                            types[3] = intType;
                            method = target.getMethod("", types);
                            cache.put(-1774479005, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // The updated right half feeds the second half-round, which mixes it in the
                    // same way with charKeyD and charKeyE to replace the left half.
                    chunk[1] = charValue;
                    char first = chunk[0];
                    int mixed2 = charValue + count ^ (charValue << 4) + (char) (int) (charKeyD ^ 0x54ad9f9bbcea6c32L);
                    int high2 = charValue >>> 5;
                    char keyE = charKeyE;
                    char charValue2;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyE;
                        args[2] = high2;
                        args[1] = mixed2;
                        args[0] = (int) first;
                        // The id is the same as in the first half-round, so this lookup normally
                        // finds the method cached there.
                        Object method = cache.get(-1774479005);
                        if (method == null) {
                            char seed = (char) (24707 - Color.blue(0));
                            int classKey = -1 - TextUtils.indexOf("", '0', 0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class target = (Class) ReflectionCache.loadClass(seed, classKey,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39);
                            Class[] types = new Class[4];
                            Class<Integer> intType = int.class;
                            types[0] = intType;
                            types[1] = intType;
                            types[2] = intType;
                            types[3] = intType;
                            method = target.getMethod("", types);
                            cache.put(-1774479005, method);
                        }
                        charValue2 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    chunk[0] = charValue2;
                    count -= 40503;
                    i++;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // key must not exceed the decoded length, or the String constructor throws
            // IndexOutOfBoundsException; any decoded characters beyond key are dropped.
            encrypted[0] = new String(decBytes, 0, key);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
