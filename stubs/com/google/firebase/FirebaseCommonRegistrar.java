// Stand-in for Firebase's FirebaseCommonRegistrar (library-internal; bare declaration).
package com.google.firebase;

import android.content.Context;

public final class FirebaseCommonRegistrar {
    public static String b(Context context) {
        return null;
    }
}
