/*
 * Ties a camera frame's lifetime to its detection task. The frame is held until the task
 * completes, then released whether the task succeeded, failed or was cancelled.
 */
package camera;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Closes the camera frame once its detection task has finished, so the camera sends the next one. */
public final class FrameCompleteListener implements OnCompleteListener {
    private final ImageProxy imageProxy;

    public FrameCompleteListener(ImageProxy imageProxy) {
        this.imageProxy = imageProxy;
    }

    @Override
    public void onComplete(Task task) {
        imageProxy.close();
    }
}
