/*
 * Reports a failed response to a LoadCallback. run reads the status code from the held
 * HttpResponse, builds a message by decoding characters from the static byte table through methods
 * looked up by reflection, and passes that message, with the code appended, to listener.onFailure.
 * Reflective methods are cached in ReflectionCache.methods by integer id, so each is resolved once
 * per process. The static counters stateA and stateB advance on each pass and select branches. A
 * reflective failure is unwrapped to its cause and rethrown unchecked out of run. SessionManager
 * creates this task with a null response when its supplier returns nothing.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class ResponseParseTask extends Task5 {
    /**
     * Static counters shared by every instance, kept in 0..127 by % 128 and updated on each run;
     * their parity picks which branch handles each table byte below.
     */
    public static int stateA;
    public static int stateB = 1;
    /**
     * Source bytes for the message; run indexes it by a derived position and reads it backwards
     * from state.rightInt, so every index it reaches must lie inside the array.
     */
    public static byte[] tableBytes = {};
    /**
     * May be null; run then reports code -1 instead of reading a response.
     */
    public HttpResponse responseInput;
    public LoadCallback listener;

    @Override
    public final void run() throws Exception {
        // Everything is wrapped so that checked throwables from the reflective calls leave run
        // through sneakyThrow without being declared.
        try {
            HttpResponse input = this.responseInput;
            int responseCode;
            // A null response yields code -1; otherwise the code comes from
            // getResponse().getCode(), e.g. 404 for a not-found reply.
            if ((input != null ? 1 : 0) != 1) {
                responseCode = -1;
            } else {
                responseCode = input.getResponse().getCode();
            }
            LoadCallback loadCallback = this.listener;
            HttpResponse httpResponse = this.responseInput;
            StringBuilder builder = new StringBuilder();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // With a positive scroll friction the sign term is 1, so offset is 97 - 1 = 96; a
            // friction of exactly zero would give 97.
            short offset = (short) (97 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int seed = -185709261 - KeyEvent.getDeadChar(0, 0);
            // Fling velocities are far below 65536, so the shift yields 0 and start equals the
            // constant.
            int start = 565667391 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int lengthKey = TextUtils.getTrimmedLength("") - 93;
            // For any jump-tap timeout below 65536 ms the shift yields 0, and that byte is later
            // XORed into each decoded step.
            byte xorKey = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
            // state carries the running character and the table index between the reflective
            // helper and the decode loop.
            DecodeState2 state = new DecodeState2();
            StringBuilder decoded = new StringBuilder();
            Throwable error;
            // Each reflective failure stores its throwable in error and breaks out of this block
            // to the unwrap-and-rethrow code after it; the normal path returns from inside the
            // block.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = 1915735340;
                    args[0] = lengthKey;
                    // Looks up the static two-int method by id in the shared cache. On a miss it
                    // loads the class through ReflectionCache.loadClass, resolves the method with
                    // getMethod and caches it, so later runs skip the lookup; the call's result is
                    // the message length.
                    Map cache = ReflectionCache.methods;
                    Object method = cache.get(-1723014006);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class target = (Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) + 24706),
                                -1 - TextUtils.lastIndexOf("", '0', 0), 39 - TextUtils.lastIndexOf("", '0'));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = target.getMethod("", types);
                        cache.put(-1723014006, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int missing;
                // A result of -1 sends control through the table path, which derives the length
                // from the byte table instead.
                if (length == -1) {
                    missing = 1;
                } else {
                    missing = 0;
                }
                if (missing != 0) {
                    int flow = stateB + 105;
                    stateA = flow % 128;
                    int parity = flow % 2;
                    byte[] table = ResponseParseTask.tableBytes;
                    byte[] bytes = new byte[69];
                    int index = 0;
                    // Each pass converts one table byte through the cached one-int method stored
                    // under id -233702498.
                    while ((index < 69 ? 1 : 0) == 1) {
                        int flow2 = stateA + 123;
                        stateB = flow2 % 128;
                        if (flow2 % 2 == 0) {
                            byte value = table[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(-233702498);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.loadClass((char) (24708
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                            Color.blue(0), 88 - AndroidCharacter.getMirror('0')))
                                            .getMethod("", int.class);
                                    cache.put(-233702498, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            bytes[index] = byteValue;
                            index %= 0;
                        } else {
                            byte value = table[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(-233702498);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 24707),
                                            KeyEvent.normalizeMetaState(0),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 40))
                                            .getMethod("", int.class);
                                    cache.put(-233702498, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            bytes[index] = byteValue;
                            index++;
                        }
                    }
                    byte[] table2 = ResponseParseTask.tableBytes;
                    int position;
                    // A second call to the same two-int method, now with start, returns the table
                    // position that holds the encoded length.
                    try {
                        Object[] args = new Object[2];
                        args[1] = -1402514255;
                        args[0] = start;
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-1723014006);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) (24707 - View.MeasureSpec.getMode(0)),
                                    ViewConfiguration.getScrollBarSize() >> 8, (android.os.Process.myPid() >> 22) + 40);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = target.getMethod("", types);
                            cache.put(-1723014006, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    // The table byte and the key are each XORed with the long constant and
                    // narrowed by the casts, then summed and cut to a byte, so the length falls in
                    // -128..127 and any value of 0 or less skips decoding.
                    length = (byte) ((byte) (int) (table2[position] ^ 0xa3783509722fcd70L)
                            + (int) (1915735340 ^ 0xa3783509722fcd70L));
                    int flow3 = stateB + 21;
                    stateA = flow3 % 128;
                    int parity3 = flow3 % 2;
                }
                // When this is skipped, decoded stays empty and the message is only the code, e.g.
                // "-1" for a null response.
                if (length > 0) {
                    // rightInt is the table index where the backward read starts; the final term
                    // adds 1 only when missing is 1, that is, on the table path.
                    state.rightInt = start + length - 2 + (int) (-1402514255 ^ 0xa3783509722fcd70L) + ((missing ^ 1) != 1 ? 1 : 0);
                    Object appended;
                    // The four-argument helper receives state, seed and decoded and returns a
                    // builder; the first character it leaves in state.leftChar is appended to that
                    // builder.
                    try {
                        Object[] args = new Object[4];
                        args[3] = decoded;
                        args[2] = 2034138724;
                        args[1] = seed;
                        args[0] = state;
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-1587026704);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char classSeed = (char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 24706);
                            int classKey = ViewConfiguration.getPressedStateDuration() >> 16;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class target = (Class) ReflectionCache.loadClass(classSeed, classKey, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39);
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = target.getMethod("", types);
                            cache.put(-1587026704, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.leftChar);
                    // The first character becomes the base that the next decoded character is
                    // offset from.
                    state.rightChar = state.leftChar;
                    byte[] table3 = ResponseParseTask.tableBytes;
                    byte[] bytes2 = new byte[69];
                    for (int i = 0; (i < 69 ? 0 : 1) == 0; i++) {
                        bytes2[i] = (byte) (int) (table3[i] ^ 0xa3783509722fcd70L);
                    }
                    // The counter starts at 1 because one character is already appended, so the
                    // loop adds length - 1 more.
                    state.leftInt = 1;
                    while (state.leftInt < length) {
                        // Reads the table backwards and adds ((value + offset) ^ xorKey) to the
                        // previous character; e.g. a previous 'a' (97) with a term of 1 gives 'b'
                        // (98).
                        byte value = (byte) (int) (ResponseParseTask.tableBytes[state.rightInt--] ^ 0xa3783509722fcd70L);
                        decoded.append(state.leftChar = (char) (state.rightChar + ((byte) (value + offset) ^ xorKey)));
                        state.rightChar = state.leftChar;
                        state.leftInt++;
                    }
                }
                // The decoded text is interned and the numeric code appended after it, e.g. the
                // text followed by 500; returning here bypasses the rethrow code below.
                loadCallback.onFailure(httpResponse, builder.append(decoded.toString().intern()).append(responseCode).toString());
                return;
            }
            // Method.invoke wraps an exception thrown inside the target in
            // InvocationTargetException, so the underlying cause is rethrown when present and the
            // raw error otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw keyword here only lets the compiler see that
            // the block ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores both references as given; responseOutput may be null, which run turns into code -1.
     */
    public ResponseParseTask(HttpResponse responseOutput, LoadCallback loadCallback) {
        this.responseInput = responseOutput;
        this.listener = loadCallback;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
