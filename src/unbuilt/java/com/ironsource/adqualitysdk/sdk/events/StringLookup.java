/*
 * Implements ValueSource by building each string it returns at run time with decodeChars, which
 * turns a character array into a string using a length, an offset, a rotation and an optional
 * reversal. getVersion, getClassName, getIdPair and getHolder each compute those parameters from
 * platform calls with fixed arguments, then intern the decoded text. getSdkClass goes through
 * delegateToClass to hyBidClass, which yields the HyBid class. The static counters cursorA to
 * cursorD are shared by all methods, updated modulo 128 on each call, and the parity of a new
 * value selects a branch. decodeChars stores the two reflective helpers it uses in
 * ReflectionHelper.cache on first use, so later calls reuse them.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import net.pubnative.lite.sdk.HyBid;

/**
 * Holds no instance state; everything mutable lives in the static counters, so all instances share
 * them.
 */
public final class StringLookup implements ValueSource {
   
   public StringLookup() {
      /* no-op */
   }
   
   @Override
   public final String getVersion() {
      // An even step takes the first branch. For example, with cursorB at its initial 1, step is
      // 92, so cursorA becomes 92 and the first branch runs.
      int step = cursorB + 91;
      cursorA = step % 128;
      Object decoded;
      if ((step % 2 != 0 ? 94 : 18) != 94) {
         int length = 27 - ExpandableListView.getPackedPositionChild(0L);
         float minVolume = AudioTrack.getMinVolume();
         // The sign of the minimum volume, which is 0.0, is added to the base, so this gives 222.
         int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 222;
         // resolveOpacity returns its argument when both arguments are equal, so rotation is 3.
         int rotation = 3 - Drawable.resolveOpacity(0, 0);
         Object[] out;
         Object[] holder = out = new Object[1];
         decodeChars(length, false,
         "",
         offset, rotation, out);
         decoded = holder[0];
      } else {
         int length = ExpandableListView.getPackedPositionChild(1L) * 42;
         float minVolume = AudioTrack.getMinVolume();
         int offset = 23367 / (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
         int rotation = 2 / Drawable.resolveOpacity(0, 1);
         Object[] out;
         Object[] holder = out = new Object[1];
         decodeChars(length, false,
         "",
         offset, rotation, out);
         decoded = holder[0];
      }
      // intern returns the canonical pooled instance, so repeated calls hand back the same String
      // object.
      String result = ((String) decoded).intern();
      // The result is returned when next is odd. With cursorA at 92, next is 107, so cursorB
      // becomes 107 and the string is returned.
      int next = cursorA + 15;
      cursorB = next % 128;
      if ((next % 2 == 0 ? 30 : 78) == 78) {
         return result;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }
   
   @Override
   public final String getClassName() {
      int step = cursorA + 115;
      cursorB = step % 128;
      int parity = step % 2;
      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      // Only the sign of the packed position is used, so the length is 8 adjusted by -1, 0 or 1.
      int length = 8 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
      int offset = 234 - TextUtils.getOffsetAfter("", 0);
      int rotation = 2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      Object[] out = new Object[1];
      // Unlike getVersion, this call passes true, so decodeChars also reverses the characters
      // after rotating them.
      decodeChars(length, true, "", offset, rotation, out);
      String result = ((String) out[0]).intern();
      int next = cursorB + 117;
      cursorA = next % 128;
      int nextParity = next % 2;
      return result;
   }
   
   @Override
   public final AdIdentity.NamePair getIdPair() {
      int count = AdIdentity.NamePair.count;
      // Shifting by 24 keeps only the top bits of the cache size before adding 20.
      int firstLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20;
      int firstOffset = 231 - View.MeasureSpec.makeMeasureSpec(0, 0);
      int firstRotation = 6 - (KeyEvent.getMaxKeyCode() >> 16);
      Object[] firstOut;
      Object[] firstHolder = firstOut = new Object[1];
      decodeChars(firstLength, false,
      "",
      firstOffset, firstRotation, firstOut);
      // The first name is decoded without reversal; the second one below is decoded with reversal.
      String first = ((String) firstHolder[0]).intern();
      int secondLength = ExpandableListView.getPackedPositionGroup(0L) + 3;
      int secondOffset = 175 - Color.blue(0);
      int secondRotation = 3 - Color.alpha(0);
      Object[] secondOut;
      Object[] secondHolder = secondOut = new Object[1];
      decodeChars(secondLength, true, "", secondOffset, secondRotation, secondOut);
      String second = ((String) secondHolder[0]).intern();
      // Both names are interned before the pair is built, so equal pairs share their String
      // instances.
      AdIdentity.NamePair pair = new AdIdentity.NamePair(first, second);
      int next = cursorA + 105;
      cursorB = next % 128;
      // The pair is returned when next is odd.
      if ((next % 2 == 0 ? 90 : 32) == 32) {
         return pair;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }
   
   @Override
   public final AdFunction getHolder() {
      Object shared = NamedValue.instance;
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      // As in getClassName, only the sign of the packed group position adjusts the length.
      int length = 9 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      int offset = android.os.Process.getGidForName("") + 235;
      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      int rotation = 1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
      Object[] out = new Object[1];
      decodeChars(length, true, "", offset, rotation, out);
      String name = ((String) out[0]).intern();
      // Wraps the decoded name; the instance returned is a new NamedValue on every call.
      NamedValue value = new NamedValue(name);
      int next = cursorB + 89;
      cursorA = next % 128;
      // The value is returned when next is even.
      if ((next % 2 != 0 ? 92 : 46) != 92) {
         return value;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }
   
   @Override
   public final Class getSdkClass() throws ClassNotFoundException, IllegalAccessException,
   NoSuchMethodException, InvocationTargetException {
      // The reflective call runs first because it is an argument, and its exceptions propagate as
      // declared. delegateToClass ignores all three int arguments.
      return (Class) delegateToClass(new Object[]{this}, -1475670366, 1475670366,
      ((Integer) Class.forName("").getMethod("", Object.class)
      .invoke(null, this)).intValue());
   }
   
   /**
    * Read and written only by decodeChars, alongside cursorD.
    */
   public static int cursorC;
   public static int cursorA;
   
   // Decodes the given characters and stores the resulting string in out[0].
   public static void decodeChars(int length, boolean reverse, String encoded, int offset,
   int rotation, Object[] out) {
      try {
         // All parameters are chosen by the caller; out must have at least one slot.
         char[] source = encoded.toCharArray();
         // state.first is the loop index, state.second holds the last source character read, and
         // state.third holds the rotation. The helper invoked with state is given this same
         // object.
         WrappedInt state = new WrappedInt();
         char[] result = new char[length];
         state.first = 0;
         Throwable failure;
         // The label lets a failure inside the reversal loop leave both loops at once.
         decoding: while (true) {
            int index = state.first;
            if ((index < length ? 2 : 75) == 75) {
               // Rotates left by rotation places. For example, with length 5 and rotation 2,
               // "abcde" becomes "cdeab". A rotation larger than length makes arraycopy throw.
               if (rotation > 0) {
                  int step = cursorC + 119;
                  cursorD = step % 128;
                  int parity = step % 2;
                  state.third = rotation;
                  // A copy is needed because both arraycopy calls read the original order while
                  // overwriting result.
                  char[] copy = new char[length];
                  System.arraycopy(result, 0, copy, 0, length);
                  int shift = state.third;
                  System.arraycopy(copy, 0, result, length - shift, shift);
                  int rest = state.third;
                  System.arraycopy(copy, rest, result, 0, length - rest);
               }
               // Mirrors the array. Continuing the example, "cdeab" becomes "baedc".
               if (reverse) {
                  int counter = cursorD;
                  int step = counter + 101;
                  cursorC = step % 128;
                  int parity = step % 2;
                  char[] reversed = new char[length];
                  // Resets the index shared with the helper so that the reversal starts at
                  // position 0.
                  state.first = 0;
                  int nextStep = counter + 119;
                  cursorC = nextStep % 128;
                  int nextParity = nextStep % 2;
                  while (true) {
                     int position = state.first;
                     if ((position < length ? 1 : 0) == 0) {
                        result = reversed;
                        break;
                     }
                     int loopStep = cursorC + 121;
                     cursorD = loopStep % 128;
                     int loopParity = loopStep % 2;
                     reversed[position] = result[length - position - 1];
                     try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map cache = ReflectionHelper.cache;
                        Object method = cache.get(457053956);
                        if (method == null) {
                           // The method is resolved once and cached under the same key as the
                           // helper used in the main loop.
                           char key = (char) (AndroidCharacter.getMirror('0') + 24659);
                           int start = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                           float maxVolume = AudioTrack.getMaxVolume();
                           method = ((Class) ReflectionHelper.resolveClass(key, start,
                           (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39))
                           .getMethod("", Object.class, Object.class);
                           cache.put(457053956, method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable ex) {
                        failure = ex;
                        break decoding;
                     }
                  }
               }
               out[0] = new String(result);
               return;
            }
            // Adds offset to the source character and keeps the raw character in state.second
            // before the helper transforms the sum.
            char shifted = result[index] = (char) (offset + (state.second = source[index]));
            Map cache;
            char charValue;
            try {
               Object[] args = new Object[2];
               args[1] = -540420932;
               args[0] = (int) shifted;
               cache = ReflectionHelper.cache;
               Object method = cache.get(-978061434);
               if (method == null) {
                  Class target = (Class) ReflectionHelper.resolveClass((char) (24706 - android.os.Process.getGidForName("")),
                  ViewConfiguration.getWindowTouchSlop() >> 8,
                  ExpandableListView.getPackedPositionGroup(0L) + 40);
                  Class[] parameterTypes = new Class[2];
                  // The helper takes two int parameters, matching the shifted value and the fixed
                  // int passed in args.
                  parameterTypes[1] = parameterTypes[0] = int.class;
                  method = target.getMethod("", parameterTypes);
                  cache.put(-978061434, method);
               }
               // The returned Character is unboxed and overwrites the shifted value stored just
               // above.
               charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable ex) {
               failure = ex;
               break;
            }
            result[index] = charValue;
            // This method never increments state.first itself; the loop moves on only through the
            // helper that receives state.
            try {
               Object[] args = new Object[2];
               args[1] = state;
               args[0] = state;
               Object method = cache.get(457053956);
               if (method == null) {
                  method = ((Class) ReflectionHelper.resolveClass((char) (24707 - Gravity.getAbsoluteGravity(0, 0)), Color.red(0),
                  TextUtils.indexOf("", "") + 40)).getMethod("", Object.class, Object.class);
                  cache.put(457053956, method);
               }
               ((Method) method).invoke(null, args);
               continue;
            } catch (Throwable ex) {
               failure = ex;
            }
            break;
         }
         // Reflective invoke wraps a helper's own exception in InvocationTargetException, so its
         // cause is rethrown; a throwable without a cause is rethrown as it is.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch ( Throwable t ) {
         // Lets checked exceptions escape even though decodeChars declares none.
         throw sneakyThrow(t);
      }
   }
   
   public static Object delegateToClass(Object[] args, int first, int second,
   int third) {
      // Only args reaches hyBidClass.
      return hyBidClass(args);
   }
   /**
    * Starts at 1 and is advanced only by decodeChars.
    */
   public static int cursorD = 1;
   
   public static Class hyBidClass(Object[] args) {
      // args[0] must be a StringLookup, otherwise the cast throws ClassCastException.
      StringLookup self = (StringLookup) args[0];
      int counter = cursorA;
      int step = counter + 73;
      cursorB = step % 128;
      // An odd step returns HyBid. With cursorA at 0, step is 73, so HyBid.class is returned and
      // cursorB ends at 3, because the original counter plus 3 overwrites the value set above.
      if ((step % 2 == 0 ? 56 : 84) != 56) {
         Class<HyBid> hyBid = HyBid.class;
         counter += 3;
         cursorB = counter % 128;
         int parity = counter % 2;
         return hyBid;
      }
      Class<HyBid> hyBid = HyBid.class;
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }
   /**
    * Starts at 1, so the first getVersion call computes its branch from step 92.
    */
   public static int cursorB = 1;
   
   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
