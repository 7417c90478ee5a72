// Stand-in for Google Maps' Marker: a marker placed on a GoogleMap (the stand-in map draws nothing).
package com.google.android.gms.maps.model;

public final class Marker {
    public void remove() {
    }
}
