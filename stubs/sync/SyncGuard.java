// Stand-in for Google datatransport's SynchronizationGuard, renamed sync.SyncGuard here, and its
// CriticalSection (library-internal; bare declaration).
package sync;

public interface SyncGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
