/*
 * Builds HTTPS URLs from two configurable host strings, one for the compliance page and one for
 * API calls.
 */
package games.my.mrgs.internal;

import androidx.annotation.NonNull;

@SuppressWarnings("SameParameterValue")
public final class ServerUrls {

    public String primaryHost = "service.example/";

    public String apiHost = "service-api.example/";

    public final String getApiBaseUrl() {
        return "https://" + apiHost;
    }

    public final String getBaseUrl() {
        return "https://" + primaryHost;
    }

    @NonNull
    public final String getComplianceInfoUrl(@NonNull String gameId) {
        String params = androidx.activity.result.c_2.c("?appId=", gameId);
        String urlPath = "pub/projectComplianceInfo.php";
        return getBaseUrl() + urlPath + params;
    }

    public final String buildApiUrl(@NonNull String gameId, String path) throws IllegalArgumentException {

        if (path == null) {
            path = "";
        }

        String urlPath = "api/{app_id}/" + path;
        // Repeated slashes are collapsed before the scheme is added, so its double slash survives;
        // e.g. path "v1//events" with game id "g7" ends in "api/g7/v1/events", and a null path
        // gives "api/g7/".
        urlPath = urlPath.replaceAll("/+", "/");

        return (getApiBaseUrl() + urlPath).replace("{app_id}", gameId);
    }
}
