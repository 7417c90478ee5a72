// Stand-in for Firebase Remote Config's RemoteConfigRegistrar (library-internal; bare declaration).
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public class RemoteConfigRegistrar {
    public static Object a(Qualified qualified, ComponentContainer container) {
        return null;
    }
}
