/*
 * Adapts a RequestFactory dispatch call to ListFunction: apply passes the factory and the list and
 * casts the result to ParsedNode.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class ResultMapper implements RequestFactory.ListFunction {
    public RequestFactory caller;

    public ResultMapper(RequestFactory caller) {
        this.caller = caller;
    }

    @Override
    public final Object apply(List list) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        RequestFactory caller = this.caller;
        // The last argument is the factory's identity hash code, read by reflection through
        // System.identityHashCode; reflection failures surface as the declared checked exceptions.
        return (ParsedNode) RequestFactory.dispatch(new Object[]{caller, list}, 677324785, -677324781,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, caller))
                .intValue());
    }
}
