/*
 * Sends HTTP requests and reads their replies as text. Request methods, header names and values,
 * charset names and log text are not written out in the code; they are produced at run time by
 * decodeString and decodeBytes. Those two decoders hand each per-character step to reflected
 * methods, which are resolved once and cached in ReflectionCache.methodCache. A request starts in
 * postJson or fetch: the connection is opened and configured, a JSON body is built (signed,
 * encoded, and gzip-compressed above a size limit through dispatch) and written, the reply is
 * read, and an HttpResponse is returned with the elapsed time. Failures are logged through
 * ErrorLogger and come back as null. Almost every method also updates the shared static counters
 * flowSeed, flowState, decodeFlowSeed and decodeFlowState.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import outline.StringBuilderFactory;

/**
 * Has only static members, so all state is shared by every caller in the process and no instance
 * is needed.
 */
public final class HttpHelper {

    /**
     * Set by initDecodeKeys; decodeString combines it with a fixed constant to unmask every
     * character value it produces.
     */
    public static long decodeKey;
    /**
     * Lookup table that decodeBytes indexes with each input byte; when it is non-null, each entry
     * first goes through a reflected mapping method into a fresh copy, so the field itself is
     * never rewritten.
     */
    public static char[] charTable;
    /**
     * Not used as a shift directly: decodeBytes passes it through a reflected method to get the
     * shift applied to each output character.
     */
    public static int shiftSeed;
    public static boolean decodeMode;
    /**
     * decodeBytes produces output only while this is true; initDecodeKeys sets it to true.
     */
    public static boolean decodeEnabled;
    /**
     * The four counters are updated as (other + constant) % 128, which keeps them in 0..127 as
     * long as they start non-negative; several branches are chosen by the parity of the sum.
     */
    public static int flowSeed = 1;
    public static int decodeFlowSeed;
    public static int decodeFlowState = 1;
    public static int flowState;

