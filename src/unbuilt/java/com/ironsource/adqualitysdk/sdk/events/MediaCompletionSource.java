/*
 * Wraps a MediaPlayer seek-complete listener so that a callback sees each seek completion first
 * and the wrapped listener, kept by ValueHolder, still receives it afterwards. Anything the
 * callback throws is caught and logged through ErrorLogger, with a tag and message produced by
 * decrypt. A failing callback therefore never stops the event from reaching the wrapped listener.
 * decrypt depends on cipherKey, which the static initializer sets through initKey before any call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class MediaCompletionSource extends ValueHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
  public interface SeekCompleteCallback {
    void onSeekComplete(MediaCompletionSource source, MediaPlayer mediaPlayer);
  }
  public static long cipherKey;
  public static int predicateSeed;
  public static int predicateState;
  public SeekCompleteCallback callback;

  static {
    predicateState = 1;
    initKey();
    android.os.Process.myPid();
    int counter = predicateSeed + 107;
    predicateState = counter % 128;
    if ((counter % 2 == 0 ? 55 : 43) == 55) {
      try {
        throw null;
      } catch (Throwable error) {
        throw error;
      }
    }
  }

  public MediaCompletionSource(final MediaPlayer.OnSeekCompleteListener original, SeekCompleteCallback callback) {
    super(original);
    this.callback = callback;
  }

  // Decodes an obfuscated string and stores it in result[0].
  public static void decrypt(String encoded, int shift, Object[] result) {
    // After the first transform, the first four characters act as a prefix. Each later character
    // is XORed with one of them, chosen by index modulo 4, and the prefix itself is left out of
    // the result.
    try {
      char[] input = encoded.toCharArray();
      KeyStreamState state = new KeyStreamState();
      // The whole input first goes through KeyStreamState.transform, with cipherKey mixed with a
      // constant and the caller's shift, and the rest of the method works on that output.
      char[] chars = KeyStreamState.transform(cipherKey ^ 0x69e1d51ccdf1838aL, input, shift);
      state.index = 4;
      while (true) {
        int index = state.index;
        // Nothing in this loop assigns state.index. Only the cached method invoked below with
        // state can move it, so the loop ends only when that call pushes it to the array length.
        if ((index < chars.length ? 0 : 1) == 1) {
          break;
        }
        int position = state.position = index - 4;
        long value = chars[index] ^ chars[index % 4];
        long positionValue = position;
        long key = cipherKey;
        Throwable error;
        decode: {
          Map map;
          char decoded;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = positionValue;
            args[0] = value;
            map = MethodCache.methods;
            // Each reflective method is looked up once and cached in MethodCache.methods under a
            // fixed integer key, so later characters skip loadClass and getMethod.
            Object method = map.get(-1940136765);
            if (method == null) {
              Class cipherClass = (Class) MethodCache.loadClass((char) (24707
                  - TextUtils.getTrimmedLength("")), ExpandableListView.getPackedPositionType(0L),
                  TextUtils.lastIndexOf("", '0') + 41);
              Class[] parameterTypes = new Class[3];
              Class<Long> longType = long.class;
              parameterTypes[0] = longType;
              parameterTypes[1] = longType;
              parameterTypes[2] = longType;
              method = cipherClass.getMethod("", parameterTypes);
              map.put(-1940136765, method);
            }
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break decode;
          }
          chars[index] = decoded;
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object method = map.get(-1478606331);
            if (method == null) {
              method = ((Class) MethodCache.loadClass((char) (TextUtils.lastIndexOf("",
                  '0', 0) + 24708), android.os.Process.getThreadPriority(0) + 20 >> 6,
                  (byte) KeyEvent.getModifierMetaStateMask() + 41))
                  .getMethod("", Object.class, Object.class);
              map.put(-1478606331, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable thrown) {
            error = thrown;
          }
        }
        // Reflection wraps exceptions thrown by the invoked method, so the underlying cause is
        // thrown when present, and otherwise the lookup or invocation error itself.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Keeps everything after the four prefix characters. A working array shorter than four
      // characters gives a negative count, and the String constructor throws.
      result[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable undeclared) {
      // rethrow casts to an unchecked type parameter, so any Throwable, checked or not, escapes
      // without a throws clause.
      throw rethrow(undeclared);
    }
  }

  public static void initKey() {
    cipherKey = -3908245399359586385L;
  }

  @Override public final void onSeekComplete(MediaPlayer mp) {
    // predicateSeed and predicateState only feed each other and parity values that nothing in this
    // method reads, so they do not change what runs here.
    int counter = predicateSeed + 11;
    predicateState = counter % 128;
    int parity = counter % 2;
    try {
      // The callback always runs first. A null callback throws inside this try and is logged like
      // any other failure.
      callback.onSeekComplete(this, mp);
    } catch (final Throwable error) {
      int tagShift = -TextUtils.lastIndexOf("", '0');
      Object[] tagResult = new Object[1];
      decrypt("",
          tagShift, tagResult);
      String tag = ((String) tagResult[0]).intern();
      int messageShift = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      Object[] messageResult = new Object[1];
      decrypt("",
          messageShift, messageResult);
      ErrorLogger.logErrorFlagged(tag, ((String) messageResult[0]).intern(), error, false);
    }
    // The wrapped listener is optional, and when ValueHolder holds none only the callback sees the
    // event.
    if (getValue() != null) {
      getValue().onSeekComplete(mp);
      int next = predicateState + 7;
      predicateSeed = next % 128;
      int nextParity = next % 2;
    }
    int last = predicateState + 9;
    predicateSeed = last % 128;
    int lastParity = last % 2;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
