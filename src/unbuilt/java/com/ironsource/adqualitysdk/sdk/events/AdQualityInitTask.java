/*
 * Runs one ad unit's initialization step. run() takes the unit's campaign JSON from the manager,
 * marks it with a key produced at runtime and stores it in the manager's data map under the
 * session id. It then picks a path in order: the unit's state id equals a decoded value, the
 * manager enables the source, or the connector matches the state id; otherwise it reports a
 * failure. On a match, a nested Task3 is scheduled that calls initialize() on the unit, and the
 * unit is added to the manager's task manager list. Outcomes reach SessionManager through tasks
 * posted to the main thread and are logged through Logger2 or ErrorLogger. All key and message
 * text comes from decodeString, unscrambleString or the nested decodeMessage, which find helper
 * methods by reflection and cache them in ReflectionCache.methodCache under integer ids.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Task3 whose run() does the work and whose onFailure(Throwable) reports an error; everything
 * run() needs is fixed at construction except extraInfo.
 */
public final class AdQualityInitTask extends Task3 {

	/**
	 * rotatorIndex and rotatorSeed are computed from each other modulo 128 in run() and
	 * onFailure(), so once written they stay in 0..127 and are shared by every instance.
	 */
	public static int rotatorIndex;
	public static int rotatorSeed = 1;
	/**
	 * rotatorNext and rotatorBase are rewritten modulo 128 by both string helpers, so concurrent
	 * calls on different instances update the same pair.
	 */
	public static int rotatorNext;
	public static int rotatorBase = 1;
	/**
	 * Source table for unscrambleString, which reads its first 182 entries one by one before it
	 * takes any slice.
	 */
	public static char[] keyChars = {};

	/**
	 * Supplies the config holder, the data map, the source check, the init listener and the task
	 * manager list that run() uses.
	 */
	public final AdQualityManager controller;
	/**
	 * Its campaign JSON, session id, state id and session name drive every branch of run(); on the
	 * matching path this same unit is added to the manager's list.
	 */
	public final TaskManager adUnit;
	/**
	 * Identifies the unit to SessionManager tasks and to isSourceEnabled.
	 */
	public final String unitId;
	/**
	 * The only mutable field; it is read once, as the start of the error message when the
	 * connector does not match.
	 */
	public String extraInfo;

	/**
	 * Stores the references without checks, so a null argument only fails later, when run() or
	 * onFailure() dereferences it.
	 */
	public AdQualityInitTask(AdQualityManager controller, TaskManager adUnit, String unitId, String extraInfo) {
		this.controller = controller;
		this.adUnit = adUnit;
		this.unitId = unitId;
		this.extraInfo = extraInfo;
	}

