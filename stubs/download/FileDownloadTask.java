// Stand-in for the Facebook SDK's file download task (package placeholder): its completion callback.
package download;

import java.io.File;

public final class FileDownloadTask {
    public interface Callback {
        void onComplete(File file);
    }
}
