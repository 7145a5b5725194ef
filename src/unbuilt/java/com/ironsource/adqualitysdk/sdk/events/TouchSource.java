/*
 * Wraps a View touch listener so that a TouchCallback observes each touch before the wrapped
 * listener, kept by ValueHolder, handles it. The callback's boolean result is discarded. Errors it
 * throws are caught and logged through ErrorLogger, with a tag and message produced by decrypt.
 * When there is no wrapped listener, the touch is reported as not consumed. decrypt reads the four
 * key fields, which the static initializer fills through initKeys.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class TouchSource extends ValueHolder<View.OnTouchListener> implements View.OnTouchListener {
  public interface TouchCallback {
    boolean onTouch(TouchSource source, View v, MotionEvent event);
  }
  public static char key0;
  public static char key1;
  public static char key2;
  public static char key3;
  public static int predicateSeed;
  public static int predicateState;
  public TouchCallback callback;

  static {
    predicateState = 1;
    initKeys();
    Drawable.resolveOpacity(0, 0);
    int counter = predicateSeed + 37;
    predicateState = counter % 128;
    int parity = counter % 2;
  }

  public TouchSource(final View.OnTouchListener original, TouchCallback callback) {
    super(original);
    this.callback = callback;
  }

  // Decodes an obfuscated string two characters at a time and stores it in result[0].
  public static void decrypt(String encoded, int length, Object[] result) {
    // Input is read two characters per block, so its length must be even, because an odd length
    // reads past the end and throws ArrayIndexOutOfBoundsException. Only the first length output
    // characters are kept, so length may be shorter than the input but not longer.
    try {
      char[] input = encoded.toCharArray();
      BlockCipherState state = new BlockCipherState();
      char[] output = new char[input.length];
      state.index = 0;
      char[] block = new char[2];
      while (true) {
        int index = state.index;
        if ((index < input.length ? 0 : 1) != 0) {
          result[0] = new String(output, 0, length);
          return;
        }
        block[0] = input[index];
        index++;
        block[1] = input[index];
        // Each block goes through 16 rounds, with sum starting at 58224 and dropping by 40503 per
        // round: 58224, 17721, -22782, and so on down to -549321 in the last round. It never
        // leaves int range.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable error;
          decode: {
            if (round < 16) {
              char second = block[1];
              char first = block[0];
              // Step one replaces block[1] with the cached method's result. The method is fed
              // block[1], a mix of block[0] with sum and a value derived from key2, block[0]
              // shifted right by 5, and key3.
              int mixed = first + sum ^ (first << 4) + (char) (int) (key2 ^ 0x54ad9f9bbcea6c32L);
              int shifted = first >>> 5;
              char key3Value = key3;
              Map map;
              char decoded;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key3Value;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) second;
                map = MethodCache.methods;
                Object method = map.get(-1774479005);
                if (method == null) {
                  Class cipherClass = (Class) MethodCache.loadClass((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 24708),
                      android.os.Process.myPid() >> 22,
                      (ViewConfiguration.getLongPressTimeout() >> 16) + 40);
                  Class[] parameterTypes = new Class[4];
                  Class<Integer> intType = int.class;
                  parameterTypes[0] = intType;
                  parameterTypes[1] = intType;
                  parameterTypes[2] = intType;
                  parameterTypes[3] = intType;
                  method = cipherClass.getMethod("", parameterTypes);
                  map.put(-1774479005, method);
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
              block[1] = decoded;
              char firstAgain = block[0];
              // Step two mirrors step one with the roles swapped. The freshly decoded block[1] is
              // mixed with sum and key0 and, together with key1, produces the new block[0], so
              // within a round each half depends on the other's update.
              int mixedSecond = decoded + sum ^ (decoded << 4) + (char) (int) (key0 ^ 0x54ad9f9bbcea6c32L);
              int shiftedSecond = decoded >>> 5;
              char key1Value = key1;
              char decodedSecond;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key1Value;
                args[2] = shiftedSecond;
                args[1] = mixedSecond;
                args[0] = (int) firstAgain;
                // Both halves use the same cache key, so after the first lookup this branch
                // normally finds the method already cached.
                Object method = map.get(-1774479005);
                if (method == null) {
                  char classKey = (char) (24707 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  Class cipherClass = (Class) MethodCache.loadClass(classKey,
                      1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                      40 - View.MeasureSpec.getMode(0));
                  Class[] parameterTypes = new Class[4];
                  Class<Integer> intType = int.class;
                  parameterTypes[0] = intType;
                  parameterTypes[1] = intType;
                  parameterTypes[2] = intType;
                  parameterTypes[3] = intType;
                  method = cipherClass.getMethod("", parameterTypes);
                  map.put(-1774479005, method);
                }
                decodedSecond = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
              block[0] = decodedSecond;
              sum -= 40503;
              round++;
              continue;
            }
            // After the rounds, both halves are written to output at state.index. The cached call
            // on state must then advance state.index, because nothing else here moves it and the
            // outer loop ends only when it reaches the input length.
            int outIndex = state.index;
            output[outIndex] = block[0];
            output[outIndex + 1] = block[1];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Map map = MethodCache.methods;
              Object method = map.get(33407234);
              if (method == null) {
                method = ((Class) MethodCache.loadClass((char) (Color.red(0) + 24707),
                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24, 40 - Color.red(0)))
                    .getMethod("", Object.class, Object.class);
                map.put(33407234, method);
              }
              ((Method) method).invoke(null, args);
              break;
            } catch (Throwable thrown) {
              error = thrown;
            }
          }
          // Unwraps the reflective invocation, so the invoked method's own exception propagates
          // when there is one.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Key values read by decrypt; the static initializer sets them before any decrypt call.
   */
  public static void initKeys() {
    key2 = '\ue5a6';
    key1 = '\ufdb2';
    key3 = '\ub74c';
    key0 = '\u6fe7';
  }

  @Override public final boolean onTouch(final View v, final MotionEvent event) {
    // predicateSeed and predicateState only feed each other, and the parity selects one of two
    // branches, both of which invoke the callback.
    int counter = predicateSeed + 11;
    predicateState = counter % 128;
    int parity = counter % 2;
    int evenCounter = parity == 0 ? 1 : 0;
    handled: {
      try {
        if (evenCounter != 0) {
          callback.onTouch(this, v, event);
          int quotient = 56 / 0;
        } else {
          // The callback's return value is ignored, so the callback cannot consume the touch on
          // its own.
          callback.onTouch(this, v, event);
        }
      } catch (final Throwable error) {
        // The tag and message are decoded only after a failure, so the normal touch path does no
        // decoding.
        float complexToFloat = TypedValue.complexToFloat(0);
        int tagLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 24;
        Object[] tagResult = new Object[1];
        decrypt("",
            tagLength, tagResult);
        String tag = ((String) tagResult[0]).intern();
        int messageLength = MotionEvent.axisFromString("") + 29;
        Object[] messageResult = new Object[1];
        decrypt("",
            messageLength, messageResult);
        // Once the failure is logged, the touch still goes on to the wrapped listener check below.
        ErrorLogger.logErrorFlagged(tag, ((String) messageResult[0]).intern(), error, false);
        break handled;
      }
      int next = predicateState + 69;
      predicateSeed = next % 128;
      int nextParity = next % 2;
    }
    // With no wrapped listener, the method falls through and reports the touch as not consumed.
    if (getValue() != null) {
      int next = predicateSeed + 37;
      predicateState = next % 128;
      if (next % 2 != 0) {
        return getValue().onTouch(v, event);
      }
      getValue().onTouch(v, event);
      try {
        throw null;
      } catch (Throwable error) {
        throw error;
      }
    }
    return false;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
