/*
 * Sets an AdSession's busy flag and passes the same value to its update method, all while holding
 * the session's lock. Which value is used depends on the parity of the shared AdSession sequence
 * counters, which other classes here also step.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ControllerCallback implements ReflectiveTask {
    public AdSession controller;

    public ControllerCallback(AdSession controller) {
        this.controller = controller;
    }

    @Override
    public final void execute() {
        AdSession controller = this.controller;
        int step = AdSession.sequenceB + 97;
        AdSession.sequenceA = step % 128;
        int parity = step % 2;
        // Holding the session's lock makes the flag write and the update call one step for any
        // other code that synchronizes on the session.
        synchronized (controller) {
            int step2 = AdSession.sequenceA + 111;
            AdSession.sequenceB = step2 % 128;
            boolean busy;
            // The value comes from step2 parity: sequenceA 0 gives 111, which is odd, so busy is
            // false; sequenceA 1 gives 112, so busy is true.
            if ((step2 % 2 != 0 ? 19 : 51) != 19) {
                busy = true;
                controller.busy = true;
            } else {
                controller.busy = false;
                busy = false;
            }
            controller.update(busy);
        }
        int step3 = AdSession.sequenceB + 41;
        AdSession.sequenceA = step3 % 128;
        if ((step3 % 2 == 0 ? 83 : 0) == 83) {
            try {
                int unused = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
