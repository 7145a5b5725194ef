/*
 * Shares named files from the app's internal files directory with another package on request.
 * onReceive snapshots the extras and runs handleExtractRequest on a background thread, keeping the
 * broadcast open with goAsync. If the sign extra matches the expected value, each listed file is
 * resolved under getFilesDir and kept only if it stays inside that directory. Each kept file
 * becomes a FileProvider URI with read access granted to the named package, and the URIs are
 * broadcast back. The broadcast's result data reports Success, Invalid sign or the exception text.
 */
package com.sellevan.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogsExtractor extends BroadcastReceiver {
    private static final String TAG = "LogExtract";
    private static final String FILES_LIST_KEY = "files";
    private static final String SIGN_KEY = "sign";
    private static final String PACKAGE_KEY = "package";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();


    private void extract_data(Context ctx, String pkg_name, ArrayList<String> files_list) {
        Intent itt = new Intent("android.intent.action.SEND_MULTIPLE");
        // This replaces the SEND_MULTIPLE action given to the constructor, so the broadcast goes
        // out with the LOGS action.
        itt.setAction("com.sellevan.log_extract.LOGS");
        // Only files that exist and lie inside the base directory get a URI. Others are logged and
        // skipped, and the broadcast is still sent even if the list ends up empty.
        ArrayList<Uri> uri_list = new ArrayList<>(files_list.size());
        for (String fl: files_list) {
            Log.i(TAG, "extract file " + fl);
            Uri uri = extract_file(ctx, fl);
            if (uri != null) {
                uri_list.add(uri);
                // Read access is granted per URI, and only to the package named in the request.
                ctx.grantUriPermission(pkg_name, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }

        itt.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String sender = ctx.getApplicationContext().getPackageName();
        itt.putExtra(PACKAGE_KEY, sender);
        itt.putParcelableArrayListExtra(FILES_LIST_KEY, uri_list);
        ctx.getApplicationContext().sendBroadcast(itt);
    }

    private Uri extract_file(Context ctx, String file) {
        File baseDir = ctx.getApplicationContext().getFilesDir();
        File fl = new File(baseDir, file);
        // Comparing canonical paths resolves ".." and symlinks. For example,
        // "../shared_prefs/a.xml" resolves outside the directory and is rejected.
        if (!isInsideDir(baseDir, fl)) {
            Log.e(TAG, "file outside files dir " + file);
            return null;
        }
        if (fl.exists()) {
            String packageName = ctx.getApplicationContext().getPackageName();
            // This also makes the file world-readable at the filesystem level, in addition to the
            // URI grant.
            fl.setReadable(true, false);
            // The authority must match a declared provider. If it does not, getUriForFile throws
            // IllegalArgumentException, and the exception text becomes the result data.
            return FileProvider.getUriForFile(ctx.getApplicationContext(), packageName + ".fileprovider", fl);
        } else {
            Log.e(TAG, "file not exists " + file);
        }
        return null;
    }

    private static boolean isInsideDir(File baseDir, File fl) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = fl.getCanonicalPath();
            // Appending the separator rejects the base directory itself and siblings that share
            // its prefix, such as a "files2" directory.
            return filePath.startsWith(basePath + File.separator);
        } catch (IOException ex) {
            return false;
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final PendingResult asyncResult = goAsync();
        final Context appContext = context.getApplicationContext();
        final Bundle bundle = intent.getExtras() != null ? new Bundle(intent.getExtras()) : null;

        try {
            EXECUTOR.execute(() -> handleExtractRequest(bundle, appContext, asyncResult));
        } catch (RuntimeException ex) {
            Log.e(TAG, "Failed scheduling receiver work: " + ex.toString());
            // The scheduling error is reported to the sender as result data before the broadcast
            // is finished.
            asyncResult.setResultData(ex.toString());
            asyncResult.finish();
        }
    }

    private void handleExtractRequest(final Bundle bundle, final Context context, final PendingResult doAsyncResult) {
        Log.i(TAG, "onReceive");

        try {
            if (bundle != null) {
                // A missing sign defaults to "invalid" and takes the Invalid sign branch.
                final CharSequence sign = bundle.getCharSequence(SIGN_KEY, "invalid");
                if (sign != null && sign.equals("rbx.sign.valid")) {
                    CharSequence extra = bundle.getCharSequence(PACKAGE_KEY);
                    // A missing package extra fails here on toString(), and a missing file list
                    // fails on size() in extract_data. Both are caught below and reported as
                    // exception text.
                    extract_data(context, extra.toString(), bundle.getStringArrayList(FILES_LIST_KEY));
                    doAsyncResult.setResultData("Success");
                } else {
                    Log.e(TAG, "invalid sign");
                    doAsyncResult.setResultData("Invalid sign");
                }
            }
            else
                Log.e(TAG, "Extras are null");
        } catch (Exception ex) {
            Log.e(TAG, "Exception: " + ex.toString());
            doAsyncResult.setResultData(ex.toString());
        } finally {
            // Must call finish() so the BroadcastReceiver can be recycled.
            doAsyncResult.finish();
        }
    }
}
