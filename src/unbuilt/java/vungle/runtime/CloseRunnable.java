/*
 * Wraps a LoaderHost as a Runnable. caseId 0 calls LoaderHost.Tasks.close, and any other value
 * calls closeDefault, each given the stored owner.
 */
package vungle.runtime;

public final class CloseRunnable implements Runnable {
    public final int caseId;
    public final LoaderHost owner;

    public CloseRunnable(LoaderHost owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                LoaderHost.Tasks.close(this.owner);
                return;
            default:
                LoaderHost.Tasks.closeDefault(this.owner);
                return;
        }
    }
}
