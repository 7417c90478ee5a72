// Stand-in for androidx.datastore.core.CorruptionHandler (AndroidX datastore-core): gives the data
// that replaces unreadable stored data. Non-suspending here, as the project's adapter implements it.
package androidx.datastore.core;

public interface CorruptionHandler<T> {
    T handleCorruption(CorruptionException ex);
}
