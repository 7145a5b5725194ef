/*
 * Makes one HttpURLConnection call set up through public fields. The caller fills params and
 * headers, may change the timeouts, calls execute, and then reads response, responseCode and
 * errorMessage. The fields are plain and unsynchronized, and a second execute overwrites the
 * results of the first. GET sends no params at all.
 */
package games.my.mrgs.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import games.my.mrgs.utils.StreamUtils;

/**
 * A plain HTTP call: GET, or POST with the params form-encoded. After execute, response holds the
 * body (of an error response too), responseCode the status and errorMessage its reason phrase.
 */
public final class MRGSRestClient {
    public enum RequestMethod {
        GET, POST
    }

    public final String url;
    /**
     * Sent only by POST, in insertion order. A null value is sent as an empty string.
     */
    public final List<NameValuePair> params = new ArrayList<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * Both timeouts are in milliseconds, so 30000 is 30 seconds.
     */
    public int connectTimeout = 30000;
    public int readTimeout = 30000;
    public String response;
    public int responseCode;
    public String errorMessage;

    public MRGSRestClient(String url) {
        this.url = url;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void execute(RequestMethod method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod(method.name());
            for (Map.Entry<String, String> h : headers.entrySet()) {
                // Caller headers are set before the POST Content-Type, so for POST a caller's own
                // Content-Type is replaced by the form type.
                connection.setRequestProperty(h.getKey(), h.getValue());
            }
            if (method == RequestMethod.POST) {
                StringBuilder form = new StringBuilder();
                for (NameValuePair p : params) {
                    // Fields are joined with '&'. For example, a=1 and b="x y" give a=1&b=x+y,
                    // because URLEncoder turns spaces into +.
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(p.name, "UTF-8")).append('=')
                            .append(URLEncoder.encode(p.value == null ? "" : p.value, "UTF-8"));
                }
                byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The body is encoded first so that the length is counted in bytes, not
                // characters. A fixed length lets the body stream out with a Content-Length
                // header.
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            // If this throws an IOException, the result fields keep whatever an earlier execute
            // left in them.
            responseCode = connection.getResponseCode();
            errorMessage = connection.getResponseMessage();
            // A status of 400 or above reads the error stream, so response holds the server's
            // error body. getErrorStream may return null, and then response is null.
            InputStream in = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            response = in == null ? null : StreamUtils.readString(in);
        } finally {
            // Running in finally, disconnect releases the connection even when writing or reading
            // throws.
            connection.disconnect();
        }
    }
}
