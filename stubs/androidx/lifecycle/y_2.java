// Stand-in for androidx.lifecycle.y_2, the shrunk name of ProcessLifecycleOwner (AndroidX
// lifecycle-process): the one instance l, whose registry i (addObserver = a) holds the observers.
// The observers are markers with no callbacks, so the registry only keeps them.
package androidx.lifecycle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class y_2 {
    public static final y_2 l = new y_2();

    public final Registry i = new Registry();

    public static final class Registry {
        private final Set<n_2> observers = new CopyOnWriteArraySet<>();

        /** An observer is added once, however often it registers. */
        public void a(n_2 observer) {
            observers.add(observer);
        }
    }
}
