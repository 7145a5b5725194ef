/*
 * Loads the saved My Games user. It reads mygames.user.dat from the mrgsauth/ folder under the
 * storage path, decrypts the bytes with a fixed key, and rebuilds a MyGamesUser from them through
 * the Parcel machinery. A missing file, a failed decryption or a failed unmarshal each yields
 * null.
 */
package games.my.mrgs.internal.mygames;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.login.n_2;

import java.io.File;

import games.my.mrgs.utils.AppUtils;

import games.my.mrgs.utils.FileUtils;

public final class MyGamesUserStore {

    /**
     * Computed once when the class loads; its bytes are the decryption key.
     */
    public static final String storageKey = n_2.e(n_2.e);

    public static MyGamesUser loadUser() {

        String dir = FileUtils.getStoragePath() + "mrgsauth/";

        if (!new File(dir).exists()) {
            FileUtils.createDirectory(dir);
        }

        File folder = new File(dir);

        byte[] data = FileUtils.readFile(new File(folder, "mygames.user.dat"));
        if (data == null) {
            return null;
        }

        data = AppUtils.decrypt(data, storageKey.getBytes(), false);
        if (data == null) {
            return null;
        }

        try {
            Parcelable.Creator<MyGamesUser> creator = MyGamesUser.CREATOR;
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(data, 0, data.length);
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before createFromParcel reads the fields.
            parcel.setDataPosition(0);
            Object user = creator.createFromParcel(parcel);
            parcel.recycle();
            return (MyGamesUser) user;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when no user is stored or when anything thrown during loading is caught.
     */
    public static String loadUserId() {
        try {
            MyGamesUser loadedUser = loadUser();
            return loadedUser != null ? loadedUser.userId : null;
        } catch (Throwable t) {
            // Guard against unexpected exceptions while reading the stored user
        }
        return null;
    }
}
