// Stand-in for CameraX's Camera2ImplConfig (renamed cameraoptions.CaptureOptions).
// Library-internal use only (CallbackDispatcher.kt kind 0).
package cameraoptions;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.u0_2;

public class CaptureOptions {
    public CaptureOptions(u0_2 config) {
    }

    /** createCaptureRequestOption(key). */
    public static Object optionFor(CaptureRequest.Key<?> key) {
        // Returns the key itself, not a Config.Option.
        return key;
    }
}
