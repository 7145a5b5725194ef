/*
 * Implements ValueSource by supplying a class name, an id pair, a holder, an SDK class and a
 * version string. All of them except the SDK class are produced at call time by running packed int
 * arrays through decode. decode first builds an 18-word key by passing each keyWords entry through
 * a reflected method "t". It then takes the input two ints at a time through 16 rounds that call a
 * reflected "q", combines the result with key words 16 and 17, and calls a reflected "r" once per
 * block. Reflected methods are looked up once and kept in DynamicLoader.methodCache under fixed
 * int keys. The static counters are shared by every instance and thread.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.common.MyTargetManager;

import java.lang.reflect.Method;
import java.util.Map;

public final class StringResolver implements ValueSource
{
  /**
   * Stepped by fixed amounts modulo 128 in each getter; the parity of the stepped value picks a
   * branch in getClassName and getVersion.
   */
  public static int callState;
  public static int callStep = 1;
  /**
   * Same role as callState and callStep, but stepped only inside decode.
   */
  public static int decodeState;
  public static int decodeStep = 1;
  // Key words for the string cipher (placeholder values).
  public static int[] keyWords = new int[18];

  // Decodes the packed ints block by block and stores the first charCount chars in result[0].
  public static void decode(int[] encoded, int charCount, Object[] result)
  {
    // Any throwable, including checked ones raised by reflection, is passed to sneakyThrow and
    // rethrown unchecked.
    try
    {
      IntArrayDecoder state = new IntArrayDecoder();
      char[] block = new char[4];
      // Each int yields two chars, so charCount must not exceed encoded.length * 2; for example,
      // 10 ints give 20 chars and createIdPair asks for 19.
      char[] output = new char[encoded.length * 2];
      int[] keySource = StringResolver.keyWords;
      int[] firstKey = new int[18];
      int keyIndex = 0;
      Throwable error;
      while (true)
      {
        // Runs while keyIndex < 18, filling firstKey from keyWords one word at a time.
        if ((keyIndex < 18 ? 1 : 72) != 72)
        {
          int step = decodeState + 79;
          StringResolver.decodeStep = step % 128;
          // Both branches pass the word to the same cached "t" method and differ only in how the
          // class lookup arguments are computed.
          if ((step % 2 == 0 ? 0 : 1) != 0)
          {
            int word = keySource[keyIndex];
            int transformed;
            try
            {
              Object[] args = {word};
              Map cache = DynamicLoader.methodCache;
              Object method = cache.get(-233583334);
              if (method == null)
              {
                // complexToFloat(0) yields 0.0, so the char argument is 24707; uptimeMillis is
                // positive once the device has booted, so the second argument is 0.
                float complexToFloat = TypedValue.complexToFloat(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                method = ((Class) DynamicLoader.loadClass((char) (24707
                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                    40 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                    .getMethod("t", int.class);
                // Once cached, the method found here is reused by every later lookup under this
                // key, whichever branch found it.
                cache.put(-233583334, method);
              }
              transformed = (Integer) ((Method) method).invoke(null, args);
            }
            catch (Throwable thrown)
            {
              // A failed reflective call ends all loops; the throwable is rethrown below.
              error = thrown;
              break;
            }
            firstKey[keyIndex] = transformed;
            keyIndex++;
            continue;
          }
          int word = keySource[keyIndex];
          int transformed;
          try
          {
            Object[] args = {word};
            Map cache = DynamicLoader.methodCache;
            Object method = cache.get(-233583334);
            if (method == null)
            {
              method = ((Class) DynamicLoader.loadClass((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 24707),
                  -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                  40 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("t", int.class);
              cache.put(-233583334, method);
            }
            transformed = (Integer) ((Method) method).invoke(null, args);
          }
          catch (Throwable thrown)
          {
            error = thrown;
            break;
          }
          firstKey[keyIndex] = transformed;
          keyIndex *= 1;
          continue;
        }
        // This second pass builds freshKey from keyWords the same way, and the rounds below use
        // that copy.
        int[] scheduleKey = new int[18];
        int[] currentKey = StringResolver.keyWords;
        int[] freshKey = new int[18];
        int wordIndex = 0;
        decoding: while (true)
        {
          if (wordIndex < 18)
          {
            int step = StringResolver.decodeStep + 45;
            decodeState = step % 128;
            int parity = step % 2;
            int word = currentKey[wordIndex];
            int transformed;
            try
            {
              Object[] args = {word};
              Map cache = DynamicLoader.methodCache;
              Object method = cache.get(-233583334);
              if (method == null)
              {
                float pointLength = PointF.length(0.0F, 0.0F);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // PointF.length(0, 0) is 0, so the char argument is again 24707, matching the
                // other lookups for this cache key.
                method = ((Class) DynamicLoader.loadClass((char) (24707 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                    1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    40 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("t", int.class);
                cache.put(-233583334, method);
              }
              transformed = (Integer) ((Method) method).invoke(null, args);
            }
            catch (Throwable thrown)
            {
              error = thrown;
              break;
            }
            freshKey[wordIndex] = transformed;
            wordIndex++;
            continue;
          }
          // scheduleKey is the working key that prepareKey receives before and after each block.
          System.arraycopy(freshKey, 0, scheduleKey, 0, 18);
          // The loop below ends once state.position reaches encoded.length; nothing in this method
          // writes position after this reset, so progress depends on the call to "r".
          state.position = 0;
          while (true)
          {
            int position = state.position;
            if ((position < encoded.length ? 10 : 4) != 10)
            {
              // Only the first charCount chars are kept; a charCount larger than the output array
              // makes the String constructor throw.
              result[0] = new String(output, 0, charCount);
              return;
            }
            // A block consumes encoded[position] and encoded[position + 1], so the input needs an
            // even number of ints.
            int first = encoded[position];
            char high1 = block[0] = (char) (first >> 16);
            char low1 = block[1] = (char) first;
            position++;
            int second = encoded[position];
            char high2 = block[2] = (char) (second >> 16);
            char low2 = block[3] = (char) second;
            // The high and low chars are unsigned 16-bit halves, so this rebuilds the int exactly:
            // 0x12345678 splits into 0x1234 and 0x5678 and returns as 0x12340000 + 0x5678.
            state.left = (high1 << 16) + low1;
            state.right = (high2 << 16) + low2;
            IntArrayDecoder.prepareKey(scheduleKey);
            int round = 0;
            // Each round mixes the left half with a key word and hands the mixed value to "q". The
            // left half then takes the old right half, and the right half takes q's result.
            while ((round < 16 ? 0 : 1) != 1)
            {
              int step = decodeState + 39;
              StringResolver.decodeStep = step % 128;
              if ((step % 2 == 0 ? 0 : 1) != 1)
              {
                int mixed = IntArrayDecoder.mix(state.left |= scheduleKey[round]);
                int roundResult;
                try
                {
                  // "q" receives the state object in three slots and the mixed value as its int
                  // argument, and returns the new right half.
                  Object[] args = new Object[4];
                  args[3] = state;
                  args[2] = state;
                  args[1] = mixed;
                  args[0] = state;
                  Map cache = DynamicLoader.methodCache;
                  Object method = cache.get(-1385264787);
                  if (method == null)
                  {
                    // axisFromString returns -1 for an unknown name, so the char argument is
                    // 24707.
                    char classKey = (char) (24706 - MotionEvent.axisFromString(""));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    method = ((Class) DynamicLoader.loadClass(classKey,
                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                        40 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                        .getMethod("q", Object.class, int.class, Object.class, Object.class);
                    cache.put(-1385264787, method);
                  }
                  roundResult = (Integer) ((Method) method).invoke(null, args);
                }
                catch (Throwable thrown)
                {
                  error = thrown;
                  break decoding;
                }
                state.left = state.right;
                state.right = roundResult;
                round += 34;
                continue;
              }
              // XORs the left half with this round's key word before mixing.
              int mixed = IntArrayDecoder.mix(state.left ^= scheduleKey[round]);
              int roundResult;
              try
              {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Map cache = DynamicLoader.methodCache;
                Object method = cache.get(-1385264787);
                if (method == null)
                {
                  char classKey = (char) (24707 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                  int cacheShift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  method = ((Class) DynamicLoader.loadClass(classKey, cacheShift,
                      (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                      + 40)).getMethod("q", Object.class, int.class, Object.class, Object.class);
                  cache.put(-1385264787, method);
                }
                roundResult = (Integer) ((Method) method).invoke(null, args);
              }
              catch (Throwable thrown)
              {
                error = thrown;
                break decoding;
              }
              state.left = state.right;
              state.right = roundResult;
              round++;
            }
            // Takes back the final swap and combines the halves with the last two key words. The
            // new right half is old left XOR key[16], and the new left half is old right XOR
            // key[17].
            int oldLeft = state.left;
            int oldRight = state.right;
            int newRight = oldLeft ^ scheduleKey[16];
            state.right = newRight;
            int newLeft = oldRight ^ scheduleKey[17];
            state.left = newLeft;
            // Unsigned shifts split each half into two chars, high half first, matching the order
            // in which the input was read.
            block[0] = (char) (newLeft >>> 16);
            block[1] = (char) newLeft;
            block[2] = (char) (newRight >>> 16);
            block[3] = (char) newRight;
            IntArrayDecoder.prepareKey(scheduleKey);
            // Block chars go to index position * 2 onward; for example, position 4 writes
            // output[8] through output[11].
            int offset = state.position * 2;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
            try
            {
              // "r" is called once per block with the state object in both slots.
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Map cache = DynamicLoader.methodCache;
              Object method = cache.get(-631312887);
              if (method == null)
              {
                float minVolume = AudioTrack.getMinVolume();
                char classKey = (char) (24707 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                int repeatShift = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                method = ((Class) DynamicLoader.loadClass(classKey, repeatShift,
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 40))
                    .getMethod("r", Object.class, Object.class);
                cache.put(-631312887, method);
              }
              ((Method) method).invoke(null, args);
            }
            catch (Throwable thrown)
            {
              error = thrown;
              break;
            }
            int next = StringResolver.decodeStep + 91;
            decodeState = next % 128;
            int nextParity = next % 2;
          }
          break;
        }
        break;
      }
      // Reflection wraps exceptions thrown by the invoked method, so the wrapped cause is rethrown
      // when present and the throwable itself otherwise.
      Throwable cause = error.getCause();
      if (cause != null)
      {
        throw cause;
      }
      throw error;
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Decodes two strings and pairs them into an IdPair. View.MeasureSpec.getSize(0) is 0, so the
   * first string takes 19 of the 20 chars from its 10 ints. TextUtils.indexOf on an empty string
   * returns -1, so the second takes 3 of the 4 chars from its 2 ints.
   */
  public static Object createIdPair(Object[] args, int first, int second, int identityHash)
  {
    StringResolver self = (StringResolver) args[0];
    int marker = EncodedString.IdPair.marker;
    int[] firstEncoded = {1006254776, -1184172054, 1488667186, 554259337, -1833811074, 3052792, 1783943622, 195045055,
        -388406248, 1936363661};
    int firstLength = 19 - View.MeasureSpec.getSize(0);
    Object[] firstResult = new Object[1];
    decode(firstEncoded, firstLength, firstResult);
    // Interning makes equal decoded strings share one instance across calls.
    String firstText = ((String) firstResult[0]).intern();
    int[] secondEncoded = {-214215237, 1681597670};
    int secondLength = 2 - TextUtils.indexOf("", '0', 0);
    Object[] secondResult = new Object[1];
    decode(secondEncoded, secondLength, secondResult);
    String secondText = ((String) secondResult[0]).intern();
    EncodedString.IdPair pair = new EncodedString.IdPair(firstText, secondText);
    int step = callState + 45;
    callStep = step % 128;
    int parity = step % 2;
    return pair;
  }

  @Override
  public final String getClassName()
  {
    // The parity of step picks the branch; both branches decode the same 18 ints.
    int step = callStep + 43;
    callState = step % 128;
    Object decoded;
    if ((step % 2 != 0 ? 1 : 0) != 1)
    {
      int[] encoded = {-1394125645, 748407814, -1683184844, 1647743650, 2136715861, 803605730, -1637321608, -491236012,
          189695700, 256693707, 1135808482, 249987809, 2136715861, 803605730, 632339566, -1582301676,
          -1933121710, 1575702363};
      // Color.green(0) is 0, so the length is 36, exactly 18 ints times two chars.
      int length = Color.green(0) + 36;
      Object[] result = new Object[1];
      decode(encoded, length, result);
      decoded = result[0];
    }
    else
    {
      int[] encoded = {-1394125645, 748407814, -1683184844, 1647743650, 2136715861, 803605730, -1637321608, -491236012,
          189695700, 256693707, 1135808482, 249987809, 2136715861, 803605730, 632339566, -1582301676,
          -1933121710, 1575702363};
      int length = 63 >> Color.green(0);
      Object[] result = new Object[1];
      decode(encoded, length, result);
      decoded = result[0];
    }
    String name = ((String) decoded).intern();
    int next = callStep + 123;
    callState = next % 128;
    int parity = next % 2;
    return name;
  }

  @Override
  public final EncodedString.IdPair getIdPair()
  {
    try
    {
      // Passes this in an array, two constant ints and the identity hash, which
      // System.identityHashCode supplies through reflection.
      return (EncodedString.IdPair) createIdPair(new Object[]{this}, -1621586794, 1621586794,
          ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
          .invoke(null, this)).intValue());
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public final ScriptBridge getHolder()
  {
    // Decodes 4 ints into 8 chars and wraps the text in a new MyTargetAdapter. elapsedRealtime is
    // positive after boot, so the length is 1 + 7.
    Object sharedState = MyTargetAdapter.sharedState;
    int[] encoded = {960614070, -1093272320, 1811958347, 446211296};
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 7;
    Object[] result = new Object[1];
    decode(encoded, length, result);
    String text = ((String) result[0]).intern();
    MyTargetAdapter adapter = new MyTargetAdapter(text);
    int step = callStep + 25;
    callState = step % 128;
    int parity = step % 2;
    return adapter;
  }

  @Override
  public final Class getSdkClass()
  {
    // Returns the class literal directly with no decoding; only the shared counters change.
    int step = StringResolver.callStep + 57;
    int stored = callState = step % 128;
    int parity = step % 2;
    Class<MyTargetManager> sdkClass = MyTargetManager.class;
    int after = stored + 1;
    StringResolver.callStep = after % 128;
    int afterParity = after % 2;
    return sdkClass;
  }

  @Override
  public final String getVersion()
  {
    int step = callStep + 13;
    callState = step % 128;
    int parity = step % 2;
    // Same 4 ints as getHolder, and the length also works out to 8 chars.
    int[] encoded = {960614070, -1093272320, 1811958347, 446211296};
    float maxVolume = AudioTrack.getMaxVolume();
    // AudioTrack.getMaxVolume() returns 1.0, so the length is 9 - 1 = 8 and the result matches the
    // text getHolder decodes.
    int length = 9 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    Object[] result = new Object[1];
    decode(encoded, length, result);
    String version = ((String) result[0]).intern();
    int next = callState + 11;
    callStep = next % 128;
    if ((next % 2 == 0 ? 67 : 42) == 42)
    {
      return version;
    }
    try
    {
      throw null;
    }
    catch (Throwable thrown)
    {
      throw thrown;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The unchecked cast lets T be inferred as an unchecked type, so a checked throwable leaves
    // without a throws clause. The RuntimeException return type lets callers write "throw
    // sneakyThrow(x)" so the compiler treats the path as ending.
    throw (T) thrown;
  }
}
