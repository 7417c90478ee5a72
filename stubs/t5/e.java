// Stand-in for ML Kit's barcode detection task (obfuscated t5.e): the replacement hands the decoding
// to ZXing's MultiFormatReader (QR and the 1D formats). No code found gives an empty list.
package t5;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import p5.a_2;

public final class e implements Callable<List<a_2>> {
    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        // ML Kit also reads Data Matrix, PDF417 and Aztec, but those formats are not tried here.
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.CODABAR, BarcodeFormat.ITF));
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    private final InputImage image;

    public e(BarcodeScannerImpl scanner, InputImage image) {
        this.image = image;
    }

    @Override
    public List<a_2> call() {
        LuminanceSource source = image.bitmap != null ? fromBitmap(image.bitmap) : fromYuv(image.image);
        List<a_2> barcodes = new ArrayList<>();
        try {
            // MultiFormatReader.decode yields a single result, so the list holds at most one
            // barcode, while ML Kit can return every barcode in the picture.
            barcodes.add(new a_2(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS)));
        } catch (NotFoundException noCode) {
            // Nothing readable in this picture.
        }
        return barcodes;
    }

    private static LuminanceSource fromBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new RGBLuminanceSource(width, height, pixels);
    }

    /** The Y (luminance) plane of a YUV_420_888 image. */
    private static LuminanceSource fromYuv(Image yuv) {
        Image.Plane luminance = yuv.getPlanes()[0];
        ByteBuffer buffer = luminance.getBuffer();
        int rowStride = luminance.getRowStride();
        byte[] data = new byte[rowStride * yuv.getHeight()];
        buffer.rewind();
        buffer.get(data, 0, Math.min(buffer.remaining(), data.length));
        return new PlanarYUVLuminanceSource(data, rowStride, yuv.getHeight(), 0, 0, yuv.getWidth(), yuv.getHeight(), false);
    }
}
