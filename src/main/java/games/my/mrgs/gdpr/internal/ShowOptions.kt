/*
 * Parcelable options bundle holding a project id, file name, publisher, optional host, colour, a
 * web-view link flag and an optional Localization, all fixed at construction. writeToParcel and
 * ShowOptionsCreator move it through a Parcel and must agree on field order.
 */
package games.my.mrgs.gdpr.internal

import android.os.Parcel
import android.os.Parcelable

class ShowOptions: Parcelable {

    val projectId: String
    val fileName: String
    val publisher: String
    val host: String?
    val backgroundColor: Int
    val localization: Localization?
    val isExternalLinksInWebViewAllowed: Boolean

    constructor(
        projectId: String,
        fileName: String,
        publisher: String,
        backgroundColor: Int,
        externalLinksInWebViewAllowed: Boolean,
        host: String?,
        localization: Localization?
    ) {
        this.projectId = projectId
        this.fileName = fileName
        this.publisher = publisher
        this.backgroundColor = backgroundColor
        this.localization = localization
        this.isExternalLinksInWebViewAllowed = externalLinksInWebViewAllowed
        this.host = host
    }

    override fun toString(): String {
        return "ShowOptions(" +
                "projectId='$projectId', " +
                "fileName='$fileName', " +
                "publisher='$publisher', " +
                "host='$host', " +
                "backgroundColor=$backgroundColor, " +
                "isExternalLinksInWebViewAllowed=$isExternalLinksInWebViewAllowed, " +
                "localization=$localization" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly: three strings, an
     * int, a byte, the nullable host, then the nullable localization. Swapping two lines on one
     * side misassigns fields or breaks reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(projectId)
        parcel.writeString(fileName)
        parcel.writeString(publisher)
        parcel.writeInt(backgroundColor)
        // The boolean goes into the parcel as a byte, 1 for true and 0 for false, and the reader
        // treats any nonzero byte as true.
        parcel.writeByte(if (isExternalLinksInWebViewAllowed) 1 else 0)
        parcel.writeString(host)
        parcel.writeParcelable(localization, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShowOptions> = ShowOptionsCreator()

        class ShowOptionsCreator : Parcelable.Creator<ShowOptions> {

            override fun createFromParcel(source: Parcel): ShowOptions {
                // The first three strings must be non-null, or checkNotNull throws
                // IllegalStateException; host and localization may come back null.
                return ShowOptions(
                    checkNotNull(source.readString()),
                    checkNotNull(source.readString()),
                    checkNotNull(source.readString()),
                    source.readInt(),
                    source.readByte() != 0.toByte(),
                    source.readString(),
                    source.readParcelable<Localization>(Localization::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<ShowOptions?> {
                return arrayOfNulls(size)
            }

        }

    }

}
