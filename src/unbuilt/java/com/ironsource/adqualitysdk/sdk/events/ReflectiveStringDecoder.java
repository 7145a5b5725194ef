/*
 * Decodes message strings and runs list operations for the event script layer. decode shifts each
 * encoded character by an offset, combines it with key through a method found by reflection and
 * cached in ReflectionCache.methodCache, then optionally rotates and reverses the text, handing it
 * back in result[0]. mapItems and filterItems apply a ScriptFunction to each list element and,
 * when a call fails, log a message produced by decode through SdkLogger and return the input list.
 * forEachItem runs mapItems only for its effects.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ReflectiveStringDecoder extends Arguments {
	/**
	 * The key mixed into every decoded character.
	 */
	public static int key;

	public static int flowSeed = 1;

	/**
	 * decodeSeed and decodeState are changed only by decode, flowSeed and flowState by the list
	 * methods and the static initializer; each update leaves a value in 0..127.
	 */
	public static int decodeSeed;

	public static int decodeState = 1;

	public static int flowState;

	static {
		// Sets key before any decode call can read it.
		initKey();
		TextUtils.lastIndexOf("", '0');
		TextUtils.lastIndexOf("", '0', 0);
		ViewConfiguration.getScrollBarSize();
		SystemClock.currentThreadTimeMillis();
		ExpandableListView.getPackedPositionChild(0L);
		ExpandableListView.getPackedPositionForGroup(0);
		Color.red(0);
		ViewConfiguration.getLongPressTimeout();
		View.getDefaultSize(0, 0);
		int next = flowSeed + 83;
		flowState = next % 128;
		int parity = next % 2;
	}

	/**
	 * Decodes an obfuscated string and stores it in {@code result[0]}.
	 */
	public static void decode(int length, boolean reverse, String encoded, int offset, int rotation, Object[] result) {
		try {
			// decodeSeed starts at 0, so the first call computes step 119, which is odd, and takes
			// the else branch below.
			int step = decodeSeed + 119;
			decodeState = step % 128;
			char[] source;
			if ((step % 2 == 0 ? 49 : 39) != 39) {
				source = encoded.toCharArray();
				try {
					int unused = 28 / 0;
				} catch (Throwable thrown) {
					throw thrown;
				}
			} else {
				source = encoded.toCharArray();
			}
			// holder.second is the index being decoded, holder.first keeps the last raw source
			// character and holder.third the rotation amount.
			ThreeIndexHolder holder = new ThreeIndexHolder();
			char[] decoded = new char[length];
			holder.second = 0;
			Throwable error;
			// encoded must have at least length characters, since source[index] is read for every
			// index below length.
			decodeLoop: while (true) {
				int index = holder.second;
				if (index >= length) {
					// Rotates left by rotation: for length 5, 'abcde' and rotation 2, the first
					// copy puts 'ab' at positions 3..4 and the second puts 'cde' at 0..2, giving
					// 'cdeab'. A rotation above length makes arraycopy throw.
					if ((rotation > 0 ? 70 : 11) == 70) {
						holder.third = rotation;
						char[] copy = new char[length];
						System.arraycopy(decoded, 0, copy, 0, length);
						int tail = holder.third;
						System.arraycopy(copy, 0, decoded, length - tail, tail);
						int head = holder.third;
						System.arraycopy(copy, head, decoded, 0, length - head);
					}
					// Reversal comes after rotation, so the example above ends as 'baedc'.
					if (reverse) {
						char[] reversed = new char[length];
						holder.second = 0;
						while (true) {
							int position = holder.second;
							if ((position < length ? 9 : 33) != 9) {
								int step2 = decodeState + 37;
								decodeSeed = step2 % 128;
								int parity = step2 % 2;
								decoded = reversed;
								break;
							}
							int step2 = decodeState + 1;
							decodeSeed = step2 % 128;
							int parity = step2 % 2;
							reversed[position] = decoded[length - position - 1];
							// holder.second is not written in this loop except by this reflective
							// call, which gets holder as both arguments, so the call is what
							// advances the position.
							try {
								Object[] args = new Object[2];
								args[1] = holder;
								args[0] = holder;
								Map map = ReflectionCache.methodCache;
								Object method = map.get(457053956);
								if (method == null) {
									char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 24707);
									long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
									method = ((Class) ReflectionCache.findClass(classKey,
											1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
											40 - View.resolveSizeAndState(0, 0, 0)))
											.getMethod("", Object.class, Object.class);
									map.put(457053956, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								error = thrown;
								break decodeLoop;
							}
						}
					}
					// The one-element array acts as an out parameter; callers read result[0] once
					// decode returns.
					result[0] = new String(decoded);
					return;
				}
				// Adds offset to the raw character, e.g. 'a' (97) with offset 2 gives 'c' (99),
				// before key is applied; the char cast wraps sums at 65536.
				char shifted = decoded[index] = (char) (offset + (holder.first = source[index]));
				int currentKey = ReflectiveStringDecoder.key;
				Map map;
				char charValue;
				try {
					Object[] args = new Object[2];
					args[1] = currentKey;
					args[0] = (int) shifted;
					map = ReflectionCache.methodCache;
					Object method = map.get(-978061434);
					if (method == null) {
						float scrollFriction = ViewConfiguration.getScrollFriction();
						Class owner = (Class) ReflectionCache.findClass((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
								+ 24706), -1 - TextUtils.indexOf("", '0'), android.os.Process.getGidForName("") + 41);
						Class[] types = new Class[2];
						types[1] = types[0] = int.class;
						method = owner.getMethod("", types);
						map.put(-978061434, method);
					}
					// The two-int method receives the shifted character and key, and its return
					// value replaces the shifted character.
					charValue = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					error = thrown;
					break;
				}
				decoded[index] = charValue;
				// Uses the same cache key 457053956 as the reversal loop, so either site may
				// create the entry; on success continue moves to the next index.
				try {
					Object[] args = new Object[2];
					args[1] = holder;
					args[0] = holder;
					Object method = map.get(457053956);
					if (method == null) {
						char classKey = (char) (Color.rgb(0, 0, 0) + 16801923);
						int classIndex = -1 - (byte) KeyEvent.getModifierMetaStateMask();
						long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
						method = ((Class) ReflectionCache.findClass(classKey, classIndex,
								(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 40))
								.getMethod("", Object.class, Object.class);
						map.put(457053956, method);
					}
					((Method) method).invoke(null, args);
					continue;
				} catch (Throwable thrown) {
					error = thrown;
				}
				break;
			}
			// Failures inside reflective calls arrive wrapped; their cause is rethrown when
			// present.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Assigns the fixed key that every decode call reads; run from the static initializer.
	 */
	public static void initKey() {
		key = -540420867;
	}

	/**
	 * Runs mapItems for its side effects and discards the mapped list, returning null.
	 */
	public final Object forEachItem(EventDispatcher receiver, List<Object> list) {
		int step = flowState + 77;
		flowSeed = step % 128;
		int parity = step % 2;
		mapItems(receiver, list);
		int step2 = flowSeed + 99;
		flowState = step2 % 128;
		int parity2 = step2 % 2;
		return null;
	}

	/**
	 * Applies the function to every item and returns the list of results.
	 */
	public final Object mapItems(EventDispatcher receiver, List<Object> list) {
		// list[0] is the input list and list[1] the function; an EventDispatcher at index 2
		// replaces receiver as the call target, and further values become trailing arguments of
		// every call.
		List items = Arguments.getAs(list, 0, List.class);
		Exception error;
		failed: {
			ScriptFunction function;
			List callArgs;
			EventDispatcher target;
			resolved: {
				try {
					function = Arguments.getAs(list, 1, ScriptFunction.class);
					callArgs = new ArrayList<>();
					if ((list.size() > 2 ? 56 : 45) == 45) {
						target = receiver;
						break resolved;
					}
					// A third value that is not a dispatcher starts the extra arguments: [items,
					// fn, 5] calls fn with [item, 5] on receiver.
					if (!Arguments.isInstanceAt(list, 2, EventDispatcher.class)) {
						callArgs = Arguments.sliceFrom(2, list);
						target = receiver;
						break resolved;
					}
				} catch (Exception thrown) {
					error = thrown;
					break failed;
				}
				int step = flowSeed + 17;
				flowState = step % 128;
				int parity = step % 2;
				try {
					if (parity != 0) {
						target = Arguments.getAs(list, 3, EventDispatcher.class);
						if ((list.size() > 4 ? 1 : 0) != 0) {
							callArgs = Arguments.sliceFrom(3, list);
						}
					} else {
						target = Arguments.getAs(list, 2, EventDispatcher.class);
						if (list.size() > 3) {
							callArgs = Arguments.sliceFrom(3, list);
						}
					}
				} catch (Exception thrown) {
					error = thrown;
					break failed;
				}
			}
			ArrayList results;
			try {
				results = new ArrayList<>();
				for (int i = 0; i < items.size(); i++) {
					// callArgs is reused: each item is inserted in front, the call made, and the
					// item removed, so the trailing arguments stay the same for every item.
					callArgs.add(0, items.get(i));
					// The function runs in the target's scope with the target as receiver;
					// getValue unwraps what it returns before it is collected.
					results.add(function.invoke(target.getScope(), target, callArgs).getValue());
					callArgs.remove(0);
				}
			} catch (Exception thrown) {
				error = thrown;
				break failed;
			}
			int step = flowSeed + 109;
			flowState = step % 128;
			if (step % 2 == 0) {
				return results;
			}
			try {
				throw null;
			} catch (Throwable thrown) {
				throw thrown;
			}
		}
		// On any failure the error is logged under the receiver's tag with a decoded message, and
		// the original list is returned instead of partial results.
		String tag = receiver.buildTag();
		int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 33;
		int offset = ExpandableListView.getPackedPositionType(0L) + 158;
		int rotation = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
		Object[] decoded;
		Object[] message = decoded = new Object[1];
		decode(length, false,
				"",
				offset, rotation, decoded);
		SdkLogger.logError(tag, ((String) message[0]).intern(), error);
		return items;
	}

	/**
	 * Returns the items for which the predicate function yields true.
	 */
	public final Object filterItems(EventDispatcher receiver, List<Object> list) {
		// Takes the same argument layout as mapItems; the predicate result goes through asBoolean
		// and items giving true are copied in their original order.
		List items = Arguments.getAs(list, 0, List.class);
		Exception error;
		failed: {
			ScriptFunction predicate;
			List callArgs;
			int sizeMarker;
			try {
				predicate = Arguments.getAs(list, 1, ScriptFunction.class);
				callArgs = new ArrayList<>();
				sizeMarker = list.size() > 2 ? 97 : 90;
			} catch (Exception thrown) {
				error = thrown;
				break failed;
			}
			EventDispatcher target;
			resolved: {
				if (sizeMarker != 90) {
					int step = flowState + 49;
					flowSeed = step % 128;
					int parity = step % 2;
					try {
						if (parity == 0 ? Arguments.isInstanceAt(list, 2, EventDispatcher.class) : Arguments.isInstanceAt(list, 2, EventDispatcher.class)) {
							target = Arguments.getAs(list, 2, EventDispatcher.class);
							if ((list.size() > 3 ? 11 : 83) != 83) {
								callArgs = Arguments.sliceFrom(3, list);
							}
							break resolved;
						}
						// Without a dispatcher at index 2 the extra arguments start at index 2 and
						// the receiver stays the target.
						callArgs = Arguments.sliceFrom(2, list);
					} catch (Exception thrown) {
						error = thrown;
						break failed;
					}
					int step2 = flowState + 73;
					flowSeed = step2 % 128;
					int parity2 = step2 % 2;
				}
				target = receiver;
			}
			ArrayList results;
			int index;
			try {
				results = new ArrayList<>();
				index = 0;
			} catch (Exception thrown) {
				error = thrown;
				break failed;
			}
			while (true) {
				int size;
				try {
					size = items.size();
				} catch (Exception thrown) {
					error = thrown;
					break;
				}
				// items.size() is read again on every pass, so the loop follows the list's current
				// size.
				if (index >= size) {
					return results;
				}
				int step = flowState + 91;
				flowSeed = step % 128;
				int parity = step % 2;
				try {
					if (parity == 0) {
						callArgs.add(1, items.get(index));
						if ((predicate.invoke(target.getScope(), target, callArgs).asBoolean() ? 15 : 6) == 15) {
							results.add(items.get(index));
						}
					} else {
						// The item goes in front of the trailing arguments, e.g. [item, 5] for a
						// single extra value 5.
						callArgs.add(0, items.get(index));
						if (predicate.invoke(target.getScope(), target, callArgs).asBoolean()) {
							results.add(items.get(index));
						}
					}
					callArgs.remove(0);
					index++;
				} catch (Exception thrown) {
					error = thrown;
					break;
				}
			}
		}
		// Same recovery as mapItems: log the error with a decoded message, here with reverse set,
		// and return the input list.
		String tag = receiver.buildTag();
		int length = 28 - TextUtils.indexOf("", "", 0, 0);
		int offset = TextUtils.lastIndexOf("", '0') + 161;
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		int rotation = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10;
		Object[] decoded;
		Object[] message = decoded = new Object[1];
		decode(length, true,
				"",
				offset, rotation, decoded);
		SdkLogger.logError(tag, ((String) message[0]).intern(), error);
		return items;
	}

	/**
	 * Throws any throwable without a throws clause through an unchecked, erased cast; the return
	 * type lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
