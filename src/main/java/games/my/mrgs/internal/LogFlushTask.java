/*
 * Snapshots every request still waiting in TransferManagerV2, queued sends first and pending ones
 * after, and hands the combined list to its data store to be saved.
 */
package games.my.mrgs.internal;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import games.my.mrgs.internal.http.HttpRequest;

public final class LogFlushTask implements Runnable {

    public LogFlushTask() {
    }

    @Override
    public final void run() {
        try {
            // Holding the pendingRequests lock keeps that list from changing between sizing,
            // copying and saving.
            synchronized (TransferManagerV2.pendingRequests) {
                int len = TransferManagerV2.pendingRequests.size();
                len += TransferManagerV2.sendQueue.size();

                List<HttpRequest> unsentList = new ArrayList<>(len);
                unsentList.addAll(TransferManagerV2.sendQueue);
                unsentList.addAll(TransferManagerV2.pendingRequests);

                TransferManagerV2.dataStore.save(unsentList);
            }
        } catch (Throwable t) {
            Log.e("MRGService", t.getMessage(), t);
        }
    }
}
