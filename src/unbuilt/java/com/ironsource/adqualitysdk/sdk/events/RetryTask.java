/*
 * Background task that resends a report when it runs: it asks the reporter's session to send again
 * with the reporter's stored context and identity, passing false.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class RetryTask extends BackgroundTask {

    public ResponseReporter owner;

    public RetryTask(ResponseReporter params) {
        owner = params;
    }

    @Override
    public final void run() {
        ResponseReporter owner = this.owner;
        // The owner's fields are read at run time, so this uses whatever the `ResponseReporter`
        // held when the task was built.
        owner.session.sendReport(owner.context, owner.identity, false);
    }
}
