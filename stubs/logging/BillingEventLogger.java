// Stand-in for Play Billing's internal event logger: billing events are only written to the log.
package logging;

import android.util.Log;

import com.google.android.gms.internal.play_billing.zzfb;

public class BillingEventLogger {
    public void log(zzfb event) {
        Log.d("BillingClient", String.valueOf(event));
    }
}