    static {
        // Must run first so both decoders have their key, table, flags and shift seed before any
        // method of the class decodes a string.
        initDecodeKeys();
        ViewConfiguration.getPressedStateDuration();
        // With flowSeed at its initial 1 this gives 70, which is even, so flowState becomes 70 and
        // the following branch is not taken.
        int flow = flowSeed + 69;
        flowState = flow % 128;
        if (flow % 2 != 0) {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Decodes a character-encoded string; the result is stored in {@code out[0]}.
     */
    public static void decodeString(String encoded, int seed, Object[] out) {
        // Reflection can throw checked exceptions that this method does not declare; the outer
        // catch sends every throwable through rethrow so it leaves with its original type.
        try {
            decodeFlowState = (decodeFlowSeed + 59) % 128;
            char[] chars = encoded.toCharArray();
            // DecodeState is shared with the reflected methods: LEFT is the running index and
            // RIGHT holds the seed, and both reflected calls receive this same object.
            DecodeState state = new DecodeState();
            state.RIGHT = seed;
            int length = chars.length;
            long[] values = new long[length];
            state.LEFT = 0;
            decodeFlowSeed = (decodeFlowState + 59) % 128;
            Throwable failure;
            // This loop never increments LEFT itself; only the reflected call made after each
            // character can move it forward, so that call must advance LEFT for the loop to reach
            // the end of the input.
            while (true) {
                int index = state.LEFT;
                // Once the first pass has covered every character, LEFT is reset to 0 and a second
                // pass copies the values into the result, again moving forward through the
                // reflected call.
                if (index >= chars.length) {
                    char[] result = new char[length];
                    state.LEFT = 0;
                    while (true) {
                        int position = state.LEFT;
                        if (position >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        // The cast to char keeps only the low 16 bits of each stored long.
                        result[position] = (char) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = ReflectionCache.methodCache;
                            // The cache key stands for one reflected method, so findClass and
                            // getMethod run only on the first lookup and later characters reuse
                            // the cached Method.
                            Object method = cache.get(-813886210);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass((char) (TextUtils.getTrimmedLength("") + 24707),
                                        TextUtils.getCapsMode("", 0, 0), 40 - Color.red(0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-813886210, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break;
                        }
                    }
                    break;
                }
                char current = chars[index];
                Map cache;
                long mixed;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // The character code is passed boxed as an Integer to match the int parameter
                    // of the reflected method, followed by the state twice.
                    args[0] = (int) current;
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-285149979);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass((char) (android.os.Process.getGidForName("") + 24708),
                                ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 40))
                                .getMethod("", int.class, Object.class, Object.class);
                        cache.put(-285149979, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break;
                }
                // Both decodeKey and the constant are fixed once initDecodeKeys has run, so every
                // position is XORed with the same mask.
                values[index] = mixed ^ (decodeKey ^ 0x729218563c0229ccL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(-813886210);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.findClass((char) (24708
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                View.getDefaultSize(0, 0), ExpandableListView.getPackedPositionGroup(0L) + 40))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-813886210, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The loop goes on only after the advance call returns; a failure in either
                    // reflected call leaves the loop with failure set.
                    continue;
                } catch (Throwable th) {
                    failure = th;
                }
                break;
            }
            // Method.invoke wraps errors thrown inside the invoked method in
            // InvocationTargetException, so the cause is rethrown when present and the wrapper
            // only when there is none.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes a byte-encoded string through the character table; the result is stored in {@code out[0]}.
     */
    public static void decodeBytes(int offset, String encoded, Object[] out) {
        try {
            // The charset name goes to String.getBytes; a name the platform does not support
            // throws UnsupportedEncodingException, which leaves through the outer catch.
            byte[] bytes = encoded.getBytes("");
            ByteCipher byteCipher = new ByteCipher();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // Each table entry goes through a reflected int-to-Character method into a new
                // array, so this mapping is repeated on every call rather than kept.
                if (table != null) {
                    decodeFlowSeed = (decodeFlowState + 23) % 128;
                    int length = table.length;
                    char[] mapped = new char[length];
                    int index = 0;
                    while (index < length) {
                        char raw = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) raw};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-233553543);
                            if (method == null) {
                                char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 24707);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.findClass(classKey,
                                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        40 - Color.argb(0, 0, 0, 0))).getMethod("", int.class);
                                cache.put(-233553543, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                        index++;
                        decodeFlowSeed = (decodeFlowState + 63) % 128;
                    }
                    table = mapped;
                }
                // The shift is derived from shiftSeed by another cached reflected method on every
                // call.
                int seed = shiftSeed;
                int shift;
                try {
                    Object[] args = {seed};
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(-233464170);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass((char) (KeyEvent.keyCodeFromString("") + 24707),
                                android.os.Process.myPid() >> 22, 40 - Drawable.resolveOpacity(0, 0)))
                                .getMethod("", int.class);
                        cache.put(-233464170, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                // Decoding continues only while decodeEnabled is set.
                if (!decodeEnabled) {
                    if (decodeMode) {
                        throw null;
                    }
                    throw null;
                }
                decodeFlowSeed = (decodeFlowState + 69) % 128;
                // ByteCipher holds the total length and the current position; the output has one
                // char per input byte.
                char[] result = new char[byteCipher.length = bytes.length];
                byteCipher.position = 0;
                // Like decodeString, the loop relies on the reflected call that receives
                // byteCipher to advance position; nothing here increments it.
                while (true) {
                    int position = byteCipher.position;
                    int end = byteCipher.length;
                    if (position >= end) {
                        out[0] = new String(result);
                        return;
                    }
                    int flow = decodeFlowState + 21;
                    decodeFlowSeed = flow % 128;
                    if (flow % 2 != 0) {
                        end++;
                        result[position] = (char) (table[bytes[end >>> position] >>> offset] << shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = byteCipher;
                            args[0] = byteCipher;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1719679730);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                char classKey = (char) (24707 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                int resolveSize = View.resolveSize(0, 0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.findClass(classKey, resolveSize,
                                        41 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-1719679730, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break;
                        }
                    } else {
                        end--;
                        // end is reloaded from byteCipher.length on each pass, so this reads the
                        // bytes in reverse: with 3 bytes, position 0 reads bytes[2], 1 reads
                        // bytes[1] and 2 reads bytes[0]; each byte plus offset indexes the table,
                        // and shift is subtracted from the char found there.
                        result[position] = (char) (table[bytes[end - position] + offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = byteCipher;
                            args[0] = byteCipher;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1719679730);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(
                                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 24707),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 1, TextUtils.indexOf("", "", 0, 0) + 40))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-1719679730, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break;
                        }
                    }
                }
            }
            // Same unwrapping as in decodeString: the cause of an invocation error is thrown when
            // it exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Opens a connection to url and prepares it to send a body and read the reply: the request
     * method and one header name and value come from decoded strings, caching is turned off, input
     * and output are enabled, and connect and read timeouts are both set. The connection is not
     * connected here; dispatch calls buildRequestBody first, because it may add a header, and then
     * connects.
     */
    public static HttpURLConnection createPostConnection(String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        int methodSeed = View.getDefaultSize(0, 0) + 8161;
        Object[] objArr = new Object[1];
        decodeString("", methodSeed, objArr);
        // setRequestMethod throws ProtocolException, an IOException, when the decoded text is not
        // a method HttpURLConnection accepts, and this method lets it propagate.
        httpURLConnection.setRequestMethod(((String) objArr[0]).intern());
        int windowTouchSlop = 53401 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] objArr2 = new Object[1];
        decodeString("", windowTouchSlop, objArr2);
        // The header name and its value are decoded from separate seeds.
        String str = ((String) objArr2[0]).intern();
        int keyRepeatDelay = 60607 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] objArr3 = new Object[1];
        decodeString("", keyRepeatDelay, objArr3);
        httpURLConnection.setRequestProperty(str, ((String) objArr3[0]).intern());
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setDoInput(true);
        httpURLConnection.setDoOutput(true);
        // Both timeouts are 60000 ms, that is 60 seconds each for connecting and for each read.
        httpURLConnection.setConnectTimeout(60000);
        httpURLConnection.setReadTimeout(60000);
        int flow = flowState + 91;
        flowSeed = flow % 128;
        if (flow % 2 != 0) {
            return httpURLConnection;
        }
        try {
            int unused = 26 / 0;
            return httpURLConnection;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Opens a connection and sets only its request method from a decoded string; every other
     * setting keeps the HttpURLConnection default. Nothing connects here: readResponse triggers
     * the connection when it calls getInputStream.
     */
    public static HttpURLConnection openGetConnection(String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        int myPid = (android.os.Process.myPid() >> 22) + 53759;
        Object[] objArr = new Object[1];
        decodeString("", myPid, objArr);
        httpURLConnection.setRequestMethod(((String) objArr[0]).intern());
        flowState = (flowSeed + 111) % 128;
        return httpURLConnection;
    }

    /**
     * Reads the whole body of connection as text and returns it, or logs the failure and returns
     * null. getInputStream throws for error statuses (400 and up), so such replies read as null
     * here. Both the input stream and the reader are closed on every path.
     */
    public static String readResponse(HttpURLConnection connection) {
        BufferedReader bufferedReader = null;
        InputStream inputStream;
        Throwable failure;
        read: {
            try {
                inputStream = connection.getInputStream();
                bufferedReader = null;
            } catch (Throwable th) {
                failure = th;
                inputStream = null;
                break read;
            }
            readLines: {
                StringBuffer stringBuffer;
                try {
                    // No charset is given, so InputStreamReader decodes with the platform default
                    // charset.
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    stringBuffer = new StringBuffer();
                } catch (Throwable th) {
                    failure = th;
                    break readLines;
                }
                flowState = (flowSeed + 9) % 128;
                while (true) {
                    String readLine;
                    appendLine: {
                        String body;
                        try {
                            readLine = bufferedReader.readLine();
                            // readLine returns null at the end of the stream, which ends the loop.
                            if (readLine != null) {
                                break appendLine;
                            }
                            body = stringBuffer.toString();
                        } catch (Throwable th) {
                            failure = th;
                            break;
                        }
                        // Closing the reader would also close the stream; both are passed to
                        // closeQuietly, which ignores the extra close and any error it raises.
                        closeQuietly(inputStream);
                        closeQuietly(bufferedReader);
                        return body;
                    }
                    int flow = flowState + 55;
                    flowSeed = flow % 128;
                    try {
                        if (flow % 2 == 0) {
                            stringBuffer.length();
                            throw null;
                        }
                        // A separator goes only between lines, because readLine strips the line
                        // terminators: lines "a" and "b" become "a\rb", and a single line gets no
                        // separator.
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append('\r');
                        }
                        stringBuffer.append(readLine);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                }
            }
        }
        // Reached when opening, wrapping or reading fails; the tag and message are decoded, the
        // failure is logged, and the finally block closes whatever was opened, with null values
        // skipped.
        try {
            int tagSeed = 50969 - Drawable.resolveOpacity(0, 0);
            Object[] objArr = new Object[1];
            decodeString("", tagSeed, objArr);
            String tag = ((String) objArr[0]).intern();
            int messageSeed = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
            Object[] objArr2 = new Object[1];
            decodeBytes(messageSeed, "", objArr2);
            ErrorLogger.logException(tag, ((String) objArr2[0]).intern(), failure);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(bufferedReader);
        }
        return null;
    }

    /**
     * Sets the key, table, mode flags and shift seed that both decoders read. The static
     * initializer calls it before anything else in the class runs, and calling it again writes the
     * same values.
     */
    public static void initDecodeKeys() {
        decodeKey = 356247112637563947L;
        decodeMode = true;
        charTable = new char[]{};
        decodeEnabled = true;
        shiftSeed = -84327297;
    }

    /**
     * Closes closeable when it is non-null and swallows any throwable from close, so cleanup on an
     * error path does not replace the error being handled.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            flowState = (flowSeed + 19) % 128;
            try {
                closeable.close();
            } catch (Throwable unused) {
                return;
            }
        }
        int flow = flowState + 57;
        flowSeed = flow % 128;
        if (flow % 2 != 0) {
            return;
        }
        try {
            int unused = 87 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds the bytes to send for payload and may mark connection as carrying a compressed body.
     * It must be called before the connection connects, because setRequestProperty throws
     * IllegalStateException once connected. The serialized payload is signed, its last closing
     * brace is cut, a decoded separator and the signature are appended, and the text goes to d_2.g
     * with another decoded string. The result is encoded with a decoded charset name.
     */
    public static byte[] buildRequestBody(HttpURLConnection connection, JSONObject payload)
            throws JSONException, UnsupportedEncodingException {
        flowState = (flowSeed + 19) % 128;
        String payloadStr = payload.toString();
        // The signature covers the full serialized text, closing brace included, because it is
        // computed before the cut.
        String sign = StringCipher2.sign(payloadStr);
        // JSONObject.toString ends with '}', so this drops that final brace: {"a":1} becomes
        // {"a":1, and the brace is not added back in this method.
        StringBuilder sb = StringBuilderFactory.newBuilder(payloadStr.substring(0, payloadStr.lastIndexOf('}')));
        int i = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] objArr = new Object[1];
        decodeBytes(i, "", objArr);
        StringBuilder signed = sb.append(((String) objArr[0]).intern()).append(sign);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i2 = 4392 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] objArr2 = new Object[1];
        decodeString("", i2, objArr2);
        String body = androidx.appcompat.widget.d_2.g((String) objArr2[0], signed);
        flowState = (flowSeed + 9) % 128;
        int i4 = 34739 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] objArr4 = new Object[1];
        decodeString("", i4, objArr4);
        byte[] bytes = body.getBytes(((String) objArr4[0]).intern());
        int flow = flowState + 41;
        flowSeed = flow % 128;
        boolean oddFlow = flow % 2 != 0;
        int length = body.length();
        boolean compress;
        // The limit is checked against the character count of body, not the byte count, and it is
        // 256 or 19709 depending on the parity of the counter; a 300-character body is compressed
        // only on the odd branch.
        if (oddFlow ? length <= 256 : length <= 19709) {
            flowState = (flowSeed + 29) % 128;
            compress = false;
        } else {
            compress = true;
        }
        if (compress) {
            flowSeed = (flowState + 15) % 128;
            int i5 = KeyEvent.normalizeMetaState(0) + 127;
            Object[] objArr5 = new Object[1];
            decodeBytes(i5, "", objArr5);
            String headerName = ((String) objArr5[0]).intern();
            int i6 = ExpandableListView.getPackedPositionChild(0L) + 61988;
            Object[] objArr6 = new Object[1];
            decodeString("", i6, objArr6);
            // The header is set before bytes is replaced, so it goes out only together with a
            // compressed body.
            connection.setRequestProperty(headerName, ((String) objArr6[0]).intern());
            // This selector and check pair routes dispatch to its gzip branch; the salt is the
            // current time cut to an int.
            bytes = (byte[]) dispatch(new Object[]{bytes}, -140085471, 140085472, (int) System.currentTimeMillis());
            flowState = (flowSeed + 35) % 128;
        }
        return bytes;
    }

