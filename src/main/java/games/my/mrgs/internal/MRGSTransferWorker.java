/*
 * Background loop for the transfer manager. It first restores requests saved in an encrypted
 * buffer file, putting them at the front of the pending list, then waits briefly for the
 * advertising id. After that it repeats under MRGSTransferManager.lock: sending drained metrics at
 * intervals, sending one queued log, scheduling a flush, and waiting up to five seconds or until
 * the condition is signalled.
 */
package games.my.mrgs.internal;

import android.util.Log;

import com.facebook.login.n_2;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.utils.AppUtils;
import games.my.mrgs.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Отправляет запросы на сервер. */
public final class MRGSTransferWorker implements Runnable {

    public MRGSTransferWorker() {
    }

    @Override
    public final void run() {
        byte[] data = FileUtils.readFile(FileUtils.getDirectory() + "sendBuf.buf");

        if (data != null) {
            // Decryption uses a key from n_2.e; a null result skips the buffer and nothing is
            // restored.
            data = AppUtils.decrypt(data, n_2.e(n_2.d).getBytes(), true);

            if (data != null) {
                List<MRGSMap> unsentList = null;
                try {
                    ByteArrayInputStream bais = new ByteArrayInputStream(data);
                    ObjectInputStream ois = new ObjectInputStream(bais);
                    Object o = ois.readObject();
                    unsentList = (List<MRGSMap>)o;
                } catch (Exception e) {
                    Log.e("MRGService", e.getMessage(), e);
                }

                if (unsentList != null) {
                    synchronized (MRGSTransferManager.pendingRequests) {
                        // Inserting at index 0 puts restored requests ahead of any queued since
                        // start-up.
                        MRGSTransferManager.pendingRequests.addAll(0, unsentList);
                    }
                }
            }
        }

        // Up to five one-second waits, ending early once the advertising id is set; sending starts
        // afterwards whether or not it was set.
        for (int i = 0; i < 5; i++) {
            if (!MRGSDevice.getInstance().isAdvertisingIdSet()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) {
                }
            } else {
                break;
            }
        }

        while (true) {
            MRGSTransferManager.lock.lock();
            try {
                // requestCount holds the time of the last metrics check, so metrics go out once at
                // least 300 time units have passed, e.g. last 1000 and now 1300.
                if (AppUtils.getCurrentTime() - MRGSTransferManager.requestCount >= 300) {

                    MRGSTransferManager.requestCount = AppUtils.getCurrentTime();
                    MRGSMap performanceMetrics = MRGSTransferManager.drainMetrics();
                    if (performanceMetrics.size() > 0) {
                        MRGSTransferManager.sendWithDeviceId(performanceMetrics);
                    }
                }

                MRGSTransferManager.requestSender.sendNextLog();
                MRGSTransferManager.scheduleFlush();
                MRGSTransferManager.condition.await(5, TimeUnit.SECONDS);

            } catch (InterruptedException ignored) {
                // An interrupt flushes the queue and the loop carries on.
                MRGSTransferManager.flushQueue();
            } finally {
                MRGSTransferManager.lock.unlock();
            }
        }
    }
}
