// Stand-in for Vungle internals: the loader's download step (class named BaseAdLoader$c, obfuscated a).
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.DownloadRequest;

public class BaseAdLoader$c {
    public static void a(DownloadRequest request, BaseAdLoader loader, downloads.DownloadListener.DownloadEvent event) { }
}
