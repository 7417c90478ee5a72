// Stand-in for ML Kit's detection continuation (obfuscated r5.d_2): passes the scanner's barcodes on
// as the result of the detection task.
package r5;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import java.util.List;

import p5.a_2;

public final class d_2 implements SuccessContinuation<List<a_2>, List<a_2>> {
    public d_2(BarcodeScannerImpl scanner, int width, int height) {
    }

    @Override
    public Task<List<a_2>> then(List<a_2> barcodes) {
        return Tasks.forResult(barcodes);
    }
}
