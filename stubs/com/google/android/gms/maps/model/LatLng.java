// Stand-in for Google Maps' LatLng: a latitude/longitude pair (the stand-in map reads neither).
package com.google.android.gms.maps.model;

public final class LatLng {
    public LatLng(double latitude, double longitude) {
    }
}
