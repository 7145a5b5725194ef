/*
 * Reads the ExternalSDK section into a map from each child element's name to a JSON object of that
 * element's trimmed attributes, and leaves the parser on the closing ExternalSDK tag.
 */
package app.config;

import androidx.annotation.NonNull;

import parsing.ParserBase;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ExternalSdkParser extends ParserBase {

    public static HashMap parseExternalSdks(@NonNull XmlPullParser parser) throws IOException, XmlPullParserException, JSONException {
        HashMap externalSdks = new HashMap();
        parser.require(2, null, "ExternalSDK");
        while (true) {
            // Stops at the first end tag that no child consumes, normally </ExternalSDK>. If the
            // document ends first, the final require throws.
            if (parser.next() == 3 || "ExternalSDK".equals(parser.getName()) || parser.getEventType() == 1) {
                break;
            } else if (parser.getEventType() == 2) {
                String name = parser.getName();
                String name2 = parser.getName();
                JSONObject map = new JSONObject();
                parser.require(2, null, name2);
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    map.putOpt(parser.getAttributeName(i).trim(), parser.getAttributeValue(i).trim());
                }
                // Each child must be empty apart from whitespace, so <Sdk id=" 7 "/> becomes Sdk
                // -> {"id":"7"}. A repeated element name replaces the earlier entry.
                parser.nextTag();
                parser.require(3, null, name2);
                externalSdks.put(name, map);
            }
        }
        parser.require(3, null, "ExternalSDK");
        return externalSdks;
    }
}