    /**
     * Sends payload to url through the JSON branch of dispatch and returns its HttpResponse, or
     * null after the failure has been logged.
     */
    public static HttpResponse postJson(JSONObject payload, String url) {
        return (HttpResponse) dispatch(new Object[]{payload, url}, -838592146, 838592146,
                (int) System.currentTimeMillis());
    }

    /**
     * Opens a connection with openGetConnection, reads the reply, and returns it as an
     * HttpResponse with status, message and elapsed time. It returns null when any step throws,
     * after logging the failure. Both parity branches make the same calls and differ only in the
     * status limit below which the connection is left open.
     */
    public static HttpResponse fetch(String url) {
        int flow = flowSeed + 3;
        flowState = flow % 128;
        int parity = flow % 2;
        Throwable failure;
        request: {
            long startTime;
            String readResponse;
            int responseCode;
            String responseMessage;
            response: {
                HttpURLConnection openGetConnection;
                try {
                    if (parity == 0) {
                        openGetConnection = openGetConnection(url);
                        // Timing starts after the connection object exists but before readResponse
                        // triggers the connect, so the elapsed time covers connecting and reading.
                        startTime = TimeProvider.now();
                        // The body is read before the status code; for error statuses readResponse
                        // returns null, so the response carries a null body but still gets its
                        // code and message.
                        readResponse = readResponse(openGetConnection);
                        responseCode = openGetConnection.getResponseCode();
                        responseMessage = openGetConnection.getResponseMessage();
                        // Statuses below the limit keep the connection; any other status
                        // disconnects first and still returns an HttpResponse built from the data
                        // already read. HTTP status codes stay far below 16784, so the other
                        // branch never disconnects.
                        if (responseCode < 400) {
                            break response;
                        }
                    } else {
                        openGetConnection = openGetConnection(url);
                        startTime = TimeProvider.now();
                        readResponse = readResponse(openGetConnection);
                        responseCode = openGetConnection.getResponseCode();
                        responseMessage = openGetConnection.getResponseMessage();
                        if (responseCode < 16784) {
                            break response;
                        }
                    }
                } catch (Throwable th) {
                    failure = th;
                    break request;
                }
                int disconnectFlow = flowSeed + 41;
                flowState = disconnectFlow % 128;
                try {
                    if (disconnectFlow % 2 != 0) {
                        openGetConnection.disconnect();
                        int unused = 33 / 0;
                    } else {
                        openGetConnection.disconnect();
                    }
                } catch (Throwable th) {
                    failure = th;
                    break request;
                }
            }
            try {
                return new HttpResponse(readResponse, responseCode, responseMessage,
                        TimeProvider.now() - startTime);
            } catch (Throwable th) {
                failure = th;
            }
        }
        // Failure path: logs a decoded tag and a decoded prefix followed by the exception's
        // localized message, then returns null.
        int tagSeed = KeyEvent.getDeadChar(0, 0) + 50969;
        Object[] objArr = new Object[1];
        decodeString("", tagSeed, objArr);
        String tag = ((String) objArr[0]).intern();
        StringBuilder sb = new StringBuilder();
        int prefixSeed = TextUtils.indexOf("", "", 0, 0) + 3491;
        Object[] objArr2 = new Object[1];
        decodeString("", prefixSeed, objArr2);
        ErrorLogger.logException(tag,
                sb.append(((String) objArr2[0]).intern()).append(failure.getLocalizedMessage()).toString(), failure);
        return null;
    }

