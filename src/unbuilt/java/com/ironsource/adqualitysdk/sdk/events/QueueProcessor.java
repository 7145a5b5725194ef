/*
 * Handles a batch of stored JsonParams for an AdSession. It wraps each entry in an Event and
 * drains the events in PriorityQueue order. Each event accepted by checkEvent gets the config id
 * when its own id is empty and joins one fetchEntries request; each rejected event's params go
 * back through the store's dispatchRecord. The session is released on empty input, on any
 * Exception, and in both fetch callbacks, and success also calls update(false).
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

public final class QueueProcessor implements RecordStore.EntriesCallback {
    public final AdSession controller;

    public QueueProcessor(AdSession controller) {
        this.controller = controller;
    }

    @Override
    public final void onEntries(List<JsonParams> params) {
        try {
            // A null or empty list skips all work and only releases the session below.
            if (params != null && !params.isEmpty()) {
                // Events leave in natural order, so Event must be Comparable for this queue; any
                // exception here reaches the catch below.
                PriorityQueue events = new PriorityQueue<>();
                for (JsonParams param : params) {
                    events.add(new Event(param));
                }

                ArrayList requests = new ArrayList<>();
                Event event = (Event) events.poll();
                while (event != null) {
                    AdSession session = this.controller;
                    int step = AdSession.sequenceA + 57;
                    AdSession.sequenceB = step % 128;
                    // The per-event path below runs for an even step, for example when sequenceA
                    // is 1 and step is 58.
                    if ((step % 2 != 0 ? 0 : 1) != 0) {
                        // checkEvent splits the batch: true sends the event on as a request, and
                        // false hands its params back to the store.
                        boolean accepted = session.checkEvent(event);
                        int step2 = AdSession.sequenceA + 57;
                        int next = step2 % 128;
                        AdSession.sequenceB = next;
                        int parity = step2 % 2;
                        if (accepted) {
                            // The id is read through Event.readId with two fixed keys and the
                            // event's identity hash; TextUtils.isEmpty is true for a null or
                            // zero-length id, so both cases get the config id.
                            if (TextUtils.isEmpty((String) Event.readId(new Object[]{event}, 853942975, -853942975,
                                    ((Integer) Class.forName("java.lang.System")
                                    .getMethod("identityHashCode", Object.class).invoke(null, event)).intValue()))) {
                                AdSession current = this.controller;
                                int sequence = AdSession.sequenceA;
                                int step3 = sequence + 25;
                                AdSession.sequenceB = step3 % 128;
                                int parity3 = step3 % 2;
                                StringDecoder9 config = current.config;
                                int step4 = sequence + 45;
                                AdSession.sequenceB = step4 % 128;
                                int parity4 = step4 % 2;
                                // The config id is set before the event joins requests, so the
                                // request carries it.
                                event.setId(config.getConfig().getId());
                            }
                            requests.add(event);
                        } else {
                            AdSession current = this.controller;
                            // next still holds the sequenceB value from above, so this step chains
                            // from it and its result goes to sequenceA.
                            next += 29;
                            int sequence = AdSession.sequenceA = next % 128;
                            int parity3 = next % 2;
                            RecordStore store = current.store;
                            int step4 = sequence + 73;
                            AdSession.sequenceB = step4 % 128;
                            int parity4 = step4 % 2;
                            store.dispatchRecord(event.getParams());
                        }
                        // poll returns null once the queue is empty, which ends the loop.
                        event = (Event) events.poll();
                        continue;
                    }
                    session.checkEvent(event);
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                // All accepted events go in one fetchEntries call, which is made only when at
                // least one event was accepted.
                if (!requests.isEmpty()) {
                    QueueProcessor processor = this;
                    AdSession.fetchEntries(this.controller, requests, new LoadCallback() {
                        @Override
                        public final void onSuccess(HttpResponse response) {
                            // Success releases the session first and then calls update(false).
                            AdSession.release(processor.controller);
                            AdSession session = processor.controller;
                            int step = AdSession.sequenceB + 39;
                            AdSession.sequenceA = step % 128;
                            int parity = step % 2;
                            session.update(false);
                            int step2 = AdSession.sequenceB + 59;
                            AdSession.sequenceA = step2 % 128;
                            int parity2 = step2 % 2;
                        }

                        @Override
                        public final void onFailure(HttpResponse response, String message) {
                            // Failure only releases the session; update is not called.
                            AdSession.release(processor.controller);
                        }
                    });
                }
                return;
            }
            AdSession.release(this.controller);
            return;
        } catch (Exception e) {
            AdSession.release(this.controller);
            return;
        }
    }

}
