/*
 * One-method task type whose execute may throw the checked exceptions of reflective class lookup
 * and invocation.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.InvocationTargetException;

public interface ReflectiveTask {
    void execute() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException;
}
