// Stand-in for Google Play services App Set: the client that answers the app set id.
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppSetIdClient {
    /** Test state: the id answered, or the failure thrown through the task when set. */
    public static volatile AppSetIdInfo info = new AppSetIdInfo("8b7a2c52-0f3e-4c1a-9f5d-6e2b1a0c3d4e", AppSetIdInfo.SCOPE_APP);
    public static volatile Exception failure;

    public Task<AppSetIdInfo> getAppSetIdInfo() {
        Exception e = failure;
        return e != null ? Tasks.<AppSetIdInfo>forException(e) : Tasks.forResult(info);
    }

    /** Restores the defaults above. */
    public static void reset() {
        info = new AppSetIdInfo("8b7a2c52-0f3e-4c1a-9f5d-6e2b1a0c3d4e", AppSetIdInfo.SCOPE_APP);
        failure = null;
    }
}
