package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class EventNames {
    public static int[] keyTable;
    public static char[] charTable;
    public static int callCounter, sequenceCounter;
    public static String decodedString1;
    public static String decodedString2;
    public static String decodedString3;
    public static String decodedString4;
    public static String decodedString5;
    public static String decodedString6;
    public static String decodedString7;
    public static String decodedString8;
    public static String decodedString9;
    public static String decodedString10;
    public static String decodedString11;
    public static String decodedString12;
    public static String decodedString13;
    public static String decodedString14;
    public static String decodedString15;
    public static String decodedString16;
    public static String decodedString17;
    public static String decodedString18;
    public static String decodedString19;
    public static String decodedString20;
    public static String decodedString21;
    public static String decodedString22;
    public static String decodedString23;
    public static String decodedString24;
    public static String decodedString25;
    public static String decodedString26;
    public static String decodedString27;
    public static String decodedString28;
    public static String decodedString29;
    public static String decodedString30;
    public static String decodedString31;
    public static String decodedString32;
    public static String decodedString33;
    public static String decodedString34;
    public static String decodedString35;
    public static String decodedString36;
    public static String decodedString37;
    public static String decodedString38;
    public static String decodedString39;
    public static String decodedString40;
    public static String decodedString41;
    public static String decodedString42;
    public static String decodedString43;
    public static String decodedString44;
    public static String decodedString45;
    public static String decodedString46;
    public static String decodedString47;
    public static String decodedString48;
    public static String decodedString49;
    public static String decodedString50;
    public static String decodedString51;
    public static String decodedString52;
    public static String decodedString53;
    public static String decodedString54;
    public static String decodedString55;

    static {
        sequenceCounter = 1;
        initTables();
        int[] data = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int len = 12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeXtea(data, len, out);
        decodedString1 = ((String)out[0]).intern();
        int[] data1 = {};
        Object[] out1 = new Object[1];
        decodeChars(data1, "", true, out1);
        decodedString2 = ((String)out1[0]).intern();
        int[] data2 = {356671245, -1246945200};
        int len1 = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] out2 = new Object[1];
        decodeXtea(data2, len1, out2);
        decodedString3 = ((String)out2[0]).intern();
        int[] data3 = {};
        int len2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
        Object[] out3 = new Object[1];
        decodeXtea(data3, len2, out3);
        decodedString4 = ((String)out3[0]).intern();
        int[] data4 = {};
        Object[] out4 = new Object[1];
        decodeChars(data4, "", true, out4);
        decodedString5 = ((String)out4[0]).intern();
        int[] data5 = {};
        Object[] out5 = new Object[1];
        decodeChars(data5, "", true, out5);
        decodedString6 = ((String)out5[0]).intern();
        int[] data6 = {};
        int len3 = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] out6 = new Object[1];
        decodeXtea(data6, len3, out6);
        decodedString7 = ((String)out6[0]).intern();
        int[] data7 = {};
        Object[] out7 = new Object[1];
        decodeChars(data7, "", false, out7);
        decodedString8 = ((String)out7[0]).intern();
        int[] data8 = {};
        Object[] out8 = new Object[1];
        decodeChars(data8, "", true, out8);
        decodedString9 = ((String)out8[0]).intern();
        int[] data9 = {};
        int len4 = 7 - ((20 + android.os.Process.getThreadPriority(0)) >> 6);
        Object[] out9 = new Object[1];
        decodeXtea(data9, len4, out9);
        decodedString10 = ((String)out9[0]).intern();
        int[] data10 = {};
        int len5 = 6 + TextUtils.getOffsetAfter("", 0);
        Object[] out10 = new Object[1];
        decodeXtea(data10, len5, out10);
        decodedString11 = ((String)out10[0]).intern();
        int[] data11 = {};
        Object[] out11 = new Object[1];
        decodeChars(data11, "", false, out11);
        decodedString12 = ((String)out11[0]).intern();
        int[] data12 = {};
        Object[] out12 = new Object[1];
        decodeChars(data12, "", false, out12);
        decodedString13 = ((String)out12[0]).intern();
        int[] data13 = {};
        Object[] out13 = new Object[1];
        decodeChars(data13, "", false, out13);
        decodedString14 = ((String)out13[0]).intern();
        int[] data14 = {};
        int len6 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5;
        Object[] out14 = new Object[1];
        decodeXtea(data14, len6, out14);
        decodedString15 = ((String)out14[0]).intern();
        int[] data15 = {};
        Object[] out15 = new Object[1];
        decodeChars(data15, "", false, out15);
        decodedString16 = ((String)out15[0]).intern();
        int[] data16 = {};
        Object[] out16 = new Object[1];
        decodeChars(data16, "", false, out16);
        decodedString17 = ((String)out16[0]).intern();
        int[] data17 = {};
        int len7 = 8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] out17 = new Object[1];
        decodeXtea(data17, len7, out17);
        decodedString18 = ((String)out17[0]).intern();
        int[] data18 = {};
        Object[] out18 = new Object[1];
        decodeChars(data18, "", false, out18);
        decodedString19 = ((String)out18[0]).intern();
        int[] data19 = {};
        Object[] out19 = new Object[1];
        decodeChars(data19, "", true, out19);
        decodedString20 = ((String)out19[0]).intern();
        int[] data20 = {};
        Object[] out20 = new Object[1];
        decodeChars(data20, "", false, out20);
        decodedString21 = ((String)out20[0]).intern();
        int[] data21 = {-1339503193, -1265835993, -1149735914, 1277800587};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int len8 = 8 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] out21 = new Object[1];
        decodeXtea(data21, len8, out21);
        decodedString22 = ((String)out21[0]).intern();
        int[] data22 = {};
        int len9 = 8 + TextUtils.lastIndexOf("", '0', 0);
        Object[] out22 = new Object[1];
        decodeXtea(data22, len9, out22);
        decodedString23 = ((String)out22[0]).intern();
        int[] data23 = {};
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        int len10 = 8 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1);
        Object[] out23 = new Object[1];
        decodeXtea(data23, len10, out23);
        decodedString24 = ((String)out23[0]).intern();
        int[] data24 = {};
        int len11 = 7 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] out24 = new Object[1];
        decodeXtea(data24, len11, out24);
        decodedString25 = ((String)out24[0]).intern();
        int[] data25 = {};
        Object[] out25 = new Object[1];
        decodeChars(data25, "", false, out25);
        decodedString26 = ((String)out25[0]).intern();
        int[] data26 = {};
        int len12 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
        Object[] out26 = new Object[1];
        decodeXtea(data26, len12, out26);
        decodedString27 = ((String)out26[0]).intern();
        int[] data27 = {-1630540026, -161911373, 1587447832, 2084302033};
        int len13 = 4 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] out27 = new Object[1];
        decodeXtea(data27, len13, out27);
        decodedString28 = ((String)out27[0]).intern();
        int[] data28 = {};
        float minVolume = AudioTrack.getMinVolume();
        int len14 = 5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] out28 = new Object[1];
        decodeXtea(data28, len14, out28);
        decodedString29 = ((String)out28[0]).intern();
        int[] data29 = {};
        Object[] out29 = new Object[1];
        decodeChars(data29, "", false, out29);
        decodedString30 = ((String)out29[0]).intern();
        int[] data30 = {};
        int len15 = 6 + TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] out30 = new Object[1];
        decodeXtea(data30, len15, out30);
        decodedString31 = ((String)out30[0]).intern();
        int[] data31 = {};
        Object[] out31 = new Object[1];
        decodeChars(data31, "", true, out31);
        decodedString32 = ((String)out31[0]).intern();
        int[] data32 = {444499367, 683144854, 1587447832, 2084302033};
        int len16 = 5 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] out32 = new Object[1];
        decodeXtea(data32, len16, out32);
        decodedString33 = ((String)out32[0]).intern();
        int[] data33 = {725520718, -1465225326};
        int len17 = 4 + View.MeasureSpec.getSize(0);
        Object[] out33 = new Object[1];
        decodeXtea(data33, len17, out33);
        decodedString34 = ((String)out33[0]).intern();
        int[] data34 = {};
        int len18 = 8 - KeyEvent.normalizeMetaState(0);
        Object[] out34 = new Object[1];
        decodeXtea(data34, len18, out34);
        decodedString35 = ((String)out34[0]).intern();
        int[] data35 = {};
        Object[] out35 = new Object[1];
        decodeChars(data35, "", true, out35);
        decodedString36 = ((String)out35[0]).intern();
        int[] data36 = {};
        int len19 = 9 - TextUtils.getTrimmedLength("");
        Object[] out36 = new Object[1];
        decodeXtea(data36, len19, out36);
        decodedString37 = ((String)out36[0]).intern();
        int[] data37 = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int len20 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 13;
        Object[] out37 = new Object[1];
        decodeXtea(data37, len20, out37);
        decodedString38 = ((String)out37[0]).intern();
        int[] data38 = {};
        int len21 = 10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] out38 = new Object[1];
        decodeXtea(data38, len21, out38);
        decodedString39 = ((String)out38[0]).intern();
        int[] data39 = {};
        Object[] out39 = new Object[1];
        decodeChars(data39, "", false, out39);
        decodedString40 = ((String)out39[0]).intern();
        int[] data40 = {};
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        int len22 = 12 - (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1);
        Object[] out40 = new Object[1];
        decodeXtea(data40, len22, out40);
        decodedString41 = ((String)out40[0]).intern();
        int[] data41 = {};
        int len23 = 11 + View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] out41 = new Object[1];
        decodeXtea(data41, len23, out41);
        decodedString42 = ((String)out41[0]).intern();
        int[] data42 = {};
        Object[] out42 = new Object[1];
        decodeChars(data42, "", false, out42);
        decodedString43 = ((String)out42[0]).intern();
        int[] data43 = {};
        Object[] out43 = new Object[1];
        decodeChars(data43, "", false, out43);
        decodedString44 = ((String)out43[0]).intern();
        int[] data44 = {};
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        int len24 = (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 14;
        Object[] out44 = new Object[1];
        decodeXtea(data44, len24, out44);
        decodedString45 = ((String)out44[0]).intern();
        int[] data45 = {};
        int len25 = 7 - ExpandableListView.getPackedPositionChild(0L);
        Object[] out45 = new Object[1];
        decodeXtea(data45, len25, out45);
        decodedString46 = ((String)out45[0]).intern();
        int[] data46 = {};
        int len26 = 10 + (android.os.Process.myPid() >> 22);
        Object[] out46 = new Object[1];
        decodeXtea(data46, len26, out46);
        decodedString47 = ((String)out46[0]).intern();
        int[] data47 = {-34443260, -1340549792};
        int len27 = 50 - AndroidCharacter.getMirror('0');
        Object[] out47 = new Object[1];
        decodeXtea(data47, len27, out47);
        decodedString48 = ((String)out47[0]).intern();
        int[] data48 = {};
        Object[] out48 = new Object[1];
        decodeChars(data48, "", false, out48);
        decodedString49 = ((String)out48[0]).intern();
        int[] data49 = {-1062824405, 504108489};
        int len28 = 3 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] out49 = new Object[1];
        decodeXtea(data49, len28, out49);
        decodedString50 = ((String)out49[0]).intern();
        int[] data50 = {};
        int len29 = 14 + TextUtils.indexOf("", "", 0, 0);
        Object[] out50 = new Object[1];
        decodeXtea(data50, len29, out50);
        decodedString51 = ((String)out50[0]).intern();
        int[] data51 = {};
        Object[] out51 = new Object[1];
        decodeChars(data51, "", false, out51);
        decodedString52 = ((String)out51[0]).intern();
        int[] data52 = {};
        Object[] out52 = new Object[1];
        decodeChars(data52, "", false, out52);
        decodedString53 = ((String)out52[0]).intern();
        int[] data53 = {};
        Object[] out53 = new Object[1];
        decodeChars(data53, "", true, out53);
        decodedString54 = ((String)out53[0]).intern();
        int[] data54 = {};
        Object[] out54 = new Object[1];
        decodeChars(data54, (String)null, true, out54);
        decodedString55 = ((String)out54[0]).intern();
    }

    // Decrypts pairs of ints in 16 rounds with the key table and writes the first 'length' chars to result[0].
    public static void decodeXtea(int[] encrypted, int length, Object[] result) {
        try {
            BlockMixer mixer = new BlockMixer();
            char[] block = new char[4];
            char[] chars = new char[encrypted.length * 2];
            int[] keys = keyTable;
            Integer transformKey = -233583334;
            Throwable error;
            decode: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] transformed = new int[keyCount];
                    int index = 0;
                    while ((index < keyCount ? 1 : 0) == 1) {
                        int counter = sequenceCounter + 91;
                        callCounter = counter % 128;
                        if (counter % 2 != 0) {
                            int value = keys[index];
                            int converted;
                            try {
                                Object[] args = {value};
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(transformKey);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass((char) (24707 - (KeyEvent.getMaxKeyCode() >> 16)),
                                            View.getDefaultSize(0, 0), MotionEvent.axisFromString("") + 41))
                                            .getMethod("", int.class);
                                    cache.put(transformKey, method);
                                }
                                converted = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            transformed[index] = converted;
                            index >>>= 1;
                        } else {
                            int value = keys[index];
                            int converted;
                            try {
                                Object[] args = {value};
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(transformKey);
                                if (method == null) {
                                    char marker = (char) (24706 - TextUtils.indexOf("", '0', 0, 0));
                                    int keyCodeFromString = KeyEvent.keyCodeFromString("");
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.findClass(marker, keyCodeFromString,
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 41)).getMethod("", int.class);
                                    cache.put(transformKey, method);
                                }
                                converted = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            transformed[index] = converted;
                            index++;
                        }
                    }
                    keys = transformed;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] source = keyTable;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] transformed = new int[sourceCount];
                    int counter = sequenceCounter + 7;
                    callCounter = counter % 128;
                    int parity = counter % 2;
                    int index = 0;
                    while ((index < sourceCount ? 99 : 78) == 99) {
                        int step = sequenceCounter + 57;
                        callCounter = step % 128;
                        if (step % 2 != 0) {
                            int value = source[index];
                            int converted;
                            try {
                                Object[] args = {value};
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(transformKey);
                                if (method == null) {
                                    char marker = (char) (Color.blue(0) + 24707);
                                    int blue = Color.blue(0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.findClass(marker, blue,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 40))
                                            .getMethod("", int.class);
                                    cache.put(transformKey, method);
                                }
                                converted = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            transformed[index] = converted;
                            index <<= 0;
                        } else {
                            int value = source[index];
                            int converted;
                            try {
                                Object[] args = {value};
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(transformKey);
                                if (method == null) {
                                    char marker = (char) (24707 - TextUtils.indexOf("", ""));
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.findClass(marker,
                                            1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            39 - TextUtils.indexOf("", '0', 0))).getMethod("", int.class);
                                    cache.put(transformKey, method);
                                }
                                converted = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            transformed[index] = converted;
                            index++;
                        }
                    }
                    source = transformed;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                mixer.index = 0;
                int counter = callCounter + 125;
                sequenceCounter = counter % 128;
                int parity = counter % 2;
                blocks: while (true) {
                    int position = mixer.index;
                    if (position < encrypted.length) {
                        int first = encrypted[position];
                        char high = block[0] = (char) (first >> 16);
                        char low = block[1] = (char) first;
                        position++;
                        int second = encrypted[position];
                        char high2 = block[2] = (char) (second >> 16);
                        char low2 = block[3] = (char) second;
                        mixer.left = (high << 16) + low;
                        mixer.right = (high2 << 16) + low2;
                        BlockMixer.reverseArray(roundKeys);
                        for (int round = 0; (round < 16 ? 1 : 0) != 0; round++) {
                            int mixed = BlockMixer.roundFunction(mixer.left ^= roundKeys[round]);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = mixer;
                                args[2] = mixer;
                                args[1] = mixed;
                                args[0] = mixer;
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(-1385264787);
                                if (method == null) {
                                    char marker = (char) ((android.os.Process.myPid() >> 22) + 24707);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.findClass(marker,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                            40 - KeyEvent.getDeadChar(0, 0)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    cache.put(-1385264787, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            mixer.left = mixer.right;
                            mixer.right = next;
                        }
                        int left = mixer.left;
                        int right = mixer.right;
                        int newRight = left ^ roundKeys[16];
                        mixer.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        mixer.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        BlockMixer.reverseArray(roundKeys);
                        int offset = mixer.index * 2;
                        chars[offset] = block[0];
                        chars[offset + 1] = block[1];
                        chars[offset + 2] = block[2];
                        chars[offset + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = mixer;
                            args[0] = mixer;
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-631312887);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass((char) (TextUtils.indexOf("", '0') + 24708), Color.alpha(0),
                                        39 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-631312887, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // spec holds offset into the char table, count, subtracted shift and rotation.
    public static void decodeChars(int[] spec, String seedText, boolean reverse, Object[] result) {
        try {
            byte[] seeds = (byte[]) ((seedText != null ? 1 : 0) == 1 ? seedText.getBytes("") : seedText);
            ByteCursor cursor = new ByteCursor();
            int offset = spec[0];
            int count = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] table = charTable;
            Throwable error;
            decode: {
                if ((table != null ? 59 : 49) != 49) {
                    int counter = sequenceCounter + 57;
                    callCounter = counter % 128;
                    int parity = counter % 2;
                    int tableLength = table.length;
                    char[] converted = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char value = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) value};
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-234119572);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass((char) (24707 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                        KeyEvent.keyCodeFromString(""),
                                        40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                        .getMethod("", int.class);
                                cache.put(-234119572, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        converted[index] = decoded;
                    }
                    table = converted;
                }
                char[] chars = new char[count];
                System.arraycopy(table, offset, chars, 0, count);
                if (seeds != null) {
                    int counter = callCounter + 89;
                    sequenceCounter = counter % 128;
                    char[] decoded;
                    char previous;
                    if (counter % 2 == 0) {
                        decoded = new char[count];
                        cursor.index = 0;
                        previous = '\u0001';
                    } else {
                        decoded = new char[count];
                        cursor.index = 0;
                        previous = '\0';
                    }
                    while (true) {
                        int position = cursor.index;
                        if (position >= count) {
                            chars = decoded;
                            break;
                        }
                        int current = callCounter;
                        int next = current + 15;
                        sequenceCounter = next % 128;
                        int parity = next % 2;
                        if (seeds[position] == 1) {
                            current += 5;
                            sequenceCounter = current % 128;
                            if (current % 2 == 0) {
                                char source = chars[position];
                                char value;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) source;
                                    Map cache = ReflectionCache.methods;
                                    Object method = cache.get(-518211080);
                                    if (method == null) {
                                        char marker = (char) (TextUtils.getOffsetAfter("", 0) + 24707);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class owner = (Class) ReflectionCache.findClass(marker,
                                                1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                                39 - (byte) KeyEvent.getModifierMetaStateMask());
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = owner.getMethod("", types);
                                        cache.put(-518211080, method);
                                    }
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                decoded[position] = value;
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            char source = chars[position];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) source;
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(-518211080);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.findClass((char) (24707
                                            - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                            MotionEvent.axisFromString("") + 1,
                                            ExpandableListView.getPackedPositionType(0L) + 40);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    cache.put(-518211080, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[position] = value;
                        } else {
                            char source = chars[position];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) source;
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(1256796282);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.findClass((char) (24707 - KeyEvent.normalizeMetaState(0)),
                                            View.resolveSizeAndState(0, 0, 0),
                                            40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    cache.put(1256796282, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[position] = value;
                        }
                        previous = decoded[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(698127355);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.findClass((char) (24706
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        View.MeasureSpec.getSize(0),
                                        40 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(698127355, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                if ((rotation > 0 ? 1 : 0) == 1) {
                    char[] rotated = new char[count];
                    util.ArrayOps.mix(chars, 0, rotated, 0, count, count, rotation, rotated, 0, chars, rotation, rotated, rotation, chars, 0);
                }
                char[] ordered;
                if ((reverse ? 26 : 48) != 48) {
                    int counter = callCounter + 85;
                    sequenceCounter = counter % 128;
                    int parity = counter % 2;
                    ordered = new char[count];
                    int index = 0;
                    while (true) {
                        cursor.index = index;
                        if (index >= count) {
                            break;
                        }
                        ordered[index] = chars[count - index - 1];
                        index++;
                    }
                } else {
                    ordered = chars;
                }
                if ((shift > 0 ? 1 : 0) == 1) {
                    int counter = sequenceCounter + 69;
                    callCounter = counter % 128;
                    int parity = counter % 2;
                    int index = 0;
                    while (true) {
                        cursor.index = index;
                        if (index >= count) {
                            break;
                        }
                        int step = sequenceCounter + 85;
                        callCounter = step % 128;
                        int stepParity = step % 2;
                        ordered[index] -= spec[2];
                        index++;
                    }
                }
                result[0] = new String(ordered);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void initTables() {
        keyTable = new int[]{};
        charTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
