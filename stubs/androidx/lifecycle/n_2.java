// Stand-in for androidx.lifecycle.n_2, the shrunk name of LifecycleObserver (AndroidX
// lifecycle-common): a marker for objects registered with a lifecycle.
package androidx.lifecycle;

public interface n_2 {
}
