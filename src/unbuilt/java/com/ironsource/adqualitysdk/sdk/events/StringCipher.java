/*
 * Encrypts and decrypts strings with a pair of javax.crypto Cipher objects built from one key. The
 * constructor turns a salt and three concatenated text parts into key bytes. It uses a PBEKeySpec
 * (1024 iterations, 256 bits), or a MessageDigest hash if that throws GeneralSecurityException,
 * then wraps the bytes in a SecretKeySpec and calls initCiphers. encrypt adds a decoded prefix,
 * encodes with a decoded charset, encrypts and Base64-encodes; decrypt reverses this, checks the
 * prefix and strips it. Every algorithm name, charset and message is built at runtime by
 * decodeLiteral or decodeChars from the static tables that initTables fills in the static
 * initializer.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.KeySpec;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * All static fields below are shared by every instance and are read and written by both the static
 * decode helpers and the instance methods.
 */
public final class StringCipher {
    /**
     * Key material for decodeLiteral: each entry is passed through a cached reflective int-to-int
     * method before use, and the result must have at least 18 entries because the block loop reads
     * keys[0] through keys[17].
     */
    public static int[] intTable;
    /**
     * Lookup table for decodeChars, indexed by a source byte plus the caller's shift after each
     * entry goes through a cached int-to-char method.
     */
    public static char[] charTable;
    /**
     * Seed for the mask in decodeChars: a cached reflective method turns it into the value
     * subtracted from each looked-up char.
     */
    public static int keyNonce;
    public static boolean ready;
    /**
     * decodeChars refuses to run (throws NullPointerException via throw null) while this is false,
     * so initTables must have run first.
     */
    public static boolean initialized;
    /**
     * cursor, tick, phase and phaseAlt are stepped modulo 128 on many paths, and the parity of the
     * new value picks between branches.
     */
    public static int cursor = 1;
    public static int phaseAlt;
    public static int phase = 1;
    /**
     * The same IV is passed to both cipher inits, so decryption uses exactly the IV that
     * encryption used.
     */
    public static final byte[] iv;
    public static int tick;
    /**
     * Separate Cipher objects for each direction so an encrypt call never disturbs decrypt state
     * and vice versa.
     */
    public Cipher encryptCipher;
    public Cipher decryptCipher;
    public SecretKeySpec secretKey;

    static {
        // Runs before anything else in the class is used, so the tables and flags that
        // decodeLiteral and decodeChars read are set by the time any instance is built.
        initTables();
        ExpandableListView.getPackedPositionForGroup(0);
        android.os.Process.myTid();
        TextUtils.indexOf("", '0');
        ViewConfiguration.getGlobalActionKeyTimeout();
        KeyEvent.getMaxKeyCode();
        iv = new byte[]{
        };
        // cursor starts at 1, so t is 64, tick becomes 64 and the even t skips the branch below.
        int t = cursor + 63;
        tick = t % 128;
        if (t % 2 != 0) {
            Object o = null;
            o.hashCode();
        }
    }

