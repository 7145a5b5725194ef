// Stand-in for Google datatransport: the work initializer's store and scheduler.
package scheduling;

import java.util.Collections;

public class WorkInitializer {
    public final Store store = new Store();
    public final Scheduler scheduler = new Scheduler();

    public static class Store {
        public Iterable<Object> loadActiveContexts() { return Collections.emptyList(); }
    }

    public static class Scheduler {
        public void schedule(Object transportContext, int attempt) { }
    }
}
