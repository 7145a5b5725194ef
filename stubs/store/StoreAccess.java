// Stand-in for the datatransport event store (package placeholder): the backend read merged lambdas call.
package store;

public class StoreAccess {
    public final Backend backend = new Backend();

    public static class Backend {
        public Object read(cursor.Cursor2 cursor) { return null; }
    }
}
