/*
 * Implements ValueSource by supplying a class name, a version string, a name pair, a holder and an
 * SDK class. Apart from the SDK class, each value is built by running decode over a slice of
 * encodedChars and interning the result. decode resolves three reflective methods through
 * ReflectionCache and stores each Method in methodCache under an integer key, so later calls skip
 * class resolution. The static counters below are rewritten on most calls, and their parity picks
 * branches, so results can depend on earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

import java.lang.reflect.Method;
import java.util.Map;

public final class StringResources implements ValueSource {

    /**
     * stateIndex and stateCounter are read and rewritten by the ValueSource methods; each stored
     * value is a sum taken % 128, so from these starting values it stays in 0..127.
     */
    public static int stateIndex;
    public static int stateCounter = 1;
    /**
     * decodeIndex and callIndex are touched only inside decode, each also kept % 128.
     */
    public static int decodeIndex;
    public static int callIndex = 1;
    /**
     * decode reads encodedChars[offset] through encodedChars[offset + length - 1], so the array
     * must hold at least offset + length chars for a call to succeed.
     */
    public static char[] encodedChars = {};

    // Decodes a run of encodedChars starting at offset into a String stored in result[0].
    public static void decode(int length, int offset, char key, Object[] result) {
        // Every failure, checked or not, leaves through rethrow at the bottom, so callers never
        // have to declare or catch checked exceptions.
        try {
            // argBox.index is the loop position for both phases. Nothing here increments it, so
            // each loop ends only because the reflective call keyed 1545420799, which receives
            // argBox, moves the index forward.
            ArgBox argBox = new ArgBox();
            long[] values = new long[length];
            argBox.index = 0;
            int i = decodeIndex + 47;
            callIndex = i % 128;
            int i2 = i % 2;
            Throwable failure;
            while (true) {
                int position = argBox.index;
                // The second phase starts once every position holds a decoded long. It narrows
                // each value to a char and builds result[0] from them.
                if (position >= length) {
                    char[] chars = new char[length];
                    argBox.index = 0;
                    int i3 = callIndex + 57;
                    decodeIndex = i3 % 128;
                    int i4 = i3 % 2;
                    while (true) {
                        int charPosition = argBox.index;
                        if (charPosition >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int i5 = decodeIndex + 39;
                        callIndex = i5 % 128;
                        int i6 = i5 % 2;
                        // The cast to char keeps only the low 16 bits of the decoded long.
                        chars[charPosition] = (char) values[charPosition];
                        try {
                            // This is the same cache key as the advance call in the first phase,
                            // so whichever phase resolves the method first fills the cache for
                            // both.
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(1545420799);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass((char) (24707 - View.combineMeasuredStates(0, 0)),
                                        Gravity.getAbsoluteGravity(0, 0),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 40))
                                        .getMethod("", Object.class, Object.class);
                                map.put(1545420799, method);
                            }
                            ((Method) method).invoke(null, argBox, argBox);
                        } catch (Throwable th) {
                            failure = th;
                            break;
                        }
                    }
                    // This is reached only after the inner loop breaks on a failure. It sends
                    // control to the unwrap-and-throw path instead of back into the first phase.
                    break;
                }
                // First phase, for each position: the encoded char is turned into a long by one
                // cached method. A second method then combines that long with the position, a
                // fixed constant and the key.
                char c = encodedChars[offset + position];
                Map map;
                long charValue;
                try {
                    map = ReflectionCache.methodCache;
                    Object method = map.get(-234030199);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (24706 - ExpandableListView.getPackedPositionChild(0L)),
                                Color.red(0), 40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("", int.class);
                        map.put(-234030199, method);
                    }
                    charValue = (Long) ((Method) method).invoke(null, (int) c);
                } catch (Throwable th) {
                    failure = th;
                    break;
                }
                // The current position is passed in, so the transform also receives where in the
                // run the char sits.
                long index = argBox.index;
                long decodedValue;
                try {
                    Object method = map.get(-67278466);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.resolveClass((char) (Drawable.resolveOpacity(0, 0) + 24707),
                                ViewConfiguration.getScrollDefaultDelay() >> 16,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 41);
                        Class[] parameterTypes = new Class[4];
                        parameterTypes[0] = long.class;
                        parameterTypes[1] = long.class;
                        parameterTypes[2] = long.class;
                        parameterTypes[3] = int.class;
                        method = decoderClass.getMethod("", parameterTypes);
                        map.put(-67278466, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, charValue, index, -8587733697213965891L, (int) key);
                } catch (Throwable th) {
                    failure = th;
                    break;
                }
                // The value is stored before argBox is advanced, so the next pass writes the next
                // slot.
                values[position] = decodedValue;
                try {
                    Object method = map.get(1545420799);
                    if (method == null) {
                        char classKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 24707);
                        int classOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.resolveClass(classKey, classOffset,
                                40 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        map.put(1545420799, method);
                    }
                    ((Method) method).invoke(null, argBox, argBox);
                    // continue is the only way back to the top of the loop. A throw in any
                    // reflective step lands on break with failure set.
                    continue;
                } catch (Throwable th) {
                    failure = th;
                }
                break;
            }
            // Method.invoke wraps exceptions from the called method in an
            // InvocationTargetException, so its cause is thrown to expose the original. Lookup
            // failures have no cause and are thrown unchanged.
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
     * Decodes two strings and pairs them. The first is 22 chars with offset 56 minus the sign of
     * the process CPU time (normally positive, giving 55). The second is 3 chars at offset 77
     * (getPackedPositionChild(0L) is -1) with key 0. buildPair reads only objArr[0] among its
     * arguments.
     */
    public static Object buildPair(Object[] objArr, int i, int i2, int i3) {
        StringResources self = (StringResources) objArr[0];
        int pairIndex = EncodedString.NamePair.callIndex;
        int firstLength = 22 - TextUtils.indexOf("", "");
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int firstOffset = 56 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char firstKey = (char) (17137 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        Object[] firstResult = new Object[1];
        decode(firstLength, firstOffset, firstKey, firstResult);
        String intern = ((String) firstResult[0]).intern();
        int secondLength = 3 - TextUtils.getOffsetBefore("", 0);
        int secondOffset = ExpandableListView.getPackedPositionChild(0L) + 78;
        char secondKey = (char) Color.red(0);
        Object[] secondResult = new Object[1];
        decode(secondLength, secondOffset, secondKey, secondResult);
        String intern2 = ((String) secondResult[0]).intern();
        EncodedString.NamePair namePair = new EncodedString.NamePair(intern, intern2);
        // Advances stateIndex from stateCounter; the parity of the sum decides the exit path.
        int i4 = stateCounter + 27;
        stateIndex = i4 % 128;
        if (i4 % 2 == 0) {
            return namePair;
        }
        throw null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final String getClassName() {
        // The parity of stateIndex + 111 picks one of two decode parameter sets. With stateIndex 0
        // the sum 111 is odd, so the else branch decodes 55 chars. In the even branch, 108 >>
        // Color.blue(1) gives 54, and Java masks the 97 shift to 1, so the offset is twice the
        // scroll bar size.
        int i = stateIndex + 111;
        stateCounter = i % 128;
        Object decoded;
        if (i % 2 == 0) {
            int length = 108 >> Color.blue(1);
            int offset = ViewConfiguration.getScrollBarSize() << 97;
            char key = (char) (KeyEvent.keyCodeFromString("") + 4830);
            Object[] result = new Object[1];
            decode(length, offset, key, result);
            decoded = result[0];
        } else {
            int length = Color.blue(0) + 55;
            int offset = ViewConfiguration.getScrollBarSize() >> 8;
            char key = (char) (3057 - KeyEvent.keyCodeFromString(""));
            Object[] result = new Object[1];
            decode(length, offset, key, result);
            decoded = result[0];
        }
        String intern = ((String) decoded).intern();
        int i3 = stateCounter + 95;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 29 / 0;
            return intern;
        }
        return intern;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final EncodedString.NamePair getIdPair() {
        // this travels in an Object[] that buildPair casts back to StringResources.
        // System.identityHashCode is fetched through reflection and passed as the last int.
        // Anything thrown is rethrown unchanged.
        try {
            return (EncodedString.NamePair) buildPair(new Object[]{this}, -755601578, 755601578,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final ScriptBridge getHolder() {
        Object shared = InneractiveCallbacks.sharedValue;
        // The helper calls on empty strings give length 11, offset 80 and key 0.
        // encodedChars[80..90] is decoded and the text wraps in a new InneractiveCallbacks.
        int length = TextUtils.getOffsetBefore("", 0) + 11;
        int offset = 80 - TextUtils.getTrimmedLength("");
        char key = (char) TextUtils.indexOf("", "", 0);
        Object[] result = new Object[1];
        decode(length, offset, key, result);
        String intern = ((String) result[0]).intern();
        InneractiveCallbacks inneractiveCallbacks = new InneractiveCallbacks(intern);
        int i = stateCounter + 35;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            return inneractiveCallbacks;
        }
        throw null;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final String getVersion() {
        // The parity of stateIndex + 111 picks the branch. In the odd branch, indexOf("", '0') is
        // -1, so the length is 11. The offset is 80 while the fade duration is below 65536.
        // getBitsPerPixel(0) is -1, so the key is 0, the same slice and key getHolder decodes.
        int i = stateIndex + 111;
        stateCounter = i % 128;
        Object decoded;
        if (i % 2 != 0) {
            int length = 10 - TextUtils.indexOf("", '0');
            int offset = 80 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            Object[] result = new Object[1];
            decode(length, offset, key, result);
            decoded = result[0];
        } else {
            // TextUtils.indexOf returns -1 here, and Java masks a shift of -1 to 31, so 19 >>> 31
            // makes the length 0.
            int length = 19 >>> TextUtils.indexOf("", 'J');
            int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 11) + 96;
            char key = (char) (1 >> ImageFormat.getBitsPerPixel(1));
            Object[] result = new Object[1];
            decode(length, offset, key, result);
            decoded = result[0];
        }
        String intern = ((String) decoded).intern();
        int i5 = stateIndex + 125;
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
        return intern;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final Class getSdkClass() {
        // stateCounter is read once into i, and both counter updates below derive from that same
        // snapshot.
        int i = stateCounter;
        int i2 = i + 35;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        // The only value not decoded from encodedChars is the InneractiveAdManager class literal.
        Class<InneractiveAdManager> sdkClass = InneractiveAdManager.class;
        int i4 = i + 73;
        stateIndex = i4 % 128;
        if (i4 % 2 == 0) {
            return sdkClass;
        }
        throw null;
    }
}