	// Decodes an obfuscated string into out[0] using reflectively resolved helpers.
	public static void decodeString(int shift, char mask, String encoded, String key, Object[] out) {
		try {
			// toCharArray gives fresh arrays, and keyCopy is a further copy, so the writes at the
			// XOR step and in the loop never touch keyA.
			char[] keyA = key.toCharArray();
			char[] keyB = encoded.toCharArray();
			// Keeps the shared counter in 0..127 for any rotatorBase.
			rotatorNext = (rotatorBase + 63) % 128;
			char[] source = "".toCharArray();
			CharCounter counter = new CharCounter();
			char[] keyCopy = new char[keyA.length];
			// tableCopy, not source, is the table the loop mutates, so each call starts again from
			// the literal's characters.
			char[] tableCopy = new char[source.length];
			System.arraycopy(keyA, 0, keyCopy, 0, keyA.length);
			System.arraycopy(source, 0, tableCopy, 0, source.length);
			// Only the first key character absorbs mask; since the loop reads keyCopy[count % 4],
			// the mask reaches output positions 0, 4, 8 and so on through that entry.
			keyCopy[0] = (char) (keyCopy[0] ^ mask);
			tableCopy[2] = (char) (tableCopy[2] + shift);
			char[] result = new char[keyB.length];
			// The counter object carries the loop index into the reflective helpers, and they hand
			// back the next key symbol through counter.symbol.
			for (counter.count = 0; counter.count < keyB.length; counter.count++) {
				Throwable e;
				// Any failure inside a helper call breaks out of this block with e set, which
				// skips the continue and reaches the rethrow below.
				failure: {
					Map map;
					int indexA;
					int indexB;
					try {
						Object[] args = {counter};
						// Each helper is looked up by a fixed integer id and resolved at most
						// once; once stored in the map, later iterations and later calls reuse it.
						map = ReflectionCache.methodCache;
						Object method = map.get(-1411765215);
						if (method == null) {
							// Color.rgb(0, 0, 0) is the opaque black int -16777216, so the class
							// key is -16777216 + 16801923 = 24707, the same key the literal 24707
							// - Color.red(0) gives below.
							char classKey = (char) (Color.rgb(0, 0, 0) + 16801923);
							// The jump tap timeout is a small millisecond value, and any value
							// below 65536 shifted right by 16 gives 0.
							int classIndex = ViewConfiguration.getJumpTapTimeout() >> 16;
							long elapsedRealtime = SystemClock.elapsedRealtime();
							// elapsedRealtime counts milliseconds since boot, so it is positive
							// and the third argument is 1 + 39 = 40.
							method = ((Class) ReflectionCache.loadClass(classKey, classIndex,
									(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 39))
									.getMethod("", Object.class);
							map.put(-1411765215, method);
						}
						// A null receiver means the resolved method is static; its Integer result
						// is unboxed into the table index indexA.
						indexA = (Integer) ((Method) method).invoke(null, args);
						Object[] args2 = {counter};
						Object method2 = map.get(-362514455);
						if (method2 == null) {
							method2 = ((Class) ReflectionCache.loadClass((char) (24707 - Color.red(0)),
									ViewConfiguration.getEdgeSlop() >> 16, KeyEvent.getDeadChar(0, 0) + 40))
									.getMethod("", Object.class);
							map.put(-362514455, method2);
						}
						indexB = (Integer) ((Method) method2).invoke(null, args2);
					} catch (Throwable e1) {
						e = e1;
						break failure;
					}
					// count % 4 cycles through key positions 0 to 3, so the key must have at least
					// four characters.
					int sum = keyCopy[counter.count % 4] * 32718;
					char tableChar = tableCopy[indexA];
					try {
						// Slots are filled from last to first, but the order that matters is the
						// slot order, counter then two ints, which matches the parameter types
						// built below.
						Object[] args = new Object[3];
						args[2] = (int) tableChar;
						args[1] = sum;
						args[0] = counter;
						Object method = map.get(-1681062328);
						if (method == null) {
							char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 24708);
							int classIndex = ViewConfiguration.getKeyRepeatDelay() >> 16;
							long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
							Class owner = (Class) ReflectionCache.loadClass(classKey, classIndex,
									(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 39);
							Class[] types = new Class[3];
							types[0] = Object.class;
							// The chained assignment sets slots 1 and 2 to int, giving the
							// signature (Object, int, int).
							types[2] = types[1] = int.class;
							method = owner.getMethod("", types);
							map.put(-1681062328, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e1) {
						e = e1;
						break failure;
					}
					int sum2 = keyCopy[indexB] * 32718;
					char tableChar2 = tableCopy[indexA];
					char mixed;
					try {
						Object[] args = new Object[2];
						args[1] = (int) tableChar2;
						args[0] = sum2;
						Object method = map.get(401489628);
						if (method == null) {
							char classKey = (char) (TextUtils.indexOf("", '0') + 24708);
							long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
							Class owner = (Class) ReflectionCache.loadClass(classKey,
									(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
									40 - TextUtils.getTrimmedLength(""));
							Class[] types = new Class[2];
							types[1] = types[0] = int.class;
							method = owner.getMethod("", types);
							map.put(401489628, method);
						}
						// The helper's Character result is the new value for table slot indexB,
						// mixing the key symbol at indexB with the table character at indexA.
						mixed = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e1) {
						e = e1;
						break failure;
					}
					// The table is updated before the next position is processed, so each output
					// character depends on all earlier steps, not only on its own input.
					tableCopy[indexB] = mixed;
					// The symbol set on the counter by the helpers is stored back into the key and
					// XORed into this position's output.
					char symbol = keyCopy[indexB] = counter.symbol;
					int pos = counter.count;
					// Every constant term is the same at each position, so each output character
					// is the symbol XOR the encoded character XOR one fixed value, cut to 16 bits.
					result[pos] = (char) (int) (symbol ^ keyB[pos] ^ 0L ^ (int) (1435024718 ^ 0xaeaf18325588bd4eL)
							^ (char) (int) (44478 ^ 0xaeaf18325588bd4eL));
					continue;
				}
				// Reflection wraps a helper's exception in an InvocationTargetException; throwing
				// the cause lets callers see the helper's own exception.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			String decoded = new String(result);
			rotatorNext = (rotatorBase + 95) % 128;
			if (rotatorNext % 2 != 0) {
				rotatorNext = 96 / 0;
			}
			// The caller reads the text from out[0] and interns it.
			out[0] = decoded;
		} catch (Throwable undeclared) {
			// The method declares no checked exceptions, so whatever escapes the body leaves
			// through rethrowUnchecked unchanged.
			throw rethrowUnchecked(undeclared);
		}
	}

	// Decodes a scrambled slice of the key table into out[0]; params holds offset, length, shift and rotation.
	public static void unscrambleString(int[] params, String maskText, boolean reverse, Object[] out) {
		try {
			Object maskSource = maskText;
			// When maskText is non-null it becomes a byte mask. A null maskText leaves src null,
			// so the per-position pass is skipped and only rotation, reversal and shift apply,
			// which is the case run() uses for one of its keys.
			if ((maskText != null ? 0 : 1) == 0) {
				rotatorBase = (rotatorNext + 113) % 128;
				maskSource = maskText.getBytes("");
			}
			byte[] src = (byte[]) maskSource;
			IndexHolder idx = new IndexHolder();
			// params needs at least four entries in the order offset, length, shift, rotation;
			// shift is read again as params[2] in the final loop.
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] ctx = keyChars;
			// Holds the whole mapped table; the requested slice is only cut from it after all 182
			// entries are filled.
			char[] tmp = new char[182];
			int j = 0;
			Throwable e;
			decoding: while (true) {
				// The test is nonzero only once j reaches 182; until then each pass maps one table
				// character and the loop repeats.
				if ((j < 182 ? 0 : 84) != 0) {
					char[] buffer = new char[length];
					// The slice tmp[offset .. offset+length) must lie inside the 182 entries; for
					// example, offset 170 with length 20 raises ArrayIndexOutOfBoundsException.
					System.arraycopy(tmp, offset, buffer, 0, length);
					if ((src != null ? 14 : 20) == 14) {
						char[] buffer2 = new char[length];
						idx.index = 0;
						char previous = '\0';
						while (true) {
							int pos = idx.index;
							if (pos >= length) {
								buffer = buffer2;
								break;
							}
							// A mask byte of exactly 1 selects one helper and any other byte
							// selects a second one; src must hold at least length bytes.
							if (src[pos] == 1) {
								rotatorBase = (rotatorNext + 21) % 128;
								char current = buffer[pos];
								char decodedChar;
								try {
									Object[] args = new Object[2];
									// Each helper gets the current character and the previous
									// output character, which starts at '\0', so every decoded
									// character depends on the one before it.
									args[1] = (int) previous;
									args[0] = (int) current;
									Map map = ReflectionCache.methodCache;
									Object method = map.get(-518211080);
									if (method == null) {
										Class owner = (Class) ReflectionCache.loadClass((char) (Color.green(0) + 24707),
												View.resolveSize(0, 0),
												(android.os.Process.getThreadPriority(0) + 20 >> 6) + 40);
										Class[] types = new Class[2];
										types[1] = types[0] = int.class;
										method = owner.getMethod("", types);
										map.put(-518211080, method);
									}
									decodedChar = (Character) ((Method) method).invoke(null, args);
								} catch (Throwable e1) {
									e = e1;
									break decoding;
								}
								buffer2[pos] = decodedChar;
							} else {
								char current = buffer[pos];
								char decodedChar;
								try {
									Object[] args = new Object[2];
									args[1] = (int) previous;
									args[0] = (int) current;
									Map map = ReflectionCache.methodCache;
									Object method = map.get(1256796282);
									if (method == null) {
										long uptimeMillis = SystemClock.uptimeMillis();
										Class owner = (Class) ReflectionCache.loadClass((char) (24708
												- (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
												View.getDefaultSize(0, 0), 40 - (KeyEvent.getMaxKeyCode() >> 16));
										Class[] types = new Class[2];
										types[1] = types[0] = int.class;
										method = owner.getMethod("", types);
										map.put(1256796282, method);
									}
									decodedChar = (Character) ((Method) method).invoke(null, args);
								} catch (Throwable e1) {
									e = e1;
									break decoding;
								}
								buffer2[pos] = decodedChar;
							}
							// previous is taken before idx moves, so it is the character just
							// written.
							previous = buffer2[idx.index];
							try {
								Object[] args = new Object[2];
								// Nothing else in this loop changes idx.index, so this helper call
								// is what moves it forward toward length.
								args[1] = idx;
								args[0] = idx;
								Map map = ReflectionCache.methodCache;
								Object method = map.get(698127355);
								if (method == null) {
									method = ((Class) ReflectionCache.loadClass((char) (View.MeasureSpec.getSize(0) + 24707),
											android.os.Process.myTid() >> 22,
											40 - View.MeasureSpec.makeMeasureSpec(0, 0)))
											.getMethod("", Object.class, Object.class);
									map.put(698127355, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								e = e1;
								break decoding;
							}
						}
					}
					// Rotation is handed to util.ArrayOps.rotateCopy together with a scratch array
					// of the same length; zero or a negative rotation skips the step.
					if (rotation > 0) {
						char[] tempBuffer = new char[length];
						util.ArrayOps.rotateCopy(buffer, 0, tempBuffer, 0, length, length, rotation, tempBuffer, 0, buffer,
								rotation, tempBuffer, rotation, buffer, 0);
					}
					// Reversal runs after rotation; for example, "abc" with length 3 becomes
					// "cba".
					if ((reverse ? 86 : 52) == 86) {
						char[] resultBuffer = new char[length];
						for (idx.index = 0; idx.index < length; idx.index++) {
							resultBuffer[idx.index] = buffer[length - idx.index - 1];
							rotatorNext = (rotatorBase + 65) % 128;
						}
						buffer = resultBuffer;
					}
					// The nested test is true only when shift > 0; for shift 0 the subtraction is
					// skipped entirely.
					if (((shift > 0 ? 0 : 1) == 1 ? 84 : 75) == 75) {
						rotatorNext = (rotatorBase + 101) % 128;
						// The loop starts at index 0 when the rotatorNext just computed is even
						// and at index 1 when it is odd, then subtracts shift from each character.
						for (idx.index = (rotatorNext % 2 != 0 ? 1 : 0); idx.index < length; idx.index++) {
							buffer[idx.index] = (char) (buffer[idx.index] - params[2]);
						}
					}
					out[0] = new String(buffer);
					return;
				}
				char tableChar = ctx[j];
				char decodedChar;
				try {
					Object[] args = {(int) tableChar};
					Map map = ReflectionCache.methodCache;
					Object method = map.get(-234119572);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass((char) (24707 - TextUtils.indexOf("", "")), Color.red(0),
								(android.os.Process.getThreadPriority(0) + 20 >> 6) + 40)).getMethod("", int.class);
						map.put(-234119572, method);
					}
					decodedChar = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e1) {
					e = e1;
					break;
				}
				tmp[j] = decodedChar;
				j++;
			}
			// Unwraps a reflection failure in the same way as decodeString before the outer catch
			// rethrows it.
			Throwable cause = e.getCause();
			if (cause != null) {
				throw cause;
			}
			throw e;
		} catch (Throwable undeclared) {
			throw rethrowUnchecked(undeclared);
		}
	}

	@Override
	public final void onFailure(Throwable exception) {
		// The failure notice for this unit, with EVENT_A, is posted to the main thread first, so
		// it is queued even if building the log text below throws.
		ThreadHandler.runOnMainThread(new SessionManager.NotifyTask(AdQualityManager.getConfigHolder(this.controller), this.unitId, AdRecord.ErrorEventType.EVENT_A));
		int[] tagParams = {};
		Object[] tagOut = new Object[1];
		unscrambleString(tagParams, "", true, tagOut);
		String tag = ((String) tagOut[0]).intern();
		StringBuilder builder = new StringBuilder();
		int[] prefixParams = {};
		Object[] prefixOut = new Object[1];
		unscrambleString(prefixParams, "", true, prefixOut);
		// The logged message is the decoded prefix followed directly by unitId.
		String message = builder.append(((String) prefixOut[0]).intern()).append(this.unitId).toString();
		// The report array holds tag, message, the exception and three true flags; the int cast
		// keeps only the low 32 bits of the current time.
		ErrorLogger.dispatchReflective(new Object[]{tag, message, exception, true, true, true}, -2068779577, 2068779578, (int) System.currentTimeMillis());
		rotatorIndex = (rotatorSeed + 123) % 128;
	}

	@Override
	public final void run() throws Exception {
		rotatorSeed = (rotatorIndex + 67) % 128;
		// Every later put and remove in run() edits this configObject, and the same reference is
		// what gets stored in the data map below.
		JSONObject configObject = AdQualityManager.getCampaignJson(this.adUnit);
		// The maximum fling velocity is far below 65536, so the shift gives 0 and the mask is
		// 38240, the same mask the removal at the end of run() computes from the minimum fling
		// velocity.
		char initMask = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 38240);
		int blue = Color.blue(0);
		Object[] tmp = new Object[1];
		decodeString(blue, initMask, "", "", tmp);
		// Marks the campaign object with a decoded key set to true; the call at the end of run()
		// removes a key decoded from the same mask and the same empty strings.
		configObject.put(((String) tmp[0]).intern(), true);
		// Stores the campaign under the unit's session id; the nested task's onFailure looks it up
		// again by that id.
		AdQualityManager.fetchDataMap(this.controller).put(this.adUnit.getSessionId(), configObject);
		String stateId = this.adUnit.getStateId();
		char stateMask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
		int stateShift = ViewConfiguration.getScrollDefaultDelay() >> 16;
		Object[] tmp2 = new Object[1];
		decodeString(stateShift, stateMask, "", "", tmp2);
		// equals is called on the decoded text, so a null state id gives false and falls through
		// to the source check rather than throwing.
		if (((String) tmp2[0]).intern().equals(stateId)) {
			int[] tagParams = new int[0];
			Object[] tagOut = new Object[1];
			unscrambleString(tagParams, "", true, tagOut);
			String tag = ((String) tagOut[0]).intern();
			StringBuilder sb = new StringBuilder();
			sb.append(this.adUnit.getSessionName());
			int[] suffixParams = new int[0];
			Object[] suffixOut = new Object[1];
			unscrambleString(suffixParams, "", false, suffixOut);
			sb.append(((String) suffixOut[0]).intern());
			// Logs the session name with a decoded suffix, then posts STATE_A for this unit on the
			// main thread; no nested task is scheduled on this path.
			Logger2.logPlain(tag, sb.toString());
			SessionManager configHolder = AdQualityManager.getConfigHolder(this.controller);
			String str = this.unitId;
			AdRecord.ReadyState readyState = AdRecord.ReadyState.STATE_A;
			ThreadHandler.runOnMainThread(new SessionManager.SetStateTask(configHolder, str, readyState));
			rotatorSeed = (rotatorIndex + 95) % 128;
		} else {
			AdQualityManager adQualityManager = this.controller;
			String sourceId = this.unitId;
			// counterU is written through the instance and again through the class a few lines
			// down, so it is one static field shared by all managers.
			adQualityManager.counterU = (adQualityManager.counter + 89) % 128;
			boolean isControllerSourceEnabled = adQualityManager.isSourceEnabled(sourceId);
			int counterStep = AdQualityManager.counter + 41;
			int counterValue = counterStep % 128;
			AdQualityManager.counterU = counterValue;
			// This enabled path logs and posts STATE_A like the state-match path, and also marks
			// configObject with a key decoded with a null mask.
			if (isControllerSourceEnabled) {
				int[] tagParams = new int[0];
				Object[] tagOut = new Object[1];
				unscrambleString(tagParams, "", true, tagOut);
				String str2 = ((String) tagOut[0]).intern();
				StringBuilder sb4 = new StringBuilder();
				sb4.append(this.adUnit.getSessionName());
				int[] suffixParams = new int[0];
				Object[] suffixOut = new Object[1];
				unscrambleString(suffixParams, "", false, suffixOut);
				sb4.append(((String) suffixOut[0]).intern());
				Logger2.logPlain(str2, sb4.toString());
				SessionManager configHolder2 = AdQualityManager.getConfigHolder(this.controller);
				String str3 = this.unitId;
				AdRecord.ReadyState readyState2 = AdRecord.ReadyState.STATE_A;
				ThreadHandler.runOnMainThread(new SessionManager.SetStateTask(configHolder2, str3, readyState2));
				int[] keyParams = new int[0];
				Object[] keyOut = new Object[1];
				unscrambleString(keyParams, null, true, keyOut);
				configObject.put(((String) keyOut[0]).intern(), true);
			} else {
				TaskManager unit = this.adUnit;
				counterValue += 69;
				AdQualityManager.counter = counterValue % 128;
				if ((counterValue % 2 == 0 ? 24 : 44) != 44) {
					AdQualityManager.isMatchingConnector(unit, stateId);
					throw null;
				}
				// The connector check on the unit and its state id decides between scheduling
				// initialization and reporting that the version is not supported.
				boolean matching = AdQualityManager.isMatchingConnector(unit, stateId);
				AdQualityManager.counterU = (AdQualityManager.counter + 83) % 128;
				if (matching) {
					// Holds the outer instance so the nested task's methods can reach its
					// controller, unit and unitId.
					AdQualityInitTask task = this;
					// The nested Task3 goes to ThreadHandler.execute rather than the main thread;
					// its run() initializes the unit and its onFailure reports the error.
					ThreadHandler.execute(new Task3() {
						// callbackIndex and callbackSeed are updated from each other modulo 128 in
						// the nested task's two methods.
						public static int callbackIndex;
						public static int callbackSeed = 1;
						// cipherIndex and cipherSeed pick the branch taken in decodeMessage's
						// loops; cipherTable supplies the 36 characters of the lookup square.
						public static int cipherIndex;
						public static int cipherSeed = 1;
						public static char[] cipherTable = {};

						// Decodes a pair-substituted string into out[0].
						public static void decodeMessage(String text, int length, byte delta, Object[] out) {
							char[] chars = text.toCharArray();
							PairCipherState state = new PairCipherState();
							char[] table = cipherTable;
							// The 36-cell square is filled from cipherTable before any pair is
							// decoded, so cipherTable must hold at least 36 characters.
							char[] square = new char[36];
							int index = 0;
							Throwable e;
							decoding: while (true) {
								// The test becomes true once index reaches 36, meaning the square
								// is complete and decoding of text can begin.
								if ((index < 36 ? 45 : 9) != 45) {
									char size;
									try {
										// The helper maps a fixed argument to size, the row width
										// of the square, so cell (row, column) sits at row * size
										// + column.
										Object[] args = {55341};
										Map map = ReflectionCache.methodCache;
										// This id is shared with the square-filling lookups below,
										// so whichever resolution runs first is the method that
										// every later lookup under this id reuses.
										Object method = map.get(-233523752);
										if (method == null) {
											float complexToFloat = TypedValue.complexToFloat(0);
											char classKey = (char) (24707
													- (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
											int classIndex = ViewConfiguration.getScrollBarSize() >> 8;
											float pointLength = PointF.length(0.0F, 0.0F);
											method = ((Class) ReflectionCache.loadClass(classKey, classIndex,
													(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 40))
													.getMethod("", int.class);
											map.put(-233523752, method);
										}
										size = (Character) ((Method) method).invoke(null, args);
									} catch (Throwable e1) {
										e = e1;
										break;
									}
									char[] decoded = new char[length];
									int pairEnd;
									// An odd length leaves the last character without a partner;
									// it is decoded by subtracting delta alone. For example,
									// length 5 decodes pairs at 0..3 and sets position 4 to
									// chars[4] - delta.
									if (length % 2 != 0) {
										pairEnd = length - 1;
										decoded[pairEnd] = (char) (chars[pairEnd] - delta);
									} else {
										pairEnd = length;
									}
									// The pair loop runs only when at least one full pair exists,
									// so lengths 0 and 1 skip it.
									if (pairEnd > 1) {
										state.position = 0;
										while (true) {
											int pos = state.position;
											if ((pos < pairEnd ? 1 : 0) != 1) {
												break;
											}
											int step = cipherSeed + 93;
											cipherIndex = step % 128;
											// The parity of step picks the second read: when step
											// is even it is chars[pos + 1], and when step is odd
											// it is chars[pos] itself, which always compares
											// equal.
											if ((step % 2 != 0 ? 61 : 16) != 16
													? (state.firstChar = chars[pos]) == (state.secondChar = chars[pos + 0])
													: (state.firstChar = chars[pos]) == (state.secondChar = chars[pos + 1])) {
												// A pair of equal characters is decoded by
												// subtracting delta from each, with no square
												// lookup.
												decoded[pos] = (char) (state.firstChar - delta);
												pos++;
												decoded[pos] = (char) (state.secondChar - delta);
											} else {
												Map map;
												int lookupColumn;
												try {
													Object[] args = new Object[13];
													args[12] = state;
													args[11] = (int) size;
													args[10] = state;
													args[9] = state;
													args[8] = (int) size;
													args[7] = state;
													args[6] = state;
													args[5] = (int) size;
													args[4] = state;
													args[3] = state;
													args[2] = (int) size;
													args[1] = state;
													args[0] = state;
													map = ReflectionCache.methodCache;
													Object method = map.get(551136299);
													if (method == null) {
														char classKey = (char) ((android.os.Process.myTid() >> 22) + 24707);
														int normalizeMetaState = KeyEvent.normalizeMetaState(0);
														long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
														Class owner = (Class) ReflectionCache.loadClass(classKey, normalizeMetaState,
																41 - (elapsedCpuTime < 0L ? -1
																: elapsedCpuTime == 0L ? 0 : 1));
														Class[] types = new Class[13];
														types[0] = Object.class;
														types[1] = Object.class;
														Class<Integer> intType = int.class;
														types[2] = intType;
														types[3] = Object.class;
														types[4] = Object.class;
														types[5] = intType;
														types[6] = Object.class;
														types[7] = Object.class;
														types[8] = intType;
														types[9] = Object.class;
														types[10] = Object.class;
														types[11] = intType;
														types[12] = Object.class;
														method = owner.getMethod("", types);
														map.put(551136299, method);
													}
													// The helper receives state and size and returns
													// lookupColumn; it also fills the row and column
													// fields of state that the branches below read.
													lookupColumn = (Integer) ((Method) method).invoke(null, args);
												} catch (Throwable e1) {
													e = e1;
													break decoding;
												}
												int secondColumn = state.secondColumn;
												// When the returned column equals the second
												// character's column, a further helper supplies the
												// first output cell, and the second output cell is
												// read straight from secondRow and secondColumn.
												if (lookupColumn == secondColumn) {
													int shiftedIndex;
													try {
														Object[] args = new Object[11];
														args[10] = state;
														args[9] = (int) size;
														args[8] = state;
														args[7] = (int) size;
														args[6] = (int) size;
														args[5] = state;
														args[4] = state;
														args[3] = (int) size;
														args[2] = (int) size;
														args[1] = state;
														args[0] = state;
														Object method = map.get(1316879339);
														if (method == null) {
															float scrollFriction = ViewConfiguration.getScrollFriction();
															float scrollFriction1 = ViewConfiguration.getScrollFriction();
															Class owner = (Class) ReflectionCache.loadClass((char) ((scrollFriction > 0.0F
																	? 1 : scrollFriction == 0.0F ? 0 : -1) + 24706),
																	(scrollFriction1 > 0.0F ? 1
																	: scrollFriction1 == 0.0F ? 0 : -1) - 1,
																	ExpandableListView.getPackedPositionGroup(0L) + 40);
															Class[] types = new Class[11];
															types[0] = Object.class;
															types[1] = Object.class;
															Class<Integer> intType = int.class;
															types[2] = intType;
															types[3] = intType;
															types[4] = Object.class;
															types[5] = Object.class;
															types[6] = intType;
															types[7] = intType;
															types[8] = Object.class;
															types[9] = intType;
															types[10] = Object.class;
															method = owner.getMethod("", types);
															map.put(1316879339, method);
														}
														shiftedIndex = (Integer) ((Method) method).invoke(null, args);
													} catch (Throwable e1) {
														e = e1;
														break decoding;
													}
													int secondIndex = state.secondRow * size + state.secondColumn;
													int position = state.position;
													decoded[position] = square[shiftedIndex];
													decoded[position + 1] = square[secondIndex];
												} else {
													int firstRow = state.firstRow;
													int secondRow = state.secondRow;
													// When both characters share a row, each column is
													// advanced with IntOps.addMod using size and 1,
													// stored back into state, and then used to index the
													// square.
													if (firstRow == secondRow) {
														int nextFirstColumn = state.firstColumn = androidx.appcompat.widget.IntOps.addMod(state.firstColumn,
																size, 1, size);
														int nextSecondColumn = state.secondColumn = androidx.appcompat.widget.IntOps.addMod(secondColumn,
																size, 1, size);
														int position = state.position;
														decoded[position] = square[firstRow * size + nextFirstColumn];
														decoded[position + 1] = square[secondRow * size + nextSecondColumn];
													} else {
														// When both rows and columns differ, the columns are
														// swapped: the first output uses the first row with
														// the second column, and the second output uses the
														// second row with the first column.
														int secondIndex = secondRow * size + state.firstColumn;
														int position = state.position;
														decoded[position] = square[firstRow * size + secondColumn];
														decoded[position + 1] = square[secondIndex];
													}
												}
											}
											// Pairs are consumed two at a time; with an odd
											// length, pairEnd stops the loop before the lone tail
											// character.
											state.position += 2;
										}
									}
									// The XOR covers every position, including the tail character
									// decoded separately.
									for (int k = 0; k < length; k++) {
										decoded[k] ^= 0x359a;
									}
									out[0] = new String(decoded);
									return;
								}
								// cipherSeed is advanced on each pass, and the parity of the step
								// picks which of the two lookup branches resolves the shared
								// helper.
								int step = cipherIndex + 65;
								cipherSeed = step % 128;
								if (step % 2 == 0) {
									char tableChar = table[index];
									char decodedChar;
									try {
										Object[] args = {(int) tableChar};
										Map map = ReflectionCache.methodCache;
										Object method = map.get(-233523752);
										if (method == null) {
											method = ((Class) ReflectionCache.loadClass((char) (ImageFormat.getBitsPerPixel(0) + 24708),
													android.os.Process.myTid() >> 22,
													39 - TextUtils.indexOf("", '0', 0))).getMethod("", int.class);
											map.put(-233523752, method);
										}
										decodedChar = (Character) ((Method) method).invoke(null, args);
									} catch (Throwable e1) {
										e = e1;
										break;
									}
									square[index] = decodedChar;
									index *= 1;
									continue;
								}
								char tableChar = table[index];
								char decodedChar;
								try {
									Object[] args = {(int) tableChar};
									Map map = ReflectionCache.methodCache;
									Object method = map.get(-233523752);
									if (method == null) {
										method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 24707),
												android.os.Process.getThreadPriority(0) + 20 >> 6,
												MotionEvent.axisFromString("") + 41)).getMethod("", int.class);
										map.put(-233523752, method);
									}
									decodedChar = (Character) ((Method) method).invoke(null, args);
								} catch (Throwable e1) {
									e = e1;
									break;
								}
								square[index] = decodedChar;
								index++;
							}
							// Reflection failures are unwrapped to their cause and rethrown
							// unchecked, the same way the outer helpers do it.
							Throwable cause = e.getCause();
							if (cause != null) {
								throw rethrowUnchecked(cause);
							}
							throw rethrowUnchecked(e);
						}

						@Override
						public final void onFailure(Throwable error) {
							callbackIndex = (callbackSeed + 91) % 128;
							try {
								// Reads the campaign object that the outer run() stored under this
								// session id and sets its decoded key to false. A missing entry
								// would throw NullPointerException, which the JSONException
								// handler does not catch.
								JSONObject campaign = (JSONObject) AdQualityManager.fetchDataMap(task.controller).get(task.adUnit.getSessionId());
								byte keyDelta = (byte) (27 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
								// The minimum fling velocity is below 65536, so the shift gives 0
								// and the key length is 4.
								int keyLength = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
								Object[] keyOut = new Object[1];
								decodeMessage("", keyLength, keyDelta, keyOut);
								campaign.put(((String) keyOut[0]).intern(), false);
								callbackSeed = (callbackIndex + 29) % 128;
							} catch (JSONException jsonError) {
								byte errorTagDelta = (byte) (27 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
								int errorTagLength = KeyEvent.normalizeMetaState(0) + 16;
								Object[] errorTagOut = new Object[1];
								decodeMessage("", errorTagLength, errorTagDelta, errorTagOut);
								String errorTag = ((String) errorTagOut[0]).intern();
								byte errorMessageDelta = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 106);
								int errorMessageLength = 44 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
								Object[] errorMessageOut = new Object[1];
								decodeMessage("", errorMessageLength, errorMessageDelta, errorMessageOut);
								Logger2.logError(errorTag, ((String) errorMessageOut[0]).intern(), jsonError);
							}
							SessionManager sessionManager = AdQualityManager.getConfigHolder(task.controller);
							String failedUnitId = task.unitId;
							AdRecord.ErrorEventType eventType = AdRecord.ErrorEventType.EVENT_B;
							// EVENT_B tells the config holder that this unit's scheduled
							// initialization failed, as opposed to EVENT_A from the outer
							// onFailure and EVENT_C for an unmatched connector.
							ThreadHandler.runOnMainThread(new SessionManager.NotifyTask(sessionManager, failedUnitId, eventType));
							byte tagDelta = (byte) (27 - (ViewConfiguration.getEdgeSlop() >> 16));
							int tagLength = 16 - (ViewConfiguration.getTouchSlop() >> 8);
							Object[] tagOut = new Object[1];
							decodeMessage("", tagLength, tagDelta, tagOut);
							String tag = ((String) tagOut[0]).intern();
							StringBuilder builder = new StringBuilder();
							byte prefixDelta = (byte) (46 - (ViewConfiguration.getJumpTapTimeout() >> 16));
							// axisFromString returns -1 for an unknown label such as the empty
							// string, so prefixLength is 18 + 1 = 19.
							int prefixLength = 18 - MotionEvent.axisFromString("");
							Object[] prefixOut = new Object[1];
							decodeMessage("", prefixLength, prefixDelta, prefixOut);
							StringBuilder withName = builder.append(((String) prefixOut[0]).intern()).append(task.adUnit.getSessionName());
							byte suffixDelta = (byte) (31 - TextUtils.lastIndexOf("", '0', 0, 0));
							int suffixLength = TextUtils.getTrimmedLength("") + 10;
							Object[] suffixOut = new Object[1];
							decodeMessage("", suffixLength, suffixDelta, suffixOut);
							// The error message is the decoded prefix, then the session name, then
							// the decoded suffix added by appendAndBuild.
							String message = androidx.appcompat.widget.StringOps.appendAndBuild((String) suffixOut[0], withName);
							// The report uses the same slot layout as the outer onFailure: tag,
							// message, error and three true flags.
							Object[] report = new Object[6];
							report[0] = tag;
							report[1] = message;
							report[2] = error;
							Boolean flag = Boolean.TRUE;
							report[3] = flag;
							report[4] = flag;
							report[5] = flag;
							ErrorLogger.dispatchReflective(report, -2068779577, 2068779578, (int) System.currentTimeMillis());
							byte logTagDelta = (byte) (87 - View.MeasureSpec.makeMeasureSpec(0, 0));
							long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
							int logTagLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 11;
							Object[] logTagOut = new Object[1];
							decodeMessage("", logTagLength, logTagDelta, logTagOut);
							String logTag = ((String) logTagOut[0]).intern();
							StringBuilder logBuilder = new StringBuilder();
							long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
							byte logPrefixDelta = (byte) (82
									- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
							int logPrefixLength = 53 - TextUtils.indexOf("", "");
							Object[] logPrefixOut = new Object[1];
							decodeMessage("", logPrefixLength, logPrefixDelta, logPrefixOut);
							StringBuilder logWithName = logBuilder.append(((String) logPrefixOut[0]).intern()).append(task.adUnit.getSessionName());
							byte logSuffixDelta = (byte) (Color.alpha(0) + 79);
							int logSuffixLength = 11 - (ViewConfiguration.getWindowTouchSlop() >> 8);
							Object[] logSuffixOut = new Object[1];
							decodeMessage("", logSuffixLength, logSuffixDelta, logSuffixOut);
							// An info log with the session name between a decoded prefix and a
							// decoded suffix follows the error report.
							Logger2.logInfo(logTag, logWithName.append(((String) logSuffixOut[0]).intern()).toString());
						}

						@Override
						public final void run() {
							// If initialize() throws, the method stops before STATE_B is posted or
							// the success line is logged.
							task.adUnit.initialize();
							SessionManager sessionManager = AdQualityManager.getConfigHolder(task.controller);
							String readyUnitId = task.unitId;
							AdRecord.ReadyState readyState = AdRecord.ReadyState.STATE_B;
							// STATE_B marks the unit as initialized, unlike the STATE_A posted on
							// the direct paths of the outer run().
							ThreadHandler.runOnMainThread(new SessionManager.SetStateTask(sessionManager, readyUnitId, readyState));
							byte tagDelta = (byte) (27 - (KeyEvent.getMaxKeyCode() >> 16));
							int tagLength = 16 - Color.green(0);
							Object[] tagOut = new Object[1];
							decodeMessage("", tagLength, tagDelta, tagOut);
							String tag = ((String) tagOut[0]).intern();
							StringBuilder builder = new StringBuilder().append(task.adUnit.getSessionName());
							long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							byte suffixDelta = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
									+ 77);
							// lastIndexOf on an empty string finds nothing and returns -1, so the
							// suffix length is 35.
							int suffixLength = TextUtils.lastIndexOf("", '0', 0) + 36;
							Object[] suffixOut = new Object[1];
							decodeMessage("", suffixLength, suffixDelta, suffixOut);
							Logger2.logPlain(tag, builder.append(((String) suffixOut[0]).intern()).toString());
							callbackIndex = (callbackSeed + 67) % 128;
						}
					});
					// This runs once execute returns; whether the nested task has finished by then
					// depends on ThreadHandler.
					AdQualityManager manager = this.controller;
					AdQualityManager.counter = (AdQualityManager.counterU + 29) % 128;
					List<TaskManager> list = manager.getTaskManagers();
					AdQualityManager.counter = (AdQualityManager.counterU + 95) % 128;
					// The unit is registered in the manager's list of task managers right after
					// its initialization is scheduled.
					list.add(this.adUnit);
				} else {
					int[] keyParams = new int[0];
					Object[] keyOut = new Object[1];
					unscrambleString(keyParams, "", true, keyOut);
					// Sets the decoded key to false so the stored campaign records that this unit
					// was not initialized.
					configObject.put(((String) keyOut[0]).intern(), false);
					SessionManager configHolder3 = AdQualityManager.getConfigHolder(this.controller);
					String failedUnitId = this.unitId;
					AdRecord.ErrorEventType eventType = AdRecord.ErrorEventType.EVENT_C;
					// EVENT_C is posted on the main thread before the error is logged and the
					// listener is called.
					ThreadHandler.runOnMainThread(new SessionManager.NotifyTask(configHolder3, failedUnitId, eventType));
					int[] tagParams = new int[0];
					Object[] tagOut = new Object[1];
					unscrambleString(tagParams, "", true, tagOut);
					String tag = ((String) tagOut[0]).intern();
					// The error message starts with extraInfo, and appendAndBuild adds the decoded
					// text after it.
					StringBuilder extraBuilder = new StringBuilder().append(this.extraInfo);
					int[] messageParams = new int[0];
					Object[] messageOut = new Object[1];
					unscrambleString(messageParams, "", false, messageOut);
					String message = androidx.appcompat.widget.StringOps.appendAndBuild((String) messageOut[0], extraBuilder);
					ErrorLogger.dispatchReflective(new Object[]{tag, message, null, true, true, true}, -2068779577, 2068779578, (int) System.currentTimeMillis());
					// The listener is fetched from the manager at this point; a null listener
					// would throw NullPointerException when it is called below.
					ISAdQualityInitListener initListener = this.controller.getInitListener();
					ISAdQualityInitError sdkInitFailed = ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET;
					StringBuilder sb6 = new StringBuilder();
					sb6.append(this.adUnit.getSessionName());
					int[] separatorParams = new int[0];
					Object[] separatorOut = new Object[1];
					unscrambleString(separatorParams, "", true, separatorOut);
					sb6.append(((String) separatorOut[0]).intern());
					// The failure text is the session name, a decoded separator, the unit's state
					// id and a decoded suffix.
					sb6.append(this.adUnit.getStateId());
					int[] suffixParams = new int[0];
					Object[] suffixOut = new Object[1];
					unscrambleString(suffixParams, "", false, suffixOut);
					sb6.append(((String) suffixOut[0]).intern());
					initListener.adQualitySdkInitFailed(sdkInitFailed, sb6.toString());
				}
			}
		}
		// Reached by every path that does not throw, so the key set at the start is removed no
		// matter which branch ran.
		char removeMask = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38240);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		// A positive scroll friction gives 1 - 1 = 0, the same shift as Color.blue(0) at the first
		// call, with the mask matching too.
		int removeShift = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
		Object[] removeOut = new Object[1];
		decodeString(removeShift, removeMask, "", "", removeOut);
		configObject.remove(((String) removeOut[0]).intern());
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is unchecked and callers let T infer as a RuntimeException, so checked
		// throwables pass out without being declared. The method never returns; its return type
		// only lets callers write throw before the call.
		throw (T) thrown;
	}
}
