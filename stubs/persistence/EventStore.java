// Stand-in for Google datatransport: the event store's clean-up step.
package persistence;

public class EventStore {
    public int cleanUp() { return 0; }
}
