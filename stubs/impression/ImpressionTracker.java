// Stand-in for Vungle's impression tracker (package placeholder): its impression callback.
package impression;

import android.view.View;

public final class ImpressionTracker {
    public interface ImpressionListener {
        void onImpression(View view);
    }
}
