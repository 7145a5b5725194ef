/*
 * Handles only the error callback. It posts an HsdpTask of kind 0 to the activity's UI thread,
 * which builds an intent from the stored strings and params and starts it for a result. It then
 * lets the superclass handle the error.
 */
package codec;

import dramerex.l61;

import android.app.Activity;
import android.os.Bundle;

import callbacks.HsdpCallback;

import java.util.Map;

public final class ActivityErrorCallback extends HsdpCallback {
  public final Activity activity;
  public final String title;
  public final String message;
  public final Object params;

  public ActivityErrorCallback(HsdpListener parent, l61 callback, Activity activity, String title,
        String message, Map params) {
    super(callback);
    this.activity = activity;
    this.title = title;
    this.message = message;
    this.params = params;
  }

  @Override public void onError(final Bundle p0) {

    Object params = this.params;
    Activity activity = this.activity;
    String title = this.title;
    String message = this.message;

    // HsdpTask takes its arguments in the order kind, target, extras, action, data. So params
    // fills the extras slot, title becomes the action and message becomes the data.
    activity.runOnUiThread(new HsdpTask(0, activity, params, title, message));
    super.onError(p0);
  }
}
