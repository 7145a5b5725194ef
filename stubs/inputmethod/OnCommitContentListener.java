// Stand-in for androidx.core InputConnectionCompat.OnCommitContentListener (package placeholder).
package inputmethod;

import android.os.Bundle;

public interface OnCommitContentListener {
    boolean onPerformAction(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
}
