package android.support.v4.media;

import android.accounts.AccountManager;
import android.content.Intent;

/**
 * Intent helpers.
 */
public final class b_2 {
    private b_2() {
    }

    /**
     * The system account chooser limited to the given account types.
     */
    public static Intent h(String[] accountTypes) {
        return AccountManager.newChooseAccountIntent(null, null, accountTypes, null, null, null, null);
    }
}
