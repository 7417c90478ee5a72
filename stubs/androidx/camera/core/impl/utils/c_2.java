// Stand-in for a CameraX context helper (androidx.camera.core.impl.utils, obfuscated c_2).
// Library-internal use only (ResolverDispatcher.kt kind 7).
package androidx.camera.core.impl.utils;

import android.content.Context;

public final class c_2 {
    public static void a(Context context) {
    }
}
