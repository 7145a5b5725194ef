/*
 * Callable function with a fixed signature returning Unit, whose call throws a CallException built
 * from the stored name. The first string and the parameters go to CallableFunction along with the
 * signature text. The second string is kept only for that exception. The call arguments and
 * context are never read, so every invocation fails the same way.
 */
package concurrency.core;

import calls.CallException;
import calls.CallRequest;

import invocation.InvocationContext;

import java.util.List;

import kotlin.collections.l0;

import concurrency.core.Serializer;

import types.UnitType;

public final class UnknownFunction extends CallableFunction {
    public final String name;

    public UnknownFunction(String str, String str2, l0 parameters, Serializer serializer) {
        super(str, "suspend fun unknownFunction(): kotlin.Unit", parameters, UnitType.INSTANCE, serializer);
        this.name = str2;
    }

    @Override
    public final Object call(CallRequest callRequest, List list, InvocationContext context) throws CallException {
        throw new CallException(this.name);
    }
}
