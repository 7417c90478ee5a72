/*
 * Runs the live barcode scanner screen. onCreate builds the overlay, detector and frame analyzer,
 * optionally loads a native ad, and asks for the camera permission. Binding happens only from
 * onResume or after the permission is granted, both of which push the provider through
 * cameraFrameAnalyzer.onChanged. onPause unbinds, so every return to the screen starts a fresh
 * bind. Before each bind, bindCamera resets the detector's busy flag and marks the overlay for
 * resizing, so a new session does not inherit the previous one's state.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdHelper;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava.GraphicOverlays;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava.VisionDetector;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;
import databinding.ActivityMainBinding;
import vision.BarcodeProcessor;

/**
 * The scanner. The camera provider reaches CameraFrameAnalyzer through Observer.onChanged on every
 * resume; with the camera permission it binds the analyzer, whose frames go to the barcode detector.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Checked in onRequestPermissionsResult so that only this screen's camera request is handled
     * there.
     */
    private static final int CAMERA_REQUEST_CODE = 10;

    /**
     * Static, so NativeAdListener and NewMainActivity fill their ad views from this same ad when
     * their loads finish.
     */
    public static NativeAd nativeAd;
    public static boolean fromMenu;

    public ActivityMainBinding binding;
    /**
     * unbindCamera checks this for null, but bindCamera requires it to have been set already.
     */
    public ProcessCameraProvider cameraProvider;
    /** Set on every bind, so the first frame sets the overlay's image size. */
    public boolean overlayUpdatePending;
    /** CameraSelector.LENS_FACING_BACK (0, the front camera, would mirror the overlay). */
    public int lensFacing = 1;
    public GraphicOverlays graphicOverlay;
    public VisionDetector visionDetector;
    private CameraFrameAnalyzer cameraFrameAnalyzer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        graphicOverlay = binding.graphicOverlay;
        visionDetector = new BarcodeProcessor(this);
        cameraFrameAnalyzer = new CameraFrameAnalyzer(this);
        binding.scanner.setOnClickListener(new StartScanClickListener(this));

        // The native ad is requested only when the flag is on, "purchase" is not set and the
        // network is available. Otherwise the ad container is hidden so no empty slot remains.
        if (MyApp.scanNativeEnabled && !(boolean) AdHelper.readPref(this, "purchase", false)
                && AdHelper.isNetworkAvailable(this)) {
            AdLoader.Builder builder = new AdLoader.Builder(this, MyApp.adUnitId);
            builder.forNativeAd(new NativeAdCacheListener());
            builder.withAdListener(new MainAdListener(this, this));
            builder.build().loadAd(new AdRequest.Builder().build());
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }

        // Without the permission, onCreate only asks for it, and onRequestPermissionsResult then
        // binds the camera or explains the denial.
        if (!canBindCamera()) {
            requestPermissions(new String[] {Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-binds on every resume because onPause unbound the camera.
        cameraFrameAnalyzer.onChanged(ProcessCameraProvider.INSTANCE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unbindCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass call above.
        if (requestCode != CAMERA_REQUEST_CODE) {
            return;
        }
        // Re-checks the permission instead of reading grantResults, so an empty result from a
        // cancelled request counts as denied.
        if (canBindCamera()) {
            cameraFrameAnalyzer.onChanged(ProcessCameraProvider.INSTANCE);
        } else {
            // Both dialog buttons use GrantPermissionClickListener and are told apart by the
            // boolean: false for settings and true for cancel.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_camera_permission);
            dialog.findViewById(R.id.permission_settings).setOnClickListener(new GrantPermissionClickListener(this, false, dialog));
            dialog.findViewById(R.id.permission_cancel).setOnClickListener(new GrantPermissionClickListener(this, true, dialog));
            dialog.show();
        }
    }

    public boolean canBindCamera() {
        return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** Unbinds the analysis, so no more frames arrive. */
    public void unbindCamera() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
    }

    /** Binds the frame analyzer to the camera and frees the detector for the next code. */
    public void bindCamera() {
        visionDetector.busy = false;
        overlayUpdatePending = true;
        // Assumes cameraProvider is set, because unlike unbindCamera this method does not check it
        // for null.
        cameraProvider.bindAnalyzer(cameraFrameAnalyzer);
    }
}
