/*
 * Evaluates an arithmetic binary operator by resolving both operands to Numbers through getNumber
 * and passing them to the subclass's combine; the result is wrapped in an AdResponse.
 */
package com.ironsource.adqualitysdk.sdk.events;

public abstract class NumericBinaryOperation extends BinaryExpression {

    public NumericBinaryOperation(Expression expression, Expression expression2, EvalContext evalContext) {
        super(expression, expression2, evalContext);
    }

    @Override
    public final AdResponse findNext(DataSource dataSource, Context2 context) {
        return new AdResponse(combine(getLeft().resolve(dataSource, context).getNumber(), getRight().resolve(dataSource, context).getNumber()));
    }

    public abstract Number combine(Number number, Number number2);
}
