package ads.mediation

import dramerex.AppActivityTracker
import dramerex.DeferredInitializer
import dramerex.DurationFlagParsers
import dramerex.FlagDefaults
import dramerex.Logger
import dramerex.PersistedState
import dramerex.PersistedStateStore
import dramerex.SequentialStarter
import dramerex.ShowErrorListener

import android.os.SystemClock

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import loading.SuspendingLoader

/** Reports to [listener] that an activity could not be started because its window has no decor view. */
internal fun notifyMissingDecorView(listener: ShowErrorListener): suspend CoroutineScope.() -> Unit = {
  listener.onShowError(
    ShowError(
      ShowErrorCode.APP_NOT_FOREGROUND,
      "Activity failed to start, platform generated window has no DecorView.",
      null,
    )
  )
}

/**
 * Waits for the configured delay, then marks the app as backgrounded and notifies the background
 * listeners if the tracker is started and no activity is resumed.
 */
internal fun notifyBackgroundListeners(tracker: AppActivityTracker): suspend CoroutineScope.() -> Unit = {
  delay(
    tracker.flags.get(
      "gads:app_activity_tracker:notify_background_listeners_delay_ms",
      FlagDefaults.duration(
        500,
        DurationUnit.MILLISECONDS,
        "gads:app_activity_tracker:notify_background_listeners_delay_ms",
      ),
      DurationFlagParsers.DURATION,
    ) as Duration
  )
  synchronized(tracker) {
    // Re-checked after the delay (500 ms by default) so that an activity resuming within that
    // window does not count as backgrounding. The lock keeps this check and the flag write
    // together with other code synchronized on the tracker.
    if (tracker.isStarted && !tracker.hasResumedActivity()) {
      Logger.debug("App is now backgrounded", null)
      tracker.isBackgrounded = true
      // Taken once so every listener gets the same time. elapsedRealtime counts from boot,
      // including deep sleep, and is not wall-clock time.
      val backgroundedAt = SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
      for (listener in tracker.backgroundListeners) {
        // Each listener gets its own coroutine in tracker.scope instead of being called here, so
        // listener bodies are not run inline under the tracker lock.
        tracker.scope.launch(EmptyCoroutineContext) { listener.onAppBackgrounded(backgroundedAt) }
      }
    }
  }
}

/** Reads the first stored [PersistedState], or the default instance if there is none. */
internal fun readPersistedState(store: PersistedStateStore): suspend CoroutineScope.() -> PersistedState = {
  store.dataStore.get().data.firstOrNull() ?: PersistedState.getDefaultInstance()
}

internal fun runInitializer(target: DeferredInitializer): suspend CoroutineScope.() -> Unit = {
  target.initializer.initialize()
}

internal fun runLoader(loader: SuspendingLoader): suspend CoroutineScope.() -> Any? = {
  SuspendingLoader.load(loader)
}

/** Waits for the prerequisite of [starter], then starts it. */
internal fun startInOrder(starter: SequentialStarter): suspend CoroutineScope.() -> Unit = {
  starter.prerequisite.await()
  starter.runner.start()
}

/** Collects [flow], ignoring its values. */
internal fun collectAll(flow: Flow<*>): suspend CoroutineScope.() -> Unit = {
  flow.collect()
}
