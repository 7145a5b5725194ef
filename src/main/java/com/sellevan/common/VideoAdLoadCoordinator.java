/*
 * All state is static and guarded by LOCK: s_current is the holder of the grant, QUEUE holds
 * waiters in FIFO order, and each request gets a generation from a counter that skips zero.
 * request, release, cancel and watchdog expiry choose the next holder under the lock through
 * advanceLocked, then dispatch posts performGrant to the main looper after the lock is released,
 * where the watchdog is armed and onGranted runs. Callers hand the generation received in
 * onGranted back to release, so a late release from an expired or cancelled grant is ignored.
 */
package com.sellevan.common;

import android.os.Handler;
import android.os.Looper;

import com.DRATATIA.Log;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Serializes video ad loads: one request holds the grant at a time while others wait in an
 * in-memory queue. A watchdog expires a grant that is not released within the load timeout.
 */
public final class VideoAdLoadCoordinator
{
	/**
	 * Receives the generation of the request it belongs to, which release needs to match.
	 */
	public interface Callback
	{
		void run(long generation);
	}

	public static final class Request
	{
		final Object owner;
		final String label;
		final long generation;
		final Callback onGranted;
		final Callback onExpired;
		/**
		 * One Runnable instance per request, so removeCallbacks can remove exactly this request's
		 * pending timeout.
		 */
		final Runnable watchdog;

		public Request(
				Object owner,
				String label,
				long generation,
				Callback onGranted,
				Callback onExpired)
		{
			this.owner = owner;
			this.label = label;
			this.generation = generation;
			this.onGranted = onGranted;
			this.onExpired = onExpired;
			watchdog = this::onWatchdogFired;
		}

		private void onWatchdogFired()
		{
			expire(this);
		}
	}

	private static final String TAG = "video_ad_load";
	private static final Object LOCK = new Object();
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());
	private static final ArrayDeque<Request> QUEUE = new ArrayDeque<>();
	private static Request s_current;
	private static long s_next_generation = 1L;

	private VideoAdLoadCoordinator()
	{
	}

	/**
	 * Caller must hold LOCK. Removes the outgoing holder's pending watchdog, then promotes the
	 * queue head, returning the new holder or null when nothing waits.
	 */
	private static Request advanceLocked()
	{
		if (s_current != null)
		{
			HANDLER.removeCallbacks(s_current.watchdog);
		}
		s_current = QUEUE.pollFirst();
		return s_current;
	}

	/**
	 * Owners are compared by identity. Every queued request of the owner is dropped and its held
	 * grant released, without calling onGranted or onExpired for them.
	 */
	public static void cancel(Object owner)
	{
		Request to_grant = null;
		synchronized (LOCK)
		{
			Iterator<Request> it = QUEUE.iterator();
			while (it.hasNext())
			{
				if (it.next().owner == owner)
				{
					it.remove();
				}
			}
			if (s_current != null && s_current.owner == owner)
			{
				Log.d(TAG, "cancelled " + s_current.label + " generation " + s_current.generation);
				to_grant = advanceLocked();
			}
		}
		dispatch(to_grant);
	}

	/**
	 * Posting instead of calling means grants always run on the main thread and never while LOCK
	 * is held.
	 */
	private static void dispatch(Request r)
	{
		if (r == null)
		{
			return;
		}
		HANDLER.post(() -> performGrant(r));
	}

	/**
	 * The s_current check makes a watchdog for a request that is no longer current do nothing.
	 * onExpired runs outside the lock, and even if it throws, the next waiter is still dispatched.
	 */
	private static void expire(Request r)
	{
		Request to_grant;
		synchronized (LOCK)
		{
			if (s_current != r)
			{
				return;
			}
			Log.e(TAG, "watchdog expired " + r.label + " generation " + r.generation);
			to_grant = advanceLocked();
		}
		try
		{
			r.onExpired.run(r.generation);
		}
		catch (Throwable ex)
		{
			Log.e(TAG, "failed to expire " + r.label + ": " + ex.toString());
		}
		dispatch(to_grant);
	}

	private static boolean isCurrentLocked(Object owner, long generation)
	{
		return s_current != null && s_current.owner == owner && s_current.generation == generation;
	}

	/**
	 * Rechecks s_current because the request may have been cancelled or replaced between the post
	 * and this run. The watchdog is armed before onGranted so the timeout counts from the grant,
	 * and a throwing onGranted releases the grant immediately.
	 */
	private static void performGrant(Request r)
	{
		synchronized (LOCK)
		{
			if (s_current != r)
			{
				return;
			}
			HANDLER.postDelayed(r.watchdog, VideoAdLoadPolicy.LOAD_TIMEOUT_MS);
		}

		Log.d(TAG, "granted " + r.label + " generation " + r.generation);
		try
		{
			r.onGranted.run(r.generation);
		}
		catch (Throwable ex)
		{
			Log.e(TAG, "failed to start " + r.label + ": " + ex.toString());
			release(r.owner, r.generation);
		}
	}

	/**
	 * Zero is skipped when the counter wraps, so the generations issued run 1 up to
	 * Long.MAX_VALUE, then through the negative values, and never include 0.
	 */
	private static long nextGenerationLocked()
	{
		long generation = s_next_generation;
		++s_next_generation;
		if (s_next_generation == 0L)
		{
			s_next_generation = 1L;
		}
		return generation;
	}

	/**
	 * Used by request to allow each owner at most one outstanding request, held or waiting.
	 */
	private static boolean ownsOrWaitsLocked(Object owner)
	{
		if (s_current != null && s_current.owner == owner)
		{
			return true;
		}
		for (Request request : QUEUE)
		{
			if (request.owner == owner)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true only when both owner and generation match the current holder; the next waiter
	 * is then dispatched.
	 */
	public static boolean release(Object owner, long generation)
	{
		Request to_grant;
		synchronized (LOCK)
		{
			if (!isCurrentLocked(owner, generation))
			{
				return false;
			}
			Log.d(TAG, "released " + s_current.label + " generation " + generation);
			to_grant = advanceLocked();
		}
		dispatch(to_grant);
		return true;
	}

	/**
	 * Returns false for a null owner or callback, or when the owner already holds or waits;
	 * otherwise the request is granted at once if nothing holds the grant, else queued.
	 */
	public static boolean request(
			Object owner,
			String label,
			Callback on_granted,
			Callback on_expired)
	{
		if (owner == null || on_granted == null || on_expired == null)
		{
			return false;
		}

		Request to_grant = null;
		synchronized (LOCK)
		{
			if (ownsOrWaitsLocked(owner))
			{
				return false;
			}

			Request request = new Request(
					owner,
					label,
					nextGenerationLocked(),
					on_granted,
					on_expired);
			if (s_current == null)
			{
				s_current = request;
				to_grant = request;
			}
			else
			{
				QUEUE.addLast(request);
				Log.d(TAG, "queued " + label + " behind " + s_current.label);
			}
		}

		dispatch(to_grant);
		return true;
	}
}
