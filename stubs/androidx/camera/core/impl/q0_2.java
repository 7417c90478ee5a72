// Stand-in for CameraX's MutableOptionsBundle (androidx.camera.core.impl, obfuscated q0_2).
// Library-internal use only (CallbackDispatcher.kt kind 0).
package androidx.camera.core.impl;

public class q0_2 {
    /** create(). */
    public static q0_2 z() {
        return new q0_2();
    }

    /** insertOption(option, value). */
    public void C(Object option, Object value) {
    }
}
