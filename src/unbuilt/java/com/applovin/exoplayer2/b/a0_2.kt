/*
 * Runs one of four deferred actions chosen by a. Selectors 0 to 2 forward c and the long b to one
 * static method each. Any other selector treats c as an activity name and b as a time in
 * milliseconds. That path updates the tracker's current session, schedules a session-end task when
 * no activity is in the foreground, logs the seconds spent on the activity and persists the
 * session; the two-argument constructor always builds it.
 */
package com.applovin.exoplayer2.b

import android.content.Context
import android.os.Bundle

import com.applovin.impl.adview.activity.a.c_2
import com.applovin.impl.adview.activity.a.f_2
import com.applovin.impl.adview.y_2
import com.applovin.impl.sdk.m_2
import com.facebook.FacebookSdk
import com.facebook.appevents.h_2
import com.facebook.internal.FetchedAppSettingsManager

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import settings.UserSettings
import shield.CrashShield
import tracking.SessionInfo
import tracking.SessionTracker

/**
 * c is cast to a different type for each selector, so it must match what the chosen case expects.
 */
class a0_2(@JvmField val c: Any, @JvmField val b: Long, @JvmField val a: Int) : Runnable {
    /**
     * The arguments are swapped into primary order, and selector 3 is fixed, which reaches the
     * else branch.
     */
    constructor(time: Long, activityName: String) : this(activityName, time, 3)

    override fun run() {
        when (a) {
            0 -> g_2.a_2.e(c as g_2.a_2, b)
            1 -> c_2.d(c as y_2, b)
            2 -> m_2.c(c as m_2, b)
            else -> {
                val currentTime = b
                val activityName = c as String
                // The first event with no current session starts a new one at this time; later
                // events only move its last event time.
                if (SessionTracker.currentSession == null) {
                    SessionTracker.currentSession = SessionInfo(currentTime, null)
                }
                val session = SessionTracker.currentSession
                if (session != null) {
                    session.lastEventTime = currentTime
                }
                // No activity left in the foreground: schedule the session-end task
                if (SessionTracker.foregroundCount.get() <= 0) {
                    val task = f_2(currentTime, activityName)
                    // Scheduling the task and storing its future share futureLock, so other code
                    // holding that lock sees the stored future together with its task.
                    synchronized(SessionTracker.futureLock) {
                        val executor: ScheduledExecutorService = SessionTracker.executor
                        val settings = FetchedAppSettingsManager.b(FacebookSdk.b())
                        // Timeout in seconds, 60 when no settings are available
                        SessionTracker.currentFuture = executor.schedule(task, (settings?.d ?: 60).toLong(), TimeUnit.SECONDS)
                    }
                }
                val appearTime = SessionTracker.activityAppearTime
                // Integer division truncates, so an appear time of 10000 and a current time of
                // 25500 give 15. An appear time of 0 or less gives 0, so nothing is logged.
                val timeSpent = if (appearTime > 0L) (currentTime - appearTime) / 1000 else 0L
                val context: Context = FacebookSdk.a()
                val appSettings = FetchedAppSettingsManager.f(FacebookSdk.b(), false)
                // Logs the seconds spent on the activity when automatic logging is on
                if (appSettings != null && appSettings.g && timeSpent > 0L) {
                    val logger = h_2(context, null)
                    val bundle = Bundle(1)
                    bundle.putCharSequence("fb_aa_time_spent_view_name", activityName)
                    val value = timeSpent.toDouble()
                    // The event is sent only when logging is enabled and the logger is not
                    // blocked. If sending throws, the exception is reported instead of leaving
                    // run().
                    if (UserSettings.isLoggingEnabled() && !CrashShield.isBlocked(logger)) {
                        try {
                            logger.e("fb_aa_time_spent_on_view", value, bundle, false, SessionTracker.sessionId())
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(logger, e)
                        }
                    }
                }
                // This runs whether or not a timeout was scheduled or time was logged, so the
                // updated last event time is saved whenever a session exists.
                SessionTracker.currentSession?.persist()
            }
        }
    }
}
