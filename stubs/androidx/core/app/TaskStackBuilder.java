// Stand-in for androidx.core's TaskStackBuilder: wraps android.app.TaskStackBuilder.
package androidx.core.app;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class TaskStackBuilder {
    private final android.app.TaskStackBuilder b;

    private TaskStackBuilder(Context context) {
        b = android.app.TaskStackBuilder.create(context);
    }

    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(context);
    }

    public TaskStackBuilder addParentStack(ComponentName sourceActivityName) {
        b.addParentStack(sourceActivityName);
        return this;
    }

    public TaskStackBuilder addNextIntent(Intent nextIntent) {
        b.addNextIntent(nextIntent);
        return this;
    }

    public PendingIntent getPendingIntent(int requestCode, int flags) {
        return b.getPendingIntent(requestCode, flags);
    }
}
