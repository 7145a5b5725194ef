/*
 * Holds thirteen built-in UI strings that are not part of the downloaded translations. A Parcel
 * carries them as a fixed sequence of strings. writeToParcel and createFromParcel pair up only by
 * position, so adding, removing or reordering a constructor parameter must be mirrored in both.
 * The companion also keeps a small table of ready-made instances keyed by language code. Each
 * instance is built on first use.
 */
package games.my.mrgs.coppa.internal.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Internal localizations for UI elements that are not distributed to content.
 */
internal class UiLocalization(
    @JvmField val error: String,
    @JvmField val timeout: String,
    @JvmField val invalidEmail: String,
    @JvmField val emailSendError: String,
    @JvmField val emailCheckError: String,
    @JvmField val allEmailsExpired: String,
    @JvmField val cooldownExceeded: String,
    @JvmField val minutes: String,
    @JvmField val oneMinute: String,
    @JvmField val lessThanMinute: String,
    @JvmField val loading: String,
    @JvmField val sending: String,
    @JvmField val checking: String,
) : Parcelable {

    /**
     * The order here must match the argument order in createFromParcel, because the strings carry
     * no keys.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(error)
        parcel.writeString(timeout)
        parcel.writeString(invalidEmail)
        parcel.writeString(emailSendError)
        parcel.writeString(emailCheckError)
        parcel.writeString(allEmailsExpired)
        parcel.writeString(cooldownExceeded)
        parcel.writeString(minutes)
        parcel.writeString(oneMinute)
        parcel.writeString(lessThanMinute)
        parcel.writeString(loading)
        parcel.writeString(sending)
        parcel.writeString(checking)
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * JvmField exposes CREATOR as the static field that the Android Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UiLocalization> =
            object : Parcelable.Creator<UiLocalization> {

                override fun createFromParcel(parcel: Parcel): UiLocalization {
                    // Each read fills the next constructor parameter in order. A null at any
                    // position throws IllegalArgumentException, so a parcel written by anything
                    // other than writeToParcel fails immediately.
                    return UiLocalization(
                        parcel.readString() ?: throw IllegalArgumentException("Required value was null."),
                        parcel.readString() ?: throw IllegalArgumentException("Required value was null."),
                        parcel.readString() ?: throw IllegalArgumentException("Required value was null."),
                        parcel.readString() ?: throw IllegalArgumentException("Required value was null."),
                        parcel.readString() ?: throw IllegalArgumentException("Required value was null."),
                        parcel.readString() ?: throw IllegalArgumentException("Required value was null."),
                        parcel.readString() ?: throw IllegalArgumentException("Required value was null."),
                        parcel.readString() ?: throw IllegalArgumentException("Required value was null."),
                        parcel.readString() ?: throw IllegalArgumentException("Required value was null."),
                        parcel.readString() ?: throw IllegalArgumentException("Required value was null."),
                        parcel.readString() ?: throw IllegalArgumentException("Required value was null."),
                        parcel.readString() ?: throw IllegalArgumentException("Required value was null."),
                        parcel.readString() ?: throw IllegalArgumentException("Required value was null."),
                    )
                }

                // Returns an array of nulls that the caller fills in.
                override fun newArray(size: Int): Array<UiLocalization?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Only "en" and "ko" are present, so looking up any other code in the map returns null.
         * Each lazy builds its instance on the first read of value and returns that same instance
         * afterwards. Kotlin's default lazy is synchronized, so concurrent first reads still build
         * only one.
         */
        val translations = mapOf(
            "en" to lazy {
                UiLocalization(
                    "Error",
                    "Timeout",
                    "Invalid email format.",
                    "Failed to send email. Try again later.",
                    "Failed to check parent/guardian consent. Try again later.",
                    "The approval timeout has expired, you need to re-enter email.",
                    "Request limit exceeded. The next request can be made in",
                    "minutes",
                    "1 minute",
                    "less than a minute",
                    "Loading…",
                    "Sending…",
                    "Checking…",
                )
            },
            "ko" to lazy {
                // Arguments follow the same positional order as the English entry above; a swapped
                // position would attach the text to the wrong field.
                UiLocalization(
                    "오류",
                    "시간 초과",
                    "이메일 형식이 잘못되었습니다.",
                    "이메일을 보내지 못했습니다. 나중에 다시 시도하세요.",
                    "부모/보호자 동의 여부를 확인하지 못했습니다. 나중에 다시 시도하세요.",
                    "승인 제한 시간이 만료되었습니다. 이메일을 다시 입력해야 합니다.",
                    "요청 한도를 초과했습니다. 다음 요청은 나중에 할 수 있습니다. ",
                    "분",
                    "1 분",
                    "일분보다 적게",
                    "로드 중…",
                    "보내기…",
                    "확인…",
                )
            },
        )
    }

}
