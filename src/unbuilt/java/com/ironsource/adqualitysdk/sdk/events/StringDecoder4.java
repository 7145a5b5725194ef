/*
 * Supplies identifying values for an ad SDK integration: a class name, a pair of names, a bridge
 * holder wrapping a name, a version string and the SDK class. Every string is produced by
 * decodeChars, which transforms a data string with a key, a mask and an offset, calling helper
 * methods found by reflection and cached in ClassCache.methodCache. Four static int counters are
 * stepped modulo 128 on most calls, and the parity of a counter picks between two argument sets in
 * several getters. decodeChars returns its string through a one-element array, which the caller
 * reads and interns.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.FiveAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class StringDecoder4 implements ValueSource {
    /**
     * nextSlot and pendingSlot are stepped in alternation by the instance methods: each reads one,
     * adds a constant and stores the sum modulo 128 in the other.
     */
    public static int nextSlot;
    public static int pendingSlot = 1;
    /**
     * cursorSlot and parityToken play the same role inside decodeChars, where parityToken also
     * gates the whole transformation.
     */
    public static int cursorSlot;
    public static int parityToken = 1;

    // Decodes an obfuscated string and stores it in result[0].
    public static void decodeChars(int offset, char mask, String data, String key, Object[] result) {
        try {
            int counter = parityToken + 9;
            cursorSlot = counter % 128;
            // The body runs only when counter is even, that is when parityToken is odd; with
            // parityToken at its initial 1, counter is 10 and the branch is taken.
            if ((counter % 2 != 0 ? 0 : 1) == 1) {
                char[] keyChars = (char[]) key.toCharArray();
                char[] dataChars = data.toCharArray();
                char[] saltSource = "".toCharArray();
                int counter2 = parityToken + 109;
                cursorSlot = counter2 % 128;
                int parity = counter2 % 2;
                char[] saltChars = (char[]) saltSource;
                CharCursor charCursor = new CharCursor();
                int keyLength = keyChars.length;
                char[] keyCopy = new char[keyLength];
                int saltLength = saltChars.length;
                char[] salt = new char[saltLength];
                // keyCopy and salt are working arrays that the loop rewrites in place, so key
                // material changes as output is produced.
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(saltChars, 0, salt, 0, saltLength);
                keyCopy[0] ^= mask;
                salt[2] += (char) offset;
                int dataLength = dataChars.length;
                char[] decoded = new char[dataLength];
                charCursor.count = 0;
                // One output char is produced per data char; charCursor.count is the position, and
                // charCursor is handed to each reflected helper.
                while (charCursor.count < dataLength) {
                    Map cache;
                    int saltIndex;
                    int slotIndex;
                    try {
                        Object[] args = {charCursor};
                        cache = ClassCache.methodCache;
                        // Each helper Method is looked up once under a fixed int key and then
                        // reused from the shared cache on every later iteration and call.
                        Object method = cache.get(-1411765215);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ClassCache.loadClass((char) (24708
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                    39 - ImageFormat.getBitsPerPixel(0))).getMethod("", Object.class);
                            cache.put(-1411765215, method);
                        }
                        // The first helper yields saltIndex and the second yields slotIndex; both
                        // index salt and keyCopy below, so they must stay inside those arrays.
                        saltIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {charCursor};
                        Object method2 = cache.get(-362514455);
                        if (method2 == null) {
                            method2 = ((Class) ClassCache.loadClass((char) (MotionEvent.axisFromString("") + 24708),
                                    View.MeasureSpec.makeMeasureSpec(0, 0), 40 - Drawable.resolveOpacity(0, 0)))
                                    .getMethod("", Object.class);
                            cache.put(-362514455, method2);
                        }
                        slotIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Key indexes cycle 0, 1, 2, 3, 0 as count grows, so with count 5 the index is
                    // 1; key must hold at least as many chars as those indexes reach, or the read
                    // throws ArrayIndexOutOfBoundsException.
                    int keyProduct = keyCopy[charCursor.count % 4] * 32718;
                    char saltChar = salt[saltIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) saltChar;
                        args[1] = keyProduct;
                        args[0] = charCursor;
                        Object method = cache.get(-1681062328);
                        if (method == null) {
                            Class owner = (Class) ClassCache.loadClass((char) ((android.os.Process.myPid() >> 22) + 24707),
                                    TextUtils.indexOf("", "", 0),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40);
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = owner.getMethod("", parameterTypes);
                            cache.put(-1681062328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int slotProduct = keyCopy[slotIndex] * 32718;
                    char saltChar2 = salt[saltIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) saltChar2;
                        args[0] = slotProduct;
                        Object method = cache.get(401489628);
                        if (method == null) {
                            Class owner = (Class) ClassCache.loadClass((char) (24706 - ExpandableListView.getPackedPositionChild(0L)),
                                    ExpandableListView.getPackedPositionChild(0L) + 1,
                                    KeyEvent.getDeadChar(0, 0) + 40);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = owner.getMethod("", parameterTypes);
                            cache.put(401489628, method);
                        }
                        // The third helper combines the slot product with the salt char and
                        // returns the Character stored back into salt.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Writing salt and keyCopy at slotIndex carries state forward, so each output
                    // char depends on all earlier positions.
                    salt[slotIndex] = charValue;
                    // charCursor.symbol, left by the helper calls, becomes both the new key char
                    // and the value mixed into this output char.
                    char symbol = keyCopy[slotIndex] = charCursor.symbol;
                    int position = charCursor.count;
                    // The cast to char keeps only the low 16 bits of the combined XOR of symbol,
                    // the data char and the constants.
                    decoded[position] = (char) (int) ((int) (1435024718 ^ 0xaeaf18325588bd4eL)
                            ^ (symbol ^ dataChars[position] ^ 0x34204ac76de0e301L) ^ (char) (int) (48462 ^ 0xaeaf18325588bd4eL));
                    // Advancing count here is what ends the loop once every data char has been
                    // written.
                    charCursor.count = position + 1;
                    int counter3 = cursorSlot + 51;
                    parityToken = counter3 % 128;
                    int parity3 = counter3 % 2;
                }
                String decodedString = new String(decoded);
                int counter4 = cursorSlot + 69;
                parityToken = counter4 % 128;
                int parity4 = counter4 % 2;
                // Callers must pass an array of at least one element; only index 0 is written.
                result[0] = decodedString;
                return;
            }
            key.toCharArray();
            throw null;
        } catch (Throwable thrown) {
            // Checked throwables from the reflective calls leave through rethrow, so this method
            // declares none.
            throw rethrow(thrown);
        }
    }

    public static Object decodeName(Object[] objArr, int i, int i2, int i3) {
        // objArr[0] must be a StringDecoder4, or the cast throws ClassCastException.
        StringDecoder4 stringDecoder4 = (StringDecoder4) objArr[0];
        int counter = pendingSlot + 105;
        nextSlot = counter % 128;
        Object decoded;
        // The first argument set is used when counter is even, i.e. pendingSlot is odd; with the
        // initial pendingSlot of 1, counter is 106 and the first set is chosen.
        if ((counter % 2 != 0 ? 0 : 1) != 0) {
            char mask = (char) (ExpandableListView.getPackedPositionGroup(0L) + 299);
            int offset = TextUtils.indexOf("", "", 0, 0);
            Object[] result = new Object[1];
            decodeChars(offset, mask, "", "", result);
            decoded = result[0];
        } else {
            char mask = (char) (ExpandableListView.getPackedPositionGroup(0L) + 8689);
            int offset = TextUtils.indexOf("", "", 1, 1);
            Object[] result = new Object[1];
            decodeChars(offset, mask, "", "", result);
            decoded = result[0];
        }
        // Interning makes equal results share one String instance.
        return ((String) decoded).intern();
    }

    @Override
    public final String getClassName() {
        int counter = pendingSlot + 25;
        nextSlot = counter % 128;
        Object decoded;
        // This test passes when counter is odd, i.e. pendingSlot is even; with pendingSlot at 1,
        // counter is 26 and the second argument set is used.
        if ((counter % 2 != 0 ? 0 : 1) != 1) {
            char mask = (char) (ViewConfiguration.getWindowTouchSlop() + 31);
            int offset = 316421701 >> Gravity.getAbsoluteGravity(0, 1);
            Object[] result = new Object[1];
            decodeChars(offset, mask, "",
                    "", result);
            decoded = result[0];
        } else {
            char mask = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            int offset = Gravity.getAbsoluteGravity(0, 0) + 316421701;
            Object[] result = new Object[1];
            decodeChars(offset, mask, "",
                    "", result);
            decoded = result[0];
        }
        return ((String) decoded).intern();
    }

    @Override
    public final EncodedString.NamePair getIdPair() {
        int flags = EncodedString.NamePair.flags;
        char mask = (char) (-16730599 - Color.rgb(0, 0, 0));
        int offset = -1011449952 - TextUtils.indexOf("", "", 0);
        Object[] result = new Object[1];
        decodeChars(offset, mask, "",
                "", result);
        // The two decoded names are interned separately and passed to NamePair in this order.
        String first = ((String) result[0]).intern();
        char mask2 = (char) (6098 - View.combineMeasuredStates(0, 0));
        int offset2 = KeyEvent.keyCodeFromString("") + 1437888411;
        Object[] result2 = new Object[1];
        decodeChars(offset2, mask2, "", "", result2);
        String second = ((String) result2[0]).intern();
        EncodedString.NamePair namePair = new EncodedString.NamePair(first, second);
        // The counter step happens after both decodes, so it does not affect their arguments.
        int counter = pendingSlot + 23;
        nextSlot = counter % 128;
        int parity = counter % 2;
        return namePair;
    }

    @Override
    public final ScriptBridge getHolder() {
        long key = FiveAdBridge.key;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The nested comparisons turn the float into -1, 0 or 1 before it is added, keeping mask
        // and offset whole numbers.
        char mask = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 299);
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
        Object[] result = new Object[1];
        decodeChars(offset, mask, "", "", result);
        String name = ((String) result[0]).intern();
        // The decoded name is wrapped in a FiveAdBridge, which is returned as the holder.
        FiveAdBridge fiveAdBridge = new FiveAdBridge(name);
        int counter = nextSlot + 105;
        pendingSlot = counter % 128;
        int parity = counter % 2;
        return fiveAdBridge;
    }

    @Override
    public final String getVersion() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // decodeName receives this wrapped in an array along with ints; exceptions from the
        // reflective lookup and invoke are declared, not rethrown unchecked.
        return (String) decodeName(new Object[]{this}, 297138808, -297138808,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    @Override
    public final Class getSdkClass() {
        int counter = nextSlot + 15;
        int slot = counter % 128;
        pendingSlot = slot;
        Class<FiveAd> sdkClass;
        // Both branches select FiveAd.class; the branch choice depends on whether nextSlot plus 15
        // is even.
        if ((counter % 2 == 0 ? 40 : 62) != 62) {
            sdkClass = FiveAd.class;
            int trap = 38 / 0;
        } else {
            sdkClass = FiveAd.class;
        }
        // slot already holds the new pendingSlot, so nextSlot becomes that value plus 97, modulo
        // 128.
        slot += 97;
        nextSlot = slot % 128;
        int parity = slot % 2;
        return sdkClass;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e) so the compiler treats
        // the path as ended.
        throw (T) thrown;
    }
}
