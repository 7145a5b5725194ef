/*
 * Shared base for the per-SDK privacy adapters. It holds the Activity that each adapter acts on
 * and detects the SDK by asking Reflection.classExists about the class named by getLibraryName. It
 * also writes verbose success or failure lines after a subclass tries to enable or disable data
 * sharing.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.Reflection;

public abstract class BasePrivacy implements PrivacyLibrary {

    public static final String OPT_IN = "1YN-";
    public static final String OPT_OUT = "1YY-";

    @NonNull
    public Activity activity;

    public BasePrivacy(@NonNull Activity activity) {
        this.activity = activity;
    }

    @NonNull
    public abstract String getLibraryName();


    @Override
    public final boolean isLibraryExists() {
        return Reflection.classExists(getLibraryName());
    }


    public void logSuccessCall(boolean isAllowShareData){
        Log.v("MRGSGDPR", String.format("<OK> %s CCPA sharing for SDK - %s", isAllowShareData ? "Enabled" : "Disabled", this.getLibraryName()));
    }

    /**
     * Only the throwable's message is logged, not its stack trace.
     */
    public void logFailedCall(boolean isAllowShareData, @NonNull Throwable th) {
        Log.v("MRGSGDPR",
                String.format(
                        "<ERROR> Failed to %s CCPA sharing for SDK - %s cause: \n %s",
                        isAllowShareData ? "Enabled" : "Disabled",
                        getLibraryName(),
                        th.getMessage()
                )
        );
    }

}
