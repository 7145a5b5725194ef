/*
 * Keeps one ad session's configuration, application context, state machine and delegate, and turns
 * inactive network entries of that configuration into EventDispatcher workers. load() does the
 * setup: it stores the ad config snapshot, registers the state machine with a Request2 resolved
 * from the session, builds a dispatch chain and worker for each inactive network, and registers
 * the workers in that Request2's registry only when the state machine reports ready. broadcast()
 * then forwards an event type and its parameters to a snapshot of the worker list, and clear()
 * stops and releases each worker before the list is emptied on the main thread. Several getters
 * route through dispatch(), which chooses a session or state value from the sum of two integer
 * arguments, while decode() turns int arrays into the strings used as reserved ids and as a
 * registration name. The static counters are shared by every instance and are rewritten modulo 128
 * by most calls.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * SessionState holds the configuration of a session and the event dispatchers created for its
 * networks.
 */

public final class SessionState {
    /**
     * Shared counter read and rewritten by nearly every method, each write taken modulo 128; it
     * carries no session data.
     */
    public static int sequenceA;

    /**
     * Ad config copied in by load() under the instance lock when the session returns a non-null
     * one; it stays null until then.
     */
    public JsonSettings snapshot;

    /**
     * Source of network entries, ad id, network name, uid and every Request2 lookup used by this
     * class.
     */
    public JsonConfig session;

    /**
     * Handed back unchanged by getSettings(); nothing else in this class reads it.
     */
    public AdEventManager settings;

    /**
     * Passed unchanged to each EventDispatcher that load() creates.
     */
    public ConfigDelegate connector;

    /**
     * Indicate a reference to the state machine that is handling this session.
     */
    public ScriptBridge state;

    /**
     * Indicate a reference to the application context object.
     */
    public Context appContext;

    /**
     * Child workers, one for each network of the current session.
     */
    public ArrayList workers;

    /**
     * Counter paired with sequenceA, also kept modulo 128 on each write.
     */
    public static int sequenceB = 1;

    /**
     * Counter touched only by decode(), together with sequenceD.
     */
    public static int sequenceC;

    /**
     * Second counter touched only by decode().
     */
    public static int sequenceD = 1;

    /**
     * Eighteen raw key words; decode() runs each through the reflected method "t" to get sixteen
     * round keys plus two final keys at indexes 16 and 17.
     */
    public static int[] keys = {636699995, 1972002057, -976399474, -259088572, -1608930244, -1787947692, 244508742,
            -80914635, -1097812389, -1923667652, -1227281517, 1924242260, -1016285276, 430553275, 1065613762,
            1266323139, -2089392808, -1528245555};

    /**
     * Constructor for the SessionState class.
     *
     * @param context context whose application context is kept.
     * @param session reference to the JsonConfig class which has info of the current session and
     *                networks.
     * @param settings reference to the AdEventManager class that holds common settings.
     * @param connector reference to the delegate handed to every worker.
     * @param state reference to state machine that's controlling the state of the session.
     */
    public SessionState(Context context, JsonConfig session,
                        AdEventManager settings, ConfigDelegate connector,
                        ScriptBridge state) {
        // References are stored without null checks, so a null session or state only fails later,
        // when a getter or load() uses it.
        this.session = session;
        this.settings = settings;
        this.connector = connector;

        this.state = state;

        // Keeping the application context rather than the given one stops the session from
        // retaining a shorter-lived context such as an activity; a null context throws here.
        appContext = context.getApplicationContext();

        // The list is only filled by load() and emptied by the main-thread task scheduled in
        // clear().
        workers = new ArrayList();
    }

    /**
     * Gives a copy of the list of workers.
     *
     * @return list of child workers based on the current session networks.
     */
    public final synchronized ArrayList copyWorkers() {
        int next = sequenceA + 95;
        sequenceB = next % 128;
        int parity = next % 2;
        // The field is public and never reassigned here, so the empty-list branch is reached only
        // if outside code sets it to null.
        if (workers != null) {
            // The copy is made while holding the instance lock, so broadcast() and load() can
            // iterate it without the lock while the live list changes.
            ArrayList buffer = new ArrayList(workers);
            int after = sequenceA + 49;
            sequenceB = after % 128;
            int afterParity = after % 2;
            return buffer;
        }
        return new ArrayList();
    }

