/*
 * Receives the result of the account picker that AndroidDevice.getGoogleAccountAsync starts,
 * removes itself from ServiceImpl's pending handler list, and passes the chosen account name to
 * the listener.
 */
package games.my.mrgs.internal;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;

public final class ActivityResultGoogleAccountHandler implements ActivityResultHandler {
    public final ServiceImpl serviceImpl;
    public final MRGSDevice.MRGSGoogleAccountListener listener;

    public ActivityResultGoogleAccountHandler(ServiceImpl serviceImpl, MRGSDevice.MRGSGoogleAccountListener listener) {
        this.serviceImpl = serviceImpl;
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10012 is the same value AndroidDevice passes as APPLICATION_PROPERTY_REQUEST, so results
        // from other activities fall through untouched and the handler stays registered.
        if (requestCode == 10012) {
            //noinspection SynchronizeOnNonFinalField
            synchronized (serviceImpl.pendingItems) {
                serviceImpl.pendingItems.remove(this);
            }

            String email = "";
            if (resultCode == Activity.RESULT_OK && data != null) {
                String accountType = data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
                // getStringExtra returns null when the extra is absent, so the listener can
                // receive null even on RESULT_OK.
                email = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                listener.onGoogleAccountReceived(email);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                email = "";
                listener.onGoogleAccountReceived(email);
                MRGSLog.d("getGoogleAccountAsync user canceled account choosing");
            }
        }
    }
}
