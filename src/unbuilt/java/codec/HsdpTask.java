/*
 * Runs one of two deferred HSDP actions, chosen by kind. Kind 0 treats target as an Activity,
 * builds an Intent from action, data and the extras map, and starts it with request code 0. Any
 * other kind treats target as an HsdpClient and, when its connection holds a service, sends a
 * binder transaction with the package name, both strings, the extras bundle and the client
 * callback. Remote failures are logged rather than rethrown.
 */
package codec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;
import com.safedk.android.utils.Logger;

import hsdpservice.HsdpService;
import hsdpservice.HsdpServiceProxy;
import intents.IntentBuilder;

import java.util.Map;

public final class HsdpTask implements Runnable {
  public final int kind;
  public final Object target;
  public final String action;
  public final String data;
  public final Object extras;

  /**
   * The types of target and extras must match kind: Activity and Map for kind 0, HsdpClient and
   * Bundle otherwise. A mismatch makes the casts in run throw ClassCastException.
   */
  public HsdpTask(int kind, Object target, Object extras, String action, String data) {
    this.kind = kind;
    this.target = target;
    this.action = action;
    this.data = data;
    this.extras = extras;
  }

  @Override public void run() {
    switch (this.kind) {
      case 0:
      {
        Activity activity = (Activity) target;
        Intent i = IntentBuilder.createIntent(action, data, (Map) extras);

        safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(activity, i, 0);

        return;
      }
      default:
      {
        HsdpClient hsdp = (HsdpClient) target;
        String argHSDP = action;
        String argHSDP2 = data;
        Bundle bundle = (Bundle) extras;
        try {
          HsdpService serviceInterface = (HsdpService) hsdp.connection.service;
          // If no service is bound yet, the request is dropped without any log.
          if (serviceInterface != null) {
            String packageName = hsdp.context.getPackageName();
            zza service = (HsdpServiceProxy) serviceInterface;
            // The write order (package name, action, data, bundle, callback) is the transaction's
            // layout, so reordering changes what the service receives.
            Parcel _data = service.zza();
            _data.writeString(packageName);
            _data.writeString(argHSDP);
            _data.writeString(argHSDP2);
            zzc.zzc(_data, bundle);
            zzc.zzd(_data, hsdp.callback);
            // Transaction code 2 selects the remote method; the error log below names it show.
            service.zzb(2, _data);
          }
        } catch (DeadObjectException hsdpService) {
          Log.e("HsdpClientImpl", "hsdpService is dead", hsdpService);
        } catch (RemoteException hsdpService) {
          Log.e("HsdpClientImpl", "Failed to call hsdpService.show", hsdpService);
        }
        return;
      }
    }
  }

  /**
   * Logs the call first and returns without starting anything when the intent is null.
   */
  public static void safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(Activity activity, Intent intent, int requestCode) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
    if (intent == null) {
      return;
    }
    activity.startActivityForResult(intent, requestCode);
  }
}
