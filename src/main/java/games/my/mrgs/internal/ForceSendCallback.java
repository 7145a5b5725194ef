/*
 * Handler callback that, for messages whose arg1 is 1000, runs the service's referral tracking and
 * records the referrer as checked on success.
 */
package games.my.mrgs.internal;

import android.os.Handler;
import android.os.Message;

import games.my.mrgs.MRGService;

public final class ForceSendCallback implements Handler.Callback {

    @Override
    public final boolean handleMessage(Message msg) {

        switch (msg.arg1) {
        case 1000:
            boolean rc = ((ServiceImpl) MRGService.getInstance()).trackReferralIfNeeded();
                // The flag is set only when tracking succeeds, so a failed attempt leaves it
                // unchanged.
                if (rc) {
                    MRGSTransferManager.isReferrerChecked = true;
                }
                return true;
        }

        // Returning false lets the Handler pass other messages to its own handleMessage.
        return false;
    }
}
