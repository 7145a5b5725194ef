/*
 * Forwards each object it accepts to AnrPerfettoProfiler.onProfilingResult after casting it to
 * ProfilingResult, so any other argument type throws ClassCastException.
 */
package com.sellevan.common;

import android.os.ProfilingResult;

import java.util.function.Consumer;

public final class AnrProfilingResultConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        AnrPerfettoProfiler.onProfilingResult((ProfilingResult) obj);
    }
}
