/*
 * Declares what each SDK descriptor supplies: a class name, a version string, the SDK's Class, an
 * id name/value pair and a ScriptBridge holder. Three getters may pass reflection exceptions up to
 * the caller.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.InvocationTargetException;

public interface InfoProvider {
    String getClassName() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException;

    Descriptors.NamePair getIdPair();

    ScriptBridge getHolder();

    String getVersion() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException;

    Class getSdkClass() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException;
}
