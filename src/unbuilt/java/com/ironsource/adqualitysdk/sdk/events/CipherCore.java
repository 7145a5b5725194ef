/*
 * Runs one 64-bit block, given as two 32-bit halves, through static_rounds rounds of a four-S-box
 * Feistel network keyed by intKey, and writes the halves to res[0] and res[1]. Decryption reuses
 * the same rounds by reversing intKey in place and then restoring it, so one key array must not be
 * shared by concurrent calls.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class CipherCore {
    public static void transform(int value1, int value0, boolean forEncryption, int static_rounds, int[] intKey, int[][] S, int[] res) {
        int idx;
        if (!forEncryption) {
            for (int i = 0; i < intKey.length / 2; i++) {
                int sw = intKey[i];
                intKey[i] = intKey[intKey.length - i - 1];
                intKey[intKey.length - i - 1] = sw;
            }
        }

        // intKey needs at least static_rounds entries, and each S row needs 256 entries, because
        // every byte of idx indexes an S row.
        for (int r = 0; r < static_rounds; r++) {
            idx = value1 ^ intKey[r];

            // The F function
            int f = S[0][(idx >>> 24)] + S[1][(idx >>> 16) & 0xff];
            f = f ^ S[2][(idx >>> 8) & 0xff];
            f = f + S[3][(idx) & 0xff];

            value1 = value0 ^ f;
            // swap
            value0 = idx;
        }

        value1 = value1 ^ intKey[intKey.length - 2];
        value0 = value0 ^ intKey[intKey.length - 1];

        if (!forEncryption) {
            for (int i = 0; i < intKey.length / 2; i++) {
                int sw = intKey[i];
                intKey[i] = intKey[intKey.length - i - 1];
                intKey[intKey.length - i - 1] = sw;
            }
        }

        res[0] = value0;
        res[1] = value1;
    }
}
