// Stand-in for the datatransport persistence step (package placeholder): the event store and dropped-event metrics.
package jobs;

public class Batch {
    public final Store store = new Store();
    public final Metrics metrics = new Metrics();

    public static class Store {
        public Object load(events.Session session) { return null; }

        public void update(Iterable<?> events) { }
    }

    public static class Metrics {
        public void recordDropped(int count, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason, String source) { }
    }
}
