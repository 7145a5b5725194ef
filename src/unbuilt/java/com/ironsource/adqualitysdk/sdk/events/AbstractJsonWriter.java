/*
 * AbstractJsonWriter wraps another JsonFieldWriter called the delegate. Each callback first calls
 * addCommonFields, which adds the serialized value and a timestamp to the JSONObject. It then
 * builds an event name with scramble or unscramble, logs it through logEvent, and passes the same
 * arguments to the writer returned by getDelegate. The two sourced decode and write callbacks go
 * through dispatchSourced, which chooses its branch from integer selectors. The static counters
 * flowStep, flowIndex, cipherStep and cipherIndex are shared by every instance and by the static
 * helpers, and most calls update them modulo 128. Subclasses only supply serialize.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * K is the field type and T the value type that pass through to the delegate unchanged. T is also
 * the input of serialize.
 */
public abstract class AbstractJsonWriter<K, T> implements JsonFieldWriter<K, T> {
	/**
	 * Fallback target that getDelegate uses while delegate is null. Each instance creates its own.
	 */
	public NoOpJsonWriter noOpWriter = new NoOpJsonWriter();
	/**
	 * Public and also set by setDelegate. While it is non-null, every forwarded callback reaches
	 * it.
	 */
	public JsonFieldWriter<K, T> delegate;

	/**
	 * Each counter is reassigned as another counter plus a small positive constant, modulo 128.
	 * Because they start at 0 or 1, they stay in 0..127 and cannot overflow.
	 */
	public static int flowStep;
	public static int cipherIndex;
	public static int cipherStep;
	public static int flowIndex;

	static {
		// These assignments and initKeys run during class initialization, so keys and seed are set
		// before any unscramble or scramble call can read them.
		flowIndex = 1;
		cipherStep = 1;
		initKeys();
		TypedValue.complexToFraction(0, 0.0F, 0.0F);
		// flowStep is still 0 here, so flowIndex becomes (0 + 85) % 128 = 85.
		int step = flowStep + 85;
		flowIndex = step % 128;
		int parity = step % 2;
	}

	/**
	 * Combined with each per-char value in scramble. It is assigned only by initKeys.
	 */
	public static long seed;
	/**
	 * Key schedule read by unscramble. initKeys replaces the whole array.
	 */
	public static int[] keys;
	public static void initKeys() {
		keys = new int[]{};
		seed = 3920097181407606110L;
	}

