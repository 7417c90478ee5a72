// Stand-in for androidx.camera.core.CameraX (CameraX AAR). Type only (ResolverDispatcher.kt kind 7, d_2.e).
package androidx.camera.core;

public final class CameraX {
}
