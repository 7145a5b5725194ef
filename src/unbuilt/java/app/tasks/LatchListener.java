/*
 * Releases a one-count latch on either success or failure, letting a thread block until a task
 * settles; extra calls do nothing.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;

public final class LatchListener implements OnSuccessListener, OnFailureListener {
    public final CountDownLatch latch;

    public LatchListener() {
        this.latch = new CountDownLatch(1);
    }

    @Override 
    public final void onFailure(Exception exc) {
        this.latch.countDown();
    }

    @Override 
    public final void onSuccess(Object obj) {
        this.latch.countDown();
    }
}
