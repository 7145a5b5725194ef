/*
 * Implements ValueSource for an Amazon ad request: it hands out the DTBAdRequest class, names and
 * a version string, and wraps a decoded name in AmazonAdBridge. Every string comes from
 * decodeString. That method runs a keyed character stream through four cached reflective helpers
 * per character and XORs the result with the input. The static counter pairs
 * branchState/branchSeed and decodeState/decodeSeed advance on each call, and their parity chooses
 * between returning a value and throwing.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.DTBAdRequest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectiveDecoder implements ValueSource {
    /**
     * These counters stay in 0..127 because each update takes the other counter plus a constant,
     * modulo 128.
     */
    public static int branchState;
    public static int branchSeed = 1;
    /**
     * A separate counter pair used only inside decodeString, so decoding does not disturb the
     * branch counters of the accessor methods.
     */
    public static int decodeState;
    public static int decodeSeed = 1;

    // Decodes an obfuscated string and stores the result in keyBuilder[0].
    public static void decodeString(int i, char key, String initialValue, String valueRef, Object[] keyBuilder) {
        try {
            char[] chars = valueRef.toCharArray();
            char[] resultChars = initialValue.toCharArray();
            // Only an odd counter sum runs the decoder; an even one falls through to the code
            // after this block, which throws a NullPointerException.
            int next = decodeState + 13;
            decodeSeed = next % 128;
            if (next % 2 != 0) {
                char[] pair = "".toCharArray();
                CharCursor2 rCtx = new CharCursor2();
                int length = chars.length;
                char[] keyChars = new char[length];
                int pairLength = pair.length;
                char[] pairChars = new char[pairLength];
                // The key and pair arrays are working copies that the loop rewrites in place at
                // the indices the helpers choose.
                System.arraycopy(chars, 0, keyChars, 0, length);
                System.arraycopy(pair, 0, pairChars, 0, pairLength);
                // The caller's key and i are mixed into the state before any character is
                // processed: key is XORed into the first key slot, and i is added to the third
                // pair slot.
                keyChars[0] ^= key;
                pairChars[2] += (char) i;
                int sourceLength = resultChars.length;
                char[] decoded = new char[sourceLength];
                // rCtx.count is the loop index and is shared with the helpers, which receive rCtx
                // itself.
                rCtx.count = 0;
                while (rCtx.count < sourceLength) {
                    Throwable failure;
                    reflect: {
                        Map cache;
                        int param1;
                        int pickGroup;
                        try {
                            // The first two helpers take only the cursor and return param1 and
                            // pickGroup, which are used below as indices into pairChars and
                            // keyChars.
                            Object[] rArr = {rCtx};
                            cache = EndpointEncoder.cache;
                            Object method = cache.get(-1411765215);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24707);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) EndpointEncoder.resolveClass(classKey,
                                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        TextUtils.indexOf("", "", 0) + 40)).getMethod("", Object.class);
                                cache.put(-1411765215, method);
                            }
                            param1 = (Integer) ((Method) method).invoke(null, rArr);
                            Object[] gArr = {rCtx};
                            Object groupMethod = cache.get(-362514455);
                            if (groupMethod == null) {
                                groupMethod = ((Class) EndpointEncoder.resolveClass((char) (24707 - Gravity.getAbsoluteGravity(0, 0)),
                                        TextUtils.getOffsetBefore("", 0), 39 - TextUtils.indexOf("", '0')))
                                        .getMethod("", Object.class);
                                cache.put(-362514455, groupMethod);
                            }
                            pickGroup = (Integer) ((Method) groupMethod).invoke(null, gArr);
                        } catch (Throwable e1) {
                            failure = e1;
                            break reflect;
                        }
                        // The key slot cycles by count % 4, so keyChars needs at least four
                        // entries. This call's return value is ignored; its effect comes through
                        // rCtx, whose value field is read later.
                        int scrambled = keyChars[rCtx.count % 4] * 32718;
                        char pairValue = pairChars[param1];
                        try {
                            Object[] positionArr = new Object[3];
                            positionArr[2] = (int) pairValue;
                            positionArr[1] = scrambled;
                            positionArr[0] = rCtx;
                            Object method = cache.get(-1681062328);
                            if (method == null) {
                                Class target = (Class) EndpointEncoder.resolveClass((char) (24707 - View.resolveSizeAndState(0, 0, 0)),
                                        ExpandableListView.getPackedPositionType(0L),
                                        ExpandableListView.getPackedPositionChild(0L) + 41);
                                Class[] types = new Class[3];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                method = target.getMethod("", types);
                                cache.put(-1681062328, method);
                            }
                            ((Method) method).invoke(null, positionArr);
                        } catch (Throwable e1) {
                            failure = e1;
                            break reflect;
                        }
                        // The mixed character is written back into pairChars[pickGroup], so each
                        // decoded character changes the state used for the next one.
                        int mixed = keyChars[pickGroup] * 32718;
                        char pairMixed = pairChars[param1];
                        char charValue;
                        try {
                            Object[] mixArgs = new Object[2];
                            mixArgs[1] = (int) pairMixed;
                            mixArgs[0] = mixed;
                            Object method = cache.get(401489628);
                            if (method == null) {
                                Class target = (Class) EndpointEncoder.resolveClass((char) (24707 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                        Gravity.getAbsoluteGravity(0, 0),
                                        40 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = target.getMethod("", types);
                                cache.put(401489628, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, mixArgs);
                        } catch (Throwable e1) {
                            failure = e1;
                            break reflect;
                        }
                        pairChars[pickGroup] = charValue;
                        // keyChars[pickGroup] takes the helper-produced rCtx.value. The output
                        // character is that value XORed with the input character and with two
                        // constant terms.
                        char current = keyChars[pickGroup] = rCtx.value;
                        int index = rCtx.count;
                        decoded[index] = (char) (int) (current ^ resultChars[index] ^ 0L ^ (int) (1435024718 ^ 0xaeaf18325588bd4eL)
                                ^ (char) (int) (6717 ^ 0xaeaf18325588bd4eL));
                        rCtx.count = index + 1;
                        continue;
                    }
                    // Unwraps the reflective wrapper so that the helper's own exception reaches
                    // the caller.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                String result = new String(decoded);
                int after = decodeSeed + 3;
                decodeState = after % 128;
                // The parity of the updated counter decides the outcome: odd throws
                // ArithmeticException before the result is stored, and even stores it in
                // keyBuilder[0].
                if (after % 2 != 0) {
                    try {
                        int trap = 94 / 0;
                        keyBuilder[0] = result;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                keyBuilder[0] = result;
                return;
            }
            "".toCharArray();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The result depends on no argument: args[0] is only cast, the ids and hash are ignored, and
     * the DTBAdRequest class object is returned after both branch counters step.
     */
    public static Object getDtbRequestClass(Object[] args, int id, int negatedId, int hash) {
        ReflectiveDecoder self = (ReflectiveDecoder) args[0];
        int next = branchSeed + 105;
        int state = branchState = next % 128;
        int parity = next % 2;
        Class<DTBAdRequest> requestClass = DTBAdRequest.class;
        int after = state + 81;
        branchSeed = after % 128;
        int afterParity = after % 2;
        return requestClass;
    }

    @Override
    public final String getClassName() {
        // Both counter steps start from branchSeed. The name comes from one decodeString call
        // whose key and shift are computed from platform calls.
        int next = branchSeed + 31;
        branchState = next % 128;
        int parity = next % 2;
        char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int shift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
        Object[] buffArgs = new Object[1];
        decodeString(shift, key, "", "", buffArgs);
        String name = ((String) buffArgs[0]).intern();
        int after = branchSeed + 123;
        branchState = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public final EncodedString.NamePair getIdPair() {
        // Reading the marker field triggers NamePair's static initialisation before the pair is
        // built.
        int marker = EncodedString.NamePair.marker;
        float maxVolume = AudioTrack.getMaxVolume();
        int green = Color.green(0);
        Object[] buffArgs = new Object[1];
        // The first and second names come from two separate decodes, each with its own key and
        // shift.
        decodeString(green, (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), "", "", buffArgs);
        String first = ((String) buffArgs[0]).intern();
        char key = (char) (42379 - TextUtils.getCapsMode("", 0, 0));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int shift = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1819744562;
        Object[] buffArgs2 = new Object[1];
        decodeString(shift, key, "", "", buffArgs2);
        String second = ((String) buffArgs2[0]).intern();
        EncodedString.NamePair namePair = new EncodedString.NamePair(first, second);
        int after = branchState + 85;
        branchSeed = after % 128;
        // An odd counter returns the pair, and an even one throws a NullPointerException.
        if (after % 2 != 0) {
            return namePair;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getVersion() {
        int next = branchSeed + 85;
        branchState = next % 128;
        int parity = next % 2;
        // The key and shift are computed from View and Process calls on fixed arguments; the
        // decoded text is interned before it is returned.
        char key = (char) View.getDefaultSize(0, 0);
        int shift = 838731108 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] buffArgs = new Object[1];
        decodeString(shift, key, "", "", buffArgs);
        String version = ((String) buffArgs[0]).intern();
        int after = branchState + 71;
        branchSeed = after % 128;
        // An odd counter returns the version, and an even one throws.
        if (after % 2 != 0) {
            return version;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The hash argument comes from a reflective call on this object; any failure in
        // Class.forName, getMethod or invoke leaves this method as one of its declared exceptions.
        return (Class) getDtbRequestClass(new Object[]{this}, -1479156241, 1479156241,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    @Override
    public final AdFunction getHolder() {
        // Reads AmazonAdBridge's static packedData field before the name is decoded and passed to
        // the new bridge.
        Object packedData = AmazonAdBridge.packedData;
        char key = (char) TextUtils.indexOf("", "");
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int shift = 838731108 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] buffArgs = new Object[1];
        decodeString(shift, key, "", "", buffArgs);
        String name = ((String) buffArgs[0]).intern();
        AmazonAdBridge amazonAdBridge = new AmazonAdBridge(name);
        int after = branchSeed + 59;
        branchState = after % 128;
        // Unlike the other accessors, an even counter returns here, and an odd one throws a
        // NullPointerException.
        if (after % 2 == 0) {
            return amazonAdBridge;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
