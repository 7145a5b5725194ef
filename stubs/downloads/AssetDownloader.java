// Stand-in for Vungle's asset downloader (package placeholder): the download step merged lambdas call.
package downloads;

import com.vungle.ads.internal.downloader.DownloadRequest;

public class AssetDownloader {
    public static void startDownload(AssetDownloader downloader, DownloadRequest request, DownloadListener listener) { }
}
