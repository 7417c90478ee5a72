/*
 * Static helpers that put one string entry into a new Bundle. The five-argument form first stores
 * the boolean under the key with apply, which returns before the disk write finishes, and then
 * delegates to the two-argument form.
 */
package utils;

import android.content.SharedPreferences;
import android.os.Bundle;

/** Builds the analytics event bundle; the five-argument form also stores the one-time event flag. */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle createBundle(String name, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(name, value);
        return bundle;
    }

    public static Bundle createBundle(SharedPreferences preferences, String key, boolean flag, String name, String value) {
        preferences.edit().putBoolean(key, flag).apply();
        return createBundle(name, value);
    }
}
