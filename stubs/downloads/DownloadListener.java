// Stand-in for Vungle's download listener (package placeholder) and its event type.
package downloads;

public interface DownloadListener {
    final class DownloadEvent { }
}
