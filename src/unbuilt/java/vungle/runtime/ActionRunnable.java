/*
 * Wraps an ActionHost as a Runnable. run passes the owner to a static ActionHost.Tasks method
 * chosen by caseId: 0 gives performAction, and any other value gives performDefaultAction.
 */
package vungle.runtime;

public final class ActionRunnable implements Runnable {
    public final int caseId;
    public final ActionHost owner;

    public ActionRunnable(ActionHost owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                ActionHost.Tasks.performAction(this.owner);
                return;
            default:
                ActionHost.Tasks.performDefaultAction(this.owner);
                return;
        }
    }
}
