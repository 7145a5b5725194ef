/*
 * Wraps one value of any type as an Expression: evaluation returns it in an AdResponse, and
 * equality, hashing and text all follow the value.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ValueWrapper<T> extends Expression {
    public T value;

    public ValueWrapper(T value, EvalContext evalContext) {
        super(evalContext);
        this.value = value;
    }

    @Override
    public final AdResponse findNext(DataSource dataSource, Context2 context2) {
        return new AdResponse(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean equal = false;
        // Requiring the exact runtime class means a subclass such as DecodedString never equals a
        // plain ValueWrapper that holds the same value.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ValueWrapper valueWrapper = (ValueWrapper) obj;
        T ownValue = this.value;
        Object otherValue = valueWrapper.value;
        // Two null values count as equal, which matches hashCode returning 0 for null.
        if (ownValue != null) {
            return ownValue.equals(otherValue);
        }
        if (otherValue == null) {
            equal = true;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        T ownValue = this.value;
        return ownValue != null ? ownValue.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "" + this.value;
    }
}
