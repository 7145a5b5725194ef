/*
 * Runs one of three deferred actions chosen by kind, with first and second holding that action's
 * inputs. Kind 0 passes a URL caught by CoppaWebViewClient to the navigator's current page. Kind 1
 * hands the fetcher's stored geo IP info to a consumer. Any other kind converts a tracker event to
 * JSON, then requests the device's OpenUDID with a callback built from that JSON and a consumer
 * for the event's endpoint.
 */
package coppa.dialog;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.coppa.internal.ui.pages.WebPage;
import games.my.mrgs.internal.GeoIpFetcher;
import games.my.mrgs.tracker.EventTracker;
import games.my.mrgs.tracker.JsonEventConsumer;
import games.my.mrgs.tracker.MRGSTrackerEvent;
import games.my.mrgs.utils.optional.BiConsumer;

import navigation.PageNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int currentKind = this.kind;
        Object obj = this.second;
        switch (currentKind) {
            case 0:
                CoppaWebViewClient coppaWebViewClient = (CoppaWebViewClient) this.first;
                String url = (String) obj;
                PageNavigator navigator = ((CoppaPresenter) coppaWebViewClient.presenterHost).navigator;
                WebPage currentPage = navigator.currentPage;
                // With no current page, the URL is dropped.
                if (currentPage != null) {
                    currentPage.onNavigate(navigator, url);
                    return;
                }
                return;
            case 1:
                GeoIpFetcher geoIpFetcher = (GeoIpFetcher) this.first;
                ((BiConsumer) obj).accept(geoIpFetcher.geoIpInfo, null);
                return;
            default:
                EventTracker eventTracker = (EventTracker) this.first;
                MRGSTrackerEvent mRGSTrackerEvent = (MRGSTrackerEvent) obj;
                EventTracker trackerInstance = EventTracker.instance;
                eventTracker.getClass();
                // A JSONException while building the event is logged, and no OpenUDID request is
                // made.
                try {
                    String endpoint = mRGSTrackerEvent.endpoint;
                    JSONObject json = mRGSTrackerEvent.toJson();
                    JsonEventConsumer consumer = new JsonEventConsumer(eventTracker, endpoint, 0);
                    MRGSDevice.getInstance().getOpenUDID(new com.applovin.exoplayer2.a.f_2(12, json, consumer));
                } catch (JSONException exception) {
                    MRGSLog.error("MRGSTracker trackEvent(MRGSTrackerEvent) failed, cause: " + exception);
                }
                return;
        }
    }
}
