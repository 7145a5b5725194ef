package games.my.mrgs.coppa.internal.data

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

/**
 * Allows access to and deserialization of translation dictionaries
 * @param json JSON object, which is processed according to an agreed format
 */
internal class Localization(private val json: JSONObject) : Parcelable {

    val language = json.optString("language", "").lowercase()
    val description = json.optString("description", "")
    val birthdayTitle = json.optString("birthday_title", "")
    val birthdayBody = json.optString("birthday_body", "")
    val birthdayBtnPositive = json.optString("birthday_btn_positive", "")
    val birthdayBtnNegative = json.optString("birthday_btn_negative", "")
    val checkTitle = json.optString("check_title", "")
    val checkBody = json.optString("check_body", "")
    val checkChangeEmail = json.optString("check_change_email", "")
    val checkSendEmailAgain = json.optString("check_send_email_again", "")
    val checkBtn = json.optString("check_btn", "")
    val emailTitle = json.optString("email_title", "")
    val emailBody = json.optString("email_body", "")
    val emailInputHint = json.optString("email_input_hint", "")
    val emailBtnSubmit = json.optString("email_btn_submit", "")
    val emailBtnBack = json.optString("email_btn_back", "")
    val restrictTitle = json.optString("restrict_title", "")
    val restrictBody = json.optString("restrict_body", "")
    val restrictBtnBack = json.optString("restrict_btn_back", "")

    /**
     * Restores from the JSON text written by writeToParcel; a null string fails fast with
     * IllegalStateException.
     */
    constructor(parcel: Parcel) : this(JSONObject(checkNotNull(parcel.readString())))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the source JSON is parcelled; every field is derived from it again on read.
        parcel.writeString(json.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Parcelable can find the creator through a static field.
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
