// Stand-in for androidx.camera.core.ImageCaptureException (CameraX AAR): a failed picture capture.
package androidx.camera.core;

/**
 * CameraX's version carries an error code, readable through getImageCaptureError.
 */
public class ImageCaptureException extends Exception {
}
