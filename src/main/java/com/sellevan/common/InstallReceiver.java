/*
 * Records the extras of a received broadcast so the app can read them later. onReceive snapshots
 * the extras and passes them to a single background thread, which writes their text values as one
 * JSON string to default shared preferences under STORAGE_KEY. getData reads that string back and
 * clearData removes it.
 */
package com.sellevan.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallReceiver extends BroadcastReceiver {
	public static final String STORAGE_KEY = "InstallReceiver-data";

	private static final String TAG = "InstallReceiver";
	private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

	public static void clearData(final Context context) {
		try {
			PreferenceManager.getDefaultSharedPreferences(context).edit().remove(STORAGE_KEY).apply();
		} catch (Exception ex) {
			Log.e(TAG, "Exception: " + ex.toString());
		}
	}

	/**
	 * Returns an empty string when nothing is stored or the read throws.
	 */
	public static String getData(final Context context) {
		String result = "";

		try {
			result = PreferenceManager.getDefaultSharedPreferences(context).getString(STORAGE_KEY, result);
		} catch (Exception ex) {
			Log.e(TAG, "Exception: " + ex.toString());
		}

		return result;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// goAsync keeps the broadcast pending until finish(). finish() is reached either in the
		// scheduling-failure branch or in saveExtras' finally.
		final PendingResult asyncResult = goAsync();
		final Context appContext = context.getApplicationContext();
		// The copy gives the worker its own snapshot of the extras, independent of the Intent.
		final Bundle bundle = intent.getExtras() != null ? new Bundle(intent.getExtras()) : null;

		try {
			EXECUTOR.execute(() -> saveExtras(bundle, appContext, asyncResult));
		} catch (RuntimeException ex) {
			Log.e(TAG, "Failed scheduling receiver work: " + ex.toString());
			asyncResult.finish();
		}
	}

	private static void saveExtras(final Bundle extras, final Context context, final PendingResult doAsyncResult) {
		Log.i(TAG, "onReceive");

		try {
			final Bundle bundle = extras;
			if (bundle != null) {
				// first of all - let's log all passed extras
				Log.i(TAG, "Extras:");
				for (final String key : bundle.keySet()) {
					Log.e(TAG, key + " -> " + bundle.get(key));
				}

				// and write all extras to preferences
				final JSONObject object = new JSONObject();

				for (final String key : bundle.keySet()) {
					try {
						// Bundle.getCharSequence returns null for values of another type, so
						// non-text extras are left out of the JSON.
						final CharSequence charSequence = bundle.getCharSequence(key);
						if (charSequence != null) object.put(key, charSequence);
					} catch (JSONException e) {
					}
				}

				// Each broadcast replaces the previously stored JSON. apply() commits the write
				// asynchronously.
				PreferenceManager.getDefaultSharedPreferences(context).edit().putString(STORAGE_KEY, object.toString()).apply();
			} else
				Log.e(TAG, "Extras are null");
		} catch (Exception ex) {
			Log.e(TAG, "Exception: " + ex.toString());
		} finally {
			// Must call finish() so the BroadcastReceiver can be recycled.
			doAsyncResult.finish();
		}
	}
}
