// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (AndroidX lifecycle-process, an AAR): the one
// owner get(), whose lifecycle holds the observers. No activity events are passed on here, so the
// process stays CREATED and the observers, which have no callbacks, are only kept.
package androidx.lifecycle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner OWNER = new ProcessLifecycleOwner();

    private final Lifecycle lifecycle = new Lifecycle() {
        private final Set<LifecycleObserver> observers = new CopyOnWriteArraySet<>();

        /** An observer is added once, however often it registers. */
        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return State.CREATED;
        }
    };

    public static LifecycleOwner get() {
        return OWNER;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
