/*
 * Runs the owning InitTask's runnable; InitTask posts this task to the main thread, so that
 * runnable runs there.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ForwardRunnableTask extends Task {
    public InitTask owner;

    public ForwardRunnableTask(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.runnable.run();
    }
}
