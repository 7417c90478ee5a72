// Stand-in for Play Billing's internal iterables helper (obfuscated zzz): first element or a default.
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public class zzz {
    public static Object zza(Iterable<?> iterable, Object defaultValue) {
        Iterator<?> it = iterable.iterator();
        return it.hasNext() ? it.next() : defaultValue;
    }
}
