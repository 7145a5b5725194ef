/*
 * Finds public methods and constructors by reflection from a receiver, a name and a list of
 * argument values, and caches found methods in methodCache under a MethodKey of receiver class,
 * name and argument classes. findCachedMethod reuses a cached method only while argsMatch still
 * accepts the current arguments; otherwise it searches through findMethod and findInstanceMethod
 * and stores any hit. argsMatch and isAssignable decide compatibility, letting boxed numbers reach
 * wider primitive parameters the way Java widening does. dispatch serves lookupMethod,
 * isPackageAllowed and newInstanceOf. Log tags and messages are built at runtime by decodeString
 * and MethodKey.decodeChars, and most methods update the shared static counters.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectionHelper {

	/**
	 * Seeds set by initSeeds and mixed into every character that decodeString produces.
	 */
	public static long seedLong;
	public static int seedInt;
	public static char seedChar;
	/**
	 * Step counters shared across the class; each update stores a value mod 128, so they stay
	 * within 0..127.
	 */
	public static int counterB = 1;
	public static int counterC;
	public static int counterD = 1;
	/**
	 * Shared, thread-safe cache of resolved methods; only successful lookups are put here, so a
	 * miss is searched again on the next call.
	 */
	public static ConcurrentHashMap<MethodKey, Method> methodCache;
	public static int counterA;

	static {
		// Must run before any decodeString call, because each decoded character is XORed with
		// these seeds.
		initSeeds();
		TextUtils.indexOf("", "");
		SystemClock.uptimeMillis();
		methodCache = new ConcurrentHashMap<>();
		// With counterB starting at 1, step is 10, counterA becomes 10, and the even step lets the
		// initializer finish.
		int step = counterB + 9;
		counterA = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Fills result[0] with a string as long as plaintext. For each index it makes three reflective
	 * static calls on counter, which yield two key indices and update counter.symbol. It then XORs
	 * that symbol with the plaintext character and the three seeds. The reflected methods are
	 * looked up once and kept in ReflectionCache.cache under fixed int keys.
	 */
	public static void decodeString(int offset, char mask, String plaintext, String encoded, Object[] result) {
		try {
			int step = counterC + 119;
			counterD = step % 128;
			char[] encodedArray = encoded.toCharArray();
			step = counterD + 1;
			counterC = step % 128;
			// Only an even step reaches the decoding loop that writes result[0].
			if (step % 2 == 0) {
				char[] decodedArray = plaintext.toCharArray();
				char[] keyCS = "".toCharArray();
				step = counterD + 97;
				counterC = step % 128;

				CharCounter counter = new CharCounter();
				int length = encodedArray.length;
				char[] encodedCopy = new char[length];
				int keyLength = keyCS.length;
				char[] keyCSCopy = new char[keyLength];
				System.arraycopy(encodedArray, 0, encodedCopy, 0, length);
				System.arraycopy(keyCS, 0, keyCSCopy, 0, keyLength);
				// Only the first copied character is masked, before the loop, so later rounds see
				// the masked value.
				encodedCopy[0] ^= mask;
				keyCSCopy[2] += (char) offset;
				int decodedLength = decodedArray.length;
				char[] res = new char[decodedLength];
				counter.count = 0;

				// counter.count is both the loop index and the state passed to the reflected
				// calls, so it must only be advanced at the end of each round.
				while (counter.count < decodedLength) {
					step = counterD + 11;
					counterC = step % 128;
					Throwable failure;
					invocation: {
						Map map;
						int keyIndex;
						int keyIndex2;
						try {
							Object[] invokeMethodParams = {counter};
							map = ReflectionCache.cache;
							Object cached = map.get(-1411765215);
							// A lookup happens only on the first use; later calls take the Method
							// from the shared map and skip classFor and getMethod.
							if (cached == null) {
								char classKey = (char) (24707 - (android.os.Process.myPid() >> 22));
								int classOffset = ViewConfiguration.getEdgeSlop() >> 16;
								long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
								cached = ((Class) ReflectionCache.classFor(classKey, classOffset,
										41 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
										.getMethod("", Object.class);
								map.put(-1411765215, cached);
							}
							keyIndex = (Integer) ((Method) cached).invoke(null, invokeMethodParams);
							Object[] invokeMethodParams2 = {counter};
							Object cached2 = map.get(-362514455);
							if (cached2 == null) {
								char classKey = (char) (TextUtils.getOffsetBefore("", 0) + 24707);
								float maxVolume = AudioTrack.getMaxVolume();
								cached2 = ((Class) ReflectionCache.classFor(classKey,
										(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
										40 - KeyEvent.normalizeMetaState(0))).getMethod("", Object.class);
								map.put(-362514455, cached2);
							}
							keyIndex2 = (Integer) ((Method) cached2).invoke(null, invokeMethodParams2);
						} catch (Throwable error) {
							// Any reflective failure leaves the labelled block; the code after the
							// loop rethrows the InvocationTargetException cause when there is one,
							// so callers see the underlying exception.
							failure = error;
							break invocation;
						}
						// count % 4 keeps this index in 0..3, so encoded needs at least four
						// characters once plaintext has four or more.
						int keyPart = encodedCopy[counter.count % 4] * 32718;
						char innerKeyPartChar = keyCSCopy[keyIndex];
						try {
							Object[] invokeMethodParamsArr = new Object[3];
							invokeMethodParamsArr[2] = (int) innerKeyPartChar;
							invokeMethodParamsArr[1] = keyPart;
							invokeMethodParamsArr[0] = counter;
							Object cached = map.get(-1681062328);
							if (cached == null) {
								char classKey = (char) (24707 - Gravity.getAbsoluteGravity(0, 0));
								int classOffset = ViewConfiguration.getJumpTapTimeout() >> 16;
								float pointLength = PointF.length(0.0F, 0.0F);
								Class owner = (Class) ReflectionCache.classFor(classKey, classOffset,
										40 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
								Class[] paramTypes = new Class[3];
								paramTypes[0] = Object.class;
								paramTypes[2] = paramTypes[1] = int.class;
								cached = owner.getMethod("", paramTypes);
								map.put(-1681062328, cached);
							}
							((Method) cached).invoke(null, invokeMethodParamsArr);
						} catch (Throwable error) {
							failure = error;
							break invocation;
						}
						int keyPart2 = encodedCopy[keyIndex2] * 32718;
						char keyPartChar2b = keyCSCopy[keyIndex];
						char decrypter;
						try {
							Object[] invokeMethodParamsArr2 = new Object[2];
							invokeMethodParamsArr2[1] = (int) keyPartChar2b;
							invokeMethodParamsArr2[0] = keyPart2;
							Object cached = map.get(401489628);
							if (cached == null) {
								Class owner = (Class) ReflectionCache.classFor((char) ((ViewConfiguration.getFadingEdgeLength() >> 16)
										+ 24707), Color.blue(0), 40 - TextUtils.indexOf("", "", 0, 0));
								Class[] paramTypes = new Class[2];
								paramTypes[1] = paramTypes[0] = int.class;
								cached = owner.getMethod("", paramTypes);
								map.put(401489628, cached);
							}
							decrypter = (Character) ((Method) cached).invoke(null, invokeMethodParamsArr2);
						} catch (Throwable error) {
							failure = error;
							break invocation;
						}
						// Writing back into both working arrays makes each round depend on all
						// earlier rounds, so the characters must be produced strictly in order.
						keyCSCopy[keyIndex2] = decrypter;
						char key = encodedCopy[keyIndex2] = counter.symbol;
						int decodedCharIndex = counter.count;
						// Each seed is XORed with the same 64-bit constant, and only the low 16
						// bits survive the final char cast.
						long mixed = key ^ decodedArray[decodedCharIndex] ^ (seedLong ^ 0xaeaf18325588bd4eL);
						res[decodedCharIndex] = (char) (int) ((int) (seedInt ^ 0xaeaf18325588bd4eL) ^ mixed
								^ (char) (int) (seedChar ^ 0xaeaf18325588bd4eL));
						counter.count = decodedCharIndex + 1;
						continue;
					}
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				}

				// Callers read result[0] and intern it; the out-array form lets a static void
				// method hand back the string.
				result[0] = new String(res);
				return;
			}
			plaintext.toCharArray();
			throw null;
		} catch (Throwable undeclared) {
			// The generic cast lets checked Throwables leave this method without a throws clause.
			throw rethrow(undeclared);
		}
	}

	/**
	 * Identifies a method lookup by receiver type, name and ordered argument classes; equals and
	 * hashCode cover all three, so it can key methodCache.
	 */
	public static final class MethodKey {
		public static int counterA;
		public static int counterB = 1;
		public static int counterC;
		public static int counterD = 1;
		public static byte[] encodedData = {};

		public Class type;
		public String name;
		public List<Class> parameterTypes;

		public MethodKey(Object object, String name, List<Class> types) {
			// A Class argument is used as the type itself, and any other object gives its runtime
			// class; a null object throws NullPointerException here.
			this.type = (object instanceof Class) ? (Class) object : object.getClass();
			this.name = name;
			this.parameterTypes = types;
		}

		/**
		 * Writes a string into result[0]. A reflected call on lengthKey gives the length, and -1
		 * can send it to be re-read from encodedData. When the length is positive, the first
		 * character comes from a reflected call on charIntPair. Each later character is the
		 * previous one plus ((byte)(value + shift) ^ xorKey), with values read backwards from
		 * encodedData.
		 */
		public static void decodeChars(byte xorKey, short shift, int mixSeed, int position, int lengthKey, Object[] result) {
			try {
				CharIntPair charIntPair = new CharIntPair();
				StringBuilder sb = new StringBuilder();
				Throwable failure;
				invocation: {
					int length;
					boolean lengthMissing;
					try {
						Object[] args = new Object[2];
						args[1] = 1915735341;
						args[0] = lengthKey;
						Map map = ReflectionCache.cache;
						Object cached = map.get(-1723014006);
						if (cached == null) {
							Class owner = (Class) ReflectionCache.classFor((char) (24706 - TextUtils.lastIndexOf("", '0', 0)),
									ViewConfiguration.getJumpTapTimeout() >> 16, ImageFormat.getBitsPerPixel(0) + 41);
							Class[] paramTypes = new Class[2];
							paramTypes[1] = paramTypes[0] = int.class;
							cached = owner.getMethod("", paramTypes);
							map.put(-1723014006, cached);
						}
						length = (Integer) ((Method) cached).invoke(null, args);
						// -1 is the marker that the length must be read from encodedData instead
						// of the reflected result.
						lengthMissing = length == -1;
					} catch (Throwable error) {
						failure = error;
						break invocation;
					}
					int tableFlag;
					if (lengthMissing) {
						int step = counterD + 81;
						counterC = step % 128;
						if (step % 2 == 0) {
							tableFlag = 1;
						} else {
							tableFlag = 0;
						}
					} else {
						tableFlag = 0;
					}
					if (tableFlag != 0) {
						byte[] data = encodedData;
						int step = counterC + 75;
						counterD = step % 128;
						byte[] table;
						int index;
						if (step % 2 == 0) {
							table = new byte[59];
							index = 1;
						} else {
							table = new byte[59];
							index = 0;
						}
						for (; index < 59; index++) {
							byte value = data[index];
							byte decodedValue;
							try {
								Object[] args = {(int) value};
								Map map = ReflectionCache.cache;
								Object cached = map.get(-233702498);
								if (cached == null) {
									float minVolume = AudioTrack.getMinVolume();
									cached = ((Class) ReflectionCache.classFor((char) (24707
											- (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
											TextUtils.indexOf("", "", 0), 40 - (android.os.Process.myPid() >> 22)))
											.getMethod("", int.class);
									map.put(-233702498, cached);
								}
								decodedValue = (Byte) ((Method) cached).invoke(null, args);
							} catch (Throwable error) {
								failure = error;
								break invocation;
							}
							table[index] = decodedValue;
						}
						byte[] lengthData = encodedData;
						int lengthIndex;
						try {
							Object[] args = new Object[2];
							args[1] = -724808361;
							args[0] = position;
							Map map = ReflectionCache.cache;
							Object cached = map.get(-1723014006);
							if (cached == null) {
								Class owner = (Class) ReflectionCache.classFor((char) (24707 - View.MeasureSpec.getMode(0)),
										ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
										40 - TextUtils.getOffsetBefore("", 0));
								Class[] paramTypes = new Class[2];
								paramTypes[1] = paramTypes[0] = int.class;
								cached = owner.getMethod("", paramTypes);
								map.put(-1723014006, cached);
							}
							lengthIndex = (Integer) ((Method) cached).invoke(null, args);
						} catch (Throwable error) {
							failure = error;
							break invocation;
						}
						// The length is narrowed to a byte, so it lies in -128..127, and only
						// positive values produce characters.
						length = (byte) ((byte) (int) (lengthData[lengthIndex] ^ 0xa3783509722fcd70L)
								+ (int) (1915735341 ^ 0xa3783509722fcd70L));
					}
					// A length of zero or less leaves sb empty, and result[0] becomes the empty
					// string.
					if (length > 0) {
						int start = position + length - 2 + (int) (-724808361 ^ 0xa3783509722fcd70L);
						int adjust;
						if (tableFlag != 0) {
							int step = counterC + 121;
							counterD = step % 128;
							adjust = 1;
						} else {
							adjust = 0;
						}
						// rightInt is the read position in encodedData; it moves downward, one
						// step per character.
						charIntPair.rightInt = start + adjust;
						Object appended;
						try {
							Object[] args = new Object[4];
							args[3] = sb;
							args[2] = -85326217;
							args[1] = mixSeed;
							args[0] = charIntPair;
							Map map = ReflectionCache.cache;
							Object cached = map.get(-1587026704);
							if (cached == null) {
								char classKey = (char) (KeyEvent.normalizeMetaState(0) + 24707);
								long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
								Class owner = (Class) ReflectionCache.classFor(classKey,
										(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
										40 - TextUtils.getCapsMode("", 0, 0));
								Class[] paramTypes = new Class[4];
								paramTypes[0] = Object.class;
								paramTypes[2] = paramTypes[1] = int.class;
								paramTypes[3] = Object.class;
								cached = owner.getMethod("", paramTypes);
								map.put(-1587026704, cached);
							}
							appended = ((Method) cached).invoke(null, args);
						} catch (Throwable error) {
							failure = error;
							break invocation;
						}
						((StringBuilder) appended).append(charIntPair.leftChar);
						// rightChar carries the previous character, so each output character is an
						// offset from the one before it.
						charIntPair.rightChar = charIntPair.leftChar;
						byte[] data = encodedData;
						byte[] table = new byte[59];
						for (int index = 0; index < 59; index++) {
							table[index] = (byte) (int) (data[index] ^ 0xa3783509722fcd70L);
						}
						charIntPair.leftInt = 1;
						while (charIntPair.leftInt < length) {
							byte value = (byte) (int) (encodedData[charIntPair.rightInt--] ^ 0xa3783509722fcd70L);
							// Example with shift 0 and xorKey 0: previous 'a' (97) and a decoded
							// byte of 1 give 98, which is 'b'.
							sb.append(charIntPair.leftChar = (char) (charIntPair.rightChar + ((byte) (value + shift) ^ xorKey)));
							charIntPair.rightChar = charIntPair.leftChar;
							charIntPair.leftInt++;
						}
					}
					result[0] = sb.toString();
					return;
				}
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			} catch (Throwable undeclared) {
				throw rethrow(undeclared);
			}
		}

		@Override
		public final boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj != null) {
				int step = counterA + 103;
				counterB = step % 128;
				if (getClass() == obj.getClass()) {
					MethodKey that = (MethodKey) obj;
					if (!type.equals(that.type)) {
						step = counterB + 49;
						counterA = step % 128;
						return false;
					}
					if (name.equals(that.name)) {
						boolean equals = parameterTypes.equals(that.parameterTypes);
						step = counterA + 121;
						counterB = step % 128;
						return equals;
					}
				}
			}
			return false;
		}

		@Override
		public final int hashCode() {
			int step = counterB + 15;
			counterA = step % 128;
			int result = type.hashCode() * 31;
			result = (name.hashCode() + result) * 31;
			result = parameterTypes.hashCode() + result;
			step = counterA + 105;
			counterB = step % 128;
			if (step % 2 != 0) {
				return result;
			}
			throw null;
		}

		@Override
		public final String toString() {
			short shift = (short) (28 - Color.red(0));
			float pointLength = PointF.length(0.0F, 0.0F);
			int mixSeed = 2000303430 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
			float complexToFloat = TypedValue.complexToFloat(0);
			int position = 1495039961 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
			int lengthKey = (ViewConfiguration.getScrollBarSize() >> 8) - 94;
			float complexToFloat2 = TypedValue.complexToFloat(0);
			byte xorKey = (byte) (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1);
			Object[] objArr = new Object[1];
			decodeChars(xorKey, shift, mixSeed, position, lengthKey, objArr);
			StringBuilder sb = new StringBuilder(((String) objArr[0]).intern());

			long elapsedRealtime = SystemClock.elapsedRealtime();
			shift = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 72);
			mixSeed = 2000303462 - TextUtils.getOffsetAfter("", 0);
			long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
			position = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1495039979;
			lengthKey = -94 - (ViewConfiguration.getFadingEdgeLength() >> 16);
			long uptimeMillis = SystemClock.uptimeMillis();
			xorKey = (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
			objArr = new Object[1];
			decodeChars(xorKey, shift, mixSeed, position, lengthKey, objArr);
			sb.append(((String) objArr[0]).intern());
			sb.append(this.type);

			shift = (short) (-15 - (KeyEvent.getMaxKeyCode() >> 16));
			mixSeed = Color.red(0) + 2000303397;
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			position = 1495039992 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
			lengthKey = View.combineMeasuredStates(0, 0) - 94;
			xorKey = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
			objArr = new Object[1];
			decodeChars(xorKey, shift, mixSeed, position, lengthKey, objArr);
			sb.append(((String) objArr[0]).intern());
			sb.append(this.name);
			sb.append('\'');

			float maxVolume = AudioTrack.getMaxVolume();
			shift = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 29);
			mixSeed = ExpandableListView.getPackedPositionType(0L) + 2000303397;
			long packedPosition2 = ExpandableListView.getPackedPositionForChild(0, 0);
			position = 1495040005 - (packedPosition2 < 0L ? -1 : packedPosition2 == 0L ? 0 : 1);
			lengthKey = TextUtils.indexOf("", "", 0, 0) - 94;
			xorKey = (byte) TextUtils.indexOf("", "", 0, 0);
			objArr = new Object[1];
			decodeChars(xorKey, shift, mixSeed, position, lengthKey, objArr);
			sb.append(((String) objArr[0]).intern());
			sb.append(this.parameterTypes);
			sb.append('}');
			String text = sb.toString();
			int step = counterA + 103;
			counterB = step % 128;
			if (step % 2 != 0) {
				return text;
			}
			throw null;
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
			throw (T) t;
		}
	}

	/**
	 * Arguments are classified by runtime class, and null becomes Object.class, so a null argument
	 * and a plain Object argument share one cache key.
	 */
	public static Method findCachedMethod(Object object, String name, List<Object> types) {
		ArrayList<Class> arrayList = new ArrayList<>();
		int step = counterA + 69;
		counterB = step % 128;
		for (Object object2 : types) {
			if (object2 != null) {
				step = counterB + 17;
				counterA = step % 128;
				arrayList.add(object2.getClass());
			} else {
				arrayList.add(Object.class);
			}
		}
		MethodKey methodKey = new MethodKey(object, name, arrayList);
		Method method = methodCache.get(methodKey);
		if (method != null) {
			// A cached method is reused only if its declared parameter types accept the current
			// values; otherwise the mismatch is logged and a fresh search follows.
			if (argsMatch(method.getParameterTypes(), types)) {
				step = counterB + 53;
				counterA = step % 128;
				return method;
			}
			char mask = (char) (55068 - Color.alpha(0));
			float scrollFriction = ViewConfiguration.getScrollFriction();
			int offset = 769165308 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
			Object[] tagOut = new Object[1];
			decodeString(offset, mask, "", "", tagOut);
			String tag = ((String) tagOut[0]).intern();
			StringBuilder builder = new StringBuilder();
			char messageMask = (char) (TextUtils.indexOf("", '0', 0, 0) + 59427);
			int messageOffset = ExpandableListView.getPackedPositionChild(0L) + 1;
			Object[] messageOut = new Object[1];
			decodeString(messageOffset, messageMask, "", "", messageOut);
			Logger.log(tag, builder.append(((String) messageOut[0]).intern()).append(methodKey).toString(), null);
		}
		Method found;
		// For a Class receiver, static methods of that class are tried first, then methods of
		// java.lang.Class itself, such as those callable on any class object.
		if (object instanceof Class) {
			found = findMethod((Class) object, name, types, true);
			if (found == null) {
				found = findInstanceMethod(Class.class, name, types);
				step = counterA + 73;
				counterB = step % 128;
			}
		} else {
			found = findInstanceMethod(object, name, types);
		}
		if (found != null) {
			step = counterB + 29;
			counterA = step % 128;
			// A fresh hit replaces any mismatched cached entry under the same key; a miss stores
			// nothing.
			methodCache.put(methodKey, found);
		}
		return found;
	}

	/**
	 * Searches the public methods of the object's runtime class, so a null object throws
	 * NullPointerException.
	 */
	public static Method findInstanceMethod(Object object, String methodName, List<Object> types) {
		int step = counterA + 17;
		counterB = step % 128;
		boolean lookupStatic = step % 2 == 0;
		Class<?> clazz = object.getClass();
		Method method = lookupStatic
				? findMethod(clazz, methodName, types, true)
				: findMethod(clazz, methodName, types, false);
		step = counterA + 93;
		counterB = step % 128;
		if (step % 2 != 0) {
			return method;
		}
		throw null;
	}

	/**
	 * Returns the first public method, inherited ones included, whose name, parameter count,
	 * static modifier and argument compatibility all match, or null. getMethods has no fixed
	 * order, so when two overloads both accept the arguments, which one is returned is not fixed.
	 */
	public static Method findMethod(Class clazz, String name, List<Object> types, boolean isStatic) {
		int step = counterA + 33;
		counterB = step % 128;
		Method[] methods = clazz.getMethods();
		int len = methods.length;
		step = counterA + 75;
		counterB = step % 128;
		for (int i = 0; i < len; i++) {
			Method method = methods[i];
			if (method.getName().equals(name)) {
				step = counterA + 73;
				counterB = step % 128;
				if (step % 2 == 0) {
					int paramCount = method.getParameterTypes().length;
					int size = types.size();
					int trap = 53 / 0;
					if (paramCount != size) {
						continue;
					}
				} else if (method.getParameterTypes().length != types.size()) {
					continue;
				}
				// Static and instance methods are kept apart, so an instance method is never
				// returned for a static lookup, nor the reverse.
				if (Modifier.isStatic(method.getModifiers()) == isStatic) {
					step = counterA + 7;
					counterB = step % 128;
					boolean matches = argsMatch(method.getParameterTypes(), types);
					step = counterB + 101;
					counterA = step % 128;
					if (step % 2 != 0) {
						throw null;
					}
					if (matches) {
						return method;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Checks each parameter against the argument at the same index; args needs at least
	 * paramTypes.length entries, and an empty parameter list always matches.
	 */
	public static boolean argsMatch(Class[] paramTypes, List<Object> args) {
		for (int i = 0; i < paramTypes.length; i++) {
			int step = counterB + 77;
			counterA = step % 128;
			Object arg = args.get(i);
			if (arg == null) {
				step = counterB + 21;
				counterA = step % 128;
				if (step % 2 != 0) {
					Object.class.isAssignableFrom(paramTypes[i]);
					throw null;
				}
				// A null argument fits any non-primitive parameter; Object is not assignable from
				// a primitive class, so null is refused for int and the like.
				if (!Object.class.isAssignableFrom(paramTypes[i])) {
					return false;
				}
			}
			if (arg != null) {
				step = counterB + 123;
				counterA = step % 128;
				if (step % 2 != 0) {
					isAssignable(paramTypes[i], arg);
					throw null;
				}
				if (!isAssignable(paramTypes[i], arg)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Copies the list into an array in order, the form getMethod needs for its parameter types.
	 */
	public static Class[] toClassArray(List<Class> types) {
		Class[] result = new Class[types.size()];
		for (int i = 0; i < types.size(); i++) {
			int step = counterB + 75;
			counterA = step % 128;
			result[i] = types.get(i);
		}
		int step = counterB + 9;
		counterA = step % 128;
		return result;
	}

	/**
	 * Fixed values that decodeString mixes into every output character; called from the static
	 * initializer.
	 */
	public static void initSeeds() {
		seedInt = 1435024718;
		seedLong = -5859437985723269810L;
		seedChar = '\u4a07';
	}

	/**
	 * Accepts a boxed value for a primitive parameter along Java widening: byte takes Byte; short
	 * takes Short or Byte; int takes Integer, Short or Byte; long also takes Long; float also
	 * takes Float; double takes all six numeric wrappers; boolean takes Boolean. Any other case
	 * falls back to plain reference assignability, so an Integer for a short parameter returns
	 * false.
	 */
	public static boolean isAssignable(Class type, Object object) {
		int step = counterB + 39;
		counterA = step % 128;
		Class objectClass = object.getClass();
		// The conditions are negated: entering the body means no primitive pair matched, while any
		// matching pair skips to the final return true.
		if ((!type.isAssignableFrom(byte.class) || !objectClass.isAssignableFrom(Byte.class))
				&& (!type.isAssignableFrom(short.class) || !objectClass.isAssignableFrom(Short.class))
				&& (!type.isAssignableFrom(short.class) || !objectClass.isAssignableFrom(Byte.class))) {
			if ((!type.isAssignableFrom(int.class) || !objectClass.isAssignableFrom(Integer.class))
					&& (!type.isAssignableFrom(int.class) || !objectClass.isAssignableFrom(Short.class))
					&& (!type.isAssignableFrom(int.class) || !objectClass.isAssignableFrom(Byte.class))) {
				if (type.isAssignableFrom(long.class)) {
					step = counterB + 43;
					counterA = step % 128;
					if (objectClass.isAssignableFrom(Long.class)) {
						return true;
					}
				}
				if (!type.isAssignableFrom(long.class) || !objectClass.isAssignableFrom(Integer.class)) {
					if (type.isAssignableFrom(long.class)) {
						step = counterB + 51;
						counterA = step % 128;
						if (step % 2 != 0) {
							objectClass.isAssignableFrom(Short.class);
							throw null;
						}
						if (objectClass.isAssignableFrom(Short.class)) {
							return true;
						}
					}
					if (!type.isAssignableFrom(long.class) || !objectClass.isAssignableFrom(Byte.class)) {
						if (type.isAssignableFrom(float.class)) {
							step = counterB + 97;
							counterA = step % 128;
							if (step % 2 == 0) {
								if (objectClass.isAssignableFrom(Float.class)) {
									return true;
								}
							} else {
								boolean assignable = objectClass.isAssignableFrom(Float.class);
								int trap = 19 / 0;
								if (assignable) {
									return true;
								}
							}
						}
						if (!type.isAssignableFrom(float.class) || !objectClass.isAssignableFrom(Long.class)) {
							if (type.isAssignableFrom(float.class)) {
								step = counterB + 33;
								counterA = step % 128;
								if (step % 2 != 0) {
									boolean assignable = objectClass.isAssignableFrom(Integer.class);
									int trap = 8 / 0;
									if (assignable) {
										return true;
									}
								} else if (objectClass.isAssignableFrom(Integer.class)) {
									return true;
								}
							}
							if ((!type.isAssignableFrom(float.class) || !objectClass.isAssignableFrom(Short.class))
									&& (!type.isAssignableFrom(float.class) || !objectClass.isAssignableFrom(Byte.class))
									&& (!type.isAssignableFrom(double.class) || !objectClass.isAssignableFrom(Double.class))
									&& (!type.isAssignableFrom(double.class) || !objectClass.isAssignableFrom(Float.class))
									&& (!type.isAssignableFrom(double.class) || !objectClass.isAssignableFrom(Long.class))
									&& (!type.isAssignableFrom(double.class) || !objectClass.isAssignableFrom(Integer.class))
									&& (!type.isAssignableFrom(double.class) || !objectClass.isAssignableFrom(Short.class))
									&& (!type.isAssignableFrom(double.class) || !objectClass.isAssignableFrom(Byte.class))
									&& (!type.isAssignableFrom(boolean.class) || !objectClass.isAssignableFrom(Boolean.class))) {
								// Reference case: the argument's class must be the parameter type
								// or a subtype of it.
								if (type.isAssignableFrom(objectClass)) {
									step = counterA + 99;
									counterB = step % 128;
									return true;
								}
								step = counterA + 5;
								counterB = step % 128;
								if (step % 2 == 0) {
									int trap = 54 / 0;
									return false;
								}
								return false;
							}
						}
					}
				}
			}
		}
		return true;
	}

	public static Object dispatch(Object[] args, int first, int second, int seed) {
		int notFirst = ~first;
		int notSecond = ~second;
		// Selector 1 resolves a constructor, 2 a method; any other value checks the class against package prefixes
		int selector = notFirst * 490 + ((~(first | notSecond) | ~(notSecond | seed)) * 490
				+ ((notFirst | notSecond | ~seed) * -490 + (second * -489 + first * 491)));
		int step;
		// lookupMethod expects a Method, newInstanceOf a Constructor and isPackageAllowed a
		// Boolean, so each caller's fixed pair must keep leading to its own branch.
		if (selector != 1) {
			if (selector != 2) {
				Class clazz = (Class) args[0];
				List list = (List) args[1];
				// A null class fails the check, while a null or empty prefix list lets any class
				// pass.
				if (clazz == null) {
					return Boolean.FALSE;
				}
				if (list == null) {
					return Boolean.TRUE;
				}
				step = counterA + 61;
				counterB = step % 128;
				if (step % 2 == 0) {
					boolean empty = list.isEmpty();
					int trap = 75 / 0;
					if (empty) {
						return Boolean.TRUE;
					}
				} else if (list.isEmpty()) {
					return Boolean.TRUE;
				}
				Iterator iterator = list.iterator();
				step = counterB + 15;
				counterA = step % 128;
				String prefix;
				do {
					if (!iterator.hasNext()) {
						String ownName = ReflectionHelper.class.getName();
						char mask = (char) TextUtils.getOffsetBefore("", 0);
						int offset = ViewConfiguration.getTouchSlop() >> 8;
						Object[] decoded = new Object[1];
						decodeString(offset, mask, "", "", decoded);
						// When no prefix matched, this class's own name is compared with a decoded
						// string before the package test below.
						if (ownName.startsWith(((String) decoded[0]).intern())) {
							return Boolean.FALSE;
						}
						// Here the class passes only if it shares ReflectionHelper's package, or
						// if neither class has a package.
						if (ReflectionHelper.class.getPackage() != null || clazz.getPackage() != null) {
							if (ReflectionHelper.class.getPackage() == null) {
								return Boolean.FALSE;
							}
							step = counterB + 47;
							counterA = step % 128;
							if (!ReflectionHelper.class.getPackage().equals(clazz.getPackage())) {
								return Boolean.FALSE;
							}
						}
						return Boolean.TRUE;
					}
					prefix = (String) iterator.next();
				} while ((!prefix.equals("") || clazz.getPackage() != null && !clazz.getPackage().getName().equals(""))
						&& (prefix.equals("") || !clazz.getName().startsWith(prefix)));
				return Boolean.TRUE;
			}
			Object target = args[0];
			String name = (String) args[1];
			List list = (List) args[2];
			step = counterA + 89;
			counterB = step % 128;
			boolean odd = step % 2 != 0;
			NoSuchMethodException failure;
			lookup: {
				Class[] paramTypes;
				classTarget: {
					try {
						// getMethod needs exact parameter types, unlike the assignability matching
						// of findMethod, and it includes inherited public methods.
						if (odd) {
							paramTypes = toClassArray(list);
							if (!(target instanceof Class)) {
								return target.getClass().getMethod(name, paramTypes);
							}
							break classTarget;
						}
						toClassArray(list);
					} catch (NoSuchMethodException e) {
						failure = e;
						break lookup;
					}
					throw null;
				}
				step = counterB + 121;
				counterA = step % 128;
				try {
					// For a Class target, that class's public methods are tried first, then those
					// of java.lang.Class.
					return ((Class) target).getMethod(name, paramTypes);
				} catch (NoSuchMethodException e) {
					try {
						return Class.class.getMethod(name, paramTypes);
					} catch (NoSuchMethodException e2) {
						failure = e2;
					}
				}
			}
			char mask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 55069);
			float maxVolume = AudioTrack.getMaxVolume();
			int offset = 769165308 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
			Object[] tagOut = new Object[1];
			decodeString(offset, mask, "", "", tagOut);
			String tag = ((String) tagOut[0]).intern();
			StringBuilder builder = new StringBuilder();
			char prefixMask = (char) (62855 - TextUtils.indexOf("", "", 0));
			int prefixOffset = View.combineMeasuredStates(0, 0);
			Object[] prefixOut = new Object[1];
			decodeString(prefixOffset, prefixMask, "", "", prefixOut);
			StringBuilder message = builder.append(((String) prefixOut[0]).intern()).append(name);
			char infixMask = (char) (TextUtils.lastIndexOf("", '0') + 48615);
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int infixOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1396474222;
			Object[] infixOut = new Object[1];
			decodeString(infixOffset, infixMask, "", "", infixOut);
			// Lookup failures are logged with the method name, the target and the exception; the
			// method branch then returns null.
			Logger.log(tag, message.append(((String) infixOut[0]).intern()).append(target).toString(), failure);
		} else {
			Class clazz = (Class) args[0];
			List list = (List) args[1];
			// The first public constructor whose parameter count equals the list size and which
			// argsMatch accepts is returned; with none, dispatch returns null.
			Constructor[] constructors = clazz.getConstructors();
			int length = constructors.length;
			step = counterB + 55;
			counterA = step % 128;
			int index = 0;
			while (index < length) {
				step = counterB + 53;
				counterA = step % 128;
				if (step % 2 == 0) {
					Constructor constructor = constructors[index];
					if (constructor.getParameterTypes().length == list.size()) {
						step = counterA + 25;
						counterB = step % 128;
						boolean even = step % 2 == 0;
						Class[] parameterTypes = constructor.getParameterTypes();
						boolean matches;
						if (!even) {
							matches = argsMatch(parameterTypes, list);
						} else {
							matches = argsMatch(parameterTypes, list);
							int trap = 76 / 0;
						}
						if (matches) {
							step = counterB + 113;
							counterA = step % 128;
							if (step % 2 == 0) {
								return constructor;
							}
							throw null;
						}
					}
					index++;
					continue;
				}
				int paramCount = constructors[index].getParameterTypes().length;
				list.size();
				throw null;
			}
		}
		return null;
	}

	/**
	 * Class.forName loads and initializes the class. Any Throwable, initializer errors included,
	 * becomes a null result, logged with the class name and the exception only when logFailure is
	 * true.
	 */
	public static Class loadClass(String className, boolean logFailure) {
		int step = counterB + 25;
		counterA = step % 128;
		boolean odd = step % 2 != 0;
		Class clazz;
		try {
			if (odd) {
				Class.forName(className);
				throw null;
			}
			clazz = Class.forName(className);
		} catch (Throwable e) {
			if (logFailure) {
				char mask = (char) (55068 - TextUtils.indexOf("", ""));
				int offset = 769165307 - TextUtils.getOffsetBefore("", 0);
				Object[] tagOut = new Object[1];
				decodeString(offset, mask, "", "", tagOut);
				String tag = ((String) tagOut[0]).intern();
				StringBuilder builder = new StringBuilder();
				char prefixMask = (char) (TextUtils.getOffsetBefore("", 0) + 57208);
				int prefixOffset = -1 - android.os.Process.getGidForName("");
				Object[] prefixOut = new Object[1];
				decodeString(prefixOffset, prefixMask, "", "", prefixOut);
				StringBuilder message = builder.append(((String) prefixOut[0]).intern()).append(className);
				char suffixMask = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
				int suffixOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
				Object[] suffixOut = new Object[1];
				decodeString(suffixOffset, suffixMask, "", "", suffixOut);
				Logger.log(tag, message.append(((String) suffixOut[0]).intern()).toString(), e);
			}
			return null;
		}
		step = counterB + 45;
		counterA = step % 128;
		return clazz;
	}

	/**
	 * Looks up the constructor by its exact declared types, argsClasses, and passes the list
	 * values in order; lookup and construction exceptions reach the caller.
	 */
	public static Object newInstanceWith(Class clazz, List<Object> types, Class... argsClasses) throws Exception {
		int step = counterA + 83;
		counterB = step % 128;
		boolean even = step % 2 == 0;
		Constructor constructor = clazz.getConstructor(argsClasses);
		Object[] args = types.toArray();
		if (!even) {
			Object instance = constructor.newInstance(args);
			step = counterB + 113;
			counterA = step % 128;
			if (step % 2 == 0) {
				return instance;
			}
			throw null;
		}
		constructor.newInstance(args);
		throw null;
	}

	public static Method[] concatMethods(Method[] first, Method[] second) {
		int step = counterB + 23;
		counterA = step % 128;
		Method[] combined;
		if (step % 2 != 0) {
			int length = first.length;
			int length1 = second.length;
			combined = new Method[length / length1];
			System.arraycopy(first, 1, combined, 0, length);
			System.arraycopy(second, 1, combined, length, length1);
		} else {
			int length = first.length;
			int length1 = second.length;
			// The new array holds all of first, then all of second starting at index first.length.
			combined = new Method[length + length1];
			System.arraycopy(first, 0, combined, 0, length);
			System.arraycopy(second, 0, combined, length, length1);
		}
		return combined;
	}

	/**
	 * Resolves by exact parameter types through dispatch; a failure is logged there, and this
	 * returns null.
	 */
	public static Method lookupMethod(Object target, String name, List<Class> parameterTypes) {
		return (Method) dispatch(new Object[]{target, name, parameterTypes}, -778577725, 778577727, (int) System.currentTimeMillis());
	}

	public static Field[] concatFields(Field[] first, Field[] second) {
		int step = counterA + 61;
		counterB = step % 128;
		Field[] combined;
		if (step % 2 == 0) {
			int length = first.length;
			int length1 = second.length;
			// Both branches build the same result: a new array of first followed by second.
			combined = new Field[length + length1];
			System.arraycopy(first, 0, combined, 0, length);
			System.arraycopy(second, 0, combined, length, length1);
		} else {
			int length = first.length;
			int length1 = second.length;
			combined = new Field[length + length1];
			System.arraycopy(first, 0, combined, 0, length);
			System.arraycopy(second, 0, combined, length, length1);
		}
		return combined;
	}

	/**
	 * The clock value is passed as seed; the result is the Boolean from dispatch's package-prefix
	 * branch.
	 */
	public static boolean isPackageAllowed(Class clazz, List<String> prefixes) {
		return (Boolean) dispatch(new Object[]{clazz, prefixes}, -2084935980, 2084935980, (int) System.currentTimeMillis());
	}

	public static Object newInstanceOf(Class clazz, List<Object> types) throws Exception {
		int step = counterA + 37;
		counterB = step % 128;
		// The constructor is chosen by argsMatch, so a boxed Short can reach an int parameter;
		// newInstance then unboxes and widens the values.
		Object instance = ((Constructor) dispatch(new Object[]{clazz, types}, 1433700062, -1433700061, (int) System.currentTimeMillis()))
				.newInstance(types.toArray());
		step = counterB + 121;
		counterA = step % 128;
		return instance;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
