// Stand-in for the datatransport runtime (package placeholder): the critical-section callback (Listener.execute).
package guard;

public final class Dispatcher {
    public interface Listener {
        Object execute();
    }
}
