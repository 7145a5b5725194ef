/*
 * Defines the abstract base for expression nodes that hold a left and a right operand. The
 * constructor stores both operands, equals and hashCode compare and combine them, and toString
 * joins the left operand, a decoded string, the subclass text from render(), a second decoded
 * string and the right operand. The decode helper builds those strings by passing each char of
 * encodedChars through static methods that it looks up by reflection; the Method objects are
 * cached in ReflectionCache.methodCache under integer keys. Most methods here also rewrite the
 * static counters cursorA to cursorD, which are mutable state shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The Class BinaryExpression represents all the
 * expressions with a left and a right operand.
 */
public abstract class BinaryExpression extends Expression {
    /**
     * Static counters that decode, equals, hashCode, toString, getLeft and getRight read and
     * overwrite. Every assignment takes a value modulo 128 from a non-negative sum, so the
     * counters stay between 0 and 127. The parity of the sums chooses which of two code paths a
     * method takes.
     */
    public static int cursorA;
    public static int cursorB = 1;
    public static int cursorC;
    public static int cursorD = 1;
    /**
     * Source characters for decode. In the main path a call reads entries offset through offset +
     * count - 1, so that range must fit inside this one-element array or the index goes out of
     * bounds.
     */
    public static char[] encodedChars = {'\uc033'};
    /**
     * Operands of the expression. Either one may be null: equals and hashCode treat null as its
     * own value, and toString appends it as the text null.
     */
    public Expression left;
    public Expression right;

    /**
     * Instantiates a new binary expression.
     *
     * @param left        the left
     * @param right       the right
     * @param evalContext the eval context
     */
    public BinaryExpression(Expression left, Expression right, EvalContext evalContext) {
        // The context goes to the Expression superclass, and the operands are stored as given,
        // with no null check or copy.
        super(evalContext);
        this.left = left;
        this.right = right;
    }

