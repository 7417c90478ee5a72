// Stand-in for androidx.camera.core.CameraX (CameraX AAR). Type only (ResolverDispatcher.kt kind 7, ProcessCameraProvider.cameraX).
package androidx.camera.core;

public final class CameraX {
}
