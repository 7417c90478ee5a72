// Stand-in for ML Kit vision-common's internal input-image latency logger
// (com.google.android.gms.internal.mlkit_vision_common.zzmu): logs only.
package com.google.android.gms.internal.mlkit_vision_common;

import android.os.SystemClock;
import android.util.Log;

public final class zzmu {
    public static void zza(zzms logger, int format, int source, long startMs, int height, int width, int size, int rotation) {
        Log.v(logger.name, "input image " + width + "x" + height + " format " + format + " source " + source
                + " size " + size + " rotation " + rotation + " took " + (SystemClock.elapsedRealtime() - startMs) + " ms");
    }
}
