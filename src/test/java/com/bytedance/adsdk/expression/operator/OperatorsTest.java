/*
 * Pins the operand rules of the expression operators: mixed numeric types promote to the wider
 * type, integer arithmetic stays in its own type, numeric strings take part in comparisons, and
 * unsupported operands throw.
 */
package com.bytedance.adsdk.expression.operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigDecimal;

import org.junit.Test;

public class OperatorsTest {
    @Test
    public void mixedOperandsPromoteToTheWiderType() {
        assertEquals(7L, Addition.add(5L, (short) 2));
        // int plus int stays an int and wraps on overflow: MAX_VALUE + 1 gives MIN_VALUE, not a
        // widened long.
        assertEquals(Integer.MIN_VALUE, Addition.add(Integer.MAX_VALUE, 1));
        assertEquals(3.5f, Addition.add(1.5f, 2));
        // Two ints divide with truncation (5 / 2 = 2), while one double operand gives 2.5.
        assertEquals(2, Division.divide(5, 2));
        assertEquals(2.5, Division.divide(5, 2.0));
        assertEquals(1L, Modulo.modulo((byte) 7, 3L));
        assertEquals(true, LessThan.lessThan(3, 3.5));
        // The numeric string "2.5" is parsed before comparing. A non-numeric string such as "two"
        // throws instead.
        assertEquals(true, LessThan.lessThan("2.5", 3));
        // Any comparison with NaN is false, as with Java's own operators.
        assertEquals(false, LessThan.lessThan(Float.NaN, 1f));
    }

    @Test
    public void unsupportedOperandsAreRefused() {
        // BigDecimal is not a supported operand even with an int partner, and integer division by
        // zero throws ArithmeticException.
        assertThrows(UnsupportedOperationException.class, () -> Addition.add(new BigDecimal(1), 1));
        assertThrows(UnsupportedOperationException.class, () -> LessThan.lessThan("two", 3));
        assertThrows(ArithmeticException.class, () -> Division.divide(1, 0));
    }
}
