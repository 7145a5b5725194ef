/*
 * Reorders a char array by the low bits of a long key: chars whose bit equals expect fill slots 0
 * to 3, and the rest fill from slot 4 onward.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class CharPermuter {
    public int start;
    public int end;

    public static char[] permute(long key, char[] input, int expect) {
        char[] result = new char[input.length];
        int left = 0;
        int right = 4;
        for (int i = 0; i < input.length; i++) {
            if (((key >>> i) & 1) == expect && left < 4) {
                result[left] = input[i];
            } else {
                if (right < result.length) {
                    result[right++] = input[i];
                    continue;
                }
                // Once the tail is full, the char takes the next front slot; key 0b0101 with
                // expect 1 turns "abcdef" into "acefbd".
                result[left] = input[i];
            }
            left++;
        }
        return result;
    }
}
