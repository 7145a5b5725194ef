/*
 * Assembles URL strings from a fixed host, path and query and a changeable suffix, starting with a
 * prefix that remote configuration can extend. getPrefix reads the config's JSON under the
 * config's lock and, when configEnabled is set and the prefix key holds a non-empty string,
 * combines it with the default prefix; otherwise it returns the default alone. Both build methods
 * start from that prefix and end with the suffix field.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;

import androidx.compose.foundation.b_2;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.config.component.common.express.operator.x_2;

import org.json.JSONObject;

public abstract class UrlBuilder {
    public static final String terminator = StringFog.decrypt("", "");
    public static final String separator;
    public final String host;
    public final String path;
    public final String query;
    /**
     * Not final, unlike the other URL parts, and always appended last by both build methods.
     */
    public String suffix;
    public boolean configEnabled;
    public boolean enabled;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        separator = StringFog.decrypt("", "");
    }

    /**
     * constructs a new UrlBuilder
     *
     * @param host   host to use in the url
     * @param path   path to use in the url
     * @param query  query to use in the url
     * @param suffix suffix to use in the url
     */
    public UrlBuilder(String host, String path, String query, String suffix) {
        this.host = host;
        this.path = path;
        this.query = query;
        this.suffix = suffix;
        configEnabled = true;
        enabled = true;
    }

    public final String getPrefix() {
        String prefix = StringFog.decrypt("", "");
        if (configEnabled) {
            RemoteConfig config = (RemoteConfig) ConfigRegistry.getConfig();
            JSONObject values;
            // Only the JSON reference is read under the config's lock, and the lookup of the
            // prefix key runs after the lock is released.
            synchronized (config) {
                values = config.json;
            }
            String dynamicPrefix = values.optString(config.prefixKey);
            // An empty or missing config value leaves the default prefix in use.
            if (!TextUtils.isEmpty(dynamicPrefix)) {
                return SuffixFormatter.format("", "",
                        b_2.v(prefix).append(terminator).append(dynamicPrefix));
            }
        }
        return prefix;
    }

    public String buildUrl() {
        StringBuilder builder = b_2.v(getPrefix());
        x_2.t(builder, host, "", "");
        x_2.t(builder, path, "", "");
        x_2.t(builder, separator, "", "");
        x_2.t(builder, query, "", "");
        return builder.append(suffix).toString();
    }

    /**
     * Unlike buildUrl, this puts the given suffix right after the host, between separators and
     * ahead of the path, and still ends with the stored suffix field.
     */
    public final String buildUrlWithSuffix(String suffix) {
        StringBuilder builder = b_2.v(getPrefix());
        x_2.t(builder, host, "", "");
        String sep = separator;
        StringBuilder result = StringBuilderAppender.append("", "",
                StringBuilderAppender.append("", "", builder.append(sep), suffix)
                        .append(StringFog.decrypt("", "")).append(path), sep);
        result.append(StringFog.decrypt("", ""));
        x_2.t(result, query, "", "");
        return result.append(this.suffix).toString();
    }
}
