package games.my.mrgs.gdpr;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Texts of the agreement page in one language, one entry of the asset mrgsgdpr_langs.json.
 */
public final class MRGSGDPRLocalization {

    private final JSONObject json;
    private final String language;

    /**
     * Throws when the entry has no "language".
     */
    public MRGSGDPRLocalization(@NonNull JSONObject json) throws JSONException {
        this.json = json;
        this.language = json.getString("language").toLowerCase(Locale.ENGLISH);
    }

    @NonNull
    public String getLanguage() {
        return language;
    }

    @NonNull
    public JSONObject toJson() {
        return json;
    }

    @Override
    @NonNull
    public String toString() {
        return "MRGSGDPRLocalization{language='" + language + "'}";
    }
}
