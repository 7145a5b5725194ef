/*
 * Converts an HttpRequest into a nested map shaped as params, then GET and POST. The GET entry
 * holds an action name built from the URL path plus the raw query parameters. The POST entry holds
 * the JSON body parsed into a map, or an empty map when the body is absent, not JSON, empty or
 * unparseable.
 */
package app.misc.utils;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSList;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.utils.MRGSJson;

import games.my.mrgs.internal.http.ByteArrayBody;
import games.my.mrgs.internal.http.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.Arrays;

import games.my.mrgs.utils.StreamUtils;
import games.my.mrgs.utils.StringUtils;

public final class RequestMapper {

    @NonNull
    public static String buildActionName(@NonNull URL url) {
        // For example, "/a/b/c/d" splits into "", "a", "b", "c", "d". The leading empty string and
        // the first two segments are dropped, which leaves "c_d". A path of "/a/b" splits into
        // only three parts and yields "".
        final String[] urlParts = url.getPath().split("/");
        if (urlParts.length <= 3) {
            return "";
        }

        String action = "";
        final String[] relevantParts = Arrays.copyOfRange(urlParts, 3, urlParts.length);
        if (relevantParts.length != 0) {
            final StringBuilder builder = new StringBuilder();
            builder.append(relevantParts[0]);
            for (int i = 1; i < relevantParts.length; i++) {
                builder.append("_").append(relevantParts[i]);
            }

            action = builder.toString();
        }

        return action;
    }

    @NonNull
    public static MRGSMap buildRequestParams(@NonNull HttpRequest request) {
        final MRGSMap request_params = new MRGSMap();

        final MRGSMap getParams = new MRGSMap();
        getParams.put("action", RequestMapper.buildActionName(request.url));
        getParams.putAll(parseURLParameters(request.url));

        final MRGSMap full_request = new MRGSMap();
        full_request.put("GET", getParams);
        full_request.put("POST", parsePOSTRequestBody(request));

        request_params.put("params", full_request);
        return request_params;
    }

    @NonNull
    private static MRGSMap parseURLParameters(@NonNull URL url) {
        final MRGSMap params = new MRGSMap();
        final String request = url.getQuery();

        if (StringUtils.isNotEmpty(request)) {
            final String[] arguments = request.split("&");

            for (String argument : arguments) {
                // The text after the first '=' is kept up to the next one, so "a=1=2" stores "1",
                // and "flag" stores "". Values are stored without URL decoding.
                final String[] split = argument.split("=");
                params.put(split[0], split.length > 1 ? split[1] : "");
            }
        }

        return params;
    }

    @NonNull
    private static MRGSMap parsePOSTRequestBody(@NonNull HttpRequest request) {
        final MRGSMap full_request = new MRGSMap();

        final HttpRequest.Body postBody = request.body;
        if (postBody == null) {
            return full_request;
        }

        // Only a body whose media type is APPLICATION_JSON is decoded. Any other media type gives
        // an empty POST map.
        if (((ByteArrayBody) postBody).mediaType != MediaType.APPLICATION_JSON) {
            return full_request;
        }

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            final ByteArrayBody typed = (ByteArrayBody) postBody;
            baos.write(typed.content, typed.offset, typed.byteCount);

            final String json = baos.toString("utf-8");
            if (StringUtils.isEmpty(json)) {
                return full_request;
            }

            // A JSON object becomes the POST map as is. A JSON array is kept only for the
            // event_metrics_add action, wrapped under "metrics". Any other array falls through to
            // the empty map.
            if (json.startsWith("{")) {
                return MRGSJson.mapWithString(json);
            } else if (json.startsWith("[")) {
                final String action = RequestMapper.buildActionName(request.url);
                MRGSList array = MRGSJson.listWithString(json);
                switch (action) {
                    case "event_metrics_add":
                        return new MRGSMap("metrics", array);
                    default:
                        break;
                }
            }

        } catch (Exception e) {
            // Any failure in decoding or parsing ends with the empty map returned below.
            StreamUtils.closeQuietly(baos);
        }

        return full_request;
    }
}
