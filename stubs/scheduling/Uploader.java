// Stand-in for Google datatransport: the uploader's client health metrics store.
package scheduling;

public class Uploader {
    public final MetricsStore clientHealthMetricsStore = new MetricsStore();

    public static class MetricsStore {
        public void resetClientMetrics() { }
    }
}
