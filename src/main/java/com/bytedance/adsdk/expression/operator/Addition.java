/*
 * Adds two boxed numbers using Java's own promotion rules for whichever primitive types they hold.
 * The public add checks the runtime class of the left operand and unboxes it into one of four
 * private overloads for int, long, float or double. That overload then checks the right operand
 * and applies the plus operator, so the boxed result has the wider of the two types. Any Number
 * type other than Integer, Short, Byte, Long, Float and Double ends in
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.operator;

public class Addition {

    /**
     * Short and Byte are read as int, so int plus int stays int and wraps on overflow:
     * Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
     */
    private static Object add(int o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 + o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 + o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 + o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 + o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object add(long o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 + o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 + o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 + o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 + o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object add(float o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 + o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 + o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 + o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 + o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object add(double o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 + o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 + o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 + o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 + o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Example: add(Short 2, Long 3L) goes to the int overload, reaches the Long branch and returns
     * Long 5. A null operand matches no branch and fails with NullPointerException when getClass
     * is called in the throw.
     */
    public static Object add(Number o1, Number o2) {
        if (o1 instanceof Integer || o1 instanceof Short || o1 instanceof Byte) {
            return add(o1.intValue(), o2);
        }

        if (o1 instanceof Long) {
            return add(o1.longValue(), o2);
        }

        if (o1 instanceof Float) {
            return add(o1.floatValue(), o2);
        }

        if (o1 instanceof Double) {
            return add(o1.doubleValue(), o2);
        }

        throw new UnsupportedOperationException(o1.getClass().getName() + "This type of addition operation is not supported");
    }
}
