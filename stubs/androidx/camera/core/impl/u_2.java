// Stand-in for CameraX's CaptureConfig (androidx.camera.core.impl, obfuscated u_2) and its Builder
// (a_2). Library-internal use only (CallbackDispatcher.kt kind 0).
package androidx.camera.core.impl;

import androidx.camera.camera2.internal.m1_2;

import cameraoptions.CaptureOptions;

public class u_2 {
    public static class a_2 {
        /** Template type. */
        public int c;
        /** Use repeating surface. */
        public boolean e;

        public void c(CaptureOptions options) {
        }

        public void b(m1_2 callback) {
        }

        public u_2 d() {
            return new u_2();
        }
    }
}
