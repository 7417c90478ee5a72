// Stand-in for androidx.core.app.ActivityCompat (AndroidX core): static Activity helpers, here
// passing straight to the framework (minSdk is above the levels the real one bridges).
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Passes straight through, whereas AndroidX first rejects null or empty permission names.
        activity.requestPermissions(permissions, requestCode);
    }

    public static void finishAffinity(Activity activity) {
        activity.finishAffinity();
    }
}
