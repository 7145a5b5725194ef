/*
 * Builds a JSON payload and supplies the decoded key strings it uses. buildPayload adds optional
 * boolean flags and the given value under keys from decryptStrings, then merges the manager's data
 * and report into the same object. decryptStrings unpacks pairs of ints into chars and runs each
 * block through sixteen rounds keyed by keyTable. The per-word helpers are resolved reflectively
 * on first use and cached in Reflection.methodCache. keyTable is static state set during class
 * initialization.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPayloads {
    /**
     * Key words for decryptStrings, each passed through a reflective int method before use. A
     * non-empty decode needs at least 18 entries: the rounds read in[0..15] and the final step
     * reads in[16] and in[17].
     */
    public static int[] keyTable;
    /**
     * Counters rewritten from each other modulo 128. buildPayload reads sequenceOffset to pick
     * between two decryptStrings calls for its first key.
     */
    public static int sequenceIndex = 1;
    public static int sequenceOffset = 0;

    static {
        // Runs before any other static use of the class, so keyTable is set before decryptStrings
        // reads it.
        initKeyTable();
        Color.argb(0, 0, 0, 0);
        android.os.Process.myPid();
        int next = sequenceIndex + 25;
        sequenceOffset = next % 128;
        if ((next % 2 != 0 ? 59 : 98) == 59) {
            throw null;
        }
    }

    /**
     * adQualityManager and userIdentityAuth must be non-null, since both are dereferenced
     * unchecked. A JSONException keeps the keys already added, skips later puts, and still lets
     * the merges run.
     */
    public static JSONObject buildPayload(String _value, AdQualityManager adQualityManager, boolean _isAppInstalled, UserIdentity userIdentityAuth) {
        String key;
        JSONObject jSONObject = new JSONObject();
        try {
            // The flag is added only when _isAppInstalled is true; false leaves the key absent
            // rather than storing false.
            if ((_isAppInstalled ? 'T' : 'K') == 'T') {
                // The parity of sequenceOffset + 53 picks between two calls that differ only in
                // the length argument. With the initial sequenceOffset of 26, the sum is 79, which
                // is odd, so the second call runs and sequenceIndex becomes 79.
                int i = sequenceOffset;
                int i2 = i + 53;
                sequenceIndex = i2 % 128;
                boolean z = i2 % 2 == 0;
                if (z) {
                    Object[] objArr = new Object[1];
                    decryptStrings(new int[]{928417485, -1973390289}, 5 / android.text.TextUtils.getTrimmedLength(""), objArr);
                    key = (((String) objArr[0]).intern());
                } else {
                    Object[] objArr2 = new Object[1];
                    decryptStrings(new int[]{928417485, -1973390289}, 2 - android.text.TextUtils.getTrimmedLength(""), objArr2);
                    key = (((String) objArr2[0]).intern());
                }
                jSONObject.put(key, true);
            }
            // Like the first flag, this one is stored only as true, never as false.
            if (userIdentityAuth.isReady()) {
                Object[] objArr3 = new Object[1];
                decryptStrings(new int[]{-1839594560, -1599936985, -1512885243, -870183414}, 4 - android.os.Process.getGidForName(""), objArr3);
                jSONObject.put(((String) objArr3[0]).intern(), true);
            }
            // JSONObject.put with a null value removes the key instead of storing it.
            Object[] objArr4 = new Object[1];
            decryptStrings(new int[]{1663041328, -1232768861}, 4 - (android.view.ViewConfiguration.getTouchSlop() >> 8), objArr4);
            jSONObject.put(((String) objArr4[0]).intern(), _value);
        } catch (JSONException jSONException) {
            Object[] objArr5 = new Object[1];
            decryptStrings(new int[0], android.text.TextUtils.lastIndexOf("", '0') + 27, objArr5);
            String intern = ((String) objArr5[0]).intern();
            Object[] objArr6 = new Object[1];
            decryptStrings(new int[0], 51 - android.text.TextUtils.getTrimmedLength(""), objArr6);
            Logger2.logException(intern, ((String) objArr6[0]).intern(), jSONException);
        }
        // Placed after the try block so the merges happen even if a put failed; manager data goes
        // in first, then the report.
        JsonHelper.mergeAll(jSONObject, adQualityManager.getDataJson());
        JsonHelper.mergeAll(jSONObject, adQualityManager.buildReport());
        int i3 = sequenceOffset;
        int i4 = i3 + 89;
        sequenceIndex = i4 % 128;
        boolean z2 = i4 % 2 != 0;
        return jSONObject;
    }

    /**
     * Turns numArr two ints at a time into four chars and stores the first i chars as a String in
     * objArr[0]. i must not exceed numArr.length * 2, the buffer size.
     */
    public static void decryptStrings(int[] numArr, int i, Object[] objArr) {
        int i2 = 1;

        BlockMixer blockMixer = new BlockMixer();

        char[] cArr = new char[4];

        char[] cArr2 = new char[numArr.length * 2];

        // Both transform loops share this cache key, so only the first lookup resolves the class.
        Integer keyMethodId = -233583334;
        // The transformed copy built here supplies the length of in.
        int[] iArr = keyTable;
        if (iArr != null) {
            int[] iArr2 = new int[iArr.length];
            for (int i3 = 0; i3 < iArr.length; i3++) {
                try {
                    Object[] args = {iArr[i3]};
                    Map map = Reflection.methodCache;
                    Object method = map.get(keyMethodId);
                    if (method == null) {
                        char classKey = (char) (24707 - TextUtils.indexOf("", "", 0));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) Reflection.resolveClass(classKey,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                40 - View.resolveSize(0, 0))).getMethod("", int.class);
                        map.put(keyMethodId, method);
                    }
                    // On failure, rethrowCause unwraps the reflective call so the helper's own
                    // exception reaches the caller.
                    iArr2[i3] = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
            }
            iArr = iArr2;
        }
        int length = iArr.length;
        int[] in = new int[length];
        int[] iArr3 = keyTable;
        if ((iArr3 != null ? 'c' : 'C') != 67) {
            int[] iArr4 = new int[iArr3.length];
            for (int i3 = 0; i3 < iArr3.length; i3++) {
                try {
                    Object[] args = {iArr3[i3]};
                    Map map = Reflection.methodCache;
                    Object method = map.get(keyMethodId);
                    if (method == null) {
                        method = ((Class) Reflection.resolveClass((char) (View.combineMeasuredStates(0, 0) + 24707),
                                ViewConfiguration.getLongPressTimeout() >> 16,
                                39 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("", int.class);
                        map.put(keyMethodId, method);
                    }
                    iArr4[i3] = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
            }
            iArr3 = iArr4;
        }
        // in is a local copy, so keyTable itself is never modified.
        System.arraycopy(iArr3, 0, in, 0, length);
        blockMixer.round = 0;
        while (true) {
            int round = blockMixer.round;
            if ((round < numArr.length ? (char) 19 : '4') == '4') {
                objArr[0] = new String(cArr2, 0, i);
                return;
            }
            // Each int gives its high and low 16 bits as two chars; for example 0x00410042 yields
            // 0x0041 and 0x0042. These are then rebuilt into the offset and state halves.
            cArr[0] = (char) (numArr[round] >> 16);
            cArr[1] = (char) numArr[round];
            int i4 = numArr[round + 1];
            cArr[2] = (char) (i4 >> 16);
            cArr[3] = (char) i4;
            blockMixer.offset = (cArr[0] << 16) + cArr[1];
            blockMixer.state = (cArr[2] << 16) + cArr[3];
            BlockMixer.reverseArray(in);
            // Each round XORs offset with key word in[i5], substitutes it, and passes the result
            // to the reflective helper. Then the halves rotate: the old state becomes offset and
            // the helper's result becomes state.
            for (int i5 = 0; i5 < 16; i5++) {
                int substituted = BlockMixer.substituteWord(blockMixer.offset ^= in[i5]);
                int mixed;
                try {
                    Object[] args = {blockMixer, substituted, blockMixer, blockMixer};
                    Map map = Reflection.methodCache;
                    Object method = map.get(-1385264787);
                    if (method == null) {
                        char classKey = (char) (24707 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        int classOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) Reflection.resolveClass(classKey, classOffset,
                                41 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                        map.put(-1385264787, method);
                    }
                    mixed = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                blockMixer.offset = blockMixer.state;
                blockMixer.state = mixed;
            }
            // After the rounds the halves are swapped and combined with the last two key words,
            // in[16] and in[17].
            int i7 = blockMixer.offset;
            int i8 = blockMixer.state;
            blockMixer.state = i7 ^ in[16];
            blockMixer.offset = i8 ^ in[17];
            cArr[0] = (char) (blockMixer.offset >>> 16);
            cArr[i2] = (char) blockMixer.offset;
            cArr[2] = (char) (blockMixer.state >>> 16);
            cArr[3] = (char) blockMixer.state;
            BlockMixer.reverseArray(in);
            // The block at round r fills output positions 2r to 2r+3.
            int i9 = blockMixer.round * 2;
            cArr2[i9] = cArr[0];
            cArr2[i9 + i2] = cArr[i2];
            cArr2[i9 + 2] = cArr[2];
            cArr2[i9 + 3] = cArr[3];
            // This helper gets only the mixer and is the only step in the loop that can change
            // blockMixer.round, so the loop ends only if it advances it.
            try {
                Object[] args = {blockMixer, blockMixer};
                Map map = Reflection.methodCache;
                Object method = map.get(-631312887);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) Reflection.resolveClass((char) (24708
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            -1 - TextUtils.indexOf("", '0'), (ViewConfiguration.getTapTimeout() >> 16) + 40))
                            .getMethod("", Object.class, Object.class);
                    map.put(-631312887, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
        }
    }

    public static void initKeyTable() {
        keyTable = new int[0];
    }

    // Rethrows the underlying cause of a failed reflective call (or the failure itself) unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowCause(Throwable error) throws T {
        Throwable cause = error.getCause();
        throw (T) (cause != null ? cause : error);
    }
}
