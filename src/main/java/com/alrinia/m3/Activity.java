/*
 * Extends the platform activity so the COPPA consent flow uses four named HTML pages, and reports
 * device RAM figures taken from the system ActivityManager. Each memory getter fills a new
 * MemoryInfo on every call, so values are current rather than cached.
 */
package com.alrinia.m3;

import android.app.ActivityManager;
import android.content.Context;

import com.DRATATIA.Log;

import games.my.mrgs.coppa.MRGSCOPPA;

public class Activity extends PlatformActivity
{

// |  Public Methods |
// -------------------
	@Override
	public void setupCOPPAParams()
	{
		// The base setup runs first, so if it sets any of these four file parameters, the names
		// below replace its values.
		super.setupCOPPAParams();
		MRGSCOPPA.getInstance().getParameters().setBirthdayFile("mrgscoppa_birthday.html");
		MRGSCOPPA.getInstance().getParameters().setEmailFile("mrgscoppa_email.html");
		MRGSCOPPA.getInstance().getParameters().setCheckFile("mrgscoppa_check.html");
		MRGSCOPPA.getInstance().getParameters().setRestrictFile("mrgscoppa_restrict.html");
	}

	public long getFreeMemory() {
		// Stays 0 when the service lookup or the memory query throws, so 0 is the result on any
		// failure.
		long freeSize = 0L;
		try {
			ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
			activityManager.getMemoryInfo(memoryInfo);
			// availMem is the system's figure for available memory in bytes.
			freeSize = memoryInfo.availMem;
		} catch (Exception e){
			Log.e("getFreeMemory: ", e.toString());
		}
		return freeSize;
	}

	public long getTotalMemory() { // ram totale
		long totalSize = 0;
		try {
			ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
			activityManager.getMemoryInfo(memoryInfo);
			// totalMem is the device's total memory in bytes, read the same way as getFreeMemory
			// but from the other field.
			totalSize = memoryInfo.totalMem;
		} catch (Exception e){
			Log.e("getTotalMemory: ", e.toString());
		}
		return totalSize;
	}

}
