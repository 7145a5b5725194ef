/*
 * Carries an integer error code and a text message as immutable public fields, readable directly
 * or through the getters. It can travel inside an Android Parcel: writeToParcel writes the code
 * and then the message, and CREATOR rebuilds an instance through the protected Parcel constructor,
 * which reads them back in that same order.
 */
package games.my.mrgs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * An error code with its message.
 */
public class MRGSError implements Parcelable {
    public final int code;
    public final String message;

    public MRGSError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Reads the int and then the string, mirroring writeToParcel; changing one order without the
     * other would misread the parcel.
     */
    protected MRGSError(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @NonNull
    @Override
    public String toString() {
        return "MRGSError{code=" + code + ", message='" + message + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }

    public static final Creator<MRGSError> CREATOR = new Creator<MRGSError>() {
        @Override
        public MRGSError createFromParcel(Parcel in) {
            return new MRGSError(in);
        }

        @Override
        public MRGSError[] newArray(int size) {
            return new MRGSError[size];
        }
    };
}
