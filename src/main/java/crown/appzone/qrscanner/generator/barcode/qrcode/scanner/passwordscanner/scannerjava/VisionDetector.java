/*
 * Abstract base that runs frames through an ML Kit BarcodeScannerImpl and hands the results to
 * detection listeners on the main thread. processBitmap wraps a Bitmap as an InputImage and
 * forwards it to processImage. processImage gets the scanner by casting this object to
 * BarcodeProcessor, so any other subclass throws ClassCastException there. A Timer started in the
 * constructor rolls the per-second frame counter on its own thread.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava;

import vision.BarcodeProcessor;
import vision.ExecutorWrapper;
import vision.DetectionSuccessListener;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import vision.DetectionFailureListener;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.google.mlkit.vision.common.InputImage;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import java.util.Timer;
import java.util.TimerTask;

public abstract class VisionDetector<T> {
    public boolean busy;
    public final ExecutorWrapper mainThreadExecutor;
    public final ActivityManager activityManager;
    public final Timer timer ;
    public int frameCount = 0;
    public long totalLatency = 0;
    public long maxLatency = 0;
    /**
     * Minimums start at Long.MAX_VALUE so that any real measurement compares as smaller.
     */
    public long minLatency = Long.MAX_VALUE;
    public long lastLatency = 0;
    public long totalOverhead = 0;
    public long minOverhead = Long.MAX_VALUE;
    public int framesThisSecond = 0;
    public int framesLastSecond = 0 ;

    public VisionDetector(Context context){
        timer = new Timer();
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        mainThreadExecutor = new ExecutorWrapper(TaskExecutors.MAIN_THREAD);
        // Once per second, publish the number of frames counted in the past second
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public final void run() {
                framesLastSecond = framesThisSecond ;
                framesThisSecond = 0 ;
            }
        },0,1000);
    }
    public final void processBitmap(Bitmap bitmap, GraphicOverlays graphicOverlay){
        // Becomes the frame's start time for the success listener. conversionStartT is read
        // separately for the metrics call.
        long startTs = SystemClock.elapsedRealtime();

        long conversionStartT = SystemClock.elapsedRealtime();
        InputImage inputImage = new InputImage(bitmap);
        int metricsSize = bitmap.getAllocationByteCount();
        // Passes the conversion start time, bitmap height and width, and allocated byte count to
        // ML Kit's internal zzmu.zza call.
        zzmu.zza(zzms.zzb("vision-common"),-1,1,conversionStartT,bitmap.getHeight(),bitmap.getWidth(),metricsSize,0);
        // Bitmaps always go through unmirrored, with flip set to true.
        processImage(inputImage,graphicOverlay,false,startTs,true);
    }

    public final Task processImage(InputImage image , GraphicOverlays graphicOverlay, boolean mirrored, long startTs, boolean flip) {
        long framePrepTs = SystemClock.elapsedRealtime();

        BarcodeScannerImpl scanner = ((BarcodeProcessor) this).scanner;
        Task resultT;
        // Locking the scanner keeps the checks and the submission together against other code
        // synchronized on it. In order: scanner.c.get() true gives a failed task with code 14.
        // Otherwise a side under 32 pixels gives code 3, so a 32x31 image fails. Otherwise the job
        // goes to scanner.d.
        synchronized (scanner) {
            Preconditions.checkNotNull(image, "InputImage can not be null");
            MlKitException exception;
            if (scanner.c.get()) {
                exception = new MlKitException("This detector is already closed!", 14);
                resultT = Tasks.forException(exception);
            } else if (image.width >= 32 && image.height >= 32) {
                resultT = scanner.d.a(scanner.g, new t5.e(scanner, image), scanner.f.getToken());
            } else {
                exception = new MlKitException("InputImage width and height should be at least 32!", 3);
                resultT = Tasks.forException(exception);
            }
        }
        int width = image.width;
        int height = image.height;
        // A failed task skips onSuccessTask and reaches the failure listener. On success, r5.d_2
        // maps the result using the image size, then the success listener runs on the main thread.
        return resultT.onSuccessTask(new r5.d_2(scanner, width, height))
                .addOnSuccessListener(mainThreadExecutor, new DetectionSuccessListener(this, startTs, framePrepTs, graphicOverlay, mirrored, flip))
                .addOnFailureListener(mainThreadExecutor, new DetectionFailureListener(5, this, graphicOverlay));
    }
}
