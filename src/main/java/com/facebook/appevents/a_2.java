package com.facebook.appevents;

import games.my.mrgs.internal.MRGSTransferManager;

/**
 * One holder for several background steps; the int picks the branch. Kind 8: sends the legacy
 * request queue at once (an urgent request was just put at its front).
 */
public final class a_2 implements Runnable {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public void run() {
        switch (this.a) {
            default: {
                MRGSTransferManager.flushQueue();
            }
        }
    }
}
