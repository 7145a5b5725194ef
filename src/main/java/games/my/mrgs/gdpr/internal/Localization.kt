/*
 * Parcelable bundle of UI texts built from a JSON object. The constructor reads each string from a
 * fixed key. Parceling writes only the raw JSON, so a restored instance gets every field again
 * through that same constructor.
 */
package games.my.mrgs.gdpr.internal

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class Localization : Parcelable {

    val json: JSONObject
    val language: String
    val gdprHeader: String
    val gdprUpdateHeader: String
    val gdprText: String
    val gdprUpdateText: String
    val gdprUpdateCheckBox: String
    val gdprAdvertisingText: String
    val gdprAdvertisingCheckBox: String
    val gdprSubmitButton: String
    val gdprContinueButton: String
    val gdprPublisherUpdateText: String

    constructor(json: JSONObject) {
        this.json = json
        // optString yields an empty string for a missing key, so absent texts become empty rather
        // than null; the language is lowercased, so "EN" is stored as "en".
        this.language = json.optString("language").lowercase()
        this.gdprHeader = json.optString("gdpr_header")
        this.gdprUpdateHeader = json.optString("gdpr_update_header")
        this.gdprText = json.optString("gdpr_text")
        this.gdprUpdateText = json.optString("gdpr_update_text")
        this.gdprUpdateCheckBox = json.optString("gdpr_update_check_box")
        this.gdprAdvertisingText = json.optString("gdpr_advertising_text")
        this.gdprAdvertisingCheckBox = json.optString("gdpr_advertising_check_box")
        this.gdprSubmitButton = json.optString("gdpr_submit_button")
        this.gdprContinueButton = json.optString("gdpr_continue_button")
        this.gdprPublisherUpdateText = json.optString("gdpr_publisher_update_text")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The whole object is written, so keys beyond the ones read above also survive the round
        // trip.
        parcel.writeString(json.toString())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Localization> = LocalizationCreator()

        class LocalizationCreator : Parcelable.Creator<Localization> {

            override fun createFromParcel(source: Parcel): Localization {
                // checkNotNull throws IllegalStateException if the parcel holds a null string at
                // this position.
                return Localization(JSONObject(checkNotNull(source.readString())))
            }

            override fun newArray(size: Int): Array<Localization?> {
                return arrayOfNulls(size)
            }

        }

    }

}
