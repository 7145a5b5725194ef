/*
 * Evaluates a binary comparison: both operands are resolved against the data source and context,
 * then compared as decimals when both parse as numbers, and otherwise passed to the subclass's
 * string or object matcher. Subclasses supply only the three abstract tests.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.math.BigDecimal;

public abstract class ComparisonOperation extends BinaryExpression {

    public ComparisonOperation(Expression expression, Expression expression2, EvalContext evalContext) {
        super(expression, expression2, evalContext);
    }

    @Override
    public final AdResponse findNext(DataSource dataSource, Context2 context) {
        Object value = getLeft().resolve(dataSource, context).getValue();
        Object value2 = getRight().resolve(dataSource, context).getValue();
        try {
            // Both values go through toString and BigDecimal, so "2" and 2.0 compare as equal
            // (compareTo gives 0); a null value or non-numeric text throws and falls through to
            // the catch.
            return new AdResponse(testCompareResult(new BigDecimal(value.toString()).compareTo(new BigDecimal(value2.toString()))));
        } catch (Exception e) {
            // matchesStrings is used only when both operands are Strings; any other mix, including
            // a null, goes to matchesObjects.
            return (value instanceof String) && (value2 instanceof String) ? new AdResponse(matchesStrings((String) value, (String) value2)) : new AdResponse(matchesObjects(value, value2));
        }
    }

    public abstract boolean matchesObjects(Object obj, Object obj2);

    public abstract boolean matchesStrings(String str, String str2);

    /**
     * Receives the result of BigDecimal.compareTo, which is negative, zero or positive.
     */
    public abstract boolean testCompareResult(int i);
}
