/*
 * Settles one TaskCompletionSource from whichever of two callbacks the remote side invokes. Mode 0
 * expects u0 with a zzg value, mode 1 expects a(Intent), and the mismatched callback fails the
 * task. A null value in the expected callback fails it with status 17. Every path uses
 * trySetResult or trySetException, so only the first outcome counts and later calls are ignored.
 */
package app.shortcuts;

import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.games.internal.v2.appshortcuts.zzg;
import com.google.android.gms.games.internal.v2.appshortcuts.zzw;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback extends zzw {
    // 0 accepts a shortcut result, 1 accepts an intent; any other callback fails with status 10
    public final int mode;
    /**
     * The task this callback completes. Holders of its Task, such as the caller of
     * CallbackAdapter.accept, see the result or the ApiException set here.
     */
    public final TaskCompletionSource taskSource;

    public TaskResultCallback(int mode, TaskCompletionSource taskSource) {
        this.mode = mode;
        this.taskSource = taskSource;
    }

    @Override // com.google.android.gms.games.internal.v2.appshortcuts.zzw
    public void u0(zzg result) {
        switch (mode) {
            case 0: {
                TaskCompletionSource taskCompletionSource = this.taskSource;
                // A null zzg is treated as a failure rather than as a successful null result.
                if (result == null) {
                    taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(new Status(17, null, null, null)));
                    return;
                }
                taskCompletionSource.trySetResult(result);
                return;
            }
            default: {
                Status status = new Status(10, null, null, null);
                this.taskSource.trySetException(ApiExceptionUtil.fromStatus(status));
                return;
            }
        }
    }

    @Override // com.google.android.gms.games.internal.v2.appshortcuts.zzw
    public void a(Intent intent) {
        switch (mode) {
            case 1: {
                TaskCompletionSource taskCompletionSource = this.taskSource;
                // The intent path follows the same rule: a null Intent fails the task with status
                // 17.
                if (intent == null) {
                    taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(new Status(17, null, null, null)));
                    return;
                }
                taskCompletionSource.trySetResult(intent);
                return;
            }
            default: {
                Status status = new Status(10, null, null, null);
                this.taskSource.trySetException(ApiExceptionUtil.fromStatus(status));
                return;
            }
        }
    }
}
