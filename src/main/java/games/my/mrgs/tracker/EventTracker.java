/*
 * Queues analytics events per server endpoint path and sends them as JSON POST batches. Callers
 * pick a path with getEndpoint, and addEvent checks the event's size, stores it under that path in
 * pendingEvents and calls flushIfNeeded. flushIfNeeded flushes once a path holds 20 events or a
 * minute has passed since the last flush. flush drains every non-empty queue through
 * sendEventsSafely, which splits a queue into batches under a byte limit and hands one retryable
 * request per batch to TaskExecutor. Queue access is guarded by the pendingEvents monitor, and the
 * flushing flag stops two flushes from overlapping.
 */
package games.my.mrgs.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.adview.g0_2;
import app.dispatch.DispatchRunnable;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.internal.api.Method;
import games.my.mrgs.internal.TransferManagerV2;

import games.my.mrgs.internal.http.RequestBuilder;
import games.my.mrgs.internal.http.HttpRequest;
import games.my.mrgs.internal.http.HttpRequest;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import games.my.mrgs.utils.StringUtils;
import games.my.mrgs.utils.AppUtils;
import games.my.mrgs.utils.TaskExecutor;

public final class EventTracker {

    /**
     * Sixty seconds; flushIfNeeded compares it against lastFlushTime.
     */
    public static final int flushIntervalSeconds = (int) TimeUnit.MINUTES.toSeconds(1);

    /**
     * Volatile so that the unlocked first read in getInstance sees a fully built tracker.
     */
    public static volatile EventTracker instance;

    /**
     * Event queues keyed by normalized endpoint path; every read and write happens while holding
     * this map's own monitor.
     */
    public final HashMap<String, List<JSONObject>> pendingEvents = new HashMap<>();
    /**
     * Maps built-in event names to fixed paths; an empty event name also resolves to the stat
     * path.
     */
    public final HashMap<String, String> endpoints = new HashMap<>();
    public final HashMap<String, Object> defaultParameters = new HashMap<>();
    public final HashMap<String, HashMap<String, Object>> metadata = new HashMap<>();
    /**
     * Set by the one flush that wins compareAndSet, so a concurrent call returns at once instead
     * of waiting.
     */
    public final AtomicBoolean flushing = new AtomicBoolean(false);

    /**
     * Seconds as returned by AppUtils.currentTimeSeconds; starting at 0 makes the first
     * flushIfNeeded call after startup flush at once.
     */
    public long lastFlushTime = 0;

    public EventTracker() {
        // Fixed endpoints for built-in event names
        endpoints.put("mrgs_chat_message", "event/chat/add/");
        endpoints.put("mrgs_agreement_accepted", "event/agreementAcceptance/");
        endpoints.put("mrgs_recsys_event", "event/recsys/ingame/");
        endpoints.put("mrgs_ad_revenue_event", "event/adRevenue/");
        endpoints.put("mrgs_ad_loaded_revenue_event", "event/loadedAdRevenue/");
        endpoints.put("advertising_tracking_error", "event/stat/");
        endpoints.put("mrgs_sdk_self_diagnostic" , "event/stat/");
        endpoints.put("","event/stat/");
    }

