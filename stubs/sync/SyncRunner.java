// Stand-in for the datatransport runtime (package placeholder): the synchronized block callback.
package sync;

public final class SyncRunner {
    public interface Block {
        Object execute();
    }
}
