/*
 * Turns the callback-based OpenUDID lookup into a blocking Callable: the first call starts the
 * request, and every call then sleeps in 100 ms steps until the callback stores the value and sets
 * ready.
 */
package app.misc.utils;

import games.my.mrgs.MRGSDevice;

import java.util.concurrent.Callable;

public final class OpenUdidFetcher implements Callable<String> {
    public volatile String udid;
    public volatile boolean ready = false;
    public volatile boolean requested = false;

    @Override
    public String call() throws Exception {
        if (!requested) {
            requested = true;
            MRGSDevice.getInstance().getOpenUDID(openUDID -> {
                udid = openUDID;
                ready = true;
            });
        }

        while (!ready) {
            Thread.sleep(100);
        }
        return udid;
    }
}
