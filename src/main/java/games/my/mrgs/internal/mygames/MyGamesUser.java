/*
 * Holds a user id and lets it pass between Android components as a Parcelable; the parcel carries
 * only that one string.
 */
package games.my.mrgs.internal.mygames;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in my.games user, as stored by its login module.
 */
public final class MyGamesUser implements Parcelable {
    public final String userId;

    public MyGamesUser(String userId) {
        this.userId = userId;
    }

    /**
     * Fields must be read in the order writeToParcel wrote them; with one field that is just the
     * id string, which may be null.
     */
    MyGamesUser(Parcel in) {
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
    }

    /**
     * Parcelable requires this; Android calls it to rebuild single users and arrays of them from a
     * parcel.
     */
    public static final Creator<MyGamesUser> CREATOR = new Creator<MyGamesUser>() {
        @Override
        public MyGamesUser createFromParcel(Parcel in) {
            return new MyGamesUser(in);
        }

        @Override
        public MyGamesUser[] newArray(int size) {
            return new MyGamesUser[size];
        }
    };
}
