/*
 * An abstract expression node holding two child expressions, left and right, which subclasses
 * combine in their own ways. equals, hashCode and toString are defined over both children, so two
 * nodes of the same class with equal children compare equal and hash alike. toString joins the
 * children's text with a separator and a suffix that decodeString rebuilds at run time through
 * methods looked up by reflection and cached in ReflectionCache.methods. Every accessor and object
 * method reads and rewrites the static sequenceIndex and sequenceSeed, so all instances share
 * these two counters and change them on each call, and their parity chooses which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class BinaryExpression extends Expression {

    // Opaque counters driving the control-flow obfuscation.
    public static int sequenceIndex;
    /**
     * sequenceSeed starts at 1 and sequenceIndex at 0. Each method adds a fixed step to one
     * counter and stores the sum modulo 128 in the other, so both stay between 0 and 127.
     */
    public static int sequenceSeed = 1;
    public Expression left;
    public Expression right;

    /**
     * Both children are stored as given and either may be null. equals treats a null child as
     * matching only another null child, and hashCode counts a null child as 0.
     */
    public BinaryExpression(Expression left, Expression right, EvalContext evalContext) {
        super(evalContext);
        this.left = left;
        this.right = right;
    }

    // Decodes an obfuscated string with the given key; the result is stored in result[0].
    public static void decodeString(String encoded, int key, Object[] result) {
        try {
            char[] chars = encoded.toCharArray();
            CharCipherState state = new CharCipherState();
            state.key = key;
            int length = chars.length;
            // Each input char becomes one 64-bit value. An empty input skips both loops and yields
            // an empty string without any reflective call.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            // Neither loop advances state.index itself. The reflective call g, given the shared
            // state, moves the index on, so each loop ends only through that call or through an
            // exception.
            while (true) {
                int index = state.index;
                // The ternary tests only index >= chars.length, which ends the first pass and
                // starts copying the decoded values out.
                if ((index < chars.length ? 40 : 56) == 56) {
                    char[] output = new char[length];
                    state.index = 0;
                    while (true) {
                        int outIndex = state.index;
                        if ((outIndex < chars.length ? 80 : 89) == 89) {
                            result[0] = new String(output);
                            return;
                        }
                        // The cast to char keeps only the low 16 bits of each decoded 64-bit
                        // value.
                        output[outIndex] = (char) decoded[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Resolved Method objects are cached under fixed int keys, so the
                            // class load and getMethod run only when a key is absent. This key is
                            // shared with the lookup further down, so whichever path runs first
                            // fills it for both.
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-813886210);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24707 - TextUtils.indexOf("", "")),
                                        Color.green(0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 40))
                                        .getMethod("g", Object.class, Object.class);
                                cache.put(-813886210, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable invokeError) {
                            error = invokeError;
                            break;
                        }
                    }
                    break;
                }
                char current = chars[index];
                Map cache;
                long mixed;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    cache = ReflectionCache.methods;
                    Object method = cache.get(-285149979);
                    if (method == null) {
                        char classKey = (char) (24707 - Drawable.resolveOpacity(0, 0));
                        int classOffset = ViewConfiguration.getEdgeSlop() >> 16;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                41 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                .getMethod("i", int.class, Object.class, Object.class);
                        cache.put(-285149979, method);
                    }
                    // Method i receives the char code plus the shared state twice and returns the
                    // mixed value boxed as a Long.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable invokeError) {
                    error = invokeError;
                    break;
                }
                // The reflective result is XORed with a fixed 64-bit constant before it is stored,
                // and the copy loop later narrows it to a char.
                decoded[index] = mixed ^ 0xbe1354ea2e6d8fe1L;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(-813886210);
                    if (method == null) {
                        char classKey = (char) (24707 - Color.red(0));
                        int classOffset = TextUtils.indexOf("", '0', 0, 0) + 1;
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                40 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("g", Object.class, Object.class);
                        cache.put(-813886210, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable invokeError) {
                    error = invokeError;
                }
                break;
            }
            // Method.invoke wraps failures of the invoked method in InvocationTargetException, so
            // the underlying cause is rethrown when present and the wrapper itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            int step = sequenceSeed + 9;
            sequenceIndex = step % 128;
            int parity = step % 2;
            // Only objects of exactly the same runtime class can be equal, so two different
            // BinaryExpression subclasses with equal children still compare unequal.
            if ((getClass() != obj.getClass() ? 61 : 85) == 85) {
                BinaryExpression other = (BinaryExpression) obj;
                Expression left = this.left;
                // This branch runs when this.left is null, and equality then requires other.left
                // to be null as well.
                if ((left != null ? 1 : 0) != 1) {
                    if (other.left != null) {
                        return false;
                    }
                } else {
                    int leftStep = sequenceIndex + 1;
                    sequenceSeed = leftStep % 128;
                    if (leftStep % 2 == 0) {
                        left.equals(other.left);
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // A non-null left child must equal the other's left child by its own equals.
                    if (!left.equals(other.left)) {
                        return false;
                    }
                }
                Expression right = this.right;
                // A null right child matches only a null right child. Otherwise the result is
                // delegated to right.equals.
                int rightMissing = right != null ? 0 : 1;
                Expression otherRight = other.right;
                if (rightMissing != 0) {
                    if (otherRight == null) {
                        int rightStep = sequenceSeed + 113;
                        sequenceIndex = rightStep % 128;
                        int rightParity = rightStep % 2;
                        return true;
                    }
                    return false;
                }
                return right.equals(otherRight);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int step = sequenceIndex + 19;
        sequenceSeed = step % 128;
        int parity = step % 2;
        int rightHash = 0;
        if ((parity == 0 ? 1 : 0) != 1) {
            Expression left = this.left;
            // The hash is 31 times the left child's hash plus the right child's hash, with a null
            // child counting as 0. For example, a left hash of 2 and no right child gives 62.
            int leftHash = (left != null ? left.hashCode() : 0) * 31;
            Expression right = this.right;
            if ((right != null ? 1 : 0) == 1) {
                int rightStep = sequenceIndex + 43;
                sequenceSeed = rightStep % 128;
                int rightParity = rightStep % 2;
                rightHash = right.hashCode();
            }
            int hash = leftHash + rightHash;
            int endStep = sequenceSeed + 43;
            sequenceIndex = endStep % 128;
            int endParity = endStep % 2;
            return hash;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public String toString() {
        // The text is built as left, then the decoded separator, then right. Going through getLeft
        // and getRight also advances the shared counters.
        StringBuilder builder = new StringBuilder().append(getLeft().toString());
        int separatorKey = (ViewConfiguration.getFadingEdgeLength() >> 16) + 63389;
        Object[] separator = new Object[1];
        // Each one-char literal is expanded by decodeString with its computed key, and intern
        // returns the canonical String instance for the decoded text.
        decodeString("\u8fba", separatorKey, separator);
        StringBuilder withRight = builder.append(((String) separator[0]).intern()).append(getRight().toString());
        int suffixKey = View.combineMeasuredStates(0, 0) + 42611;
        Object[] suffix = new Object[1];
        decodeString("\u8fbc", suffixKey, suffix);
        // The decoded suffix and the built text go to d_2.g, and its return value is what this
        // method returns.
        String text = androidx.appcompat.widget.d_2.g((String) suffix[0], withRight);
        int step = sequenceSeed + 3;
        sequenceIndex = step % 128;
        if ((step % 2 != 0 ? 58 : 85) != 58) {
            return text;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Expression getLeft() {
        int seed = sequenceSeed;
        int step = seed + 123;
        sequenceIndex = step % 128;
        Expression left;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            left = this.left;
        } else {
            left = this.left;
            try {
                int unused = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // This final update starts from the sequenceSeed read on entry, not from the value written
        // to sequenceIndex above.
        seed += 81;
        sequenceIndex = seed % 128;
        int parity = seed % 2;
        return left;
    }

    public final Expression getRight() {
        // The right child is returned unchanged. On the way, sequenceIndex is rewritten from
        // sequenceSeed and then sequenceSeed from that new index.
        int step = sequenceSeed + 3;
        int index = sequenceIndex = step % 128;
        int parity = step % 2;
        Expression right = this.right;
        int nextStep = index + 21;
        sequenceSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return right;
    }

    /**
     * T is inferred as RuntimeException at the call sites, so this compiles without a throws
     * clause yet rethrows the original throwable unchanged. The declared return type only lets
     * callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
