// Stand-in for androidx.core InputContentInfoCompat (package placeholder): wraps the framework InputContentInfo.
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final Impl impl;

    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        // Always wraps the framework InputContentInfo (API 25+); androidx uses a plain fallback
        // below API 25.
        this.impl = new Impl(new InputContentInfo(contentUri, description, linkUri));
    }

    public static final class Impl {
        private final InputContentInfo info;

        Impl(InputContentInfo info) { this.info = info; }

        public Uri getContentUri() { return info.getContentUri(); }

        public ClipDescription getDescription() { return info.getDescription(); }

        public Uri getLinkUri() { return info.getLinkUri(); }

        public Object getInputContentInfo() { return info; }

        public void requestPermission() { info.requestPermission(); }
    }
}
