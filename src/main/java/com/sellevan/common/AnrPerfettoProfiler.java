/*
 * Signs the app up once for every profiling result the system produces and appends a one-line
 * record of each result to a text file. register must run before any result is handled, because
 * onProfilingResult builds the file path from the application context that register stores.
 * Results are delivered on the single background thread created at registration.
 */
package com.sellevan.common;

import android.content.Context;
import android.os.Build;
import android.os.ProfilingManager;
import android.os.ProfilingResult;

import com.DRATATIA.Log;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.Executors;

/**
 * ANR profiling through the platform's ProfilingManager, from Android 16 on (its ANR trigger
 * needs API 36). Each result is written to profiler_results.txt in the files folder, where the
 * error report picks it up.
 */
public final class AnrPerfettoProfiler {
    private static final int ANR_TRIGGER_API = 36;
    private static Context s_context;

    private AnrPerfettoProfiler() {}

    /**
     * Compares SDK_INT with 36, so any release below 36 reports false.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= ANR_TRIGGER_API;
    }

    public static boolean register(Context context) {
        try {
            // The application context is kept rather than the passed one, so no activity is held
            // by the static field.
            s_context = context.getApplicationContext();
            // Any exception here, such as a null manager, is logged and turned into false, leaving
            // registration undone.
            context.getSystemService(ProfilingManager.class)
                    .registerForAllProfilingResults(Executors.newSingleThreadExecutor(), new AnrProfilingResultConsumer());
            return true;
        } catch (Exception e) {
            Log.e("anr_profiler", "register failed: " + e);
            return false;
        }
    }

    public static void onProfilingResult(ProfilingResult result) {
        // The writer opens in append mode, so records pile up across results and runs. If
        // s_context is still null, the exception is logged and nothing is written.
        try (FileWriter writer = new FileWriter(new File(s_context.getFilesDir(), "profiler_results.txt"), true)) {
            writer.write("error=" + result.getErrorCode() + " file=" + result.getResultFilePath()
                    + " tag=" + result.getTag() + " message=" + result.getErrorMessage() + "\n");
        } catch (Exception e) {
            Log.e("anr_profiler", "cannot write result: " + e);
        }
    }
}
