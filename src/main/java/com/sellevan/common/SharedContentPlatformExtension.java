/*
 * Handles three string operations for a platform bridge: storing a string in a private
 * SharedPreferences file under DATA_KEY, reading back that stored value, and querying a content
 * URI for the COLUMN_NAME column of its first row. Storing returns "true" or "false", reads return
 * "" when nothing is found or an error occurs, and unknown operations return null. The file, key
 * and column names are the same ones SharedDataContentProvider serves.
 */
package com.sellevan.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.DRATATIA.Log;
import com.jalsatix.Activity;
import com.jalsatix.PlatformExtension;

public class SharedContentPlatformExtension extends PlatformExtension
{
	public static final String COLUMN_NAME = "content";
	public static final String DATA_KEY = "shared_data";
	public static final String FILE_NAME = "shared_data";

	private static final String TAG = "shared_content_extension";

	/**
	 * Returns "" when nothing has been stored yet or when reading fails.
	 */
	private String getMySharedData(Activity activity)
	{

		try
		{
			SharedPreferences sharedPrefs = activity
					.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
			return sharedPrefs.getString(DATA_KEY, "");
		}
		catch (Exception ex)
		{
			Log.e("getMySharedData: ", ex.toString());
			return "";
		}

	}

	/**
	 * apply writes asynchronously, so "true" means the edit was queued, not that it reached disk;
	 * "false" only reports an exception while preparing the edit.
	 */
	private String shareData(Activity activity, String data)
	{
		try
		{
			SharedPreferences sharedPrefs = activity
					.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPrefs.edit();

			editor.putString(DATA_KEY, data);
			editor.apply();
		}
		catch (Exception ex)
		{
			Log.e("shareData: ", ex.toString());
			return "false";
		}
		return "true";
	}

	@Override
	public String process(Activity activity, String op, String params)
	{
		// op is compared with equals on op itself, so a null op throws rather than falling through
		// to null.
		if (op.equals("share_data"))
		{
			Log.i(TAG, "share_data");
			return shareData(activity, params);
		}
		else if (op.equals("query_shared_data"))
		{
			Log.i(TAG, "query_shared_data");
			return querySharedData(activity, params);
		}
		else if (op.equals("get_my_shared_data"))
		{
			Log.i(TAG, "get_my_shared_data");
			return getMySharedData(activity);
		}
		return null;
	}

	/**
	 * params must be a content URI string, such as one with authority <package>.dataprovider and
	 * path shared_data as served by SharedDataContentProvider.
	 */
	private String querySharedData(Activity activity, String params)
	{
		try
		{
			Uri uri = Uri.parse(params);
			Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
			if (cursor != null && cursor.moveToFirst())
			{
				// If the cursor lacks a content column, getColumnIndex returns -1 and getString
				// throws; the catch then logs it and "" is returned.
				return cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
			}
			else
			{
				Log.i("ERROR", "No Records Found");
			}
		}
		catch (Exception ex)
		{
			Log.e("readSharedData: ", ex.toString());

		}
		return "";
	}
}
