/*
 * Wraps a LoaderHost as a Runnable that picks one of four static LoaderHost.Tasks methods by
 * caseId. 0 runs load, 1 runs loadSecondary, 2 runs loadTertiary, and any other value, including
 * negatives, runs loadDefault, each given the stored owner.
 */
package vungle.runtime;

public final class LoaderRunnable implements Runnable {
    public final int caseId;
    public final LoaderHost owner;

    public LoaderRunnable(LoaderHost owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                LoaderHost.Tasks.load(this.owner);
                return;
            case 1:
                LoaderHost.Tasks.loadSecondary(this.owner);
                return;
            case 2:
                LoaderHost.Tasks.loadTertiary(this.owner);
                return;
            default:
                LoaderHost.Tasks.loadDefault(this.owner);
                return;
        }
    }
}