    /**
     * Build a chain of dispatchers, each linked to the entry named by its network's title.
     *
     * @param config reference to the ads network settings.
     * @return dispatch chain, or null once we reach the end.
     */
    public final DispatchChain buildChain(NetworkConfig config) {
        int next = sequenceA + 113;
        int mod = next % 128;
        sequenceB = mod;
        int parity = next % 2;
        // Recursion builds the chain from the tail back: each config's title is used as a key into
        // the session entries and the entry found becomes the next link.
        if (config != null) {
            // Example: entry A titled "B", entries["B"] = B, B titled "Z" with no "Z" key, gives A
            // -> B -> null. Titles must not lead back to an earlier entry, since there is no
            // visited check and the recursion would not end.
            NetworkConfig ref = (NetworkConfig) session.getEntries().get(config.getTitle());
            return new DispatchChain(config, buildChain(ref));
        }
        mod += 15;
        sequenceA = mod % 128;
        if ((mod % 2 != 0 ? 57 : 36) == 36) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Return a reference to the settings of this session that we are holding.
     *
     * @return reference to the settings.
     */
    public final AdEventManager getSettings() {
        int next = sequenceA + 81;
        int mod = next % 128;
        sequenceB = mod;
        if ((next % 2 == 0 ? 37 : 39) == 39) {
            // Returns the field as stored by the constructor; the counter updates around it do not
            // affect the value.
            AdEventManager settings = this.settings;
            mod += 69;
            sequenceA = mod % 128;
            int parity = mod % 2;
            return settings;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Gets a reference of the application context.
     *
     * @return Application context.
     */
    public final Context getAppContext() {
        int next = sequenceA + 37;
        int mod = sequenceB = next % 128;
        int parity = next % 2;
        // Reads the application context kept by the constructor, never the context that was
        // originally passed in.
        Context context = this.appContext;
        int after = mod + 5;
        sequenceA = after % 128;
        int afterParity = after % 2;
        return context;
    }

    /**
     * Return whether the state machine of this session reports that it is ready.
     *
     * @return whether this session state is functioning.
     */
    public final synchronized boolean isEnabled() {
        int next = sequenceA + 77;
        sequenceB = next % 128;
        int parity = next % 2;
        int one = 1;
        boolean isFlag;
        if ((parity == 0 ? 0 : 1) != 0) {
            // The answer comes straight from the state machine; holding the instance lock makes
            // this read wait while load() is registering workers.
            isFlag = state.isReady();
        } else {
            isFlag = state.isReady();
            try {
                int trap = 80 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = sequenceB + 115;
        sequenceA = after % 128;
        if ((after % 2 == 0 ? 0 : one) != 0) {
            try {
                int trap = 80 / 0;
                return isFlag;
            } catch (Throwable e) {
                throw e;
            }
        }
        return isFlag;
    }

    /**
     * Looks up the session value for the state id, unless the id is empty or one of two
     * reserved ids.
     *
     * @return the matching value, or null.
     */
    public final String resolveProcessName() {
        // The id is the state machine's resolved name, so the lookup below follows whatever name
        // the state currently reports.
        String stateId = getStateId();
        // A null or empty id skips both comparisons and falls through to return null.
        if ((!TextUtils.isEmpty(stateId) ? 1 : 0) != 0) {
            int next = sequenceB + 113;
            sequenceA = next % 128;
            int parity = next % 2;
            // First reserved id, decoded from four ints; its length is 6 plus the sign of the
            // scroll friction, which is 7 when the friction is positive.
            int[] first = {-1328891401, -1099431373, 993210855, -935190317};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int firstLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 6;
            Object[] firstOut = new Object[1];
            decode(first, firstLength, firstOut);
            // An id equal to the first reserved string also ends in null.
            if ((!((String) firstOut[0]).intern().equals(stateId) ? 0 : 1) != 1) {
                int[] second = {2069278803, -1442922031, 2016726040, -1220984457};
                // Second length is 8 minus the pid shifted right by 22, so 8 for any pid below
                // 4194304.
                int secondLength = 8 - (android.os.Process.myPid() >> 22);
                Object[] secondOut = new Object[1];
                decode(second, secondLength, secondOut);
                if (!((String) secondOut[0]).intern().equals(stateId)) {
                    // Only an id that is non-empty and matches neither reserved string reaches the
                    // session lookup; getStateId() is called again here instead of reusing the
                    // local.
                    return session.findMatchingValue(getStateId());
                }
            }
        }
        int next = sequenceB + 101;
        sequenceA = next % 128;
        int parity = next % 2;
        return null;
    }

    /**
     * Get the hash key provided by the state machine.
     *
     * @return hash key of the state machine.
     */
    public final String getHashKey() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // dispatch() sums the two selector arguments, here 1448382610 + (-1448382609) = 1, which
        // picks the state machine's hash key; the identity hash is passed but has no effect on the
        // choice.
        return (String) dispatch(new Object[]{this}, 1448382610, -1448382609,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Get the uid of the session configuration.
     *
     * @return uid of the session.
     */
    public final String getKey() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Selector arguments sum to -361725538 + 361725540 = 2, which makes dispatch() return the
        // session uid.
        return (String) dispatch(new Object[]{this}, -361725538, 361725540,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Get a value of the session configuration through the configuration's dispatcher.
     *
     * @return value of the session configuration.
     */
    public final String getUniqueKey() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Selector arguments sum to 0, which falls to dispatch()'s last branch and returns the
        // session's getAdConfig2() value.
        return (String) dispatch(new Object[]{this}, 1514146841, -1514146841,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Get the session key resolved by the session configuration.
     *
     * @return session key.
     */
    public final String getSessionKey() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int next = sequenceA + 31;
        sequenceB = next % 128;
        int parity = next % 2;
        JsonConfig session = this.session;
        // The session resolves the key itself; the result is cast to String, so any other result
        // type fails with ClassCastException.
        String key = (String) JsonConfig.resolveRootOrValue(new Object[]{session}, -320851676, 320851677,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, session)).intValue());
        int after = sequenceB + 43;
        sequenceA = after % 128;
        int afterParity = after % 2;
        return key;
    }

    /**
     * Get the network name of the session configuration.
     *
     * @return network name.
     */
    public final String getSessionName() {
        int next = sequenceB + 113;
        sequenceA = next % 128;
        int parity = next % 2;
        // Value comes from the session config; the counter updates after it do not change it.
        String str = session.getNetworkNameValue();
        int after = sequenceB + 5;
        sequenceA = after % 128;
        if ((after % 2 != 0 ? 43 : 39) == 39) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Get the ad id of the session configuration.
     *
     * @return ad id.
     */
    public final String getSessionId() {
        int next = sequenceB + 69;
        sequenceA = next % 128;
        int parity = next % 2;
        // The ad id is read from the session config each call and is not cached here.
        String str = session.getAdId();
        int after = sequenceB + 101;
        sequenceA = after % 128;
        if ((after % 2 != 0 ? 24 : 77) == 77) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Get the resolved name of the state machine.
     *
     * @return state id.
     */
    public final String getStateId() {
        int next = sequenceA + 117;
        sequenceB = next % 128;
        int parity = next % 2;
        // Used by resolveProcessName(), which calls this twice per lookup.
        String str = this.state.getResolvedName();
        int after = sequenceB + 21;
        sequenceA = after % 128;
        if ((after % 2 != 0 ? 0 : 1) == 1) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Applies the session configuration, creates a worker for each inactive network and registers
     * the workers while the state machine is ready.
     */
    public final void load() {
        // Every Throwable, including the checked reflection exceptions below, is passed through
        // rethrow() unchanged, so load() declares no checked exceptions.
        try {
            JsonSettings adConfig = session.getAdConfig();
            int zero = 0;
            // Snapshot and provider steps run only when the session has an ad config; the rest of
            // load() runs in either case.
            if ((adConfig != null ? 61 : 55) != 55) {
                int next = sequenceB + 37;
                int mod = sequenceA = next % 128;
                int parity = next % 2;
                int after = mod + 117;
                sequenceB = after % 128;
                int afterParity = after % 2;
                // Writing the snapshot under the instance lock keeps it ordered with copyWorkers()
                // and isEnabled(), which use the same lock.
                synchronized (this) {
                    int current = sequenceA;
                    int step = current + 25;
                    sequenceB = step % 128;
                    if (step % 2 == 0) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    if ((adConfig != null ? 0 : 1) != 1) {
                        this.snapshot = adConfig;
                        current += 19;
                        sequenceB = current % 128;
                        int currentParity = current % 2;
                    }
                }
                int check = sequenceB + 107;
                sequenceA = check % 128;
                if ((check % 2 != 0 ? 32 : 10) == 32) {
                    try {
                        int trap = 54 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // The provider is set only if the state machine is ready at this moment; a later
                // readiness does not repeat this step.
                if (this.state.isReady()) {
                    Reporter.setProvider(adConfig);
                }
            }

            JsonConfig current = session;
            // The same argument pair is used for each Request2 lookup in load(), and the result is
            // cast to Request2.
            Request2 timer = (Request2) JsonConfig.resolveRootOrValue(new Object[]{current}, -761950040, 761950040,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, current)).intValue());
            // Registration name decoded from six ints; its length is 12 plus the touch slop
            // shifted right by 8, so 12 while the slop is under 256.
            int[] time = {2109702930, -1786990978, 1583086153, -516368387, 962362952, 1496080295};
            int timeLength = (ViewConfiguration.getTouchSlop() >> 8) + 12;
            Object[] timeOut = new Object[1];
            decode(time, timeLength, timeOut);
            // The state machine is registered under that name before any worker exists.
            timer.register(((String) timeOut[0]).intern(), this.state);

            // Entries are fetched again by key inside the loop, so each config comes from the
            // session map as it is at that time.
            Iterator<String> iterator = session.getEntries().keySet().iterator();
            while (iterator.hasNext()) {
                int next = sequenceB + 13;
                sequenceA = next % 128;
                NetworkConfig config;
                if ((next % 2 != 0 ? 0 : 1) != 1) {
                    String key = iterator.next();
                    config = (NetworkConfig) session.getEntries().get(key);
                    boolean active = config.isActive();
                    try {
                        int trap = 30 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (active) {
                        continue;
                    }
                } else {
                    String key = iterator.next();
                    config = (NetworkConfig) session.getEntries().get(key);
                    // Active networks get no worker; only entries whose isActive() is false
                    // continue to the chain build.
                    if (config.isActive()) {
                        continue;
                    }
                }
                // The chain starts at this network and follows titles as buildChain() describes.
                DispatchChain child = buildChain(config);
                JsonConfig owner;
                // Each worker gets this session state, the shared connector and state machine, its
                // own chain and a Request2 freshly resolved from the session.
                EventDispatcher worker = new EventDispatcher(this, connector, this.state, child,
                        (Request2) JsonConfig.resolveRootOrValue(new Object[]{owner = session}, -761950040, 761950040,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, owner)).intValue()));
                int added = sequenceA + 119;
                sequenceB = added % 128;
                int addedParity = added % 2;
                // The worker joins the live list, so later copyWorkers() calls include it.
                this.workers.add(worker);
                int check = sequenceB + 33;
                sequenceA = check % 128;
                if ((check % 2 != 0 ? 1 : 0) != 1) {
                    continue;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            JsonConfig owner = session;
            // The state machine is read into a local before taking the lock so the ready check and
            // the registrations below use the same reference.
            ScriptBridge state = this.state;
            synchronized (this) {
                // If the state is not ready, no worker is registered, yet the workers stay in the
                // list and still receive broadcasts.
                if (state.isReady()) {
                    int next = sequenceA + 21;
                    sequenceB = next % 128;
                    Iterator worker;
                    if (next % 2 == 0) {
                        // A copy is iterated so the loop never walks the live list directly.
                        worker = copyWorkers().iterator();
                        try {
                            int trap = 1 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        worker = copyWorkers().iterator();
                    }
                    while (worker.hasNext()) {
                        int step = sequenceA + 63;
                        sequenceB = step % 128;
                        int stepParity = step % 2;
                        // Each worker is registered in the Request2 registry under its app info
                        // name, so workers sharing a name share a registry key.
                        EventDispatcher w = (EventDispatcher) worker.next();
                        ((Request2) JsonConfig.resolveRootOrValue(new Object[]{owner}, -761950040, 761950040,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, owner)).intValue())).getRegistry().register(w.getAppInfo().getName(), w);
                    }
                }
                int check = sequenceA + 39;
                sequenceB = check % 128;
                if ((check % 2 == 0 ? 1 : zero) != 0) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow() never returns; the throw keyword only satisfies the compiler's flow
            // checks.
            throw rethrow(thrown);
        }
    }

    /**
     * Report the ad event to all the children in the current list.
     *
     * @param type   string that indicate the event type.
     * @param params list of parameters to attach to reported event.
     */
    public final void broadcast(String type, List<Object> params) {
        try {
            // Iterating a copy means workers added or cleared during the broadcast do not disturb
            // this loop; a worker removed meanwhile still gets the event.
            Iterator worker = this.copyWorkers().iterator();
            int next = sequenceA + 3;
            sequenceB = next % 128;
            int parity = next % 2;
            while (worker.hasNext()) {
                int step = sequenceB + 53;
                sequenceA = step % 128;
                if ((step % 2 != 0 ? 94 : 44) == 44) {
                    EventDispatcher w = (EventDispatcher) worker.next();
                    // Each worker gets the same type and params objects, so workers see one list
                    // instance rather than separate copies.
                    EventDispatcher.dispatch(new Object[]{w, type, params}, 1745183358, -1745183358,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, w)).intValue());
                    continue;
                }
                EventDispatcher w = (EventDispatcher) worker.next();
                EventDispatcher.dispatch(new Object[]{w, type, params}, 1745183358, -1745183358,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, w)).intValue());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // Checked reflection exceptions surface unchanged, as in load().
            throw rethrow(thrown);
        }
    }

    /**
     * Stop every worker of this session state, then clear the list on the main thread.
     */
    public final void clear() {
        int next = sequenceB + 9;
        sequenceA = next % 128;
        Iterator iterator;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            // Unlike broadcast(), this walks the live list without a copy or the instance lock.
            iterator = workers.iterator();
        } else {
            iterator = workers.iterator();
            try {
                int trap = 74 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        while (true) {
            // When the iterator is exhausted, emptying the list is posted to the main thread and
            // the method returns, so the stopped workers stay in the list until that task runs.
            if ((iterator.hasNext() ? 33 : 85) != 33) {
                final SessionState self = this;
                // The task captures this instance and empties its list directly.
                ThreadHandler.runOnMainThread(new Task3() {
                    @Override
                    public final void run() {
                        SessionState owner = self;
                        int step = SessionState.sequenceB + 121;
                        int mod = SessionState.sequenceA = step % 128;
                        int parity = step % 2;
                        ArrayList list = owner.workers;
                        int after = mod + 75;
                        SessionState.sequenceB = after % 128;
                        if ((after % 2 == 0 ? 28 : 6) != 28) {
                            list.clear();
                            return;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                });
                return;
            }
            int step = sequenceB + 107;
            sequenceA = step % 128;
            int stepParity = step % 2;
            EventDispatcher w = (EventDispatcher) iterator.next();
            int counter = EventDispatcher.sequenceA + 115;
            EventDispatcher.sequenceB = counter % 128;
            if ((counter % 2 == 0 ? 34 : 29) == 29) {
                // Each worker's tracker is stopped, reset and then released, in that order.
                w.tracker.stop();
                int resetStep = EventDispatcher.sequenceB + 75;
                EventDispatcher.sequenceA = resetStep % 128;
                if ((resetStep % 2 != 0 ? 0 : 1) != 1) {
                    w.tracker.reset();
                    try {
                        int trap = 38 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    w.tracker.reset();
                }
                int base = EventDispatcher.sequenceB;
                int releaseStep = base + 53;
                EventDispatcher.sequenceA = releaseStep % 128;
                if ((releaseStep % 2 != 0 ? 0 : 1) == 1) {
                    base += 49;
                    EventDispatcher.sequenceA = base % 128;
                    if ((base % 2 != 0 ? 0 : 1) == 1) {
                        w.tracker.release();
                        // The listener is removed from the ListenerRegistry singleton and then
                        // nulled, so a second clear() finds nothing to remove.
                        if ((w.listener != null ? 0 : 1) == 0) {
                            int listenerStep = EventDispatcher.sequenceB + 37;
                            EventDispatcher.sequenceA = listenerStep % 128;
                            int listenerParity = listenerStep % 2;
                            ListenerRegistry.getInstance().unregister(w.listener);
                            w.listener = null;
                        }
                        // A pending scheduled task is cancelled and dropped so it cannot fire for
                        // a stopped worker.
                        ScheduledTask task = w.task;
                        if ((task != null ? 15 : 42) == 15) {
                            int taskStep = EventDispatcher.sequenceA + 5;
                            EventDispatcher.sequenceB = taskStep % 128;
                            if (taskStep % 2 == 0) {
                                task.cancel();
                                w.task = null;
                                try {
                                    int trap = 10 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            } else {
                                task.cancel();
                                w.task = null;
                            }
                        }
                        // Any pending value is discarded before moving to the next worker.
                        w.pending = null;
                        continue;
                    }
                    w.tracker.release();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            w.tracker.stop();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Decodes an encoded string with the 16-round block cipher keyed by {@link #keys}.
     *
     * @param data   encoded characters, two per int.
     * @param length number of characters of the result.
     * @param out    receives the decoded string at index 0.
     */
    public static void decode(int[] data, int length, Object[] out) {
        // Every failure, including reflective ones, reaches the outer catch and is rethrown
        // unchecked.
        try {
            BlockMixer cipher = new BlockMixer();
            char[] block = new char[4];
            // Each input int yields two chars, so the buffer holds twice the input length before
            // being trimmed to length.
            char[] result = new char[data.length * 2];
            int[] rawKeys = keys;
            int next = sequenceC + 121;
            sequenceD = next % 128;
            int parity = next % 2;
            int[] firstPass = new int[18];
            int index = 0;
            Throwable error;
            while (true) {
                if ((index < 18 ? 75 : 73) != 73) {
                    int raw = rawKeys[index];
                    int value;
                    try {
                        Object[] args = {raw};
                        // Reflected methods are cached in MethodInvoker.methodCache under fixed
                        // int keys, so each lookup through resolveClass happens at most once per
                        // key.
                        Map cache = MethodInvoker.methodCache;
                        Object method = cache.get(-233583334);
                        if (method == null) {
                            method = ((Class) MethodInvoker.resolveClass((char) (View.MeasureSpec.getSize(0) + 24707),
                                    -1 - TextUtils.lastIndexOf("", '0', 0), 40 - View.MeasureSpec.getSize(0)))
                                    .getMethod("t", int.class);
                            cache.put(-233583334, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    firstPass[index] = value;
                    index++;
                    continue;
                }
                // The key words are converted again through "t" into decodedKeys, and those are
                // the ones copied into the round keys.
                int[] roundKeys = new int[18];
                int[] sourceKeys = keys;
                int[] decodedKeys = new int[18];
                int keyIndex = 0;
                decoding:
                while (true) {
                    if ((keyIndex < 18 ? 78 : 58) != 58) {
                        int raw = sourceKeys[keyIndex];
                        int value;
                        try {
                            Object[] args = {raw};
                            Map cache = MethodInvoker.methodCache;
                            Object method = cache.get(-233583334);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) MethodInvoker.resolveClass((char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 24706),
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                        40 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                        .getMethod("t", int.class);
                                cache.put(-233583334, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        decodedKeys[keyIndex] = value;
                        keyIndex++;
                        continue;
                    }
                    int step = sequenceD + 47;
                    sequenceC = step % 128;
                    int stepParity = step % 2;
                    System.arraycopy(decodedKeys, 0, roundKeys, 0, 18);
                    cipher.round = 0;
                    // cipher.round is not advanced anywhere in this loop except inside the
                    // reflected "r" call, so the loop depends on that call to reach data.length.
                    while (true) {
                        int position = cipher.round;
                        if (position >= data.length) {
                            break;
                        }
                        int high = data[position];
                        // Each int carries two chars, high 16 bits first, and two ints form one
                        // four-char block.
                        char first = block[0] = (char) (high >> 16);
                        char second = block[1] = (char) high;
                        position++;
                        int low = data[position];
                        char third = block[2] = (char) (low >> 16);
                        char fourth = block[3] = (char) low;
                        cipher.offset = (first << 16) + second;
                        cipher.state = (third << 16) + fourth;
                        // Reversing the round keys before the rounds and again after the block
                        // applies them in reverse order while leaving the array as it was for the
                        // next block.
                        BlockMixer.reverseArray(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            // In each of 16 rounds the left half is XORed with a round key, mixed
                            // by feistel(), and passed to the reflected "q"; its result becomes
                            // the new right half while the old right half becomes the left.
                            int mixed = BlockMixer.feistel(cipher.offset ^= roundKeys[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = mixed;
                                args[0] = cipher;
                                Map cache = MethodInvoker.methodCache;
                                Object method = cache.get(-1385264787);
                                if (method == null) {
                                    method = ((Class) MethodInvoker.resolveClass((char) (24706 - TextUtils.indexOf("", '0', 0)),
                                            TextUtils.indexOf("", "", 0, 0),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 40))
                                            .getMethod("q", Object.class, int.class, Object.class, Object.class);
                                    cache.put(-1385264787, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            cipher.offset = cipher.state;
                            cipher.state = value;
                        }
                        // After the rounds the halves are swapped back and XORed with the last two
                        // keys, 16 and 17.
                        int left = cipher.offset;
                        int right = cipher.state;
                        int newState = left ^ roundKeys[16];
                        cipher.state = newState;
                        int newOffset = right ^ roundKeys[17];
                        cipher.offset = newOffset;
                        block[0] = (char) (newOffset >>> 16);
                        block[1] = (char) newOffset;
                        block[2] = (char) (newState >>> 16);
                        block[3] = (char) newState;
                        BlockMixer.reverseArray(roundKeys);
                        // round indexes ints and each int gives two chars, so the block lands at
                        // round * 2; for example round 2 fills chars 4 to 7.
                        int k = cipher.round * 2;
                        result[k] = block[0];
                        result[k + 1] = block[1];
                        result[k + 2] = block[2];
                        result[k + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Map cache = MethodInvoker.methodCache;
                            Object method = cache.get(-631312887);
                            if (method == null) {
                                char seed = (char) (TextUtils.getOffsetBefore("", 0) + 24707);
                                int shift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) MethodInvoker.resolveClass(seed, shift,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 40))
                                        .getMethod("r", Object.class, Object.class);
                                cache.put(-631312887, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                    }
                    // Only the first length chars are kept; a length above twice the input size
                    // makes the String constructor throw.
                    out[0] = new String(result, 0, length);
                    return;
                }
                break;
            }
            // A reflective failure is unwrapped to its cause, such as the exception inside an
            // InvocationTargetException, before being rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Selects the value to return from the sum of the first two selector arguments.
     */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        // Because a & b and ~(hash | second) never share a bit, the whole expression reduces to
        // first + second, with the hash terms cancelling.
        int notSecond = ~second;
        int notEither = ~(hash | second);
        // Example: first 1514146841 and second -1514146841 give 0, so getUniqueKey() lands in the
        // last branch whatever the hash is.
        int selector = (~(~first | notSecond) | notEither) * 196 + ((second | first) * 392
                + ((~(notSecond | first) | notEither) * -196 + (second * -195 + first * -391)));
        int zero = 0;
        int one = 1;
        String value;
        // Selector 1 returns the state machine's hash key, selector 2 returns the session uid, and
        // any other value returns getAdConfig2().
        if (selector != 1) {
            if (selector != 2) {
                // args[0] must be a SessionState; any other object fails the cast.
                SessionState self = (SessionState) args[0];
                int next = sequenceB + 41;
                sequenceA = next % 128;
                int odd = next % 2 != 0 ? 1 : zero;
                JsonConfig session = self.session;
                if (odd == 1) {
                    session.getAdConfig2();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                value = session.getAdConfig2();
            } else {
                SessionState self = (SessionState) args[0];
                int next = sequenceB + 89;
                sequenceA = next % 128;
                int parity = next % 2;
                // The uid is read from the session on each call.
                value = self.session.getUid();
                int after = sequenceA + 7;
                sequenceB = after % 128;
                if ((after % 2 != 0 ? 1 : zero) == 0) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        } else {
            SessionState self = (SessionState) args[0];
            int next = sequenceA + 49;
            sequenceB = next % 128;
            int even = next % 2 != 0 ? 0 : one;
            // The hash key comes from the state machine rather than the session.
            value = self.state.getHashKey();
            if (even != 0) {
                try {
                    int trap = 47 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int after = sequenceA + 63;
            sequenceB = after % 128;
            int afterParity = after % 2;
        }
        return value;
    }

    /**
     * The cast to the type parameter is erased, so any Throwable, checked or not, propagates
     * without being wrapped; the declared return type lets callers write throw rethrow(x) even
     * though it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
