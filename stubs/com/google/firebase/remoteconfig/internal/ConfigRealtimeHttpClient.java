// Stand-in for Firebase Remote Config's internal ConfigRealtimeHttpClient (library-internal; bare declaration).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

import java.net.HttpURLConnection;

public class ConfigRealtimeHttpClient {
    public static Task<Object> a(HttpURLConnection connection, InstallationTokenResult token) {
        return null;
    }
}
