/*
 * Exposes the stored shared_data string read-only through a content provider whose authority is
 * the package name plus ".dataprovider". Only the path shared_data matches; query returns a
 * one-row, one-column cursor holding the stored string, or "" if none is stored. insert, update
 * and delete change nothing, and getType throws for unmatched URIs.
 */
package com.sellevan.common;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class SharedDataContentProvider extends ContentProvider
{
	static final int uriCode = 1;
	private UriMatcher uriMatcher;

	/**
	 * Writes are not supported: delete and update report zero rows, and insert returns null.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		return 0;
	}

	@Override
	public String getType(Uri uri)
	{
		if (uriMatcher.match(uri) == uriCode)
		{
			return "vnd.android.cursor.dir/text";
		}
		throw new IllegalArgumentException("Unsupported URI: " + uri);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		return null;
	}

	@Override
	public boolean onCreate()
	{
		// The authority is derived from the package, so each app using this provider gets its own,
		// e.g. com.example.app.dataprovider.
		String authority =
				getContext().getPackageName() + ".dataprovider";
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(authority, SharedContentPlatformExtension.FILE_NAME, uriCode);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
						String sortOrder)
	{
		String output = "";
		MatrixCursor cc;
		if (uriMatcher.match(uri) == uriCode)
		{
			SharedPreferences sharedPrefs = getContext()
					.getSharedPreferences(
							SharedContentPlatformExtension.FILE_NAME, Context.MODE_PRIVATE);
			output = sharedPrefs.getString(SharedContentPlatformExtension.DATA_KEY, "");
			cc = new MatrixCursor(new String[]{SharedContentPlatformExtension.COLUMN_NAME});
			cc.addRow(new Object[]{output});
		}
		else
		{
			// Unmatched URIs get an empty cursor with one column named "", so a caller's
			// moveToFirst returns false.
			cc = new MatrixCursor(new String[]{""});
		}
		return cc;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		return 0;
	}
}
