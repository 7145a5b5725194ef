/*
 * A ContentProvider whose only job is startup work in onCreate: it marks diagnostic flags, passes
 * its context to ServiceImpl, and when that context is an Application registers activity lifecycle
 * callbacks that wrap the shared lifecycle tracker. Every data method is a stub returning null or
 * 0, so the provider serves no content.
 */
package games.my.mrgs.internal;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.internal.diagnostics.DiagnosticsState;
import games.my.mrgs.internal.diagnostics.SelfDiagnostics;
import games.my.mrgs.internal.lifecycle.ActivityLifecycleTracker;
import games.my.mrgs.internal.lifecycle.LifecycleCallbacks;
import games.my.mrgs.internal.lifecycle.LifecycleTracker;

public class MRGSInitProvider extends ContentProvider {
    @Override
    public final boolean onCreate() {

        // Flags on the shared SelfDiagnostics.state record which startup steps ran: initCalled
        // always, the other two only on the Application branch.
        final DiagnosticsState diagnostics = SelfDiagnostics.state;
        diagnostics.initCalled = true;


        Context applicationContext = getContext();
        // Set before the type check, so ServiceImpl receives the context even when lifecycle
        // tracking cannot start.
        ServiceImpl.setAppContext(applicationContext);

        if (applicationContext instanceof Application) {
            diagnostics.withApplication = true;

            Log.d("MRGSInitProvider", "Starting lifecycle watcher");
            // The cast assumes getInstance returns an ActivityLifecycleTracker; any other type
            // throws ClassCastException here.
            ActivityLifecycleTracker lifecycleTracker = (ActivityLifecycleTracker) LifecycleTracker.getInstance();
            ((Application) applicationContext).registerActivityLifecycleCallbacks(new LifecycleCallbacks(lifecycleTracker));

            // Set only after registration returns, so it marks that the callbacks were actually
            // registered.
            diagnostics.sessionWatcherInitCalled = true;
        } else {
            Log.d("MRGSInitProvider", "Starting lifecycle watcher was failed, cause applicationContest is null");
        }
        // false is returned on both branches, so the result does not show which branch ran.
        return false;
    }

    /**
     * Query and the methods below do nothing: null results and zero affected rows.
     */
    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(@NonNull Uri uri, ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
