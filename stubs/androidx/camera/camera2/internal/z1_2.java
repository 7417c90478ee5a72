// Stand-in for a CameraX camera2 state holder (androidx.camera.camera2.internal, obfuscated z1_2).
// Library-internal use only (CallbackDispatcher.kt dispatchEvent).
package androidx.camera.camera2.internal;

public class z1_2 {
    public static void y(z1_2 target, x1_2 event) {
    }
}
