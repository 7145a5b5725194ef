/*
 * Tracks the views returned by ViewCollector.getViews() and tells registered ViewListeners when
 * views appear or disappear. A single shared tracker keeps previousViews, the views reported as
 * added and not yet removed. Its checkTask is registered with FrameCallbackHub when a listener is
 * added. Each check compares the current views against previousViews and reports the differences.
 * A new listener is first told, on the main thread, about the views already tracked. When the last
 * listener is removed, the task is taken off the hub. The listener list is guarded by the
 * tracker's lock, but the view lists are changed without it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewVisibilityTracker {

    public static int nextSeq;
    public static ViewVisibilityTracker instance;
    public static int lastSeq;

    static {
        nextSeq = 1;
        initStatics();
        ViewConfiguration.getMaximumDrawingCacheSize();
        KeyEvent.getModifierMetaStateMask();
        AudioTrack.getMaxVolume();
        int seq = lastSeq + 5;
        nextSeq = seq % 128;
        if ((seq % 2 == 0 ? 1 : 0) == 1) {
            try {
                int quotient = 11 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Holds the views reported as added and not yet reported as removed. It is kept between checks
     * and also when the task is unregistered.
     */
    public ArrayList previousViews = new ArrayList<>();
    /**
     * Every add, remove and notification loop over this list runs while holding the tracker's
     * lock.
     */
    public ArrayList listeners = new ArrayList<>();
    /**
     * Scratch list for one check. It starts as a copy of previousViews, and each view still
     * present is struck out, leaving only the views that disappeared.
     */
    public ArrayList visibleViews = new ArrayList<>();
    public ViewCheckTask checkTask = new ViewCheckTask() {
        // Compares the current views with the tracked ones and notifies listeners of added and removed views.
        @Override
        public final void check() {
            // Example: previousViews is [A, B] and the current list is [B, C]. The scratch list
            // starts as [A, B], and striking B leaves [A]. C is new, so it is added and
            // onViewAdded(C) is sent. Then A is dropped and onViewRemoved(A) is sent, leaving
            // previousViews as [B, C].
            List<View> views = ViewCollector.getViews();
            getVisibleViews(ViewVisibilityTracker.this).clear();
            getVisibleViews(ViewVisibilityTracker.this).addAll(getPreviousViews(ViewVisibilityTracker.this));
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                getVisibleViews(ViewVisibilityTracker.this).remove(view);
                // Matching uses the list's contains and remove, so a view that appears twice in
                // the current list is added and reported only once.
                if (!getPreviousViews(ViewVisibilityTracker.this).contains(view)) {
                    getPreviousViews(ViewVisibilityTracker.this).add(view);
                    ViewVisibilityTracker tracker = ViewVisibilityTracker.this;
                    int seq = ViewVisibilityTracker.lastSeq + 55;
                    ViewVisibilityTracker.nextSeq = seq % 128;
                    int parity = seq % 2;
                    int next;
                    // Listeners are called while the lock is held and the list is being iterated.
                    // A listener must therefore not add or remove listeners from inside
                    // onViewAdded.
                    synchronized (tracker) {
                        Iterator iterator = tracker.listeners.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                int step = ViewVisibilityTracker.nextSeq + 91;
                                next = step % 128;
                                ViewVisibilityTracker.lastSeq = next;
                                if ((step % 2 != 0 ? 72 : 99) != 72) {
                                    break;
                                }
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            int step = ViewVisibilityTracker.nextSeq + 25;
                            ViewVisibilityTracker.lastSeq = step % 128;
                            int stepParity = step % 2;
                            ((ViewListener) iterator.next()).onViewAdded(view);
                        }
                    }
                    next += 81;
                    ViewVisibilityTracker.nextSeq = next % 128;
                    int nextParity = next % 2;
                }
            }
            int i = 0;
            // Each vanished view is dropped from previousViews before any listener hears
            // onViewRemoved for it.
            while (i < getVisibleViews(ViewVisibilityTracker.this).size()) {
                View view = (View) getVisibleViews(ViewVisibilityTracker.this).get(i);
                getPreviousViews(ViewVisibilityTracker.this).remove(view);
                ViewVisibilityTracker tracker = ViewVisibilityTracker.this;
                int seq = ViewVisibilityTracker.lastSeq + 63;
                ViewVisibilityTracker.nextSeq = seq % 128;
                int marker = seq % 2 == 0 ? 0 : 73;
                // The same lock and iteration rule applies here: a listener must not change the
                // listener list from within onViewRemoved.
                synchronized (tracker) {
                    Iterator iterator = tracker.listeners.iterator();
                    while (iterator.hasNext()) {
                        int current = ViewVisibilityTracker.lastSeq;
                        int branch = 19;
                        int step = current + 19;
                        ViewVisibilityTracker.nextSeq = step % 128;
                        if (step % 2 != 0) {
                            branch = 52;
                        }
                        if (branch == 52) {
                            ((ViewListener) iterator.next()).onViewRemoved(view);
                            int after = ViewVisibilityTracker.nextSeq + 57;
                            ViewVisibilityTracker.lastSeq = after % 128;
                            int afterParity = after % 2;
                            continue;
                        }
                        ((ViewListener) iterator.next()).onViewRemoved(view);
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                if (marker != 73) {
                    try {
                        int quotient = 61 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int step = ViewVisibilityTracker.lastSeq + 123;
                ViewVisibilityTracker.nextSeq = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 1) {
                    i++;
                    continue;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Emptied so the scratch list holds no views between checks.
            getVisibleViews(ViewVisibilityTracker.this).clear();
        }
    };

    public static void initStatics() {
    }

    private ViewVisibilityTracker() {
    }

    /**
     * Gives the anonymous check task access to the tracker's scratch list.
     */
    public static ArrayList getVisibleViews(ViewVisibilityTracker tracker) {
        int seq = nextSeq + 51;
        lastSeq = seq % 128;
        int odd = seq % 2 != 0 ? 1 : 0;
        ArrayList views = tracker.visibleViews;
        if (odd == 1) {
            try {
                int quotient = 28 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return views;
    }

    /**
     * Gives the check task and the replay task for new listeners access to the tracked views.
     */
    public static ArrayList getPreviousViews(ViewVisibilityTracker tracker) {
        int seq = lastSeq + 111;
        int next = nextSeq = seq % 128;
        int parity = seq % 2;
        ArrayList views = tracker.previousViews;
        int after = next + 25;
        lastSeq = after % 128;
        int afterParity = after % 2;
        return views;
    }

    /**
     * Synchronized, so concurrent first calls create only one tracker. The constructor is private,
     * so this is the only way to get one.
     */
    public static synchronized ViewVisibilityTracker getInstance() {
        int seq = lastSeq + 101;
        nextSeq = seq % 128;
        if ((seq % 2 == 0 ? 0 : 1) == 1) {
            if (instance == null) {
                instance = new ViewVisibilityTracker();
                int after = nextSeq + 11;
                lastSeq = after % 128;
                int afterParity = after % 2;
            }
            return instance;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The listener is added under the lock, and then checkTask is registered with the hub each
     * time this method is called.
     */
    public final void addListener(ViewListener viewListener) {
        synchronized (this) {
            this.listeners.add(viewListener);
        }
        int seq = nextSeq + 17;
        lastSeq = seq % 128;
        if ((seq % 2 != 0 ? 0 : 1) == 1) {
            FrameCallbackHub.getInstance().add(this.checkTask);
            ViewVisibilityTracker tracker = this;
            // Replays the views that are already tracked, so a listener added late still learns of
            // them. Views found later reach it through check().
            ThreadHandler.runOnMainThread(new Task() {
                // Reports the already tracked views to the new listener.
                @Override
                public final void execute() {
                    for (View view : (ArrayList<View>) ViewVisibilityTracker.getPreviousViews(tracker)) {
                        viewListener.onViewAdded(view);
                    }
                }
            });
            return;
        }
        FrameCallbackHub.getInstance().add(this.checkTask);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Once the list becomes empty, unregisterChecker takes checkTask off the hub. The tracked
     * views stay in place.
     */
    public final void removeListener(ViewListener viewListener) {
        try {
            synchronized (this) {
                this.listeners.remove(viewListener);
                if (this.listeners.size() == 0) {
                    unregisterChecker(new Object[]{this}, -1804487893, 1804487893,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                }
            }
        } catch (Throwable thrown) {
            // Whatever is caught is rethrown as it is, without being wrapped. This includes
            // checked exceptions from the reflective identityHashCode call.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only the tracker in args[0] is used. Because previousViews is kept, a listener added later
     * has the views from the last check replayed to it.
     */
    public static Object unregisterChecker(Object[] args, int first, int second, int identityHash) {
        ViewVisibilityTracker viewVisibilityTracker = (ViewVisibilityTracker) args[0];
        int seq = lastSeq + 13;
        nextSeq = seq % 128;
        int parity = seq % 2;
        FrameCallbackHub.getInstance().remove(viewVisibilityTracker.checkTask);
        int after = nextSeq + 95;
        lastSeq = after % 128;
        int afterParity = after % 2;
        return null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T does nothing at run time, so the original
        // throwable propagates unchanged. The RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
