// Stand-in for a CameraX camera2 state event (androidx.camera.camera2.internal, obfuscated x1_2).
// Library-internal use only (CallbackDispatcher.kt dispatchEvent).
package androidx.camera.camera2.internal;

public class x1_2 {
}
