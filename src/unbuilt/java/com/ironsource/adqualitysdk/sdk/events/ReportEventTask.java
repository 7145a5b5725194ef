/*
 * Builds a text report for a non-2xx HTTP response and hands it, with the response, to the owning
 * SendCallback's callback. run gets two fixed pieces of text from decode and joins them with the
 * status code and body as prefix, status, separator, body before calling onMessage. decode copies
 * a slice of a 52-entry char table and maps each char through reflected helpers that ClassResolver
 * loads and caches in its shared methodCache. It can then rotate and shift the chars before
 * returning the text in out[0]. The static counters are shared by all calls and rewritten along
 * the way.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import util.ArrayOps;

public final class ReportEventTask extends Task3 {

    /**
     * Static counters shared by every call of decode and run. Each update has the form (value + k)
     * % 128, so they stay in 0..127.
     */
    public static int counterA = 0;
    public static int counterB;
    /**
     * decode reads entries 0 to 51 of this array, so it needs at least 52 chars.
     */
    public static char[] charTable;
    /**
     * The route to the final callback, read as parent.owner.callback in run.
     */
    public ResponseHandler parent;
    public HttpResponse response;
    /**
     * The HTTP status and body are appended to the report text in run.
     */
    public int statusCode;
    public String body;

    static {
        ReportEventTask.charTable = new char[]{};
        ReportEventTask.counterA = 0;
        ReportEventTask.counterB = 1;
    }

    /**
     * Only stores the values. The work happens when TaskRunner runs the task.
     */
    public ReportEventTask(ResponseHandler parent, HttpResponse response, int statusCode, String body) {
        super();

        this.parent = parent;
        this.response = response;
        this.statusCode = statusCode;
        this.body = body;
    }

    /**
     * Decodes an obfuscated string and stores it in out[0].
     */
    public static void decode(int[] offset, String input, Object[] out) {
        // Every Throwable is rethrown unchecked through sneakyThrow, including the checked
        // encoding exception from getBytes and any helper failure.
        try {
            int next = ReportEventTask.counterB + 113;
            ReportEventTask.counterA = next % 128;
            int parity;
            parity = next % 2;

            // ISO-8859-1 turns each char into one byte, so encrypted[i] lines up with char i of
            // input. The loop below reads indexes below end, so input must be at least end chars
            // long.
            byte[] encrypted = input.getBytes("ISO-8859-1");
            ByteCursor cursor = new ByteCursor();
            // offset needs four ints: slice start, slice length, a subtraction amount and a
            // rotation amount. A shorter array throws ArrayIndexOutOfBoundsException here.
            int start = offset[0];
            int end = offset[1];
            int useDecryption = offset[2];
            int save = offset[3];
            char[] key = ReportEventTask.charTable;
            next = ReportEventTask.counterA + 15;
            ReportEventTask.counterB = next % 128;
            parity = next % 2;
            char[] xlated = new char[52];
            Throwable error;

            decoding:
            {
                // All 52 table chars are mapped through a one-int helper before any slicing.
                for (int i = 0; i < 52; i++) {
                    char current = key[i];
                    char value;
                    try {
                        Object[] args = {(int) current};
                        Map cache = ClassResolver.methodCache;
                        // The Method is looked up once and cached under this fixed key in the
                        // shared ClassResolver.methodCache. Later calls skip the class load.
                        Object method = cache.get(-234119572);
                        if (method == null) {
                            method = ((Class) ClassResolver.loadClass((char) (TextUtils.lastIndexOf("", '0', 0) + 24708),
                                    ViewConfiguration.getTapTimeout() >> 16,
                                    40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("", int.class);
                            cache.put(-234119572, method);
                        }
                        // This is a static invoke. The result is cast to Character, so the helper
                        // must return a char.
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // A helper failure leaves the labelled block. The code after the block
                        // rethrows the wrapped cause when there is one.
                        error = e;
                        break decoding;
                    }
                    xlated[i] = value;
                }

                // Copies xlated[start, start + end) into part, so start + end must not exceed 52.
                // For example, start 3 and end 5 copies xlated[3] to xlated[7].
                char[] part = new char[end];
                System.arraycopy(xlated, start, part, 0, end);

                if (encrypted != null) {
                    char[] temp = new char[end];
                    cursor.index = 0;
                    // Holds the previous output char and is passed to each helper as its second
                    // argument. It is 0 for the first char.
                    char prevOriginal = 0;

                    // The reflected step call advances cursor.index
                    while (cursor.index < end) {
                        int i = cursor.index;
                        char current = part[i];
                        char value;
                        // A byte value of 1 at this position of input picks one two-int helper,
                        // and any other value picks the other. Both helpers get the current char
                        // and the previous output.
                        if (encrypted[i] == 1) {
                            try {
                                Object[] args = {(int) current, (int) prevOriginal};
                                Map cache = ClassResolver.methodCache;
                                Object method = cache.get(-518211080);
                                if (method == null) {
                                    Class type = (Class) ClassResolver.loadClass((char) (TextUtils.indexOf("", "", 0) + 24707),
                                            -1 - TextUtils.indexOf("", '0', 0),
                                            40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    method = type.getMethod("", int.class, int.class);
                                    cache.put(-518211080, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                        } else {
                            try {
                                Object[] args = {(int) current, (int) prevOriginal};
                                Map cache = ClassResolver.methodCache;
                                Object method = cache.get(1256796282);
                                if (method == null) {
                                    Class type = (Class) ClassResolver.loadClass((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 24707),
                                            1 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L),
                                            ExpandableListView.getPackedPositionType(0L) + 40);
                                    method = type.getMethod("", int.class, int.class);
                                    cache.put(1256796282, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                        }
                        temp[i] = value;

                        // This is read before the step call below moves cursor.index. At this
                        // point the index still equals i.
                        prevOriginal = temp[cursor.index];

                        try {
                            // The step helper gets the cursor as both arguments and must advance
                            // cursor.index. If it does not, the while loop never ends.
                            Object[] args = {cursor, cursor};
                            Map cache = ClassResolver.methodCache;
                            Object method = cache.get(698127355);
                            if (method == null) {
                                method = ((Class) ClassResolver.loadClass((char) (ImageFormat.getBitsPerPixel(0) + 24708),
                                        Long.compare(SystemClock.uptimeMillis(), 0L) - 1,
                                        40 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(698127355, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                    }

                    // The mapped chars replace the raw slice.
                    part = temp;
                }

                // When offset[3] is positive, part and a scratch buffer of the same length go to
                // ArrayOps.rotate with that amount.
                if (save > 0) {
                    final char[] newPart = new char[end];
                    ArrayOps.rotate(part, 0, newPart, 0, end, end, save, newPart, 0, part, save, newPart, save, part, 0);
                }

                if (useDecryption > 0) {
                    next = ReportEventTask.counterA + 83;
                    ReportEventTask.counterB = next % 128;
                    parity = next % 2;

                    // cursor.index mirrors i, so the loop index lives in the shared cursor object.
                    int i = 0;
                    while (true) {
                        cursor.index = i;
                        if (i >= end) {
                            break;
                        }
                        next = ReportEventTask.counterA + 109;
                        ReportEventTask.counterB = next % 128;
                        // The branch depends on counterA + 109, and counterA does not change
                        // inside this loop.
                        if (next % 2 == 0) {
                            part[i] <<= offset[3];
                            i %= 0;
                            continue;
                        }
                        // On the odd path, offset[2] is subtracted from each char, for example 'd'
                        // minus 3 gives 'a'. Char arithmetic wraps modulo 65536.
                        part[i] -= offset[2];
                        i++;
                    }
                }

                // The text is returned only through out[0].
                out[0] = new String(part);
                return;
            }
            // Reflection wraps a helper's exception in InvocationTargetException. Rethrowing the
            // cause lets callers see the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }

            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void run() {
        ResponseCallback callback = this.parent.owner.callback;
        HttpResponse response = this.response;
        // For a 404 the message reads prefix, then 404, then the separator, then the body text.
        StringBuilder builder = new StringBuilder();
        Object[] prefixOut = new Object[1];
        decode(new int[]{}, "",
                prefixOut);
        // Both decoded pieces are interned before they are appended.
        builder.append(((String) prefixOut[0]).intern());
        builder.append(this.statusCode);
        Object[] separatorOut = new Object[1];
        decode(new int[]{}, "", separatorOut);

        builder.append(((String) separatorOut[0]).intern());
        builder.append(this.body);
        // The owner's callback is the BatchResponseCallback that was given to the SendCallback
        // constructor.
        callback.onMessage(response, builder.toString());
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes unwrapped. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
