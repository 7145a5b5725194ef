package games.my.mrgs.gdpr.internal;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.DispatchRunnable;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.MRGSTransferManager;

/**
 * Saves GDPR statistics events and hands them to the legacy request queue
 * (MRGSTransferManager, action "mrgsgdpr") when sendTrackEvent runs.
 */
public final class EventManager implements AgreementEventTracker {

    private static final String TAG = "MRGSGDPR.EventManager";

    public final EventStorage storage = new EventStorage();

    /**
     * Set while DispatchRunnable kind 9 goes through the saved events.
     */
    public final AtomicBoolean processing = new AtomicBoolean(false);

    public void trackShow(int clientId, @NonNull String projectId) {
        EventData event = newEvent("show");
        event.common.put("appId", projectId);
        event.custom.put("clientId", clientId);
        save(event);
    }

    public void trackAgreement(int version, @NonNull String filePath, @NonNull String country, boolean advertising) {
        EventData event = newEvent("agreement");
        event.custom.put("version", version);
        event.custom.put("file", filePath);
        event.custom.put("country", country);
        event.custom.put("advertising", advertising ? 1 : 0);
        save(event);
    }

    @Override
    public void trackAgreementAccepted(int version, String projectId, String country, boolean advertising) {
        EventData event = newEvent("accepted");
        event.common.put("appId", projectId);
        event.custom.put("version", version);
        event.custom.put("country", country);
        event.custom.put("advertising", advertising ? 1 : 0);
        save(event);
    }

    /**
     * Sends the saved events (DispatchRunnable kind 9: the device id is added through f_2 kind 11,
     * which calls send).
     */
    public void sendTrackEvent() {
        new DispatchRunnable(this, 9).run();
        processing.set(false);
    }

    public void handleEvent(@NonNull EventData event) {
        send(event);
    }

    /**
     * Queues the event as a legacy request and drops it from the saved events; the queue keeps it
     * until it is sent.
     */
    public void send(@NonNull EventData event) {
        MRGSMap getParams = new MRGSMap();
        getParams.putAll(event.common);
        getParams.remove("event_id");
        MRGSMap postParams = new MRGSMap();
        postParams.putAll(event.device);
        postParams.putAll(event.custom);
        MRGSMap request = new MRGSMap();
        request.put("GET", getParams);
        request.put("POST", postParams);
        MRGSTransferManager.dispatch(request);
        synchronized (storage) {
            ArrayList<EventData> events = storage.load();
            EventStorage.remove(events, event);
            storage.save(events);
        }
    }

    private static EventData newEvent(String type) {
        EventData event = new EventData();
        event.common.put("action", "mrgsgdpr");
        event.common.put("event", type);
        event.common.put("event_id", UUID.randomUUID().toString());
        event.custom.put("time", System.currentTimeMillis() / 1000L);
        return event;
    }

    private void save(EventData event) {
        Log.d(TAG, "save: " + event);
        synchronized (storage) {
            ArrayList<EventData> events = storage.load();
            events.add(event);
            storage.save(events);
        }
    }
}
