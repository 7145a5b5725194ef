/*
 * Divides two boxed numbers with Java's division operator after dispatching on their runtime
 * types. The public divide unboxes the left operand into an int, long, float or double overload,
 * and that overload branches on the right operand's type. The result therefore takes the wider
 * type by ordinary binary promotion. Types other than the six boxed primitives are rejected with
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.operator;

public class Division {
    /**
     * When both sides are integral the division truncates toward zero: 7 / 2 gives Integer 3 and
     * -7 / 2 gives -3, and a zero divisor throws ArithmeticException.
     */
    private static Object divide(int o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 / o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 / o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 / o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 / o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object divide(long o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 / o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 / o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 / o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 / o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Once either side is float or double the division is floating point: 7f / 2 gives 3.5f, and
     * dividing by zero yields Infinity or NaN instead of throwing.
     */
    private static Object divide(float o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 / o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 / o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 / o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 / o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object divide(double o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 / o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 / o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 / o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 / o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Example: divide(Long 9L, Integer 2) enters the long overload and returns Long 4, while
     * divide(Integer 9, Double 2.0) returns Double 4.5.
     */
    public static Object divide(Number o1, Number o2) {
        if (o1 instanceof Integer || o1 instanceof Short || o1 instanceof Byte) {
            return divide(o1.intValue(), o2);
        }

        if (o1 instanceof Long) {
            return divide(o1.longValue(), o2);
        }

        if (o1 instanceof Float) {
            return divide(o1.floatValue(), o2);
        }

        if (o1 instanceof Double) {
            return divide(o1.doubleValue(), o2);
        }

        throw new UnsupportedOperationException(o1.getClass().getName() + "This type of addition operation is not supported");
    }
}
