package com.unity3d.ads.adplayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import java.util.concurrent.atomic.AtomicBoolean

internal class AdTaskRemovalDetectionService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Clear any earlier task-removal flag when the service starts.
        arm()
        // START_NOT_STICKY keeps the system from recreating the service after it is killed, so the
        // flag is only reset by an explicit start.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // The flag is set before stopSelf() so a later consumeTaskRemoved() sees the removal.
        markTaskRemoved()
        stopSelf()
    }

    companion object {
        /**
         * One process-wide flag, shared by every show.
         */
        private val taskRemovedDuringShow = AtomicBoolean(false)

        // Called from onStartCommand() to reset the flag.
        fun arm() {
            taskRemovedDuringShow.set(false)
        }

        // getAndSet reads and clears the flag in one atomic step.
        fun consumeTaskRemoved(): Boolean {
            return taskRemovedDuringShow.getAndSet(false)
        }

        // Called from onTaskRemoved() — the flag-set entry point.
        fun markTaskRemoved() {
            taskRemovedDuringShow.set(true)
        }

        fun start(context: Context) {
            // startService can throw, for example under background-start limits. The failure is
            // swallowed, and the show then runs without task-removal detection.
            runCatching {
                context.startService(
                    Intent(context, AdTaskRemovalDetectionService::class.java)
                )
            }
        }

        fun stop(context: Context) {
            runCatching {
                context.stopService(
                    Intent(context, AdTaskRemovalDetectionService::class.java)
                )
            }
        }
    }
}