    /**
     * The three parts are joined as part2 + part3 + part4 in that order, so swapping parts gives a
     * different key.
     */
    public StringCipher(byte[] salt, String part2, String part3, String part4) {
        byte[] keyBytes;
        try {
            final int[] k4 = new int[]{
            };
            Object[] algoOut = new Object[1];
            // View.MeasureSpec.getSize(0) is 0, so the decoded algorithm name is cut to the first
            // 29 chars of the decoded output.
            decodeLiteral(k4, View.MeasureSpec.getSize(0) + 29, algoOut);
            final String pbeAlgo = ((String) algoOut[0]).intern();
            final char[] variedKeyChars = (part2 + part3 + part4).toCharArray();
            // Requests 1024 iterations and a 256-bit derived key; getEncoded() below yields the
            // raw key bytes used for the SecretKeySpec.
            final KeySpec keySpec = new PBEKeySpec(variedKeyChars, salt, 1024, 256);
            keyBytes = SecretKeyFactory.getInstance(pbeAlgo).generateSecret(keySpec).getEncoded();
        } catch (GeneralSecurityException e) {
            Object[] tagOut = new Object[1];
            decodeLiteral(new int[]{}, Color.argb(0, 0, 0, 0) + 19, tagOut);
            String tag = ((String) tagOut[0]).intern();
            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] messageOut = new Object[1];
            // Thread CPU time is normally zero or more, so the sign expression yields 1 and the
            // message length is 59.
            decodeLiteral(new int[]{}, 60 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), messageOut);
            DeviceIdentity.logEvent(tag, ((String) messageOut[0]).intern());
            try {
                Object[] digestOut = new Object[1];
                decodeChars(126 - TextUtils.lastIndexOf("", '0'), "", digestOut);
                final MessageDigest md = MessageDigest.getInstance(((String) digestOut[0]).intern());
                final char[] variedKeyChars2 = (part2 + part3 + part4).toCharArray();
                // Each char is cast to byte, keeping only its low 8 bits: 'A' (0x41) adds 0x41,
                // but a char such as 0x20AC adds only 0xAC.
                for (int i = 0; i < variedKeyChars2.length; i++) md.update((byte) variedKeyChars2[i]);
                // The digest length depends on the chosen algorithm and becomes the key length of
                // the SecretKeySpec.
                final byte[] keyBytes2 = md.digest();
                keyBytes = keyBytes2;
            } catch (NoSuchAlgorithmException e2) {
                Object[] errorOut = new Object[1];
                decodeChars(Color.blue(0) + 127, "", errorOut);
                throw new RuntimeException(((String) errorOut[0]).intern(), e2);
            }
        }
        // Two ints form exactly one four-char block in decodeLiteral, so the key algorithm name
        // can be at most four chars long.
        final int[] k5 = new int[]{
                1834044489, 551634210
        };
        Object[] keyAlgoOut = new Object[1];
        decodeLiteral(k5, 3 - KeyEvent.keyCodeFromString(""), keyAlgoOut);
        this.secretKey = new SecretKeySpec(keyBytes, ((String) keyAlgoOut[0]).intern());
        // Must come after secretKey is assigned, because both ciphers are initialized with it.
        initCiphers();
    }

    /**
     * Decodes a string packed as pairs of ints through a 16-round block transform
     * and stores the first {@code length} chars in {@code out[0]}.
     */
    public static void decodeLiteral(int[] data, int length, Object[] out) {
        try {
            // The mixer carries the block offset and the left and right halves; the reflective
            // helpers below receive it and read or change that state.
            BlockMixer mixer = new BlockMixer();
            char[] block = new char[4];
            char[] result = new char[data.length * 2];
            // First pass: maps every intTable entry through the method cached under transformKey,
            // loading it with ReflectionCache.loadClass only on a cache miss and storing it for
            // later calls.
            int[] table = intTable;
            Integer transformKey = -233583334;
            if (table != null) {
                int count = table.length;
                int[] transformed = new int[count];
                int index = 0;
                while (index < count) {
                    int t = phase + 53;
                    phaseAlt = t % 128;
                    int entry = table[index];
                    int value;
                    try {
                        Object[] args = {entry};
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(transformKey);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass((char) (24708 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    TextUtils.indexOf("", "", 0, 0), 40 - View.resolveSizeAndState(0, 0, 0)))
                                    .getMethod("", int.class);
                            map.put(transformKey, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[index] = value;
                    index++;
                    int t2 = phase + 45;
                    phaseAlt = t2 % 128;
                }
                table = transformed;
            }
            // keys is sized from the first pass's table, and the second pass below also starts
            // from intTable, so both have the same length and the arraycopy fits.
            int count = table.length;
            int[] keys = new int[count];
            int[] source = intTable;
            if (source != null) {
                int t = phaseAlt + 109;
                phase = t % 128;
                int sourceLength = source.length;
                int[] processed = new int[sourceLength];
                int position = 0;
                while (position < sourceLength) {
                    int t2 = phase + 35;
                    phaseAlt = t2 % 128;
                    // The parity of t2 picks the branch; both call the same cached method under
                    // transformKey, and the even branch advances position by one.
                    if (t2 % 2 == 0) {
                        int entry = source[position];
                        int value;
                        try {
                            Object[] args = {entry};
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(transformKey);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 24707),
                                        ViewConfiguration.getDoubleTapTimeout() >> 16,
                                        TextUtils.lastIndexOf("", '0', 0) + 41)).getMethod("", int.class);
                                map.put(transformKey, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        processed[position] = value;
                        position++;
                    } else {
                        int entry = source[position];
                        int value;
                        try {
                            Object[] args = {entry};
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(transformKey);
                            if (method == null) {
                                char c = (char) (Gravity.getAbsoluteGravity(0, 0) + 24707);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(c, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        40 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("", int.class);
                                map.put(transformKey, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        processed[position] = value;
                        position <<= 1;
                    }
                }
                source = processed;
            }
            // keys now holds the second pass's processed entries and is the round key schedule for
            // every block.
            System.arraycopy(source, 0, keys, 0, count);
            mixer.offset = 0;
            // Each iteration consumes two ints (one 64-bit block); nothing in this body changes
            // mixer.offset except the reflective call at the end, which is passed the mixer.
            while (mixer.offset < data.length) {
                int index = mixer.offset;
                int first = data[index];
                // The high 16 bits become the first char and the low 16 bits the second:
                // 0x00410042 gives 0x0041 and 0x0042.
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                index++;
                int second = data[index];
                char c2 = block[2] = (char) (second >> 16);
                char c3 = block[3] = (char) second;
                // Rebuilds the 32-bit halves from the char pairs, so left equals first and right
                // equals second for the full 32 bits.
                mixer.left = (c0 << 16) + c1;
                mixer.right = (c2 << 16) + c3;
                // Reversing before the rounds and again after the block restores the original
                // order between blocks, so round r uses the entry that sits at count-1-r in the
                // unreversed array.
                BlockMixer.reverseArray(keys);
                // Sixteen Feistel rounds: left is XORed with the round key and substituted, the
                // cached helper combines that with the mixer, then the halves shift so right
                // becomes the new value.
                for (int round = 0; round < 16; round++) {
                    int substituted = BlockMixer.substituteWord(mixer.left ^= keys[round]);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = mixer;
                        args[2] = mixer;
                        args[1] = substituted;
                        args[0] = mixer;
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(-1385264787);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (24706 - android.os.Process.getGidForName("")),
                                    ViewConfiguration.getScrollDefaultDelay() >> 16,
                                    39 - TextUtils.lastIndexOf("", '0')))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            map.put(-1385264787, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mixer.left = mixer.right;
                    mixer.right = value;
                }
                int left = mixer.left;
                int right = mixer.right;
                // Final whitening with keys[16] and keys[17], with the halves swapped as they are
                // written back.
                int newRight = left ^ keys[16];
                mixer.right = newRight;
                int newLeft = right ^ keys[17];
                mixer.left = newLeft;
                // Unsigned shifts split each half into two chars without sign extension.
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                BlockMixer.reverseArray(keys);
                // offset counts ints and each block of two ints yields four chars; when offset
                // steps by two, offset 0 writes chars 0 to 3 and offset 2 writes chars 4 to 7.
                int outIndex = mixer.offset * 2;
                result[outIndex] = block[0];
                result[outIndex + 1] = block[1];
                result[outIndex + 2] = block[2];
                result[outIndex + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = mixer;
                    args[0] = mixer;
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-631312887);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (Color.alpha(0) + 24707),
                                android.os.Process.getGidForName("") + 1, 40 - View.MeasureSpec.getMode(0)))
                                .getMethod("", Object.class, Object.class);
                        map.put(-631312887, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // length trims the block-padded output and must not exceed data.length * 2, or the
            // String constructor throws.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            // rethrow passes any Throwable, checked ones included, to the caller unchanged and
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes the bytes of {@code source} through the char table and stores the result in {@code out[0]}.
     */
    public static void decodeChars(int shift, String source, Object[] out) {
        try {
            // The parity of t selects the path; only the odd path decodes.
            int t = phaseAlt + 105;
            phase = t % 128;
            if (t % 2 != 0) {
                byte[] bytes = source.getBytes("");
                ByteCipher cipher = new ByteCipher();
                char[] table = charTable;
                // Maps every charTable entry through the int-to-char method cached under
                // -233553543, loading it on a cache miss only.
                if (table != null) {
                    int count = table.length;
                    char[] transformed = new char[count];
                    for (int index = 0; index < count; index++) {
                        char entry = table[index];
                        char value;
                        try {
                            Object[] args = {(int) entry};
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-233553543);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 24707),
                                        ExpandableListView.getPackedPositionChild(0L) + 1,
                                        (ViewConfiguration.getTapTimeout() >> 16) + 40)).getMethod("", int.class);
                                map.put(-233553543, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        transformed[index] = value;
                    }
                    table = transformed;
                }
                // The mask comes from keyNonce through a separate cached method and is applied to
                // every output char.
                int nonce = keyNonce;
                int mask;
                try {
                    Object[] args = {nonce};
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-233464170);
                    if (method == null) {
                        char c = (char) (24707 - KeyEvent.normalizeMetaState(0));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(c,
                                1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                40 - View.MeasureSpec.getMode(0))).getMethod("", int.class);
                        map.put(-233464170, method);
                    }
                    mask = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (!initialized) {
                    if (ready) {
                        throw null;
                    }
                    throw null;
                }
                int t2 = phase + 61;
                phaseAlt = t2 % 128;
                // One output char per input byte; the ByteCipher's length is set in the same
                // expression and bounds the loop below.
                char[] chars = new char[cipher.length = bytes.length];
                cipher.position = 0;
                // The loop ends when position reaches length; position changes only inside the
                // cached helper that is given the ByteCipher after each char.
                while (true) {
                    int index = cipher.position;
                    int end = cipher.length;
                    if (index >= end) {
                        out[0] = new String(chars);
                        return;
                    }
                    int t3 = phaseAlt + 5;
                    phase = t3 % 128;
                    if (t3 % 2 == 0) {
                        end--;
                        // Same role as the odd branch below, but it combines index, shift and mask
                        // with shift operators instead of arithmetic.
                        chars[index] = (char) (table[bytes[end >> index] << shift] >>> mask);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-1719679730);
                            if (method == null) {
                                char c = (char) (TextUtils.getCapsMode("", 0, 0) + 24707);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(c,
                                        1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        TextUtils.indexOf("", '0', 0) + 41))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-1719679730, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        end--;
                        // end is length minus one, so bytes are read back to front: with three
                        // bytes, index 0 reads bytes[2] and index 1 reads bytes[1]. With shift
                        // 127, byte -127 maps to table index 0 and byte 127 maps to index 254.
                        chars[index] = (char) (table[bytes[end - index] + shift] - mask);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-1719679730);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24707 - View.getDefaultSize(0, 0)),
                                        Color.argb(0, 0, 0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 40))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-1719679730, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
            }
            source.getBytes("");
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The tables are assigned before initialized is set to true, so decodeChars never sees
     * initialized true with charTable unassigned.
     */
    public static void initTables() {
        intTable = new int[]{
        };
        ready = true;
        charTable = new char[]{
        };
        initialized = true;
        keyNonce = -84327322;
    }

    /**
     * Builds both ciphers from secretKey and iv. It is called by the constructor and again after
     * any failed encrypt or decrypt, so that both ciphers start from a freshly initialized state.
     */
    public final void initCiphers() {
        try {
            Object[] transformOut = new Object[1];
            // Color.blue(0) is 0, so the transformation name is the first 20 decoded chars.
            decodeLiteral(new int[]{}, Color.blue(0) + 20, transformOut);
            final String cipherTransform = ((String) transformOut[0]).intern();
            (this.encryptCipher = Cipher.getInstance(cipherTransform)).init(Cipher.ENCRYPT_MODE, this.secretKey, new IvParameterSpec(iv));
            Object[] transformOut2 = new Object[1];
            decodeLiteral(new int[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20, transformOut2);
            // Uses its own Cipher instance, so a failure in one direction leaves the other
            // direction's state untouched.
            this.decryptCipher = Cipher.getInstance(((String) transformOut2[0]).intern());
            this.decryptCipher.init(Cipher.DECRYPT_MODE, this.secretKey, new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            int[] intBridge = new int[0];
            Object[] errorOut = new Object[1];
            decodeLiteral(intBridge, 21 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), errorOut);
            throw new RuntimeException(((String) errorOut[0]).intern(), e);
        }
        int k = tick + 15;
        cursor = k % 128;
        if (k % 2 == 0) {
            int trap = 17 / 0;
        }
    }

    /**
     * Synchronized on the instance because the shared Cipher objects keep per-operation state;
     * this serializes calls on one instance only.
     */
    public final synchronized String encrypt(String plain) {
        int t = cursor;
        int t2 = t + 31;
        tick = t2 % 128;
        // TextUtils.isEmpty is true for null and "", so this check runs before any cipher work;
        // when t3 is odd the input is returned unchanged.
        if (TextUtils.isEmpty(plain)) {
            int t3 = tick + 119;
            cursor = t3 % 128;
            if (t3 % 2 != 0) {
                return plain;
            }
            throw null;
        }
        try {
            final Cipher encryptCipher = this.encryptCipher;
            final StringBuilder sb = new StringBuilder();
            Object[] prefixOut = new Object[1];
            decodeChars(126 - (byte) KeyEvent.getModifierMetaStateMask(), "", prefixOut);
            final String prefix = ((String) prefixOut[0]).intern();
            // The payload is prefix followed by plain; decrypt rejects any plaintext that does not
            // start with this prefix.
            final StringBuilder append = sb.append(prefix);
            final String payload = append.append(plain).toString();
            Object[] charsetOut = new Object[1];
            // View.getDefaultSize(0, 0) returns 0, so the charset name length is 5, the same
            // length decrypt uses with Color.green(0).
            decodeLiteral(new int[0], 5 - View.getDefaultSize(0, 0), charsetOut);
            final byte[] doFinal = encryptCipher.doFinal(payload.getBytes(((String) charsetOut[0]).intern()));
            // The raw ciphertext bytes are Base64-encoded so the result can travel as text.
            return Base64Codec.encode(doFinal);
        } catch (UnsupportedEncodingException e) {
            // Ciphers are reset before the error is thrown, so the next call on this instance
            // starts clean.
            this.initCiphers();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] errorOut = new Object[1];
            decodeChars((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126, "", errorOut);
            throw new RuntimeException(((String) errorOut[0]).intern(), e);
        } catch (GeneralSecurityException e) {
            this.initCiphers();
            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] errorOut = new Object[1];
            decodeChars(128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), "", errorOut);
            throw new RuntimeException(((String) errorOut[0]).intern(), e);
        }
    }

    /**
     * Returns the plaintext without its prefix, or throws CipherException when the input cannot be
     * decrypted or lacks the prefix.
     */
    public final synchronized String decrypt(String ciphertext) throws CipherException {
        final int t01 = cursor;
        final int t02 = t01 + 81;
        tick = t02 % 128;
        if (t02 % 2 == 0) {
            // Null or empty input returns null rather than throwing.
            if (TextUtils.isEmpty(ciphertext)) {
                int t03 = cursor + 47;
                tick = t03 % 128;
                return null;
            }
            try {
                // Base64 decoding comes first, then doFinal on the bytes, the reverse of encrypt's
                // steps.
                final byte[] decrypted = this.decryptCipher.doFinal(Base64Codec.decode(ciphertext));
                Object[] charsetOut = new Object[1];
                decodeLiteral(new int[0], 5 - Color.green(0), charsetOut);
                final String charEncoding = ((String) charsetOut[0]).intern();
                final String payload = new String(decrypted, charEncoding);
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] prefixOut = new Object[1];
                // AudioTrack.getMaxVolume() is positive, so the sign term is 1 and the prefix is
                // decoded with shift 127.
                decodeChars((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126, "", prefixOut);
                // The prefix must sit at index 0; a match later in the payload still counts as a
                // failure.
                if (payload.indexOf(((String) prefixOut[0]).intern()) != 0) {
                    final StringBuilder sb2 = new StringBuilder();
                    Object[] messageOut = new Object[1];
                    decodeLiteral(new int[0], 39 - (ViewConfiguration.getDoubleTapTimeout() >> 16), messageOut);
                    final String msg1 = sb2.append(((String) messageOut[0]).intern()).append(ciphertext).toString();
                    throw new CipherException(msg1);
                }
                Object[] headerOut = new Object[1];
                decodeChars(127 - (ViewConfiguration.getTapTimeout() >> 16), "", headerOut);
                // Drops as many leading chars as the decoded header holds, so that header must be
                // as long as the checked prefix for the remainder to be exactly the original plain
                // text.
                return payload.substring(((String) headerOut[0]).intern().length(), payload.length());
            } catch (CipherFailure e) {
                this.initCiphers();
                final StringBuilder msg2 = new StringBuilder().append(e.getMessage());
                Object[] messageOut = new Object[1];
                decodeChars(127 - Color.argb(0, 0, 0, 0), "", messageOut);
                final String msg3 = msg2.append(((String) messageOut[0]).intern()).append(ciphertext).toString();
                throw new CipherException(msg3);
            } catch (IllegalBlockSizeException e) {
                this.initCiphers();
                final StringBuilder sb5 = new StringBuilder().append(e.getMessage());
                Object[] messageOut = new Object[1];
                decodeChars((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, "", messageOut);
                final String msg4 = sb5.append(((String) messageOut[0]).intern()).append(ciphertext).toString();
                throw new CipherException(msg4);
            } catch (BadPaddingException e) {
                this.initCiphers();
                final StringBuilder sb7 = new StringBuilder().append(e.getMessage());
                Object[] messageOut = new Object[1];
                decodeChars(126 - TextUtils.lastIndexOf("", '0', 0, 0), "", messageOut);
                final String msg5 = sb7.append(((String) messageOut[0]).intern()).append(ciphertext).toString();
                throw new CipherException(msg5);
            } catch (UnsupportedEncodingException e) {
                Object[] errorOut = new Object[1];
                decodeChars(TextUtils.lastIndexOf("", '0') + 128, "", errorOut);
                throw new RuntimeException(((String) errorOut[0]).intern(), e);
            }
        }
        TextUtils.isEmpty(ciphertext);
        throw null;
    }

    /**
     * Generic throw helper: T is inferred as RuntimeException at call sites, so checked throwables
     * pass the compiler, and the cast is unchecked at runtime, so the original object is thrown.
     * The return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing StringCipher; decrypt creates
     * it from instance code. As a checked exception it must be declared or caught by callers of
     * decrypt.
     */
    public final class CipherException extends Exception {
        public CipherException(String message) {
            super(message);
        }
    }
}
