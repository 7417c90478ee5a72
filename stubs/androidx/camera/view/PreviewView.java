// Stand-in for androidx.camera.view.PreviewView (CameraX view AAR). Library-internal use only
// (k_2.kt kind 8): the type and its StreamState enum.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public enum StreamState {
        STREAMING
    }
}
