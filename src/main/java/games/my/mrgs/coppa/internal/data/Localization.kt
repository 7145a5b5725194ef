/*
 * Wraps a translation dictionary in JSON form and copies nineteen text fields from it, each
 * defaulting to an empty string when its key is missing. The source object is kept so that
 * parcelling can write the raw JSON text. Unparcelling parses that text again, and every field is
 * derived again through the primary constructor.
 */
package games.my.mrgs.coppa.internal.data

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

/**
 * Allows access to and deserialization of translation dictionaries
 * @param json JSON object, which is processed according to an agreed format
 */
internal class Localization(private val json: JSONObject) : Parcelable {

    /**
     * Lowercased so that, for example, "EN" and "en" compare equal.
     */
    @JvmField val language = json.optString("language", "").lowercase()
    @JvmField val description = json.optString("description", "")
    @JvmField val birthdayTitle = json.optString("birthday_title", "")
    @JvmField val birthdayBody = json.optString("birthday_body", "")
    @JvmField val birthdayBtnPositive = json.optString("birthday_btn_positive", "")
    @JvmField val birthdayBtnNegative = json.optString("birthday_btn_negative", "")
    @JvmField val checkTitle = json.optString("check_title", "")
    @JvmField val checkBody = json.optString("check_body", "")
    @JvmField val checkChangeEmail = json.optString("check_change_email", "")
    @JvmField val checkSendEmailAgain = json.optString("check_send_email_again", "")
    @JvmField val checkBtn = json.optString("check_btn", "")
    @JvmField val emailTitle = json.optString("email_title", "")
    @JvmField val emailBody = json.optString("email_body", "")
    @JvmField val emailInputHint = json.optString("email_input_hint", "")
    @JvmField val emailBtnSubmit = json.optString("email_btn_submit", "")
    @JvmField val emailBtnBack = json.optString("email_btn_back", "")
    @JvmField val restrictTitle = json.optString("restrict_title", "")
    @JvmField val restrictBody = json.optString("restrict_body", "")
    @JvmField val restrictBtnBack = json.optString("restrict_btn_back", "")

    /**
     * Throws IllegalStateException if the parcel holds no string, and JSONObject throws
     * JSONException if the text is not valid JSON.
     */
    constructor(parcel: Parcel) : this(JSONObject(checkNotNull(parcel.readString())))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the entire source JSON, including any keys that have no field here, so a round
        // trip keeps them.
        parcel.writeString(json.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, which a companion object with this name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<Localization> {

        override fun createFromParcel(parcel: Parcel): Localization {
            return Localization(parcel)
        }

        override fun newArray(size: Int): Array<Localization?> {
            return arrayOfNulls(size)
        }
    }

}
