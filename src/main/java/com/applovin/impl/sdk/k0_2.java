package com.applovin.impl.sdk;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.MRGSTransferManager;

import java.io.IOException;

/**
 * One holder for several background steps; the int picks the branch. Kind 12: saves the legacy
 * request queue while the app is in the background.
 */
public final class k0_2 implements Runnable {
    public final int a;

    public k0_2(int kind) {
        this.a = kind;
    }

    @Override
    public void run() {
        switch (this.a) {
            default: {
                try {
                    MRGSTransferManager.saveQueue();
                } catch (IOException e) {
                    MRGSLog.error("MRGSTransferManager can't save the send buffer: " + e);
                }
            }
        }
    }
}
