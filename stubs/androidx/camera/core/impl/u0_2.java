// Stand-in for CameraX's OptionsBundle (androidx.camera.core.impl, obfuscated u0_2).
// Library-internal use only (CallbackDispatcher.kt kind 0).
package androidx.camera.core.impl;

public class u0_2 {
    /** from(bundle). */
    public static u0_2 y(q0_2 bundle) {
        return new u0_2();
    }
}
