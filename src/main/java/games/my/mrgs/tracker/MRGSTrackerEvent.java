/*
 * Holds one tracker event for an endpoint. It has twenty string, ten integer and ten float custom
 * slots plus a level, each null until set, and a free-form map of extra parameters. The
 * constructors check the endpoint and fill the extra map from a Map or, through TrackerUtils, from
 * a JSON string; setters, putParam and putParams fill the rest afterwards. getEventParams turns
 * the set slots into a map keyed by the PARAM_ constants, and toJson merges that map with the
 * extra map into one JSONObject, extra entries last. No field access is synchronized.
 */
package games.my.mrgs.tracker;

import androidx.annotation.NonNull;

import games.my.mrgs.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class MRGSTrackerEvent {
    /**
     * Keys under which getEventParams writes the custom slots; if the same name is also used in
     * the extra map, the two collide in toJson and the extra value wins.
     */
    public static final String PARAM_CUSTOM_STRING_1 = "customString_1";
    public static final String PARAM_CUSTOM_STRING_2 = "customString_2";
    public static final String PARAM_CUSTOM_STRING_3 = "customString_3";
    public static final String PARAM_CUSTOM_STRING_4 = "customString_4";
    public static final String PARAM_CUSTOM_STRING_5 = "customString_5";
    public static final String PARAM_CUSTOM_STRING_6 = "customString_6";
    public static final String PARAM_CUSTOM_STRING_7 = "customString_7";
    public static final String PARAM_CUSTOM_STRING_8 = "customString_8";
    public static final String PARAM_CUSTOM_STRING_9 = "customString_9";
    public static final String PARAM_CUSTOM_STRING_10 = "customString_10";
    public static final String PARAM_CUSTOM_STRING_11 = "customString_11";
    public static final String PARAM_CUSTOM_STRING_12 = "customString_12";
    public static final String PARAM_CUSTOM_STRING_13 = "customString_13";
    public static final String PARAM_CUSTOM_STRING_14 = "customString_14";
    public static final String PARAM_CUSTOM_STRING_15 = "customString_15";
    public static final String PARAM_CUSTOM_STRING_16 = "customString_16";
    public static final String PARAM_CUSTOM_STRING_17 = "customString_17";
    public static final String PARAM_CUSTOM_STRING_18 = "customString_18";
    public static final String PARAM_CUSTOM_STRING_19 = "customString_19";
    public static final String PARAM_CUSTOM_STRING_20 = "customString_20";
    public static final String PARAM_CUSTOM_INT_1 = "customInt_1";
    public static final String PARAM_CUSTOM_INT_2 = "customInt_2";
    public static final String PARAM_CUSTOM_INT_3 = "customInt_3";
    public static final String PARAM_CUSTOM_INT_4 = "customInt_4";
    public static final String PARAM_CUSTOM_INT_5 = "customInt_5";
    public static final String PARAM_CUSTOM_INT_6 = "customInt_6";
    public static final String PARAM_CUSTOM_INT_7 = "customInt_7";
    public static final String PARAM_CUSTOM_INT_8 = "customInt_8";
    public static final String PARAM_CUSTOM_INT_9 = "customInt_9";
    public static final String PARAM_CUSTOM_INT_10 = "customInt_10";
    public static final String PARAM_CUSTOM_FLOAT_1 = "customFloat_1";
    public static final String PARAM_CUSTOM_FLOAT_2 = "customFloat_2";
    public static final String PARAM_CUSTOM_FLOAT_3 = "customFloat_3";
    public static final String PARAM_CUSTOM_FLOAT_4 = "customFloat_4";
    public static final String PARAM_CUSTOM_FLOAT_5 = "customFloat_5";
    public static final String PARAM_CUSTOM_FLOAT_6 = "customFloat_6";
    public static final String PARAM_CUSTOM_FLOAT_7 = "customFloat_7";
    public static final String PARAM_CUSTOM_FLOAT_8 = "customFloat_8";
    public static final String PARAM_CUSTOM_FLOAT_9 = "customFloat_9";
    public static final String PARAM_CUSTOM_FLOAT_10 = "customFloat_10";
    /**
     * Key for the level slot; like the custom keys, it is written only when level is non-null.
     */
    public static final String PARAM_LEVEL = "level";

    /**
     * Holds a non-empty string, since every constructor path rejects null or empty before setting
     * it; toJson leaves it out and only toString shows it.
     */
    public final String endpoint;
    /**
     * Created before any constructor body runs, so the String constructor can fill it; it has to
     * stay a HashMap because that constructor casts it to one.
     */
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * Each slot is null until its setter is called, and a null slot is left out of getEventParams
     * and toJson; setting a slot back to null removes it from the output again.
     */
    private String customString1;
    private String customString2;
    private String customString3;
    private String customString4;
    private String customString5;
    private String customString6;
    private String customString7;
    private String customString8;
    private String customString9;
    private String customString10;
    private String customString11;
    private String customString12;
    private String customString13;
    private String customString14;
    private String customString15;
    private String customString16;
    private String customString17;
    private String customString18;
    private String customString19;
    private String customString20;
    /**
     * Boxed Integer so that null can mean unset rather than zero; a slot set to 0 is still
     * written.
     */
    private Integer customInt1;
    private Integer customInt2;
    private Integer customInt3;
    private Integer customInt4;
    private Integer customInt5;
    private Integer customInt6;
    private Integer customInt7;
    private Integer customInt8;
    private Integer customInt9;
    private Integer customInt10;
    /**
     * Boxed Float for the same reason; a NaN or infinite value set here makes toJson throw,
     * because org.json rejects non-finite numbers.
     */
    private Float customFloat1;
    private Float customFloat2;
    private Float customFloat3;
    private Float customFloat4;
    private Float customFloat5;
    private Float customFloat6;
    private Float customFloat7;
    private Float customFloat8;
    private Float customFloat9;
    private Float customFloat10;
    private Integer level;

    /**
     * Passes null typed as a Map so the call selects the Map constructor; a bare null would match
     * both the String and the Map overloads and fail to compile. The event starts with an empty
     * extra map.
     */
    public MRGSTrackerEvent(@NonNull String endpoint) {
        this(endpoint, (Map<String, Object>) null);
    }

    /**
     * The endpoint check runs before any field is set, so a failed check leaves no half-built
     * event. A null or empty params string leaves the extra map empty, and invalid JSON is logged
     * inside putJsonParams with the same result, so bad params never make this constructor fail.
     */
    public MRGSTrackerEvent(@NonNull String endpoint, String params) {
        if (StringUtils.isNullOrEmpty(endpoint))
            throw new IllegalArgumentException("endpoint can't be null or empty");

        this.endpoint = endpoint;
        // Only top-level keys are copied. A nested object stays a JSONObject value, and a JSON
        // null is stored as JSONObject.NULL because it is not a Java null.
        TrackerUtils.putJsonParams(params, (HashMap) extraParams);
    }

    /**
     * Unlike putParams, putAll copies entries as they are, so a null key or value from this map is
     * kept in the extra map; toJson later skips it through putOpt.
     */
    public MRGSTrackerEvent(@NonNull String endpoint, Map<String, Object> params) {
        if (StringUtils.isNullOrEmpty(endpoint))
            throw new IllegalArgumentException("endpoint can't be null or empty");

        this.endpoint = endpoint;
        // The entries are copied, so later changes to the caller's map do not reach the event.
        if (params != null && !params.isEmpty()) {
            extraParams.putAll(params);
        }
    }

    /**
     * Getters return the slot as stored, null when unset. None of them read the extra map, so a
     * "customFloat_1" entry put there through putParam is not seen here.
     */
    public Float getCustomFloat1() {
        return customFloat1;
    }

    public Float getCustomFloat2() {
        return customFloat2;
    }

    public Float getCustomFloat3() {
        return customFloat3;
    }

    public Float getCustomFloat4() {
        return customFloat4;
    }

    public Float getCustomFloat5() {
        return customFloat5;
    }

    public Float getCustomFloat6() {
        return customFloat6;
    }

    public Float getCustomFloat7() {
        return customFloat7;
    }

    public Float getCustomFloat8() {
        return customFloat8;
    }

    public Float getCustomFloat9() {
        return customFloat9;
    }

    public Float getCustomFloat10() {
        return customFloat10;
    }

    /**
     * The integer getters follow the same rule: null until set, and independent of any
     * "customInt_" key in the extra map.
     */
    public Integer getCustomInt1() {
        return customInt1;
    }

    public Integer getCustomInt2() {
        return customInt2;
    }

    public Integer getCustomInt3() {
        return customInt3;
    }

    public Integer getCustomInt4() {
        return customInt4;
    }

    public Integer getCustomInt5() {
        return customInt5;
    }

    public Integer getCustomInt6() {
        return customInt6;
    }

    public Integer getCustomInt7() {
        return customInt7;
    }

    public Integer getCustomInt8() {
        return customInt8;
    }

    public Integer getCustomInt9() {
        return customInt9;
    }

    public Integer getCustomInt10() {
        return customInt10;
    }

    /**
     * The string getters return exactly what the setter stored, including an empty string, which
     * getEventParams still writes because only null is skipped.
     */
    public String getCustomString1() {
        return customString1;
    }

    public String getCustomString2() {
        return customString2;
    }

    public String getCustomString3() {
        return customString3;
    }

    public String getCustomString4() {
        return customString4;
    }

    public String getCustomString5() {
        return customString5;
    }

    public String getCustomString6() {
        return customString6;
    }

    public String getCustomString7() {
        return customString7;
    }

    public String getCustomString8() {
        return customString8;
    }

    public String getCustomString9() {
        return customString9;
    }

    public String getCustomString10() {
        return customString10;
    }

    public String getCustomString11() {
        return customString11;
    }

    public String getCustomString12() {
        return customString12;
    }

    public String getCustomString13() {
        return customString13;
    }

    public String getCustomString14() {
        return customString14;
    }

    public String getCustomString15() {
        return customString15;
    }

    public String getCustomString16() {
        return customString16;
    }

    public String getCustomString17() {
        return customString17;
    }

    public String getCustomString18() {
        return customString18;
    }

    public String getCustomString19() {
        return customString19;
    }

    public String getCustomString20() {
        return customString20;
    }

    /**
     * Builds a fresh map on each call, so changing the result does not touch the event, and only
     * non-null slots are written. Example: with setCustomInt1(5) and setLevel(3) and nothing else,
     * the result is {customInt_1=5, level=3}. HashMap iteration order is not fixed, so callers
     * must not rely on key order.
     */
    public Map<String, Object> getEventParams() {
        Map<String, Object> eventParams = new HashMap<>();

        TrackerUtils.putParam(PARAM_CUSTOM_STRING_1, customString1, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_2, customString2, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_3, customString3, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_4, customString4, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_5, customString5, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_6, customString6, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_7, customString7, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_8, customString8, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_9, customString9, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_10, customString10, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_11, customString11, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_12, customString12, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_13, customString13, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_14, customString14, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_15, customString15, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_16, customString16, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_17, customString17, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_18, customString18, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_19, customString19, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_STRING_20, customString20, eventParams);

        // Integer slots keep their Integer type here, so toJson writes them as JSON numbers, not
        // strings.
        TrackerUtils.putParam(PARAM_CUSTOM_INT_1, customInt1, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_INT_2, customInt2, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_INT_3, customInt3, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_INT_4, customInt4, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_INT_5, customInt5, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_INT_6, customInt6, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_INT_7, customInt7, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_INT_8, customInt8, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_INT_9, customInt9, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_INT_10, customInt10, eventParams);

        // Float slots are added as Float without checks; a NaN or infinite value only fails later,
        // when toJson hands it to org.json.
        TrackerUtils.putParam(PARAM_CUSTOM_FLOAT_1, customFloat1, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_FLOAT_2, customFloat2, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_FLOAT_3, customFloat3, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_FLOAT_4, customFloat4, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_FLOAT_5, customFloat5, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_FLOAT_6, customFloat6, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_FLOAT_7, customFloat7, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_FLOAT_8, customFloat8, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_FLOAT_9, customFloat9, eventParams);
        TrackerUtils.putParam(PARAM_CUSTOM_FLOAT_10, customFloat10, eventParams);

        TrackerUtils.putParam(PARAM_LEVEL, level, eventParams);

        return eventParams;
    }

    /**
     * Returns the live map, not a copy: entries put into the result become part of the event and
     * appear in toJson, bypassing the null filter of putParam.
     */
    @NonNull public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public Integer getLevel() {
        return level;
    }

    /**
     * A null key or value is ignored instead of stored, and an existing key is overwritten. The
     * value goes only to the extra map, even when the key equals a PARAM_ constant, so it does not
     * change the matching slot or its getter.
     */
    public void putParam(String key, Object value) {
        TrackerUtils.putParam(key, value, extraParams);
    }

    /**
     * A null or empty map does nothing. Entries are copied one at a time through putParam, so
     * those with a null key or value are dropped, unlike in the Map constructor, and keys already
     * present are overwritten.
     */
    public void putParams(Map<String, Object> extraParams) {
        // The parameter shadows the field of the same name, so the field is taken into a local
        // before the loop to reach the right map.
        Map<String, Object> storeParam = this.extraParams;
        if (extraParams != null && !extraParams.isEmpty()) for (Map.Entry<String, Object> param : extraParams.entrySet())
            TrackerUtils.putParam(param.getKey(), param.getValue(), storeParam);
    }

    /**
     * The setters store the value without checks; passing null clears the slot so it leaves the
     * JSON output.
     */
    public void setCustomFloat1(Float customFloat1) {
        this.customFloat1 = customFloat1;
    }

    public void setCustomFloat2(Float customFloat2) {
        this.customFloat2 = customFloat2;
    }

    public void setCustomFloat3(Float customFloat3) {
        this.customFloat3 = customFloat3;
    }

    public void setCustomFloat4(Float customFloat4) {
        this.customFloat4 = customFloat4;
    }

    public void setCustomFloat5(Float customFloat5) {
        this.customFloat5 = customFloat5;
    }

    public void setCustomFloat6(Float customFloat6) {
        this.customFloat6 = customFloat6;
    }

    public void setCustomFloat7(Float customFloat7) {
        this.customFloat7 = customFloat7;
    }

    public void setCustomFloat8(Float customFloat8) {
        this.customFloat8 = customFloat8;
    }

    public void setCustomFloat9(Float customFloat9) {
        this.customFloat9 = customFloat9;
    }

    public void setCustomFloat10(Float customFloat10) {
        this.customFloat10 = customFloat10;
    }

    /**
     * Any Integer is accepted, including negatives and zero; there is no range check before it
     * reaches the JSON.
     */
    public void setCustomInt1(Integer customInt1) {
        this.customInt1 = customInt1;
    }

    public void setCustomInt2(Integer customInt2) {
        this.customInt2 = customInt2;
    }

    public void setCustomInt3(Integer customInt3) {
        this.customInt3 = customInt3;
    }

    public void setCustomInt4(Integer customInt4) {
        this.customInt4 = customInt4;
    }

    public void setCustomInt5(Integer customInt5) {
        this.customInt5 = customInt5;
    }

    public void setCustomInt6(Integer customInt6) {
        this.customInt6 = customInt6;
    }

    public void setCustomInt7(Integer customInt7) {
        this.customInt7 = customInt7;
    }

    public void setCustomInt8(Integer customInt8) {
        this.customInt8 = customInt8;
    }

    public void setCustomInt9(Integer customInt9) {
        this.customInt9 = customInt9;
    }

    public void setCustomInt10(Integer customInt10) {
        this.customInt10 = customInt10;
    }

    /**
     * An empty string is stored and later written as an empty JSON string; only null clears the
     * slot.
     */
    public void setCustomString1(String customString1) {
        this.customString1 = customString1;
    }

    public void setCustomString2(String customString2) {
        this.customString2 = customString2;
    }

    public void setCustomString3(String customString3) {
        this.customString3 = customString3;
    }

    public void setCustomString4(String customString4) {
        this.customString4 = customString4;
    }

    public void setCustomString5(String customString5) {
        this.customString5 = customString5;
    }

    public void setCustomString6(String customString6) {
        this.customString6 = customString6;
    }

    public void setCustomString7(String customString7) {
        this.customString7 = customString7;
    }

    public void setCustomString8(String customString8) {
        this.customString8 = customString8;
    }

    public void setCustomString9(String customString9) {
        this.customString9 = customString9;
    }

    public void setCustomString10(String customString10) {
        this.customString10 = customString10;
    }

    public void setCustomString11(String customString11) {
        this.customString11 = customString11;
    }

    public void setCustomString12(String customString12) {
        this.customString12 = customString12;
    }

    public void setCustomString13(String customString13) {
        this.customString13 = customString13;
    }

    public void setCustomString14(String customString14) {
        this.customString14 = customString14;
    }

    public void setCustomString15(String customString15) {
        this.customString15 = customString15;
    }

    public void setCustomString16(String customString16) {
        this.customString16 = customString16;
    }

    public void setCustomString17(String customString17) {
        this.customString17 = customString17;
    }

    public void setCustomString18(String customString18) {
        this.customString18 = customString18;
    }

    public void setCustomString19(String customString19) {
        this.customString19 = customString19;
    }

    public void setCustomString20(String customString20) {
        this.customString20 = customString20;
    }

    /**
     * No range is checked; any Integer, negative or zero, is stored and written under "level".
     */
    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * Slot keys go in first and extra params second, so on a shared key the extra value replaces
     * the slot value. Example: customInt_1 set to 5 and an extra entry customInt_1 = "x" give
     * "customInt_1": "x". The endpoint is not part of the result.
     */
    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject params = new JSONObject();

        // putOpt skips null keys and values; slot values are never null here, but the extra map
        // filled by the Map constructor or through getExtraParams may hold them.
        for (Map.Entry<String, Object> param : getEventParams().entrySet())
            params.putOpt(param.getKey(), param.getValue());

        for (Map.Entry<String, Object> param : getExtraParams().entrySet())
            params.putOpt(param.getKey(), param.getValue());

        // The JSONException declared on this method comes from putOpt, for example on a NaN or
        // infinite Float or Double.
        return params;
    }

    @NonNull
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and an unset slot prints as null, so the text suits
        // logs rather than parsing; the extra map prints through its own toString.
        return "MRGSTrackerEvent{" +
                "customString1='" + customString1 + '\'' +
                ", customString2='" + customString2 + '\'' +
                ", customString3='" + customString3 + '\'' +
                ", customString4='" + customString4 + '\'' +
                ", customString5='" + customString5 + '\'' +
                ", customString6='" + customString6 + '\'' +
                ", customString7='" + customString7 + '\'' +
                ", customString8='" + customString8 + '\'' +
                ", customString9='" + customString9 + '\'' +
                ", customString10='" + customString10 + '\'' +
                ", customString11='" + customString11 + '\'' +
                ", customString12='" + customString12 + '\'' +
                ", customString13='" + customString13 + '\'' +
                ", customString14='" + customString14 + '\'' +
                ", customString15='" + customString15 + '\'' +
                ", customString16='" + customString16 + '\'' +
                ", customString17='" + customString17 + '\'' +
                ", customString18='" + customString18 + '\'' +
                ", customString19='" + customString19 + '\'' +
                ", customString20='" + customString20 + '\'' +
                ", customInt1=" + customInt1 +
                ", customInt2=" + customInt2 +
                ", customInt3=" + customInt3 +
                ", customInt4=" + customInt4 +
                ", customInt5=" + customInt5 +
                ", customInt6=" + customInt6 +
                ", customInt7=" + customInt7 +
                ", customInt8=" + customInt8 +
                ", customInt9=" + customInt9 +
                ", customInt10=" + customInt10 +
                ", customFloat1=" + customFloat1 +
                ", customFloat2=" + customFloat2 +
                ", customFloat3=" + customFloat3 +
                ", customFloat4=" + customFloat4 +
                ", customFloat5=" + customFloat5 +
                ", customFloat6=" + customFloat6 +
                ", customFloat7=" + customFloat7 +
                ", customFloat8=" + customFloat8 +
                ", customFloat9=" + customFloat9 +
                ", customFloat10=" + customFloat10 +
                ", level=" + level +
                ", endpoint='" + endpoint + '\'' +
                ", extraParams=" + extraParams +
                '}';
    }
}
