/*
 * Moves a start step onto the main thread through ThreadHandler.runOnMainThread. There it either
 * reports init status, when the manager is not ready, or sets initDone on the manager.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class DeferredStart extends Task3 {
    public final AdQualityManager owner;

    public DeferredStart(AdQualityManager adQualityManager) {
        this.owner = adQualityManager;
    }

    @Override
    public final void run() {
        ThreadHandler.runOnMainThread(new Task3() {
            @Override
            public final void run() {
                // The not-ready path returns right after reporting, so initDone keeps whatever
                // value it had.
                if (!AdQualityManager.isReady(DeferredStart.this.owner)) {
                    AdQualityManager.reportInitStatus(DeferredStart.this.owner);
                    return;
                }
                AdQualityManager manager = DeferredStart.this.owner;
                int step = AdQualityManager.counter + 51;
                AdQualityManager.counterU = step % 128;
                int parity = step % 2;
                manager.initDone = true;
            }
        });
    }
}
