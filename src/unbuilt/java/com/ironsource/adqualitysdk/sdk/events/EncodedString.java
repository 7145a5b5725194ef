/*
 * Builds a text out of four parts joined by separator strings that are produced at run time by
 * three decoding routines, each of which hands its per-character or per-block arithmetic to
 * methods looked up reflectively through MethodCache and kept in its shared map under fixed
 * integer keys. compose puts a decoded lead-in before the parts, and when ready is set and
 * ServiceLocator returns a non-empty name it extends that lead-in with the name. cleanString runs
 * compose and then swaps one decoded substring for another. Static counters, kept modulo 128 and
 * shared by every instance, are advanced by many methods, and their parity picks between branches.
 * The two nested subclasses fill the second and fourth parts with strings from their own decoders:
 * IntArrayDecoder works on packed int pairs with a sixteen-round block mixer, and CharArrayDecoder
 * works on a slice of a static char table.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import androidx.appcompat.widget.d_2;
import util.StringBuilders;

public class EncodedString {
  /**
   * Set by initXorKey from the static initializer. decodeString folds it with a fixed constant
   * into the mask that is XORed onto every character result, so changing it changes every string
   * that decodeString returns.
   */
  public static long xorKey;
  /**
   * Both counters are stored modulo 128, so after any update they lie in 0..127. They start at
   * sequenceLast 1 and sequenceNext 0, and they are shared by every instance.
   */
  public static int sequenceLast = 1;
  public static int sequenceNext;
  public String firstPart;
  public String secondPart;
  public String thirdPart;
  public String fourthPart;
  /**
   * The constructor sets this to true and updateReady may clear it. While it is false, compose
   * leaves the service name out of the prefix.
   */
  public boolean ready;

  static {
    // Must run before the first decodeString call. Running it in the static initializer guarantees
    // that, because any static call triggers class initialization first.
    initXorKey();
    AudioTrack.getMinVolume();
    // With the starting sequenceLast of 1, step is 16, so sequenceNext becomes 16.
    int step = sequenceLast + 15;
    sequenceNext = step % 128;
    int parity = step % 2;
  }

  /**
   * Stores the parts exactly as given. A null part is appended by compose's StringBuilder as the
   * text "null".
   */
  public EncodedString(String firstPart, String secondPart, String thirdPart, String fourthPart) {
    this.firstPart = firstPart;
    this.secondPart = secondPart;
    this.thirdPart = thirdPart;
    this.fourthPart = fourthPart;
    this.ready = true;
  }

  // Decodes the given text; the per-character steps run through reflectively resolved helpers.
  public static void decodeString(String text, int color, Object[] objects) {
    // Two passes. The first turns each input char into a long through a helper. The second narrows
    // each long back to a char.
    try {
      char[] chars = text.toCharArray();
      CipherState cipherState = new CipherState();
      // cipherState is passed to every helper call, so whatever it holds carries from one
      // character to the next. The left field is seeded with the color argument.
      cipherState.left = color;
      int length = chars.length;
      long[] longs = new long[length];
      // right is the loop index for both passes. The loops never increment it themselves, so
      // progress depends on the helper cached under -813886210.
      cipherState.right = 0;
      Throwable failure;
      while (true) {
        int index = cipherState.right;
        if (index >= chars.length) {
          // The (char) cast below keeps only the low 16 bits of each long.
          char[] sChar = new char[length];
          // Reset because the first pass leaves right at chars.length.
          cipherState.right = 0;
          while (true) {
            int position = cipherState.right;
            if (position >= chars.length) {
              // The result comes back through objects[0], so callers must pass an array of at
              // least one element. Empty text skips both loops and yields an empty string.
              objects[0] = new String(sChar);
              return;
            }
            sChar[position] = (char) longs[position];
            try {
              Object[] args = new Object[2];
              args[1] = cipherState;
              args[0] = cipherState;
              Map map = MethodCache.methods;
              // The first lookup resolves the class through loadClass and the method through
              // getMethod, then stores the Method under this key. Later calls reuse it and skip
              // the lookup.
              Object method = map.get(-813886210);
              if (method == null) {
                method = ((Class) MethodCache.loadClass((char) (24755
                        - AndroidCharacter.getMirror('0')), View.resolveSize(0, 0),
                        ExpandableListView.getPackedPositionGroup(0L) + 40))
                        .getMethod("", Object.class, Object.class);
                map.put(-813886210, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
          }
          break;
        }
        char aChar = chars[index];
        Map map;
        long xorResult;
        try {
          Object[] args = new Object[3];
          args[2] = cipherState;
          args[1] = cipherState;
          // The char is widened to int so that it matches the int.class parameter of the resolved
          // method.
          args[0] = (int) aChar;
          map = MethodCache.methods;
          Object method = map.get(-285149979);
          if (method == null) {
            method = ((Class) MethodCache.loadClass((char) (24707
                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                    ImageFormat.getBitsPerPixel(0) + 1, 40 - TextUtils.getOffsetAfter("", 0)))
                    .getMethod("", int.class, Object.class, Object.class);
            map.put(-285149979, method);
          }
          // The helper returns a boxed Long, and the cast unboxes it.
          xorResult = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        // Both xorKey and the constant are fixed after class load, so every character of every
        // call is masked with the same value.
        longs[index] = xorResult ^ (xorKey ^ 0x729218563c0229ccL);
        try {
          Object[] args = new Object[2];
          args[1] = cipherState;
          args[0] = cipherState;
          Object method = map.get(-813886210);
          if (method == null) {
            method = ((Class) MethodCache.loadClass((char) (24707
                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), TextUtils.getTrimmedLength(""),
                    40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                    .getMethod("", Object.class, Object.class);
            map.put(-813886210, method);
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable thrown) {
          failure = thrown;
        }
        break;
      }
      // Method.invoke wraps an exception thrown by the target method in InvocationTargetException.
      // That inner cause is rethrown when present; otherwise the reflective failure itself is
      // rethrown.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Goes through the generic rethrow so that checked Throwables can leave a method that
      // declares none.
      throw rethrow(thrown);
    }
  }

  public static void initXorKey() {
    xorKey = -4264320548490354470L;
  }

  public static Object fetchServiceName(Object[] args, int key, int mask, int seed) {
    // The step is computed for its effect on sequenceLast.
    int step = sequenceNext + 75;
    sequenceLast = step % 128;
    int parity = step % 2;
    // Returns the ServiceLocator singleton's name when sequenceNext + 67 is odd, which happens
    // whenever sequenceNext is even. For example, sequenceNext 16 gives 83, so the name is
    // returned.
    String name = ServiceLocator.getInstance().getName();
    int next = sequenceNext + 67;
    sequenceLast = next % 128;
    if (next % 2 != 0) {
      return name;
    }
    try {
      throw null;
    } catch (Throwable thrown) {
      throw thrown;
    }
  }

  /**
   * Returns firstPart only when sequenceLast + 61 is even, that is when sequenceLast is odd.
   * Starting from sequenceLast 1 gives step 62, so firstPart is returned.
   */
  public final String getFirstPart() {
    int step = sequenceLast + 61;
    sequenceNext = step % 128;
    if (step % 2 == 0) {
      return firstPart;
    }
    try {
      throw null;
    } catch (Throwable thrown) {
      throw thrown;
    }
  }

  /**
   * Result layout: prefix, firstPart, separator one, secondPart, separator two, thirdPart,
   * separator three, fourthPart. Each separator is decoded afresh on every call.
   */
  public final String compose() {
    int step = sequenceLast + 65;
    sequenceNext = step % 128;
    String prefix;
    withName:
    {
      String str;
      // The two branches differ only in the seed used for the lead-in. The parity of sequenceLast
      // + 65 picks between them.
      if (step % 2 != 0) {
        int seed = 17717 - Color.alpha(0);
        Object[] out = new Object[1];
        decodeString("", seed, out);
        prefix = ((String) out[0]).intern();
        str = (String) fetchServiceName(new Object[0], -1952827156, 1952827156, (int) System.currentTimeMillis());
        // When ready is false, the labeled block is left early and the bare decoded lead-in
        // becomes the prefix.
        if (!ready) {
          break withName;
        }
      } else {
        int seed = Color.alpha(0) + 19991;
        Object[] out = new Object[1];
        decodeString("", seed, out);
        prefix = ((String) out[0]).intern();
        str = (String) fetchServiceName(new Object[0], -1952827156, 1952827156, (int) System.currentTimeMillis());
        if (!ready) {
          break withName;
        }
      }
      // TextUtils.isEmpty is true for both null and "". Either case leaves the prefix as the bare
      // lead-in.
      if (!TextUtils.isEmpty(str)) {
        StringBuilder sb = StringBuilders.create(prefix);
        int seed = Drawable.resolveOpacity(0, 0) + 33997;
        Object[] out = new Object[1];
        decodeString("", seed, out);
        // Appends a decoded joiner and then the service name after the lead-in.
        StringBuilder named = sb.append(((String) out[0]).intern()).append(str);
        int closingSeed = 18121 - View.MeasureSpec.getMode(0);
        Object[] closing = new Object[1];
        decodeString("", closingSeed, closing);
        // The prefix becomes whatever d_2.g returns when given the decoded closing string and the
        // builder.
        prefix = d_2.g((String) closing[0], named);
        int next = sequenceLast + 35;
        sequenceNext = next % 128;
        int parity = next % 2;
      }
    }
    // From here the prefix is always followed by the four parts. Changing the order of the appends
    // reorders the output.
    StringBuilder sb = StringBuilders.create(prefix).append(firstPart);
    int firstSeed = 18120 - MotionEvent.axisFromString("");
    Object[] firstOut = new Object[1];
    decodeString("", firstSeed, firstOut);
    StringBuilder withSecond = sb.append(((String) firstOut[0]).intern()).append(secondPart);
    int secondSeed = 30661 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    Object[] secondOut = new Object[1];
    decodeString("", secondSeed, secondOut);
    StringBuilder withThird = withSecond.append(((String) secondOut[0]).intern()).append(thirdPart);
    int thirdSeed = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 21557;
    Object[] thirdOut = new Object[1];
    decodeString("", thirdSeed, thirdOut);
    return withThird.append(((String) thirdOut[0]).intern()).append(fourthPart).toString();
  }

  /**
   * Sets ready to true exactly when sequenceNext + 47 is even, that is when sequenceNext is odd.
   * For example, sequenceNext 16 gives 63, so ready becomes false.
   */
  public final void updateReady() {
    int step = sequenceNext + 47;
    sequenceLast = step % 128;
    if (step % 2 == 0) {
      ready = true;
    } else {
      ready = false;
    }
  }

  /**
   * Returns thirdPart only when sequenceLast + 5 is even, that is when sequenceLast is odd. It
   * also advances sequenceLast by adding 73 to the new sequenceNext.
   */
  public final String getThirdPart() {
    int step = sequenceLast + 5;
    int next = step % 128;
    sequenceNext = next;
    if (step % 2 == 0) {
      String part = thirdPart;
      next += 73;
      sequenceLast = next % 128;
      int parity = next % 2;
      return part;
    }
    try {
      throw null;
    } catch (Throwable thrown) {
      throw thrown;
    }
  }

  /**
   * Builds the full text with compose, then decodes a search string and a replacement string.
   */
  public final String cleanString() {
    int step = sequenceNext + 125;
    sequenceLast = step % 128;
    int parity = step % 2;
    String orig = compose();
    int searchSeed = TextUtils.indexOf("", "", 0) + 18121;
    Object[] searchOut = new Object[1];
    decodeString("", searchSeed, searchOut);
    String search = ((String) searchOut[0]).intern();
    int replacementSeed = (ViewConfiguration.getEdgeSlop() >> 16) + 21557;
    Object[] replacementOut = new Object[1];
    decodeString("", replacementSeed, replacementOut);
    // String.replace swaps every literal occurrence, not just the first, and it returns orig
    // unchanged when the search string is absent.
    String cleaned = orig.replace(search, ((String) replacementOut[0]).intern());
    int next = sequenceLast + 53;
    sequenceNext = next % 128;
    int nextParity = next % 2;
    return cleaned;
  }

  /**
   * Type inference binds T to an unchecked type at each call site, so any Throwable escapes
   * without a throws clause. The RuntimeException return type lets callers write "throw
   * rethrow(x)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Fills the second part with a four-char string decoded from one packed block, and fills the
   * fourth part from a second decode call.
   */
  public static final class IntArrayDecoder extends EncodedString {
    public static int sequenceOne;
    public static int sequenceTwo = 1;
    /**
     * Key words read by decode. It indexes entries 0 through 17, so it needs at least 18 entries.
     */
    public static int[] digits = {};

    public IntArrayDecoder(String prefix, String suffix) {
      // Color.green(0) is 0, so the length is 4, which is two chars per int across the two ints
      // given.
      super(prefix,
              decodeInterned(new int[]{-812725394, -408319108}, Color.green(0) + 4),
              suffix,
              decodeInterned(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 8));
    }

    /**
     * The decoded text is interned before it is returned.
     */
    private static String decodeInterned(int[] data, int length) {
      Object[] out = new Object[1];
      decode(data, length, out);
      return ((String) out[0]).intern();
    }

    // Block decoding of packed character pairs; subkeys and rounds come from reflectively resolved helpers.
    public static void decode(int[] data, int length, Object[] out) {
      try {
        BlockMixer bm = new BlockMixer();
        char[] block = new char[4];
        // Each int yields two 16-bit chars. Blocks read data[i] and data[i + 1], so data is
        // consumed in pairs.
        char[] cipher = new char[data.length * 2];
        int[] source = IntArrayDecoder.digits;
        int step = sequenceOne + 103;
        sequenceTwo = step % 128;
        int parity = step % 2;
        int[] unpacked = new int[18];
        int index = 0;
        Throwable failure;
        decoding:
        while (true) {
          // First pass: each of the 18 digits goes through the helper cached under -233583334.
          if (index < 18) {
            int next = sequenceOne + 109;
            sequenceTwo = next % 128;
            int nextParity = next % 2;
            int value = source[index];
            int converted;
            try {
              Object[] args = {value};
              Map map = MethodCache.methods;
              Object method = map.get(-233583334);
              if (method == null) {
                char selector = (char) ((android.os.Process.myPid() >> 22) + 24707);
                float maxVolume = AudioTrack.getMaxVolume();
                method = ((Class) MethodCache.loadClass(selector,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                        40 - Color.argb(0, 0, 0, 0))).getMethod("", int.class);
                map.put(-233583334, method);
              }
              converted = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
            unpacked[index] = converted;
            index++;
            continue;
          }
          // Second pass: the digits are converted again, and the converted values are copied into
          // list. list is the 18-word schedule, made of 16 round subkeys followed by the two final
          // words list[16] and list[17].
          int count = unpacked.length;
          int[] list = new int[count];
          int[] keyDigits = IntArrayDecoder.digits;
          int[] converted = new int[18];
          int position = 0;
          while (position < 18) {
            int next = sequenceOne + 47;
            sequenceTwo = next % 128;
            // The parity of sequenceOne + 47 picks the branch. Only the odd branch advances
            // position.
            if (next % 2 != 0) {
              int value = keyDigits[position];
              int result;
              try {
                Object[] args = {value};
                Map map = MethodCache.methods;
                Object method = map.get(-233583334);
                if (method == null) {
                  method = ((Class) MethodCache.loadClass((char) (Gravity.getAbsoluteGravity(0,
                          0) + 24707), View.MeasureSpec.getMode(0),
                          android.os.Process.getGidForName("") + 41)).getMethod("", int.class);
                  map.put(-233583334, method);
                }
                result = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              converted[position] = result;
              position++;
            } else {
              int value = keyDigits[position];
              int result;
              try {
                Object[] args = {value};
                Map map = MethodCache.methods;
                Object method = map.get(-233583334);
                if (method == null) {
                  method = ((Class) MethodCache.loadClass((char) (Color.green(0)
                          + 24707), ViewConfiguration.getWindowTouchSlop() >> 8,
                          40 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                          .getMethod("", int.class);
                  map.put(-233583334, method);
                }
                result = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              converted[position] = result;
              position *= 1;
            }
          }
          System.arraycopy(converted, 0, list, 0, count);
          // round is the index into data, advanced by the helper cached under -631312887 and not
          // in this loop. Decoding ends once round reaches data.length.
          bm.round = 0;
          blocks:
          while (true) {
            int blockIndex = bm.round;
            if (blockIndex >= data.length) {
              // Only the first length chars of cipher are used, so length must not exceed twice
              // data.length.
              out[0] = new String(cipher, 0, length);
              return;
            }
            int next = sequenceTwo + 29;
            sequenceOne = next % 128;
            int nextParity = next % 2;
            int first = data[blockIndex];
            // Each int splits into a high and a low 16-bit half. For example, 0x00410042 gives the
            // chars 0x0041 and 0x0042.
            char c1 = block[0] = (char) (first >> 16);
            char c2 = block[1] = (char) first;
            blockIndex++;
            int second = data[blockIndex];
            char c3 = block[2] = (char) (second >> 16);
            char c4 = block[3] = (char) second;
            // (c1 << 16) + c2 rebuilds the original int exactly, because c2 is below 65536. offset
            // and state therefore start as data[round] and data[round + 1].
            bm.offset = (c1 << 16) + c2;
            bm.state = (c3 << 16) + c4;
            BlockMixer.copyArray(list);
            // Each of the 16 rounds XORs offset with list[k] and runs the result through
            // substituteWord before passing it to the helper. The old state then moves into offset
            // and the helper's result into state, which is a Feistel-style exchange of halves.
            for (int k = 0; k < 16; k++) {
              int mixed = BlockMixer.substituteWord(bm.offset ^= list[k]);
              int r;
              try {
                Object[] args = new Object[4];
                args[3] = bm;
                args[2] = bm;
                args[1] = mixed;
                args[0] = bm;
                Map map = MethodCache.methods;
                Object method = map.get(-1385264787);
                if (method == null) {
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  method = ((Class) MethodCache.loadClass((char) ((currentThreadTimeMillis
                          < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 24706),
                          (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                          + 1, 39 - TextUtils.lastIndexOf("", '0', 0, 0)))
                          .getMethod("", Object.class, int.class, Object.class, Object.class);
                  map.put(-1385264787, method);
                }
                r = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break blocks;
              }
              bm.offset = bm.state;
              bm.state = r;
            }
            int left = bm.offset;
            int right = bm.state;
            // The final words are XORed crosswise, left into state and right into offset, which
            // also reverses the last round's exchange.
            int newState = left ^ list[16];
            bm.state = newState;
            int newOffset = right ^ list[17];
            bm.offset = newOffset;
            // The unsigned shift makes the high half exact, and the char cast keeps the low 16
            // bits.
            block[0] = (char) (newOffset >>> 16);
            block[1] = (char) newOffset;
            block[2] = (char) (newState >>> 16);
            block[3] = (char) newState;
            BlockMixer.copyArray(list);
            // The block starting at data[round] fills cipher[2*round] through cipher[2*round + 3].
            // For example, round 2 fills cipher[4..7].
            int target = bm.round * 2;
            cipher[target] = block[0];
            cipher[target + 1] = block[1];
            cipher[target + 2] = block[2];
            cipher[target + 3] = block[3];
            try {
              Object[] args = new Object[2];
              args[1] = bm;
              args[0] = bm;
              Map map = MethodCache.methods;
              Object method = map.get(-631312887);
              if (method == null) {
                method = ((Class) MethodCache.loadClass((char) (24707
                        - (ViewConfiguration.getKeyRepeatDelay() >> 16)), Color.green(0),
                        39 - ExpandableListView.getPackedPositionChild(0L)))
                        .getMethod("", Object.class, Object.class);
                map.put(-631312887, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
          }
          break;
        }
        // Unwraps InvocationTargetException the same way decodeString does.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Fills the second and fourth parts with strings decoded from slices of the static characters
   * table.
   */
  public static final class CharArrayDecoder extends EncodedString {
    public static int sequenceLast;
    public static int sequenceNext = 1;
    public static char[] characters = {};

    /**
     * Each decodeInterned call receives a length, a start offset and a key char, all derived from
     * platform values.
     */
    public CharArrayDecoder(String firstPart, String secondPart) {
      super(firstPart,
              decodeInterned(4 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                      ViewConfiguration.getMaximumFlingVelocity() >> 16,
                      (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
              secondPart,
              decodeInterned(7 - TextUtils.lastIndexOf("", '0', 0),
                      3 - ExpandableListView.getPackedPositionChild(0L),
                      (char) (Color.blue(0) + 16958)));
    }

    /**
     * The decoded text is interned before it is returned.
     */
    private static String decodeInterned(int length, int offset, char key) {
      Object[] out = new Object[1];
      decode(length, offset, key, out);
      return ((String) out[0]).intern();
    }

    // Decodes characters starting at the given offset with reflectively resolved helpers.
    public static void decode(int length, int offset, char key, Object[] out) {
      try {
        // IndexHolder.index is the loop counter for both passes. It is advanced only by the helper
        // cached under 1545420799.
        IndexHolder indexHolder = new IndexHolder();
        long[] longs = new long[length];
        indexHolder.index = 0;
        int step = sequenceLast + 117;
        sequenceNext = step % 128;
        int parity = step % 2;
        while (true) {
          int index = indexHolder.index;
          Throwable failure;
          failed:
          {
            if (index < length) {
              // Reads characters[offset + index], so offset + length must stay within the
              // characters table.
              char c = characters[offset + index];
              Map map;
              long value;
              try {
                Object[] args = {(int) c};
                map = MethodCache.methods;
                Object method = map.get(-234030199);
                if (method == null) {
                  method = ((Class) MethodCache.loadClass((char) (24706
                          - ImageFormat.getBitsPerPixel(0)), Gravity.getAbsoluteGravity(0, 0),
                          39 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class);
                  map.put(-234030199, method);
                }
                // The first helper maps the char to a long.
                value = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              long position = indexHolder.index;
              long d;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = -2164379428197364600L;
                // The second helper receives that value, its position as a long, a fixed constant
                // and the key char widened to int, in that order.
                args[1] = position;
                args[0] = value;
                Object method = map.get(-67278466);
                if (method == null) {
                  char selector = (char) (TextUtils.lastIndexOf("", '0', 0) + 24708);
                  float complexToFloat = TypedValue.complexToFloat(0);
                  float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  Class owner = (Class) MethodCache.loadClass(selector,
                          complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                          40 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                  Class[] parameterTypes = new Class[4];
                  Class<Long> longType = long.class;
                  parameterTypes[0] = longType;
                  parameterTypes[1] = longType;
                  parameterTypes[2] = longType;
                  parameterTypes[3] = int.class;
                  method = owner.getMethod("", parameterTypes);
                  map.put(-67278466, method);
                }
                d = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              // The combined value is stored per position and narrowed to a char in the second
              // pass.
              longs[index] = d;
              try {
                Object[] args = new Object[2];
                args[1] = indexHolder;
                args[0] = indexHolder;
                Object method = map.get(1545420799);
                if (method == null) {
                  method = ((Class) MethodCache.loadClass((char) (TextUtils.indexOf("",
                          '0') + 24708), Color.red(0), TextUtils.indexOf("", '0') + 41))
                          .getMethod("", Object.class, Object.class);
                  map.put(1545420799, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              int next = sequenceNext + 35;
              sequenceLast = next % 128;
              int nextParity = next % 2;
              continue;
            }
            // Second pass: the index is reset because the first pass left it at length, and each
            // long is narrowed to its low 16 bits.
            char[] chars = new char[length];
            indexHolder.index = 0;
            while (true) {
              int position = indexHolder.index;
              if (position >= length) {
                // Returned through out[0]. A length of 0 skips both loops and yields an empty
                // string.
                out[0] = new String(chars);
                return;
              }
              int next = sequenceNext + 79;
              sequenceLast = next % 128;
              // The parity of sequenceNext + 79 picks which branch writes the char.
              if (next % 2 != 0) {
                chars[position] = (char) longs[position];
                try {
                  Object[] args = new Object[2];
                  args[1] = indexHolder;
                  args[0] = indexHolder;
                  Map map = MethodCache.methods;
                  Object method = map.get(1545420799);
                  if (method == null) {
                    method = ((Class) MethodCache.loadClass((char) (TextUtils.getCapsMode("",
                            0, 0) + 24707), TextUtils.lastIndexOf("", '0', 0) + 1,
                            TextUtils.lastIndexOf("", '0') + 41))
                            .getMethod("", Object.class, Object.class);
                    map.put(1545420799, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break;
                }
                try {
                  throw null;
                } catch (Throwable thrown) {
                  throw thrown;
                }
              }
              chars[position] = (char) longs[position];
              try {
                Object[] args = new Object[2];
                args[1] = indexHolder;
                args[0] = indexHolder;
                Map map = MethodCache.methods;
                Object method = map.get(1545420799);
                if (method == null) {
                  method = ((Class) MethodCache.loadClass((char) (Color.alpha(0)
                          + 24707), android.os.Process.getThreadPriority(0) + 20 >> 6,
                          40 - View.resolveSize(0, 0))).getMethod("", Object.class, Object.class);
                  map.put(1545420799, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
            }
          }
          // Same unwrapping as the other decoders: the target's own exception is rethrown when
          // Method.invoke wrapped it.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Same unchecked rethrow helper as the outer class, so decode declares no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
