/*
 * Holds round, state and offset ints plus two static helpers: one reverses an int array in place
 * and one mixes a word through four CipherTables tables.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class BlockMixer {
	public int round;
	public int state;
	public int offset;

	public static void reverseArray(int[] arr) {

		for (int i = 0; i < arr.length / 2; i++) {
			int temp = arr[i];
			arr[i] = arr[arr.length - i - 1];
			arr[arr.length - i - 1] = temp;
		}
	}

	public static int substituteWord(int word) {
		final int[][] SBOX = CipherTables.tables.sboxes;
		// Bytes from high to low index tables 0 to 3, combined as ((t0 + t1) xor t2) + t3,
		// wrapping in 32 bits.
		return ((SBOX[0][word >>> 24 & 0xFF] + SBOX[1][word >>> 16 & 0xFF]
				^ SBOX[2][word >>> 8 & 0xFF]) + SBOX[3][word & 0xFF]);
	}
}
