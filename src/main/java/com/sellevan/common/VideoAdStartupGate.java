/*
 * The state moves from not_started through starting to ready, or ends in failed or timeout. The
 * timeout is applied lazily whenever get_state runs, including from can_preload, ready and
 * start_preload, and every method synchronizes on the instance.
 */
package com.sellevan.common;

import android.os.SystemClock;

import com.DRATATIA.Log;

/**
 * Tracks the ad SDK startup state and whether preloading is allowed. A setup still starting after
 * SETUP_TIMEOUT_MS times out and keeps preloading disabled.
 */
public final class VideoAdStartupGate
{
	private static final long SETUP_TIMEOUT_MS = 30_000L;
	private final String m_tag;
	private String m_state = "not_started";
	private long m_started_at;
	/**
	 * Starts true, but can_preload also requires the ready state, so preloading stays off until
	 * setup is ready.
	 */
	private boolean m_preload_enabled = true;

	public VideoAdStartupGate(String tag)
	{
		m_tag = tag;
	}

	public synchronized boolean can_preload()
	{
		return get_state().equals("ready") && m_preload_enabled;
	}

	/**
	 * Keeps an existing timeout state and marks any other state, including ready, as failed;
	 * preloading is disabled in every case.
	 */
	public synchronized void fail()
	{
		if (!m_state.equals("timeout"))
		{
			m_state = "failed";
		}
		m_preload_enabled = false;
		Log.e(m_tag, "stage=init_failed");
	}

	/**
	 * For example, if start ran at elapsed time 0 and this is read at 30000 ms or later, the state
	 * becomes timeout, and a later ready() returns false because the state is no longer starting.
	 */
	public synchronized String get_state()
	{
		if (m_state.equals("starting") && SystemClock.elapsedRealtime() - m_started_at >= SETUP_TIMEOUT_MS)
		{
			m_state = "timeout";
			m_preload_enabled = false;
			Log.e(m_tag, "stage=init_timeout; late completion will not enable preload");
		}
		return m_state;
	}

	/**
	 * Disables preloading until start_preload turns it back on once the state is ready.
	 */
	public synchronized void prepare_setup()
	{
		m_preload_enabled = false;
	}

	public synchronized boolean ready()
	{
		if (!get_state().equals("starting"))
		{
			return false;
		}
		m_state = "ready";
		Log.i(m_tag, "stage=init_ready elapsed_ms=" + (SystemClock.elapsedRealtime() - m_started_at));
		return true;
	}

	public synchronized boolean start()
	{
		if (!m_state.equals("not_started"))
		{
			return false;
		}
		m_started_at = SystemClock.elapsedRealtime();
		m_state = "starting";
		Log.i(m_tag, "stage=init_start");
		return true;
	}

	/**
	 * Re-enables preloading only in the ready state, so it cannot undo a failure or timeout.
	 */
	public synchronized boolean start_preload()
	{
		if (!get_state().equals("ready"))
		{
			return false;
		}
		m_preload_enabled = true;
		return true;
	}
}
