// Stand-in for androidx.lifecycle.Observer (AndroidX lifecycle-livedata-core): receives values.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
