// Stand-in for Google datatransport: SynchronizationGuard's critical section.
package synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
