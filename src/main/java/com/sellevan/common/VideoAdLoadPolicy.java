/*
 * Provides ad-loading timing constants plus a low-memory check and a capped backoff retry
 * schedule.
 */
package com.sellevan.common;

import android.app.ActivityManager;
import android.content.Context;

import com.DRATATIA.Log;

/**
 * Timing and retry constants for video ad loading.
 */
public final class VideoAdLoadPolicy
{
	public enum LoadState
	{
		IDLE,
		LOADING,
		READY,
		SHOWING
	}

	public enum AdFormat
	{
		REWARDED,
		INTERSTITIAL
	}

	public static final int MAX_LOAD_ATTEMPTS = 5;
	public static final long SETTLE_DELAY_MS = 3000L;

	public static final long INITIAL_INTERSTITIAL_DELAY_MS = 60000L;

	public static final long RETRY_BASE_DELAY_MS = 15000L;
	public static final long MAX_RETRY_DELAY_MS = 60000L;
	public static final long MEMORY_PRESSURE_RETRY_MS = 30000L;
	public static final long LOAD_TIMEOUT_MS = 60000L;

	private VideoAdLoadPolicy()
	{
	}

	/**
	 * Any missing context, missing service or exception yields false, so only a low-memory state
	 * reported by the system gives true.
	 */
	public static boolean isUnderMemoryPressure(Context context, String tag)
	{
		if (context == null)
		{
			return false;
		}
		try
		{
			ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			if (am == null)
			{
				return false;
			}
			ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(info);
			return info.lowMemory;
		}
		catch (Exception ignored)
		{
			Log.d(tag, "memory pressure check failed: " + ignored.toString());
			return false;
		}
	}

	/**
	 * Backoff doubles from 15000 ms and is capped at 60000 ms: attempt 1 gives now + 15000, 2
	 * gives now + 30000, 3 and 4 give now + 60000, and attempt 5 or above returns Long.MAX_VALUE
	 * so no further retry comes due; attempts of 0 or below are treated like 1.
	 */
	public static long retryAt(int attempt, long now)
	{
		if (attempt >= MAX_LOAD_ATTEMPTS)
		{
			return Long.MAX_VALUE;
		}
		int shift = Math.min(Math.max(attempt - 1, 0), 2);
		return now + Math.min(RETRY_BASE_DELAY_MS * (1L << shift), MAX_RETRY_DELAY_MS);
	}
}
