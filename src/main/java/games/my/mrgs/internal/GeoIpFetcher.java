/*
 * Fetches country, region and city from the service's geo-IP endpoint with a blocking HTTP GET,
 * retrying with a growing delay. fetchGeoIpInfo returns a Pair with exactly one side set: parsed
 * GeoIpInfoData on success, or an MRGSError on failure. It blocks the calling thread while it
 * sleeps and while it waits on the network.
 */
package games.my.mrgs.internal;

import android.util.Pair;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSError;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGService;

import games.my.mrgs.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class GeoIpFetcher {
    /**
     * attempt both scales the delay before this try and counts retries. With retryMsInterval 1000
     * and attempt starting at 0, the tries wait 0, 1000, 2000 and 3000 ms, and the try at attempt
     * 3 is the last.
     */
    @NonNull
    public static Pair<GeoIpInfoData, MRGSError> fetchGeoIpInfo(int attempt, long retryMsInterval) {
        boolean hasInternetConnection = false;
        try {
            hasInternetConnection = MRGSDevice.getInstance().getReachability() != 0;
        } catch (Exception ignored) {
        }

        // No reachability returns -109 at once, with no retry. An Exception from getReachability
        // is treated as offline.
        if (!hasInternetConnection) {
            MRGSLog.d(TAG + " Couldn't fetch GeoIpInfo cause: network connection unavailable.");
            return new Pair<GeoIpInfoData, MRGSError>(null, new MRGSError(-109, "No internet connection."));
        }

        try {
            Thread.sleep(attempt * retryMsInterval);
            final ServiceImpl service = ((ServiceImpl) MRGService.getInstance());

            MRGSRestClient client = new MRGSRestClient(service.hostConfig.getBaseUrl() + GEO_IP_PATH);
            client.connectTimeout = GEO_IP_HTTP_REQUEST_TIMEOUT_MS;
            client.readTimeout = GEO_IP_HTTP_REQUEST_TIMEOUT_MS;
            client.execute(MRGSRestClient.RequestMethod.GET);
            final int statusCode = client.responseCode;
            // Non-200 codes are thrown so that the catch below retries them.
            if (statusCode != 200) {
                throw new IOException("status code: " + statusCode + " reason phrase: " + client.errorMessage);
            }

            final String response = client.response;
            // An empty body returns -111 at once and is not retried.
            if (StringUtils.isEmpty(response)) {
                MRGSLog.d(TAG + " Couldn't fetch GeoIpInfo cause: The response is empty.");
                return new Pair<GeoIpInfoData, MRGSError>(null, new MRGSError(-111, "Response is empty."));
            }

            MRGSLog.d(TAG + " fetching GeoIpInfo result: " + response);

            // Malformed JSON throws from the GeoIpInfoData constructor, so it also takes the retry
            // path.
            return new Pair<GeoIpInfoData, MRGSError>(new GeoIpInfoData(response), null);
        } catch (Throwable e) {
            MRGSLog.error(TAG + " Couldn't fetch GeoIpInfo cause: " + e.getMessage(), e);
            // Each retry recurses and checks reachability again, so losing the connection between
            // tries ends with -109.
            if (attempt < MAX_FETCH_ATTEMPTS) {
                MRGSLog.d(TAG + " retry fetch GeoIpInfo.");
                return fetchGeoIpInfo(attempt + 1, retryMsInterval);
            }
            return new Pair<GeoIpInfoData, MRGSError>(null, new MRGSError(-111, e.getMessage()));
        }
    }

    public final static long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(3);
    public final static String TAG = GeoIpFetcher.class.getSimpleName();
    public final static GeoIpFetcher instance = new GeoIpFetcher();

    public volatile GeoIpInfoData geoIpInfo = null;
    public final ArrayList waiters = new ArrayList<>();
    public volatile boolean fetching = false;

    /**
     * Retries stop once attempt reaches this value.
     */
    private static final int MAX_FETCH_ATTEMPTS = 3;
    private static final String GEO_IP_PATH = "country2";
    /**
     * Used for both the connect timeout and the read timeout, in milliseconds.
     */
    private static final int GEO_IP_HTTP_REQUEST_TIMEOUT_MS = 5000;
}
