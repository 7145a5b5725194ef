/*
 * Wraps an ActionHost as a Runnable. caseId 0 calls ActionHost.Tasks.release, 1 calls
 * releaseSecondary, and any other value calls releaseDefault, each with the stored owner as
 * argument.
 */
package vungle.runtime;

public final class ReleaseRunnable implements Runnable {
    public final int caseId;
    public final ActionHost owner;

    public ReleaseRunnable(ActionHost owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                ActionHost.Tasks.release(this.owner);
                return;
            case 1:
                ActionHost.Tasks.releaseSecondary(this.owner);
                return;
            default:
                ActionHost.Tasks.releaseDefault(this.owner);
                return;
        }
    }
}
