/*
 * Bundles what the COPPA dialog needs into one immutable Parcelable. It holds a Settings group of
 * the app id and four page file names, the restrict-mode flag, and two localization objects, one
 * for page texts and one for UI texts. Instances are built from a filled-in b_2, whose fields a to
 * e go into Settings in the order app id, birthday, check, email, restrict page. After that the
 * object travels through a Parcel, where writeToParcel and the private Parcel constructor must
 * agree on order: five strings, an int flag, then the two parcelables.
 */
package games.my.mrgs.coppa.internal.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import games.my.mrgs.coppa.internal.data.Localization;
import games.my.mrgs.coppa.internal.data.UiLocalization;

/**
 * What the COPPA dialog needs: app id, page files, page texts, UI texts and restrict mode. Passed to
 * the dialog in its arguments.
 */
public final class CoppaOptions implements Parcelable {

    @NonNull
    public final Settings settings;
    @NonNull
    public final Localization htmlLocalization;
    @NonNull
    public final UiLocalization localization;
    public final boolean restrictMode;

    public CoppaOptions(@NonNull b_2 builder) {
        // Argument order must match the Settings constructor: appId, birthdayFile, checkFile,
        // emailFile, restrictFile.
        this.settings = new Settings(builder.a, builder.b, builder.c, builder.d, builder.e);
        this.restrictMode = builder.f;
        this.htmlLocalization = builder.g;
        this.localization = builder.h;
    }

    private CoppaOptions(Parcel in) {
        // Java evaluates arguments left to right, so the five readString calls fill appId,
        // birthdayFile, checkFile, emailFile and restrictFile in the order writeToParcel wrote
        // them.
        this.settings = new Settings(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        // Any non-zero int is read as true, matching the 1 or 0 written for the flag.
        this.restrictMode = in.readInt() != 0;
        // Each parcelable is read with its own class's loader, so the parcel can find and
        // instantiate that class.
        this.htmlLocalization = in.readParcelable(Localization.class.getClassLoader());
        this.localization = in.readParcelable(UiLocalization.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(settings.appId);
        dest.writeString(settings.birthdayFile);
        dest.writeString(settings.checkFile);
        dest.writeString(settings.emailFile);
        dest.writeString(settings.restrictFile);
        dest.writeInt(restrictMode ? 1 : 0);
        dest.writeParcelable(htmlLocalization, flags);
        dest.writeParcelable(localization, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoppaOptions> CREATOR = new Creator<CoppaOptions>() {
        @Override
        public CoppaOptions createFromParcel(Parcel in) {
            return new CoppaOptions(in);
        }

        @Override
        public CoppaOptions[] newArray(int size) {
            return new CoppaOptions[size];
        }
    };

    /**
     * Groups the app id and the page file names. Its constructor is package-private, so only code
     * in this package can create one.
     */
    public static final class Settings {
        public final String appId;
        public final String birthdayFile;
        public final String checkFile;
        public final String emailFile;
        public final String restrictFile;

        Settings(String appId, String birthdayFile, String checkFile, String emailFile, String restrictFile) {
            this.appId = appId;
            this.birthdayFile = birthdayFile;
            this.checkFile = checkFile;
            this.emailFile = emailFile;
            this.restrictFile = restrictFile;
        }
    }

    /**
     * Builder: a app id, b birthday page, c check page, d email page, e restrict page, f restrict
     * mode, g page texts, h UI texts.
     */
    public static final class b_2 {
        public String a;
        public String b;
        public String c;
        public String d;
        public String e;
        public boolean f;
        public Localization g;
        public UiLocalization h;
    }
}
