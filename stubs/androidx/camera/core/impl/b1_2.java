// Stand-in for CameraX's SessionProcessorSurface (androidx.camera.core.impl, obfuscated b1_2).
// Library-internal use only (ResolverDispatcher.kt kind 2).
package androidx.camera.core.impl;

public class b1_2 {
}