	// Decodes an encrypted string into result[0].
	public static void unscramble(int[] encoded, int length, Object[] result) {
		// Works in blocks. Each pair of ints in encoded forms one block, which goes through
		// sixteen keyed rounds and yields four chars, so chars holds two chars per input int. For
		// example, 4 encoded ints fill 8 chars. encoded needs an even length because each block
		// reads position and position + 1. length must not exceed chars.length, or the String
		// constructor at the end throws.
		BlockCipher cipher = new BlockCipher();
		char[] charKey = new char[4];
		char[] chars = new char[encoded.length * 2];
		// Each key is mapped through a static int-to-int method found by reflection. The Method is
		// resolved once and kept in ClassResolver.methodCache under a fixed int id, so later calls
		// skip resolveClass and getMethod.
		int[] keyTable = keys;
		Throwable error;
		decode: {
			if ((keyTable != null ? 1 : 0) == 1) {
				// keyLength below comes from this first pass. The array copied into processedKeys
				// comes from the second pass over keys further down.
				int keyCount = keyTable.length;
				int[] mappedKeys = new int[keyCount];
				int index = 0;
				while (index < keyCount) {
					int key = keyTable[index];
					int mappedKey;
					try {
						Object[] args = {key};
						Map cache = ClassResolver.methodCache;
						Object method = cache.get(-233583334);
						if (method == null) {
							method = ((Class) ClassResolver.resolveClass((char) (KeyEvent.getDeadChar(0, 0) + 24707),
									TextUtils.getOffsetBefore("", 0),
									(ViewConfiguration.getScrollBarSize() >> 8) + 40)).getMethod("", int.class);
							cache.put(-233583334, method);
						}
						mappedKey = (Integer) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break decode;
					}
					mappedKeys[index] = mappedKey;
					index++;
					int step = cipherIndex + 117;
					cipherStep = step % 128;
					int parity = step % 2;
				}
				keyTable = mappedKeys;
			}
			int keyLength = keyTable.length;
			int[] processedKeys = new int[keyLength];
			int[] sourceKeys = keys;
			if (sourceKeys != null) {
				int step = cipherIndex + 57;
				cipherStep = step % 128;
				int count;
				int[] mappedKeys;
				int index;
				// When the step is even, this pass starts at index 1, so mappedKeys[0] keeps its
				// default of 0.
				if (step % 2 == 0) {
					count = sourceKeys.length;
					mappedKeys = new int[count];
					index = 1;
				} else {
					count = sourceKeys.length;
					mappedKeys = new int[count];
					index = 0;
				}
				for (; index < count; index++) {
					int roundStep = cipherStep + 109;
					cipherIndex = roundStep % 128;
					int parity = roundStep % 2;
					int key = sourceKeys[index];
					int mappedKey;
					try {
						Object[] args = {key};
						Map cache = ClassResolver.methodCache;
						Object method = cache.get(-233583334);
						if (method == null) {
							char classKey = (char) (24707 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
							int classOffset = Color.rgb(0, 0, 0) + 16777216;
							float fraction = TypedValue.complexToFloat(0);
							method = ((Class) ClassResolver.resolveClass(classKey, classOffset,
									40 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
									.getMethod("", int.class);
							cache.put(-233583334, method);
						}
						mappedKey = (Integer) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break decode;
					}
					mappedKeys[index] = mappedKey;
				}
				sourceKeys = mappedKeys;
			}
			// Copies keyLength entries, so arraycopy throws if sourceKeys is shorter than that.
			System.arraycopy(sourceKeys, 0, processedKeys, 0, keyLength);
			// round marks the input position of the current block. The output for that block is
			// written starting at round * 2.
			cipher.round = 0;
			blocks: while (true) {
				int position = cipher.round;
				if (position < encoded.length) {
					int firstWord = encoded[position];
					// Splits each word into its high and low 16 bits. For 0x00410042 that gives
					// 0x0041 and 0x0042, and the sum below rebuilds 0x00410042 from them.
					char highFirst = charKey[0] = (char) (firstWord >> 16);
					char lowFirst = charKey[1] = (char) firstWord;
					position++;
					int secondWord = encoded[position];
					char highSecond = charKey[2] = (char) (secondWord >> 16);
					char lowSecond = charKey[3] = (char) secondWord;
					cipher.offset = (highFirst << 16) + lowFirst;
					cipher.state = (highSecond << 16) + lowSecond;
					BlockCipher.reverseArray(processedKeys);
					// In each of the sixteen rounds, offset is XORed with processedKeys[i] and
					// substituted. The reflected method turns that into the next state, and the
					// old state becomes the new offset. Together with the output step, this needs
					// at least 18 processed keys.
					for (int i = 0; i < 16; i++) {
						int roundStep = cipherStep + 23;
						cipherIndex = roundStep % 128;
						int parity = roundStep % 2;
						int substituted = BlockCipher.substituteWord(cipher.offset ^= processedKeys[i]);
						int nextState;
						try {
							// The argument order matches the looked-up signature (Object, int,
							// Object, Object), with the substituted word in the int slot.
							Object[] args = new Object[4];
							args[3] = cipher;
							args[2] = cipher;
							args[1] = substituted;
							args[0] = cipher;
							Map cache = ClassResolver.methodCache;
							Object method = cache.get(-1385264787);
							if (method == null) {
								char classKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 24707);
								float fraction = TypedValue.complexToFloat(0);
								method = ((Class) ClassResolver.resolveClass(classKey,
										fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
										View.MeasureSpec.makeMeasureSpec(0, 0) + 40))
										.getMethod("", Object.class, int.class, Object.class, Object.class);
								cache.put(-1385264787, method);
							}
							nextState = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							error = e;
							break blocks;
						}
						cipher.offset = cipher.state;
						cipher.state = nextState;
					}
					// After the last round, the halves are swapped and XORed with
					// processedKeys[16] and processedKeys[17] to form the output block.
					int finalOffset = cipher.offset;
					int finalState = cipher.state;
					int outState = finalOffset ^ processedKeys[16];
					cipher.state = outState;
					int outOffset = finalState ^ processedKeys[17];
					cipher.offset = outOffset;
					charKey[0] = (char) (outOffset >>> 16);
					charKey[1] = (char) outOffset;
					charKey[2] = (char) (outState >>> 16);
					charKey[3] = (char) outState;
					BlockCipher.reverseArray(processedKeys);
					int outIndex = cipher.round * 2;
					chars[outIndex] = charKey[0];
					chars[outIndex + 1] = charKey[1];
					chars[outIndex + 2] = charKey[2];
					chars[outIndex + 3] = charKey[3];
					// This reflected call receives the cipher and runs between blocks. On success
					// the loop continues with the next block, and on failure it exits to the
					// shared handler.
					try {
						Object[] args = new Object[2];
						args[1] = cipher;
						args[0] = cipher;
						Map cache = ClassResolver.methodCache;
						Object method = cache.get(-631312887);
						if (method == null) {
							char classKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 24707);
							int packedPositionType = ExpandableListView.getPackedPositionType(0L);
							float scrollFriction = ViewConfiguration.getScrollFriction();
							method = ((Class) ClassResolver.resolveClass(classKey, packedPositionType,
									(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 39))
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
				// Runs once round is no longer inside encoded. Only the first length chars become
				// the result.
				result[0] = new String(chars, 0, length);
				return;
			}
		}
		// Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown when
		// present and the caught throwable otherwise.
		Throwable cause = error.getCause();
		if (cause != null) {
			throw sneakyThrow(cause);
		}
		throw sneakyThrow(error);
	}

	// Decodes an obfuscated string into result[0].
	public static void scramble(String originalString, int key, Object[] result) {
		// The two-phase loop runs only when this step is odd. decodeState.left holds key, and
		// decodeState.right is the running index shared by both phases.
		int step = cipherIndex + 93;
		cipherStep = step % 128;
		if (step % 2 != 0) {
			char tempCharArray[] = originalString.toCharArray();
			DecodeState decodeState = new DecodeState();
			decodeState.left = key;
			int count = tempCharArray.length;
			// Holds one 64-bit value per input char until the second phase narrows them.
			long[] longArray = new long[count];
			decodeState.right = 0;
			int startStep = cipherStep + 49;
			cipherIndex = startStep % 128;
			int startParity = startStep % 2;
			Throwable error;
			while (true) {
				int index = decodeState.right;
				// Switches to the output phase once right reaches the input length.
				if ((index < tempCharArray.length ? 75 : 54) != 75) {
					char[] decodedChars = new char[count];
					decodeState.right = 0;
					while (true) {
						int outIndex = decodeState.right;
						if (outIndex < tempCharArray.length) {
							// The cast keeps only the low 16 bits of each long, so 0x10041 becomes
							// the char 0x0041.
							decodedChars[outIndex] = (char) longArray[outIndex];
							// This loop moves forward only through this reflected call on
							// decodeState. right has to reach the input length for the loop to
							// end.
							try {
								Object[] args = new Object[2];
								args[1] = decodeState;
								args[0] = decodeState;
								Map cache = ClassResolver.methodCache;
								Object method = cache.get(-813886210);
								if (method == null) {
									char classKey = (char) (android.os.Process.getGidForName("") + 24708);
									float minVolume = AudioTrack.getMinVolume();
									method = ((Class) ClassResolver.resolveClass(classKey,
											minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
											(ViewConfiguration.getKeyRepeatDelay() >> 16) + 40))
											.getMethod("", Object.class, Object.class);
									cache.put(-813886210, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable e) {
								error = e;
								break;
							}
							int loopStep = cipherIndex + 21;
							cipherStep = loopStep % 128;
							int loopParity = loopStep % 2;
							continue;
						}
						String scrambledString = new String(decodedChars);
						int endStep = cipherStep + 95;
						cipherIndex = endStep % 128;
						int endParity = endStep % 2;
						result[0] = scrambledString;
						return;
					}
					break;
				}
				// The parity of this step decides how the reflected per-char value is combined
				// with seed. Odd steps XOR it with seed ^ 0x729218563c0229ccL, and even steps OR
				// it with seed % 8255687825576569292L.
				int loopStep = cipherIndex + 89;
				cipherStep = loopStep % 128;
				if ((loopStep % 2 == 0 ? 0 : 1) != 0) {
					char ch = tempCharArray[index];
					Map cache;
					long value;
					try {
						Object[] args = new Object[3];
						args[2] = decodeState;
						args[1] = decodeState;
						args[0] = (int) ch;
						cache = ClassResolver.methodCache;
						Object method = cache.get(-285149979);
						if (method == null) {
							float pointLength = PointF.length(0.0F, 0.0F);
							method = ((Class) ClassResolver.resolveClass(
									(char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 24707),
									ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
									KeyEvent.normalizeMetaState(0) + 40))
									.getMethod("", int.class, Object.class, Object.class);
							cache.put(-285149979, method);
						}
						value = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break;
					}
					longArray[index] = value ^ (seed ^ 0x729218563c0229ccL);
					try {
						Object[] args = new Object[2];
						args[1] = decodeState;
						args[0] = decodeState;
						Object method = cache.get(-813886210);
						if (method == null) {
							float pointLength = PointF.length(0.0F, 0.0F);
							method = ((Class) ClassResolver.resolveClass(
									(char) (24707 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
									Color.red(0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 40))
									.getMethod("", Object.class, Object.class);
							cache.put(-813886210, method);
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (Throwable e) {
						error = e;
					}
				} else {
					char ch = tempCharArray[index];
					Map cache;
					long value;
					try {
						Object[] args = new Object[3];
						args[2] = decodeState;
						args[1] = decodeState;
						args[0] = (int) ch;
						cache = ClassResolver.methodCache;
						Object method = cache.get(-285149979);
						if (method == null) {
							long elapsedRealtime = SystemClock.elapsedRealtime();
							method = ((Class) ClassResolver.resolveClass(
									(char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 24706),
									ViewConfiguration.getLongPressTimeout() >> 16,
									40 - (ViewConfiguration.getTouchSlop() >> 8)))
									.getMethod("", int.class, Object.class, Object.class);
							cache.put(-285149979, method);
						}
						value = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break;
					}
					longArray[index] = value | seed % 8255687825576569292L;
					try {
						Object[] args = new Object[2];
						args[1] = decodeState;
						args[0] = decodeState;
						Object method = cache.get(-813886210);
						if (method == null) {
							method = ((Class) ClassResolver.resolveClass((char) (View.getDefaultSize(0, 0) + 24707),
									ViewConfiguration.getWindowTouchSlop() >> 8,
									40 - (ViewConfiguration.getEdgeSlop() >> 16)))
									.getMethod("", Object.class, Object.class);
							cache.put(-813886210, method);
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (Throwable e) {
						error = e;
					}
				}
				break;
			}
			// As in unscramble, the cause of a reflective wrapper is rethrown in preference to the
			// wrapper itself.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			throw sneakyThrow(error);
		}
		originalString.toCharArray();
		throw null;
	}

	private JsonFieldWriter<K, T> getDelegate() {
		int step = flowIndex + 115;
		int next = step % 128;
		flowStep = next;
		int parity = step % 2;
		// A non-null delegate is returned directly, and the fallback is not consulted.
		JsonFieldWriter<K, T> current = this.delegate;
		if ((current != null ? 45 : 52) != 52) {
			return current;
		}
		// The fallback is this instance's noOpWriter.
		NoOpJsonWriter fallback = this.noOpWriter;
		next += 73;
		flowIndex = next % 128;
		if ((next % 2 == 0 ? 1 : 0) != 1) {
			return fallback;
		}
		int trap = 66 / 0;
		return fallback;
	}

	// Selects the decode or the write path from the obfuscated selector arguments.
	public static Object dispatchSourced(Object[] args, int x, int y, int z) {
		// The test reduces to x + y for every z. Per bit, the two 366 terms that involve z differ
		// by exactly x & y, and (x | y) + (x & y) equals x + y, which leaves 367(x + y) - 366(x +
		// y). decodeValueSourced passes 943255085 and -943255085, which sum to 0, so it takes this
		// decode branch. writeValueSourced passes -476077948 and 476077949, which sum to 1, so it
		// takes the write branch.
		int notY = ~y;
		if ((~(x | notY | z) | ~(y | ~x)) * 366 + ((~(notY | z) | x) * -366 + ((x | y) * -366 + (y * 367 + x * 367)))
				!= 1) {
			// args is the five-element array built by the caller: writer, JSON object, field,
			// source and value, in that order.
			AbstractJsonWriter writer = (AbstractJsonWriter) args[0];
			JSONObject jsonObject = (JSONObject) args[1];
			Object field = args[2];
			Object source = args[3];
			Object value = args[4];
			int step = flowStep + 61;
			flowIndex = step % 128;
			Object decodeValueSourcedEncodedObjectMagic;
			// Both parities add the common fields before computing the event name. They differ
			// only in how the scramble key is formed.
			if ((step % 2 == 0 ? 97 : 19) != 19) {
				writer.addCommonFields(jsonObject, value);
				long packedPosition = ExpandableListView.getPackedPositionForChild(1, 0);
				int key = 41810 << (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
				Object[] decodeValueSourcedResult = new Object[1];
				scramble("", key, decodeValueSourcedResult);
				decodeValueSourcedEncodedObjectMagic = decodeValueSourcedResult[0];
			} else {
				writer.addCommonFields(jsonObject, value);
				long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
				int key = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 41810;
				Object[] decodeValueSourcedResult2 = new Object[1];
				scramble("", key, decodeValueSourcedResult2);
				decodeValueSourcedEncodedObjectMagic = decodeValueSourcedResult2[0];
			}
			writer.logEvent(((String) decodeValueSourcedEncodedObjectMagic).intern(), jsonObject);
			// Calls the delegate's own decodeValueSourced rather than this writer's, so
			// dispatchSourced is not entered again.
			writer.getDelegate().decodeValueSourced(jsonObject, field, source, value);
			int endStep = flowStep + 29;
			flowIndex = endStep % 128;
			if ((endStep % 2 == 0 ? 14 : 38) != 38) {
				throw null;
			}
		} else {
			AbstractJsonWriter writer = (AbstractJsonWriter) args[0];
			JSONObject jsonObject = (JSONObject) args[1];
			Object field = args[2];
			Object source = args[3];
			Object value = args[4];
			int step = flowIndex + 11;
			flowStep = step % 128;
			int parity = step % 2;
			writer.addCommonFields(jsonObject, value);
			long uptimeMillis = SystemClock.uptimeMillis();
			int key = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 63906;
			Object[] writeValueSourcedResult = new Object[1];
			scramble("", key, writeValueSourcedResult);
			writer.logEvent(((String) writeValueSourcedResult[0]).intern(), jsonObject);
			// Likewise goes to the delegate's writeValueSourced, which avoids re-entering this
			// writer.
			writer.getDelegate().writeValueSourced(jsonObject, field, source, value);
			int endStep = flowIndex + 101;
			flowStep = endStep % 128;
			int endParity = endStep % 2;
		}
		// Returns null on every path that completes, so callers use this method only for its
		// effects.
		return null;
	}

	/**
	 * Turns a value into the string stored under EventNames.valueKey. addCommonFields calls it
	 * only while that key is absent.
	 */
	public abstract String serialize(T value);

	/**
	 * Follows the order every forwarding method here uses. Common fields are added first so the
	 * logged JSON already has the value and timestamp, then the event is logged, then the
	 * unchanged arguments go to the delegate.
	 */
	@Override
	public void encodeKey(JSONObject jsonObject, K field, T value) {
		int step = flowIndex + 73;
		flowStep = step % 128;
		int parity = step % 2;
		addCommonFields(jsonObject, value);
		Object[] result = new Object[1];
		// makeMeasureSpec(0, 0) is 0, so the requested length is 19 chars.
		unscramble(new int[] {}, View.MeasureSpec.makeMeasureSpec(0, 0) + 19, result);
		String encodeKeyString = ((String)result[0]).intern();
		logEvent(encodeKeyString, jsonObject);
		getDelegate().encodeKey(jsonObject, field, value);
		int endStep = flowIndex + 29;
		flowStep = endStep % 128;
		int endParity = endStep % 2;
	}

	/**
	 * getSize(0) is 0, so the step parity picks the length. An even step asks for 14 chars, and an
	 * odd step asks for 120 << 0, which is 120.
	 */
	@Override
	public final void encodeValue(JSONObject jsonObject, K field, T value) {
		int step = flowIndex + 63;
		flowStep = step % 128;
		addCommonFields(jsonObject, value);
		Object decodeValueEncodedObject = null;

		if ((step % 2 != 0 ? 0 : 1) != 0) {
			Object[] result = new Object[1];
			unscramble(new int[] {}, View.MeasureSpec.getSize(0) + 14, result);
			decodeValueEncodedObject = result[0];
		} else {
			Object[] result = new Object[1];
			unscramble(new int[] {}, 120 << View.MeasureSpec.getSize(0), result);
			decodeValueEncodedObject = result[0];
		}
		String encodeValueString = ((String)decodeValueEncodedObject).intern();
		logEvent(encodeValueString, jsonObject);
		getDelegate().encodeValue(jsonObject, field, value);
	}

	/**
	 * Step parity chooses between two scramble keys. The event is always logged before the
	 * delegate sees the entry.
	 */
	@Override
	public final void encodeEntry(JSONObject jsonObject, K field, T value) {
		int step = flowStep + 97;
		flowIndex = step % 128;
		int parity = step % 2;
		addCommonFields(jsonObject, value);
		Object encoderEncodedObject = null;

		if ((parity == 0 ? 0 : 1) != 0) {
			float scrollFriction = ViewConfiguration.getScrollFriction();
			Object[] encoderResult = new Object[1];
			scramble("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 35526, encoderResult);
			encoderEncodedObject = encoderResult[0];
		} else {
			float scrollFriction = ViewConfiguration.getScrollFriction();
			Object[] encoderResult2 = new Object[1];
			scramble("", (scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1) * 35526, encoderResult2);
			encoderEncodedObject = encoderResult2[0];
		}
		String encodeEntryString = ((String)encoderEncodedObject).intern();
		logEvent(encodeEntryString, jsonObject);
		getDelegate().encodeEntry(jsonObject, field, value);
		int endStep = flowIndex + 47;
		flowStep = endStep % 128;
		if ((endStep % 2 == 0 ? 1 : 0) == 1) {
			return;
		}
		throw null;
	}

	/**
	 * Step parity chooses between two unscramble lengths for the event name. The delegate call
	 * comes only after logging.
	 */
	@Override
	public void decodeValue(JSONObject jsonObject, K field, T value) {
		int step = flowStep + 113;
		flowIndex = step % 128;
		addCommonFields(jsonObject, value);
		Object decodeValueEncodedObject = null;

		if ((step % 2 == 0 ? 71 : 93) != 71) {
			Object[] decodeValueResult = new Object[1];
			unscramble(new int[] {}, 13 - TextUtils.getTrimmedLength(""), decodeValueResult);
			decodeValueEncodedObject = decodeValueResult[0];
		} else {
			Object[] decodeValueResult2 = new Object[1];
			unscramble(new int[] {}, 86 - TextUtils.getTrimmedLength(""), decodeValueResult2);
			decodeValueEncodedObject = decodeValueResult2[0];
		}
		String decodeValueString = ((String)decodeValueEncodedObject).intern();
		logEvent(decodeValueString, jsonObject);
		getDelegate().decodeValue(jsonObject, field, value);
		int endStep = flowStep + 87;
		flowIndex = endStep % 128;
		int endParity = endStep % 2;
	}

	/**
	 * source plays no part in the common fields or the log entry. It is only passed on to the
	 * delegate with the other arguments.
	 */
	@Override
	public final void encodeEntrySourced(JSONObject jsonObject, K field, Object source, T value) {
		int step = flowStep + 15;
		flowIndex = step % 128;
		int marker = step % 2 == 0 ? 81 : 39;
		addCommonFields(jsonObject, value);
		Object encoderEncodedMagicObject = null;

		if (marker != 39) {
			Object[] encoderResult = new Object[1];
			scramble("", 50123 % TextUtils.getOffsetBefore("", 0), encoderResult);
			encoderEncodedMagicObject = encoderResult[0];
		} else {
			Object[] encoderResult2 = new Object[1];
			scramble("", TextUtils.getOffsetBefore("", 0) + 50123, encoderResult2);
			encoderEncodedMagicObject = encoderResult2[0];
		}
		String magicString = ((String)encoderEncodedMagicObject).intern();
		logEvent(magicString, jsonObject);
		getDelegate().encodeEntrySourced(jsonObject, field, source, value);
		int endStep = flowIndex + 69;
		flowStep = endStep % 128;
		if ((endStep % 2 == 0 ? 0 : 1) == 0) {
			return;
		}
		throw null;
	}

	/**
	 * Step parity chooses the scramble key. On an odd step the key is 18313, because argb(0, 0, 0,
	 * 0) is 0.
	 */
	@Override
	public final void writeValue(JSONObject jsonObject, K field, T value) {
		int step = flowStep + 27;
		flowIndex = step % 128;
		addCommonFields(jsonObject, value);
		Object writeValueEncodedObject = null;

		if ((step % 2 == 0 ? 67 : 29) != 29) {
			Object[] writeValueResult = new Object[1];
			scramble("", 18188 / Color.argb(0, 0, 0, 0), writeValueResult);
			writeValueEncodedObject = writeValueResult[0];
		} else {
			Object[] writeValueResult2 = new Object[1];
			scramble("", 18313 - Color.argb(0, 0, 0, 0), writeValueResult2);
			writeValueEncodedObject = writeValueResult2[0];
		}
		String writeValueString = ((String)writeValueEncodedObject).intern();
		logEvent(writeValueString, jsonObject);
		getDelegate().writeValue(jsonObject, field, value);
	}

	/**
	 * Packs the arguments for dispatchSourced. The third selector comes from a reflected call on
	 * this writer, but as shown there it does not affect the branch. Anything thrown, including
	 * reflective wrappers, is rethrown unchecked.
	 */
	@Override
	public final void decodeValueSourced(JSONObject jsonObject, K field, Object source, T value) {
		try {
			dispatchSourced(new Object[]{this, jsonObject, field, source, value}, 943255085, -943255085,
					((Integer) Class.forName("").getMethod("", Object.class)
					.invoke(null, this)).intValue());
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Same packing as decodeValueSourced. Here the selectors sum to 1, which selects the write
	 * branch of dispatchSourced.
	 */
	@Override
	public final void writeValueSourced(JSONObject jsonObject, K field, Object source, T value) {
		try {
			dispatchSourced(new Object[]{this, jsonObject, field, source, value}, -476077948, 476077949,
					((Integer) Class.forName("").getMethod("", Object.class)
					.invoke(null, this)).intValue());
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Stores the target for all later forwarding from this instance. No copy or check is made.
	 */
	public final void setDelegate(JsonFieldWriter<K, T> jsonFieldWriter) {
		int baseStep = flowStep;
		int step = baseStep + 105;
		flowIndex = step % 128;
		int parity = step % 2;
		this.delegate = jsonFieldWriter;
		int endStep = baseStep + 33;
		flowIndex = endStep % 128;
		if ((endStep % 2 == 0 ? 0 : 1) != 0) {
			return;
		}
		int trap = 55 / 0;
	}

	/**
	 * The message is this object's runtime class name, then a fixed separator from scramble, then
	 * eventName, so each subclass is logged under its own name. The message and the JSON object go
	 * to ErrorLogger.logValueQuiet.
	 */
	public final void logEvent(String eventName, JSONObject jsonObject) {
		Object[] result = new Object[1];
		// Thread priorities lie in -20..19, so priority + 20 is in 0..39, the shift by 6 gives 0,
		// and the key is 6869.
		scramble("", 6869 - (android.os.Process.getThreadPriority(0) + 20 >> 6), result);
		String firstPart = ((String)result[0]).intern();
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getName());
		Object[] result2 = new Object[1];
		scramble("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 56531, result2);
		sb.append(((String)result2[0]).intern());
		sb.append(eventName);
		String str = sb.toString();
		ErrorLogger.logValueQuiet(firstPart, str, jsonObject);
		int step = flowIndex + 117;
		flowStep = step % 128;
		int parity = step % 2;
	}

	/**
	 * Adds the serialized value and a timestamp, each only if its key is missing. Repeated calls
	 * on the same object therefore keep the entries already present.
	 */
	public final void addCommonFields(JSONObject jsonObject, Object obj) {
		int step = flowIndex + 73;
		flowStep = step % 128;
		int parity = step % 2;
		JSONException error;
		store: {
			try {
				if ((!jsonObject.has(EventNames.valueKey) ? 51 : 27) == 51) {
					// org.json's put with a null value removes the key. If serialize returns null,
					// valueKey stays absent and the next call serializes again.
					jsonObject.put(EventNames.valueKey, serialize((T) obj));
				}
				// An existing timestamp ends the method early, skipping the clock read.
				if (jsonObject.has(EventNames.timestampKey)) {
					return;
				}
			} catch (JSONException e) {
				error = e;
				break store;
			}
			int timeStep = flowStep + 51;
			flowIndex = timeStep % 128;
			int timeParity = timeStep % 2;
			try {
				jsonObject.put(EventNames.timestampKey, TimeUtils.currentTimeMillis());
				return;
			} catch (JSONException e) {
				error = e;
			}
		}
		// Reached only after a JSONException. The error is logged with a tag and message and not
		// rethrown, so the caller still logs the event and forwards it.
		Object[] result = new Object[1];
		// For any double-tap timeout under 65536 ms, the shift gives 0, so this is the same key,
		// 6869, that logEvent uses.
		scramble("", 6869 - (ViewConfiguration.getDoubleTapTimeout() >> 16), result);
		String tag = ((String)result[0]).intern();
		Object[] result2 = new Object[1];
		unscramble(new int[] {}, 24 - TextUtils.lastIndexOf("", '0', 0, 0), result2);
		ErrorLogger.logException(tag, ((String)result2[0]).intern(), error);
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		// The cast to E is unchecked and erased, so the throwable leaves exactly as it was passed.
		// The RuntimeException return type lets callers write throw sneakyThrow(...), which ends
		// the path for the compiler.
		throw (E) thrown;
	}

}
