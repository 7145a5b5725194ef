/*
 * Implements postfix decrement on a variable: it stores the operand's value minus one, as an
 * Integer, under the operand's name and returns the response read before the store.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class PostfixDecrement extends Expression {

    public VariableRef operand;

    public PostfixDecrement(VariableRef variableRef, EvalContext evalContext) {
        super(evalContext);
        this.operand = variableRef;
    }

    @Override
    public final AdResponse findNext(DataSource dataSource, Context2 context) {
        AdResponse resolve = this.operand.resolve(dataSource, context);
        Number number = resolve.getNumber();
        // intValue truncates, so a value of 2.7 is stored as 1.
        dataSource.setValue(this.operand.getName(), Integer.valueOf(number.intValue() + -1));
        return resolve;
    }
}
