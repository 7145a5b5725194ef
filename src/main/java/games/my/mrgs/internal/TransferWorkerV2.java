/*
 * Runs the V2 transfer thread. It first restores saved requests ahead of any that are already
 * pending, then loops forever. Each round flushes storage and the event tracker, sends pending
 * requests when allowed, and waits up to ITERATION_DELAY seconds.
 */
package games.my.mrgs.internal;

import games.my.mrgs.utils.AppUtils;

import games.my.mrgs.internal.http.HttpRequest;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

public final class TransferWorkerV2 implements Runnable {
    @Override
    public void run() {
        synchronized (TransferManagerV2.pendingRequests) {
            Collection<HttpRequest> fromFile = TransferManagerV2.dataStore.load();
            // Index 0 puts saved requests before the ones queued since startup.
            TransferManagerV2.pendingRequests.addAll(0, fromFile);
        }

        while (true) {
            TransferManagerV2.lock.lock();
            try {
                TransferManagerV2.storage.flush();
                TransferManagerV2.tracker.flushIfNeeded(null);
                // Sends while the app is in the foreground, or within 15 seconds of lastSendTime
                // while hasPendingSend is set.
                if (!TransferManagerV2.hasPendingSend || AppUtils.nowSeconds() - TransferManagerV2.lastSendTime < 15L) {
                    TransferManagerV2.sendPending();
                }
                // await releases the lock while it waits, and a signal on condition ends the wait
                // early.
                TransferManagerV2.condition.await(TransferManagerV2.ITERATION_DELAY, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {

                // An interrupt triggers an immediate send, and the loop then continues.
                TransferManagerV2.sendPending();
            } finally {
                TransferManagerV2.lock.unlock();
            }
        }
    }
}
