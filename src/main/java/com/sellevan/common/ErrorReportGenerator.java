/*
 * Packs the app's log, profile and profiler files into a zip written to a content URI.
 * writeArchive names four files in the app's files directory and hands them to zipper, which
 * streams each existing file into its own entry. Any exception reaching writeArchive makes it log
 * and return false.
 */
package com.sellevan.common;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateFormat;

import com.DRATATIA.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

class ErrorReportGenerator
{
	private static final String TAG = "error_report";

	public ErrorReportGenerator()
	{
	}

	public static String generateFileName(String prefix)
	{
		final Date date = new Date();
		// Produces prefix_yyyy_MM_dd_HH_mm_ss.zip from the current local time on a 24-hour clock,
		// so names with one prefix sort by creation time.
		return prefix + "_" +  DateFormat.format("yyyy_MM_dd_HH_mm_ss", date) + ".zip";
	}

	public static boolean writeArchive(Context context, Uri uri)
	{
		try
		{
			ArrayList<String> names = new ArrayList<>(2);
			names.add("curr_log.txt");
			names.add("prev_log.txt");
			names.add("profile.json");
			names.add("profiler_results.txt");

			// zipper skips files that do not exist, so a partial archive still counts as success.
			zipper(context, names, context.getContentResolver().openOutputStream(uri));

			return true;
		}
		catch (Exception ex)
		{
			Log.e(TAG, "failed " + ex);
			return false;
		}
	}

	public static void zipper(Context context, ArrayList<String> names, OutputStream stream) throws IOException
	{
	    ZipOutputStream zipstream = new ZipOutputStream(stream);
	    // -1 selects the default deflate compression level.
	    zipstream.setLevel(-1);
	    byte[] buffer = new byte[1024];

	    try
	    {
			for (String name : names)
			{
				File file = new File(context.getApplicationContext().getFilesDir(), name);

				if (!file.exists())
					continue;

				// Entries are flat, named by the file name only.
				ZipEntry zipEntry = new ZipEntry(file.getName());
				zipstream.putNextEntry(zipEntry);

				FileInputStream in = new FileInputStream(file);

				int read;
				// read returns -1 at end of file; a zero-length read just writes nothing.
				while ((read = in.read(buffer)) >= 0)
					zipstream.write(buffer, 0, read);

				in.close();
				zipstream.closeEntry();
			}
	    }
	    catch (ZipException ex)
	    {
			// A ZipException is logged and the archive is still closed with what was written,
			// while other IOExceptions propagate to writeArchive.
			Log.e(TAG, "ZipException: " + ex.toString());
			ex.printStackTrace();
	    }

		zipstream.close();

		Log.i(TAG, "finished");
	}
}
