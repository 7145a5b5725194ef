/*
 * Holds what to share: a title, a subject, a text, and two string lists for recipients and
 * attachments. The object can be sent through an Android Parcel. The getters hand out the internal
 * lists themselves, so a caller that modifies a returned list changes this object.
 */
package games.my.mrgs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * What to share: title, subject, text, e-mail recipients and file attachments.
 */
public class MRGSShareOptions implements Parcelable {
    private final String title;
    private final String subject;
    private final String text;
    private final ArrayList<String> recipients;
    private final ArrayList<String> attachments;

    public MRGSShareOptions(String title, String subject, String text, List<String> recipients, List<String> attachments) {
        this.title = title;
        this.subject = subject;
        this.text = text;
        // Both lists are copied, and a null list becomes an empty one. Lists built here are
        // therefore never null, and later changes to the caller's lists do not reach this object.
        this.recipients = recipients == null ? new ArrayList<String>() : new ArrayList<>(recipients);
        this.attachments = attachments == null ? new ArrayList<String>() : new ArrayList<>(attachments);
    }

    /**
     * Reads in the exact order writeToParcel writes: three strings, then recipients, then
     * attachments. createStringArrayList is the counterpart of writeStringList.
     */
    protected MRGSShareOptions(Parcel in) {
        title = in.readString();
        subject = in.readString();
        text = in.readString();
        recipients = in.createStringArrayList();
        attachments = in.createStringArrayList();
    }

    public String getTitle() {
        return title;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }

    public List<String> getRecipients() {
        return recipients;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subject);
        dest.writeString(text);
        dest.writeStringList(recipients);
        dest.writeStringList(attachments);
    }

    public static final Creator<MRGSShareOptions> CREATOR = new Creator<MRGSShareOptions>() {
        @Override
        public MRGSShareOptions createFromParcel(Parcel in) {
            return new MRGSShareOptions(in);
        }

        @Override
        public MRGSShareOptions[] newArray(int size) {
            return new MRGSShareOptions[size];
        }
    };
}