    /**
     * Decodes count characters of encodedChars starting at offset with the given key
     * and stores the resulting string in out[0].
     */
    public static void decode(int count, int offset, char key, Object[] out) {
        // Works in two passes driven by argBox.index. The first pass turns each input char into a
        // long in values. The second pass narrows each long to a char and builds the string. The
        // result is returned only through out[0], so callers must pass an array of at least one
        // slot.
        try {
            // Nothing in this method increments argBox.index after resetting it. Both loops move
            // forward only through the reflective h call, which receives the box in both argument
            // slots.
            ArgBox argBox = new ArgBox();
            // Holds the intermediate long for each position between the first pass and the second
            // pass.
            long[] values = new long[count];
            argBox.index = 0;
            while (true) {
                int position = argBox.index;
                Throwable failure;
                invocation: {
                    // When position reaches count, the first pass is finished and the second pass
                    // starts. With count zero this happens at once and the result is an empty
                    // string.
                    if ((position < count ? 30 : 7) == 7) {
                        char[] chars = new char[count];
                        // Resets the shared index so the second pass reads values and fills chars
                        // from position zero again.
                        argBox.index = 0;
                        while (true) {
                            int charIndex = argBox.index;
                            // The second pass ends once every position is filled. The chars are
                            // copied into a new String, which is the only value handed back
                            // through out[0].
                            if (charIndex >= count) {
                                String result = new String(chars);
                                int counter = cursorC + 89;
                                cursorD = counter % 128;
                                if (counter % 2 == 0) {
                                    try {
                                        int unused = 2 / 0;
                                        out[0] = result;
                                        return;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                // Stores the decoded string for the caller before returning
                                // normally.
                                out[0] = result;
                                return;
                            }
                            int counter = cursorC + 21;
                            cursorD = counter % 128;
                            if (counter % 2 == 0) {
                                // Casting the long to int and then to char keeps only its low 16
                                // bits. For example, a stored value of 65601 becomes char 65.
                                chars[charIndex] = (char) (int) values[charIndex];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = argBox;
                                    args[0] = argBox;
                                    // Caching by integer key means each reflective lookup runs
                                    // only on the first miss. Later calls in any path reuse the
                                    // stored Method, whichever expression was used to locate its
                                    // class.
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(1545420799);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.findClass((char) (24707 - View.combineMeasuredStates(0, 0)),
                                                android.os.Process.myPid() >> 22, 40 - View.resolveSize(0, 0)))
                                                .getMethod("h", Object.class, Object.class);
                                        cache.put(1545420799, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Any failure in the reflective call leaves the loop and is
                                    // handled by the unwrap-and-rethrow code at the bottom of the
                                    // outer loop.
                                    failure = e;
                                    break;
                                }
                                try {
                                    int unused = 75 / 0;
                                    continue;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            // Same narrowing as above: only the low 16 bits of the transformed
                            // long become the output char.
                            chars[charIndex] = (char) (int) values[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = argBox;
                                args[0] = argBox;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(1545420799);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.findClass((char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 24706),
                                            ViewConfiguration.getTapTimeout() >> 16,
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 40))
                                            .getMethod("h", Object.class, Object.class);
                                    // Stores the Method under the same key that the other paths
                                    // use, so whichever path resolves it first fills the cache for
                                    // all of them.
                                    cache.put(1545420799, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                    } else {
                        // The sum's parity, saved in cursorC, decides which of the two first-pass
                        // variants handles this position.
                        int counter = cursorD + 3;
                        cursorC = counter % 128;
                        if ((counter % 2 != 0 ? 32 : 3) != 32) {
                            // Reads the encoded char for this position, counting from offset
                            // within encodedChars.
                            char encoded = encodedChars[offset + position];
                            Map cache;
                            long longValue;
                            try {
                                // The char is widened to an int because the looked-up method e is
                                // declared with an int parameter. Reflection boxes the argument
                                // and unboxes it on the call.
                                Object[] args = {(int) encoded};
                                cache = ReflectionCache.methodCache;
                                Object method = cache.get(-234030199);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass((char) (24707 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                            ViewConfiguration.getKeyRepeatDelay() >> 16,
                                            TextUtils.getCapsMode("", 0, 0) + 40)).getMethod("e", int.class);
                                    cache.put(-234030199, method);
                                }
                                // The Long returned by invoke is cast and unboxed. If e returned
                                // anything other than a Long, this line would throw
                                // ClassCastException.
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break invocation;
                            }
                            // Captures the index before h advances it, so f is given the position
                            // of the char it is processing.
                            long current = argBox.index;
                            long transformed;
                            try {
                                // f takes four arguments in this order: the value from e, the
                                // position, a fixed long constant and the key widened to int. The
                                // arguments are filled from last to first, but the invocation
                                // order is the array order.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = -6290848147518287431L;
                                args[1] = current;
                                args[0] = longValue;
                                Object method = cache.get(-67278466);
                                if (method == null) {
                                    char classKey = (char) (-16752509 - Color.rgb(0, 0, 0));
                                    int blue = Color.blue(0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class targetClass = (Class) ReflectionCache.findClass(classKey, blue,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 39);
                                    Class[] paramTypes = new Class[4];
                                    Class<Long> longType = long.class;
                                    paramTypes[0] = longType;
                                    paramTypes[1] = longType;
                                    paramTypes[2] = longType;
                                    paramTypes[3] = int.class;
                                    // Looked up with the exact parameter list long, long, long,
                                    // int. A different signature on the target class would make
                                    // getMethod throw NoSuchMethodException, which is caught
                                    // below.
                                    method = targetClass.getMethod("f", paramTypes);
                                    cache.put(-67278466, method);
                                }
                                transformed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break invocation;
                            }
                            // Keeps the transformed value until the second pass narrows it to a
                            // char.
                            values[position] = transformed;
                            try {
                                Object[] args = new Object[2];
                                args[1] = argBox;
                                args[0] = argBox;
                                Object method = cache.get(1545420799);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.findClass((char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 24708),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 1, 40 - Color.green(0)))
                                            .getMethod("h", Object.class, Object.class);
                                    cache.put(1545420799, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Goes back to the top of the outer loop to handle the next
                                // position, using the index as it stands after h ran.
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        } else {
                            char encoded = encodedChars[offset >>> position];
                            Map cache;
                            long longValue;
                            try {
                                Object[] args = {(int) encoded};
                                cache = ReflectionCache.methodCache;
                                Object method = cache.get(-234030199);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass((char) (24706 - TextUtils.indexOf("", '0', 0, 0)),
                                            TextUtils.indexOf("", ""),
                                            40 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                            .getMethod("e", int.class);
                                    cache.put(-234030199, method);
                                }
                                // As in the other variant, the result of e is unboxed from a Long
                                // before it is passed to f.
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break invocation;
                            }
                            long current = argBox.index;
                            long transformed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = -6290848147518287431L;
                                args[1] = current;
                                args[0] = longValue;
                                Object method = cache.get(-67278466);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.findClass((char) (24707 - (android.os.Process.myPid() >> 22)),
                                            android.os.Process.myTid() >> 22,
                                            40 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                    Class[] paramTypes = new Class[4];
                                    Class<Long> longType = long.class;
                                    paramTypes[0] = longType;
                                    paramTypes[1] = longType;
                                    paramTypes[2] = longType;
                                    paramTypes[3] = int.class;
                                    method = targetClass.getMethod("f", paramTypes);
                                    cache.put(-67278466, method);
                                }
                                // Result of f for this position, unboxed from the Long returned by
                                // invoke.
                                transformed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break invocation;
                            }
                            values[position] = transformed;
                            try {
                                Object[] args = new Object[2];
                                args[1] = argBox;
                                args[0] = argBox;
                                Object method = cache.get(1545420799);
                                if (method == null) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.findClass((char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 24707),
                                            View.getDefaultSize(0, 0), TextUtils.indexOf("", "", 0) + 40))
                                            .getMethod("h", Object.class, Object.class);
                                    cache.put(1545420799, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        }
                    }
                }
                // Method.invoke wraps exceptions thrown inside the target in
                // InvocationTargetException. Rethrowing the cause exposes the original exception;
                // a failure with no cause, such as a failed lookup, is rethrown as is.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a method without a throws clause. It never
            // returns, so the throw in front of the call only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean equals(Object object) {
        int counter = cursorA + 125;
        int next = counter % 128;
        cursorB = next;
        int parity = counter % 2;
        if ((this == object ? 1 : 0) != 1) {
            // Requires the exact same runtime class, so two different subclasses with equal
            // operands are never equal. The class check also makes the cast below succeed.
            if ((object != null ? 24 : 80) != 80 && (getClass() != object.getClass() ? 2 : 39) != 2) {
                BinaryExpression binaryExpression = (BinaryExpression) object;
                Expression left = this.left;
                // A null left operand equals only a null left operand. A non-null one is compared
                // with its own equals.
                if (left != null) {
                    int counter2 = cursorB + 85;
                    cursorA = counter2 % 128;
                    if ((counter2 % 2 != 0 ? 87 : 0) == 87) {
                        left.equals(binaryExpression.left);
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    if (!left.equals(binaryExpression.left)) {
                        return false;
                    }
                } else if ((binaryExpression.left != null ? 0 : 1) != 1) {
                    return false;
                }
                // The right operand is compared last, and its result becomes the result of the
                // whole method, with the same null rule as the left operand.
                Expression right = this.right;
                int branch = right != null ? 41 : 34;
                Expression otherRight = binaryExpression.right;
                if (branch != 41) {
                    return otherRight == null;
                }
                // Delegates to the right operand's equals, which may be a nested expression
                // compared recursively in the same way.
                return right.equals(otherRight);
            }
            return false;
        }
        next += 83;
        cursorA = next % 128;
        return next % 2 == 0;
    }

    @Override
    public int hashCode() {
        // The sum's parity, saved in cursorA, chooses between the two ways of computing the left
        // operand's hash.
        int counter = cursorB + 111;
        int next = counter % 128;
        cursorA = next;
        int branch = counter % 2 != 0 ? 45 : 34;
        int hashRight = 0;
        int hashLeft;
        computeLeft: {
            if (branch != 45) {
                if (this.left != null) {
                    hashLeft = this.left.hashCode();
                    break computeLeft;
                }
            } else {
                Expression left = this.left;
                try {
                    int unused = 97 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (left != null) {
                    hashLeft = this.left.hashCode();
                    break computeLeft;
                }
            }
            // Reached only when the left operand is null, which then adds 0 to the hash.
            next += 71;
            cursorB = next % 128;
            int parity = next % 2;
            hashLeft = 0;
        }
        // Combines the operands as 31 times the left hash plus the right hash, with a null operand
        // counting as 0. For example, a left hash of 2 and a right hash of 5 give 2 * 31 + 5 = 67.
        // A null left operand with a right hash of 5 gives 5.
        int result = hashLeft * 31;
        Expression right = this.right;
        // A null right operand leaves hashRight at 0, so only the left operand contributes to the
        // result.
        if (right != null) {
            int counter2 = cursorA + 61;
            cursorB = counter2 % 128;
            if ((counter2 % 2 == 0 ? 0 : 1) != 0) {
                hashRight = right.hashCode();
            } else {
                hashRight = right.hashCode();
                try {
                    int unused = 81 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return result + hashRight;
    }

    @Override
    public String toString() {
        // Builds the output as left, the first decoded string, render(), the second decoded
        // string, then right. A null operand is appended as the text null.
        StringBuilder stringBuilder = new StringBuilder().append(left);
        int count = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
        int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        char key = (char) (Color.blue(0) + 40757);
        Object[] out = new Object[1];
        // Decodes the first string into out[0]. Because decode reads from the shared encodedChars
        // table, count and offset must stay within that table's bounds.
        decode(count, offset, key, out);
        // intern returns the pooled canonical instance of the decoded string, so repeated calls
        // can share one String object.
        StringBuilder sb = stringBuilder.append(((String) out[0]).intern()).append(render());
        int count2 = KeyEvent.getDeadChar(0, 0) + 1;
        int offset2 = TextUtils.indexOf("", '0') + 1;
        char key2 = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 40757);
        Object[] out2 = new Object[1];
        // Decodes the second string into out2[0], using the same process with its own count,
        // offset and key.
        decode(count2, offset2, key2, out2);
        // The right operand is appended last, after the subclass text and the second decoded
        // string.
        String result = sb.append(((String) out2[0]).intern()).append(right).toString();
        int counter = cursorA + 27;
        cursorB = counter % 128;
        if ((counter % 2 == 0 ? 46 : 64) == 64) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Gets the left.
     *
     * @return the left
     */
    public final Expression getLeft() {
        // Returns the stored left operand unchanged. The surrounding arithmetic only rewrites
        // cursorB, and the parity values are never used.
        int base = cursorA;
        int counter = base + 117;
        cursorB = counter % 128;
        int parity = counter % 2;
        Expression left = this.left;
        int counter2 = base + 91;
        cursorB = counter2 % 128;
        int parity2 = counter2 % 2;
        return left;
    }

    /**
     * Gets the right.
     *
     * @return the right
     */
    public final Expression getRight() {
        // Returns the stored right operand unchanged, while rewriting cursorB and then cursorA
        // from the same sums.
        int counter = cursorA + 109;
        int next = cursorB = counter % 128;
        int parity = counter % 2;
        Expression right = this.right;
        int counter2 = next + 57;
        cursorA = counter2 % 128;
        int parity2 = counter2 % 2;
        return right;
    }

    /**
     * Render.
     *
     * @return the string
     */
    public abstract String render();

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T does nothing at run time, so the original throwable is
        // thrown as is and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
