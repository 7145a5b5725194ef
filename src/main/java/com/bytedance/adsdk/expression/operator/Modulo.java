/*
 * Computes the remainder of two boxed numbers with Java's % operator after dispatching on their
 * runtime types. The public modulo unboxes the left operand into an int, long, float or double
 * overload, which then branches on the right operand's type. The boxed result therefore has the
 * wider type under binary promotion. Number types other than the six boxed primitives raise
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.operator;

public class Modulo {
    /**
     * The result takes the sign of the dividend: -7 % 3 gives Integer -1 and 7 % -3 gives 1. An
     * integral zero divisor throws ArithmeticException.
     */
    private static Object modulo(int o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 % o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 % o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 % o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 % o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object modulo(long o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 % o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 % o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 % o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 % o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object modulo(float o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 % o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 % o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 % o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 % o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Floating remainders keep the fractional part, so 7.5 % 2 gives Double 1.5, and a zero
     * divisor yields NaN rather than an exception.
     */
    private static Object modulo(double o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 % o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 % o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 % o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 % o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Example: modulo(Long 10L, Float 3f) enters the long overload, hits the Float branch and
     * produces Float 1.0. A null operand fails with NullPointerException at getClass in the throw.
     */
    public static Object modulo(Number o1, Number o2) {
        if (o1 instanceof Integer || o1 instanceof Short || o1 instanceof Byte) {
            return modulo(o1.intValue(), o2);
        }

        if (o1 instanceof Long) {
            return modulo(o1.longValue(), o2);
        }

        if (o1 instanceof Float) {
            return modulo(o1.floatValue(), o2);
        }

        if (o1 instanceof Double) {
            return modulo(o1.doubleValue(), o2);
        }

        throw new UnsupportedOperationException(o1.getClass().getName() + "This type of addition operation is not supported");
    }
}
