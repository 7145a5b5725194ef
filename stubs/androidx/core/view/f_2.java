// Stand-in for androidx.core ViewCompat (obfuscated f_2): performReceiveContent (i) on the framework view.
package androidx.core.view;

import android.view.ContentInfo;
import android.view.View;

import content.ContentInfoCompat;

public final class f_2 {
    /** Hands the content to the view; returns what the view did not consume, or null. */
    public static ContentInfoCompat i(View view, ContentInfoCompat payload) {
        ContentInfo info = new ContentInfo.Builder(payload.clip, payload.source)
                .setLinkUri(payload.linkUri).setExtras(payload.extras).build();
        ContentInfo remaining = view.performReceiveContent(info);
        if (remaining == null) return null;
        ContentInfoCompat.BuilderCompat builder = new ContentInfoCompat.BuilderCompatImpl(remaining.getClip(), remaining.getSource());
        builder.setLinkUri(remaining.getLinkUri());
        builder.setExtras(remaining.getExtras());
        return builder.build();
    }
}
