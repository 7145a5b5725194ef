/*
 * Turns the Options section of the XML config into service params. Each child element becomes a
 * name-to-trimmed-text entry. When the closing Options tag is reached, the entries are consumed
 * into an MRGServiceParams built from the game id, the game key and a required platform. Each
 * recognised key is removed as it is read, so any entries left at the end are reported as unknown
 * rather than rejected.
 */
package app.config;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.w0_2;

import parsing.ParserBase;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.MRGServiceParams;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.integration.IntegrationChecker;
import games.my.mrgs.utils.StringUtils;

public final class OptionsParser extends ParserBase {
    public final String gameId;
    public final String gameKey;

    public OptionsParser(@NonNull String gameId, @NonNull String gameKey) {
        this.gameId = gameId;
        this.gameKey = gameKey;
    }

    public final MRGServiceParams parseOptions(@NonNull XmlPullParser parser) throws IOException, XmlPullParserException {
        MRGSPlatform platform = null;
        boolean notifyClear = true;
        HashMap optionParams = new HashMap();
        parser.require(XmlPullParser.START_TAG, null, "Options");
        while (true) {
            // The numeric codes 2, 3 and 1 used here are XmlPullParser.START_TAG, END_TAG and
            // END_DOCUMENT. Whitespace text between children passes through with no effect. The
            // first end tag not consumed by a child, normally </Options>, stops collection and
            // builds the result.
            if (parser.next() != XmlPullParser.END_TAG && !"Options".equals(parser.getName()) && parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    String key = parser.getName();
                    parser.require(2, null, key);
                    String value = "";
                    // An element with no text, such as <debug/>, gives the empty string. When
                    // there is text, the parser moves on to the end tag, so a nested child element
                    // fails the require below.
                    if (parser.next() == XmlPullParser.TEXT) {
                        value = parser.getText();
                        parser.nextTag();
                    }
                    parser.require(3, null, key);
                    // A repeated option name overwrites the earlier value.
                    optionParams.put(key, value.trim());
                }
            } else {
                String platformValue = (String) optionParams.remove("platform");
                if (StringUtils.isNotEmpty(platformValue)) {
                    // Platform names match case-insensitively. A missing, empty or unmatched value
                    // throws, and load catches and reports that.
                    for (MRGSPlatform currentPlatform : MRGSPlatform.values()) {
                        if (currentPlatform.platformName.equalsIgnoreCase(platformValue)) {
                            platform = currentPlatform;
                            break;
                        }
                    }
                }
                if (platform == null) {
                    throw new IllegalArgumentException(w0_2.g("Couldn't read \"platform\": ", platformValue, " from \"Options\" section of MRGService.xml config"));
                }
                MRGServiceParams params = MRGServiceParams.init(this.gameId, this.gameKey, platform);
                params.setDebuggable(readBoolean(optionParams.remove("debug"), false));
                params.setTestDevice(readBoolean(optionParams.remove("testDevice"), false));
                params.setCrashReportEnabled(readBoolean(optionParams.remove("crashReports"), false));
                params.setPushIcon((String) optionParams.remove("pushIcon"));
                params.setPushIconLarge((String) optionParams.remove("pushLargeIcon"));
                params.setDeferredPushStart(readBoolean(optionParams.remove("deferredPushStart"), false));
                // clearNotificationTray is passed true through notifyClear and
                // automaticPaymentTracking is passed true directly. Every other flag is passed
                // false.
                params.setClearNotificationTrayEnabled(readBoolean(optionParams.remove("clearNotificationTray"), notifyClear));
                params.setBillingSubstitution((String) optionParams.remove("billingSubstitution"));
                params.setUserAnonymizationEnabled(readBoolean(optionParams.remove("userAnonymization"), false));
                params.setUtmSource((String) optionParams.remove("utmSource"));
                params.setAutomaticPaymentTracking(readBoolean(optionParams.remove("automaticPaymentTracking"), true));
                // Falls back to 1 when the option is absent or is not a valid integer: "3" gives
                // 3, while "three" logs the parse error and keeps 1.
                int billingVersionAtFirstRun = 1;
                Object billingVersion = optionParams.remove("billingVersionAtFirstRun");
                if (billingVersion instanceof Integer) {
                    billingVersionAtFirstRun = (Integer) billingVersion;
                } else if (billingVersion instanceof String) {
                    try {
                        billingVersionAtFirstRun = Integer.parseInt((String) billingVersion);
                    } catch (Exception e) {
                        Log.e("MRGService", "Couldn't read int: " + billingVersion, e);
                    }
                }
                params.setBillingVersionAtFirstRun(billingVersionAtFirstRun);
                // For example, <foo>x</foo> inside Options leaves {foo=x} here. It is reported and
                // logged as a warning, and the params are still returned.
                if (!optionParams.isEmpty()) {
                    String message = "unknown \"Options\" params: " + optionParams.toString();
                    IntegrationChecker.getInstance().report("MRGService.xml", message);
                    MRGSLog.warning("MRGService.xml " + message);
                }
                return params;
            }
        }
    }
}
