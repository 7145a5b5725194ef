/*
 * Tests whether a left value is below a numeric right value and returns the outcome as a Boolean.
 * The public lessThan accepts any Object on the left: it unboxes the six boxed primitive types or
 * parses a String as a float. It then hands off to an int, long, float or double overload that
 * branches on the right operand's type. Java's binary promotion decides the width of each
 * comparison. The right side must already be a Number, because strings are converted only on the
 * left.
 */
package com.bytedance.adsdk.expression.operator;

/**
 * o1 < o2
 */
public class LessThan {
    /**
     * An int or long on one side is converted to float when the other side is Float, so large
     * values can round before they are compared; any comparison involving NaN is false.
     */
    private static Object lessThan(int o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 < o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 < o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 < o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 < o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object lessThan(long o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 < o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 < o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 < o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 < o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object lessThan(float o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 < o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 < o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 < o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 < o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object lessThan(double o1, Number o2) {
        if (o2 instanceof Integer || o2 instanceof Short || o2 instanceof Byte) {
            return o1 < o2.intValue();
        }

        if (o2 instanceof Long) {
            return o1 < o2.longValue();
        }

        if (o2 instanceof Float) {
            return o1 < o2.floatValue();
        }

        if (o2 instanceof Double) {
            return o1 < o2.doubleValue();
        }

        throw new UnsupportedOperationException(o2.getClass().getName() + "This type of addition operation is not supported");
    }

    public static Object lessThan(Object o1, Number o2) {
        if (o1 instanceof Integer || o1 instanceof Short || o1 instanceof Byte) {
            return lessThan(((Number) o1).intValue(), o2);
        }

        if (o1 instanceof Long) {
            return lessThan(((Long) o1).longValue(), o2);
        }

        if (o1 instanceof Float) {
            return lessThan(((Float) o1).floatValue(), o2);
        }

        if (o1 instanceof Double) {
            return lessThan(((Double) o1).doubleValue(), o2);
        }

        // Example: lessThan("2.5", Integer 3) parses 2.5f, uses the float overload and returns
        // true. A String such as "abc" fails to parse and ends in the exception below, which names
        // java.lang.String.
        if (o1 instanceof String) {
            try {
                return lessThan(Float.parseFloat(((String) o1)), o2);
            } catch (NumberFormatException e) {
                // not a number: reported as an unsupported type below
            }
        }

        // A null left value matches no branch and raises NullPointerException from getClass here.
        throw new UnsupportedOperationException(o1.getClass().getName() + "This type of addition operation is not supported");
    }
}
