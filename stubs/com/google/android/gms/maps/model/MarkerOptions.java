// Stand-in for Google Maps' MarkerOptions: position and title of a marker to add (the stand-in map draws nothing).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public MarkerOptions position(LatLng latLng) {
        return this;
    }

    public MarkerOptions title(String text) {
        return this;
    }
}