    @NonNull
    public static EventTracker getInstance() {
        // Double-checked locking: the second read inside the lock stops two threads that both saw
        // null from each building a tracker.
        EventTracker localInstance = instance;
        if (localInstance == null) {
            synchronized (EventTracker.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new EventTracker();
                }
            }
        }
        return localInstance;
    }

    public final void flush() {
        MRGSLog.function();
        // When the service is not initialized, nothing is sent and queued events stay in place for
        // a later flush.
        if (!MRGService.getInstance().isInitialized() || !flushing.compareAndSet(false, true)) {
            return;
        }
        synchronized (pendingEvents) {
            // The timestamp is updated even when there is nothing to send, which restarts the
            // one-minute window in flushIfNeeded.
            lastFlushTime = AppUtils.currentTimeSeconds();
            // This is true only when no endpoint has ever been queued; paths whose lists are empty
            // are skipped by the loop below.
            if (pendingEvents.values().isEmpty()) {
                flushing.set(false);
                return;
            }
            for (Map.Entry<String, List<JSONObject>> event : pendingEvents.entrySet()) {
                List<JSONObject> events = event.getValue();
                if (!events.isEmpty()) {
                    sendEventsSafely(event.getKey(), events);
                    // Lists are cleared rather than removed, so the endpoint key stays in the map.
                    events.clear();
                }
            }
        }
        flushing.set(false);
    }

    /**
     * Splits one endpoint's events into batches whose byte total plus event count stays within
     * 131070, then posts each batch as a JSON array.
     */
    public static void sendEventsSafely(@NonNull String requestUrl, List<JSONObject> events) {
        List<List<JSONObject>> sortedEvents = new ArrayList<>();
        List<JSONObject> currentList = new ArrayList<>();
        int currentSize = 0;
        sortedEvents.add(currentList);
        for (JSONObject event : events) {
            try {
                Charset vcUTF = Charset.forName("utf-8");
                int eventSize = event.toString().getBytes(vcUTF).length;
                currentSize += eventSize;
                // Start a new batch once the payload would exceed the size limit
                if (currentList.size() + currentSize > 131070) {
                    currentList = new ArrayList<>();
                    sortedEvents.add(currentList);
                    currentSize = eventSize;
                }
                currentList.add(event);
            } catch (Throwable throwable) {
                MRGSLog.vp("MRGSTracker sendSafety, separate event by limit exception: " + throwable);
            }
        }

        for (List<JSONObject> listToSend : sortedEvents){
            // The request URL is the endpoint path resolved against the shared request builder's
            // base URL.
            RequestBuilder requestBuilder = TransferManagerV2.requestBuilder;
            JSONArray array = new JSONArray();
            for (JSONObject event : listToSend) {
                if (event != null) {
                    array.put(event);
                }
            }
            // Reached for a batch left empty by the split above or holding only null events; no
            // request is sent for it.
            if (array.length() == 0) {
                MRGSLog.error("");
                continue;
            }
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.url(requestBuilder.urlResolver.resolve(requestBuilder.baseUrl, requestUrl));
            HttpRequest.Body body = HttpRequest.BodyFactory.create(MediaType.APPLICATION_JSON, array.toString());
            builder.method(Method.POST, body);
            builder.retryable = true;
            HttpRequest request = builder.build();
            TaskExecutor.execute(new DispatchRunnable(request, 12));
        }
    }

    public final synchronized void flushIfNeeded(@Nullable List<JSONObject> events) {
        // Because && binds tighter than ||, this reads: at least 20 queued events for this path,
        // or the interval has elapsed, whether or not events is null.
        if (events != null && events.size() >= 20 || AppUtils.currentTimeSeconds() >= lastFlushTime + flushIntervalSeconds) {
            flush();
        }
    }

    @Nullable
    public final String getEndpoint(@NonNull String eventName, @Nullable Map<String, Object> eventBody) {
        if (endpoints.containsKey(eventName)) {
            return endpoints.get(eventName);
        } else if (eventName.equals("mrgs_custom_endpoint") && eventBody != null) {
            Object endpoint = eventBody.get("mrgs_endpoint");
            return endpoint instanceof String ? (String) endpoint : null;
        }
        return "event/custom/";
    }

    private boolean verifyEvent(@NonNull JSONObject event) {
        boolean verifyStatus = false;
        try {
            Charset vcUTF = Charset.forName("utf-8");
            int eventSize = event.toString().getBytes(vcUTF).length;
            // Events larger than this are logged and dropped, never queued; sendEventsSafely uses
            // the same limit for batches.
            if (eventSize <= 131070) {
                verifyStatus = true;
            } else {
                MRGSLog.vp("MRGSTracker trackEvent, couldn't send event, case event size over " + 128 + "kb");
                MRGSLog.vp("MRGSTracker trackEvent, didn't send event: " + event);
            }
        } catch (Throwable throwable) {
            MRGSLog.vp("MRGSTracker trackEvent, couldn't send event, cause: " + throwable);
        }
        return verifyStatus;
    }

    public final void addEvent(@NonNull String endpoint, @NonNull JSONObject event) {
        if (verifyEvent(event)) {
            synchronized (pendingEvents) {
                // An empty endpoint is queued unchanged under its own key.
                if (!StringUtils.isEmpty(endpoint)) {
                    if (!endpoint.startsWith("/")) endpoint = "" + endpoint;
                    // Gives every non-empty path a trailing slash, so "a" and "a/" share one
                    // queue.
                    if (!endpoint.endsWith("/")) endpoint = "" + endpoint + '/';
                }
                List<JSONObject> endpointEvents = pendingEvents.get(endpoint);
                if (endpointEvents == null) {
                    endpointEvents = new ArrayList<>();
                    pendingEvents.put(endpoint, endpointEvents);
                }
                endpointEvents.add(event);
                // Called while holding the pendingEvents monitor; flush locks it again, which Java
                // monitors allow on the same thread.
                flushIfNeeded(endpointEvents);
            }
        }
    }

    public final void trackCustomEvent(@NonNull String eventName, @Nullable Map<String, Object> eventData) {
        MRGSLog.d("MRGSTracker trackEvent: " + eventName);
        String endpoint = getEndpoint(eventName, eventData);
        // Covers a custom-endpoint event whose body gives no String path.
        if (StringUtils.isEmpty(endpoint)) {
            MRGSLog.d("Received custom endpoint event with no endpoint. Skipping.");
        } else {
            // Event building and queueing are handed to TaskExecutor, so this call returns before
            // the event is queued.
            TaskExecutor.execute(new g0_2(8, endpoint, this, eventName, eventData));
        }
    }

    public final void trackAdRevenue(@NonNull String monetizationNetwork, @NonNull String mediationNetwork, double revenue, @NonNull String currencyCode, Map<String, Object> fields) {
        // The three string arguments are checked in order and only the first failure is logged;
        // revenue and fields are not checked.
        if (StringUtils.isEmpty(monetizationNetwork)) {
            MRGSLog.d("MRGSTracker trackAdRevenue failed, cause: monetizationNetwork cannot be null or empty.");
            return;
        } else if (StringUtils.isEmpty(mediationNetwork)) {
            MRGSLog.d("MRGSTracker trackAdRevenue failed, cause: mediationNetwork cannot be null or empty.");
            return;
        } else if (StringUtils.isEmpty(currencyCode)) {
            MRGSLog.d("MRGSTracker trackAdRevenue failed, cause: currencyCode cannot be null or empty.");
            return;
        }
        TaskExecutor.execute(new AdRevenueTask(this, monetizationNetwork, mediationNetwork, currencyCode, revenue, fields));
    }
}
