package camera;

import androidx.camera.core.h1_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Closes the camera frame once its detection task has finished, so the camera sends the next one. */
public final class FrameCompleteListener implements OnCompleteListener {
    private final h1_2 imageProxy;

    public FrameCompleteListener(h1_2 imageProxy) {
        this.imageProxy = imageProxy;
    }

    @Override
    public void onComplete(Task task) {
        imageProxy.close();
    }
}
