// Stand-in for Play Billing's internal log event (obfuscated zzfb): reason, operation and result of a billing call.
package com.google.android.gms.internal.play_billing;

public class zzfb {
    private final int reason;
    private final int operation;
    private final int responseCode;
    private final String debugMessage;

    public zzfb(int reason, int operation, int responseCode, String debugMessage) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "BillingEvent[reason=" + reason + ", operation=" + operation + ", code=" + responseCode + ", message=" + debugMessage + "]";
    }
}
