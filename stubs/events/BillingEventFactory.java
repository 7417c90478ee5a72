// Stand-in for Play Billing's internal log-event builder: turns a billing result into a zzfb event.
package events;

import com.android.billingclient.api.c_2;
import com.google.android.gms.internal.play_billing.zzfb;

public class BillingEventFactory {
    public static zzfb create(int reason, int operation, c_2 result) {
        return new zzfb(reason, operation, result.a, result.b);
    }
}
