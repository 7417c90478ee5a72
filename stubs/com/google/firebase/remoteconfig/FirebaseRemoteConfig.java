// Stand-in for Firebase Remote Config's FirebaseRemoteConfig. There is no config server: the fetch
// (run on the main looper) fails, and values read 0 / false / "". A test plays the server by handing
// values to setTestValues: the next fetch then serves them, succeeds with true and activates them.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private Map<String, ?> served;
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    /**
     * Firebase throws here when no FirebaseApp is initialized, while this stub always creates and
     * returns its one shared instance.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Test hook: the values the next fetch receives, as a config server would send them. */
    public synchronized void setTestValues(Map<String, ?> values) {
        served = values;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored and the task is already complete, while Firebase applies them
        // to its later fetches.
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (served == null) {
                    source.setException(new IOException("No Remote Config server to fetch from"));
                    return;
                }
                active.clear();
                for (Map.Entry<String, ?> entry : served.entrySet()) {
                    active.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                served = null;
            }
            source.setResult(true);
        });
        return source.getTask();
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public synchronized boolean getBoolean(String key) {
        // Only "true", in any letter case, reads as true here, while Firebase also accepts values
        // such as "1" and "yes".
        return Boolean.parseBoolean(getString(key));
    }

    public synchronized long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static Object h(Task<?> fetchTask, Task<?> activateTask) {
        return null;
    }
}
