// Stand-in for Firebase Installations' FirebaseInstallationsRegistrar (library-internal; bare declaration).
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
