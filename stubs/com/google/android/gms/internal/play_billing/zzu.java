// Stand-in for Play Billing's internal immutable list (obfuscated zzu): only the empty list is used.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public class zzu {
    public static <E> List<E> zzk() {
        return Collections.emptyList();
    }
}
