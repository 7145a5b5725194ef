/*
 * Relays HSDP service callbacks onto the activity's UI thread. Shown and dismissed each post a
 * CallbackRunnable that notifies the listener, and an error posts an ErrorFallbackTask built from
 * the stored activity, title, message and params. Each override posts its UI work first, then
 * passes the same bundle to the superclass handler.
 */
package codec;

import dramerex.l61;

import android.app.Activity;
import android.os.Bundle;

import callbacks.HsdpCallback;

import java.util.Map;

public final class ActivityCallback extends HsdpCallback {
  public final Activity activity;
  public final String title;
  public final String message;
  public final Object params;
  public final HsdpListener listener;

  /**
   * The params map is stored as Object, so onError casts it back to Map before handing it on.
   */
  public ActivityCallback(HsdpListener listener, l61 callback, Activity activity, String title,
        String message, Map params) {
    super(callback);
    this.activity = activity;
    this.title = title;
    this.message = message;
    this.params = params;
    this.listener = listener;
  }

  @Override public void onDismissed(final Bundle p0) {

    // Mode 1 marks the dismissal, but CallbackRunnable calls onUiEvent for every mode.
    CallbackRunnable runnable = new CallbackRunnable(this, 1);
    activity.runOnUiThread(runnable);
    super.onDismissed(p0);
  }

  @Override public void onError(Bundle p0) {

    String message = this.message;
    Object params = this.params;
    Activity activity = this.activity;
    String title = this.title;
    activity.runOnUiThread(new ErrorFallbackTask(this, activity, title, message, (Map) params));
    super.onError(p0);
  }

  @Override public void onShown(final Bundle p0) {

    CallbackRunnable runnable = new CallbackRunnable(this, 0);
    activity.runOnUiThread(runnable);
    super.onShown(p0);
  }
}