    /**
     * Depending on the selector arguments, either sends a JSON POST request (args: payload, url)
     * or gzip-compresses a byte array (args: bytes).
     */
    public static Object dispatch(Object[] res, int selector, int check, int salt) {
        try {
            int notSelector = ~selector;
            int notCheck = ~check;
            int notEither = notSelector | notCheck;
            int notSalt = ~salt;
            OutputStream outputStream = null;
            Object result = null;
            // The test combines selector, check and salt with mixed bitwise and arithmetic
            // operations and compares the result with 1; salt changes with every call. Any result
            // other than 1 expects res to hold a JSONObject and a String url, while 1 expects a
            // single byte array.
            if ((~(selector | notCheck | salt) | (~(check | notSelector) | ~(notSelector | notSalt))) * 168
                    + (~(notEither | salt) * 168 + ((~notEither | ~(notCheck | notSalt)) * 168
                    + (check * -167 + selector * -167))) != 1) {
                JSONObject jSONObject = (JSONObject) res[0];
                String str2 = (String) res[1];
                Throwable failure;
                request: {
                    long elapsedRealtime;
                    String readResponse;
                    int responseCode;
                    String responseMessage;
                    response: {
                        HttpURLConnection createPostConnection;
                        try {
                            // The connection is configured and the body built before connect,
                            // because buildRequestBody may add a request header, and headers can
                            // only be set before connecting.
                            createPostConnection = createPostConnection(str2);
                            byte[] buildRequestBody = buildRequestBody(createPostConnection, jSONObject);
                            // The timer starts before connect, so the elapsed time covers
                            // connecting, writing the body and reading the reply.
                            elapsedRealtime = TimeProvider.now();
                            OutputStream dataOutputStream;
                            try {
                                createPostConnection.connect();
                                dataOutputStream = new DataOutputStream(createPostConnection.getOutputStream());
                                dataOutputStream.write(buildRequestBody);
                                dataOutputStream.flush();
                            } catch (Throwable th) {
                                throw th;
                            }
                            // Closing the output stream marks the end of the request body; the
                            // reply is read only after that.
                            closeQuietly(dataOutputStream);
                            flowState = (flowSeed + 53) % 128;
                            readResponse = readResponse(createPostConnection);
                            responseCode = createPostConnection.getResponseCode();
                            responseMessage = createPostConnection.getResponseMessage();
                            // As in fetch, statuses of 400 and above disconnect the connection but
                            // still produce an HttpResponse from the data already read.
                            if (responseCode < 400) {
                                break response;
                            }
                        } catch (Throwable th) {
                            failure = th;
                            break request;
                        }
                        int disconnectFlow = flowState + 13;
                        flowSeed = disconnectFlow % 128;
                        try {
                            if (disconnectFlow % 2 == 0) {
                                createPostConnection.disconnect();
                                int unused = 69 / 0;
                            } else {
                                createPostConnection.disconnect();
                            }
                        } catch (Throwable th) {
                            failure = th;
                            break request;
                        }
                    }
                    HttpResponse httpResponse;
                    try {
                        // Elapsed time is measured up to the building of the response object.
                        httpResponse = new HttpResponse(readResponse, responseCode, responseMessage,
                                TimeProvider.now() - elapsedRealtime);
                    } catch (Throwable th) {
                        failure = th;
                        break request;
                    }
                    int resultFlow = flowSeed + 43;
                    flowState = resultFlow % 128;
                    if (resultFlow % 2 == 0) {
                        return httpResponse;
                    }
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Failure path of the JSON branch: after logging, control falls through to the
                // final return, where result is still null.
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int tagSeed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 50968;
                Object[] objArr = new Object[1];
                decodeString("", tagSeed, objArr);
                String str = ((String) objArr[0]).intern();
                StringBuilder sb = new StringBuilder();
                int prefixSeed = 50581 - Color.alpha(0);
                Object[] objArr2 = new Object[1];
                decodeString("", prefixSeed, objArr2);
                ErrorLogger.logException(str,
                        sb.append(((String) objArr2[0]).intern()).append(failure.getLocalizedMessage()).toString(),
                        failure);
            } else {
                byte[] bArr = (byte[]) res[0];
                compress: {
                    OutputStream gZIPOutputStream;
                    Throwable failure;
                    cleanup: {
                        try {
                            Exception error;
                            wrap: {
                                create: {
                                    ByteArrayOutputStream byteArrayOutputStream;
                                    try {
                                        // The compressed data collects in memory; GZIPOutputStream
                                        // writes the gzip header as soon as it is built.
                                        byteArrayOutputStream = new ByteArrayOutputStream();
                                        gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                                    } catch (Exception e) {
                                        error = e;
                                        break create;
                                    }
                                    try {
                                        gZIPOutputStream.write(bArr);
                                        gZIPOutputStream.flush();
                                        // close finishes the deflater and writes the gzip trailer;
                                        // reading the buffer after only a flush would give an
                                        // incomplete gzip stream.
                                        gZIPOutputStream.close();
                                    } catch (Exception e) {
                                        error = e;
                                        // The gzip stream is recorded so the cleanup below can
                                        // close it after a failed write.
                                        outputStream = gZIPOutputStream;
                                        result = outputStream;
                                        break wrap;
                                    } catch (Throwable th) {
                                        failure = th;
                                        break cleanup;
                                    }
                                    try {
                                        // On success this array is what dispatch returns for the
                                        // gzip branch.
                                        result = byteArrayOutputStream.toByteArray();
                                        break compress;
                                    } catch (Exception e) {
                                        error = e;
                                    }
                                }
                            }
                            // Exceptions from creating the streams, writing or copying the buffer
                            // are wrapped in RuntimeException and caught just below.
                            throw new RuntimeException(error);
                        } catch (Throwable th) {
                            failure = th;
                            // For a failure while creating the streams, outputStream is still null
                            // and nothing is closed; for a failed write it holds the gzip stream.
                            gZIPOutputStream = outputStream;
                        }
                    }
                    // Errors from this close are ignored so that the original failure is the one
                    // thrown.
                    if (gZIPOutputStream != null) {
                        try {
                            gZIPOutputStream.close();
                        } catch (Exception unused) {
                        }
                    }
                    throw failure;
                }
                int gzipFlow = flowSeed + 7;
                flowState = gzipFlow % 128;
                if (gzipFlow % 2 != 0) {
                    try {
                        int unused = 41 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            // Holds the compressed bytes on the gzip branch and null when the JSON branch failed.
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the body held by response, or null when response itself is null.
     */
    public static String getResponseBody(HttpResponse response) {
        if (response == null) {
            int flow = flowSeed + 17;
            flowState = flow % 128;
            if (flow % 2 != 0) {
                try {
                    int unused = 17 / 0;
                    return null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }
        String body = response.getBody();
        int flow = flowState + 19;
        flowSeed = flow % 128;
        if (flow % 2 != 0) {
            return body;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(e), which tells the
        // compiler that the calling method ends there.
        throw (T) thrown;
    }
}
