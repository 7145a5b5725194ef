// Stand-in for androidx.core ContentInfoCompat (package placeholder): a clip with its source, flags, link and extras, and its builders.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Carries a clip, source, link and extras; build() copies the builder's current values.
 */
public final class ContentInfoCompat {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    ContentInfoCompat(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    public interface BuilderCompat {
        void setLinkUri(Uri uri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    public static class BuilderCompatImpl implements BuilderCompat {
        private final ClipData clip;
        private final int source;
        private Uri linkUri;
        private Bundle extras;

        public BuilderCompatImpl(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        @Override public void setLinkUri(Uri uri) { this.linkUri = uri; }

        @Override public void setExtras(Bundle extras) { this.extras = extras; }

        @Override public ContentInfoCompat build() { return new ContentInfoCompat(clip, source, linkUri, extras); }
    }

    /**
     * Adds nothing here, unlike androidx.core, whose version wraps the platform
     * ContentInfo.Builder.
     */
    public static final class BuilderCompat31Impl extends BuilderCompatImpl {
        public BuilderCompat31Impl(ClipData clip, int source) { super(clip, source); }
    }
}
