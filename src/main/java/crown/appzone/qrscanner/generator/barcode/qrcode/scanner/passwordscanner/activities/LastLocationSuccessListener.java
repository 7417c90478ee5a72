/*
 * Consumes the result of a last-location request for QRActivity. A non-null Location reveals the
 * map fragment and writes latitude and longitude into the first two input fields. It also starts a
 * background geocoder lookup whose first address line goes into the address input. Finally it
 * moves a single "Current Location" marker and the map camera to that point. A null result only
 * shows a toast.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;

import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class LastLocationSuccessListener implements OnSuccessListener {
    public final QRActivity activity;

    public LastLocationSuccessListener(QRActivity qrActivity) {
        activity = qrActivity;
    }

    // Fills coordinates and address from the last known location and marks it on the map.
    @Override
    public final void onSuccess(Object obj) {
        // The result arrives as Object, so the cast assumes the task yields a Location. Null means
        // no last location was available.
        Location location = (Location) obj;
        if (location != null) {
            activity.findViewById(R.id.map_fragment).setVisibility(View.VISIBLE);
            final double latitude = location.getLatitude();
            final double longitude = location.getLongitude();
            // The list is only checked for being non-empty, so when it has anything it must hold
            // at least two fields.
            if (!activity.inputs.isEmpty()) {
                EditText latitudeText = activity.inputs.get(0);
                EditText longitudeText = activity.inputs.get(1);
                latitudeText.setText(String.valueOf(latitude));
                longitudeText.setText(String.valueOf(longitude));
            }
            Locale defaultLocale = Locale.getDefault();
            Geocoder geocoder = new Geocoder(activity, defaultLocale);
            // The lookup may wait on the network, so it runs off the main thread; the address and
            // the error toast go back to the main thread.
            new Thread(() -> {
                try {
                    // At most one result is requested, and only its first address line is used. A
                    // null or empty result leaves the address field unchanged.
                    List<Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
                    if (fromLocation != null && !fromLocation.isEmpty()) {
                        String addressLine = fromLocation.get(0).getAddressLine(0);
                        activity.runOnUiThread(() -> {
                            activity.binding.addressInput.setText(addressLine);
                            // Moves the cursor to the end of the new address text.
                            activity.binding.addressInput.setSelection(activity.binding.addressInput.getText().length());
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(() -> Toast.makeText(activity, "Unable to get address", Toast.LENGTH_SHORT).show());
                }
            }).start();
            // Removing the previous marker first keeps only one marker on the map after repeated
            // lookups.
            Marker marker = activity.marker;
            if (marker != null) {
                marker.remove();
            }
            // googleMap must already be set here. The marker and camera move run at once, without
            // waiting for the address lookup.
            activity.marker = activity.googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title("Current Location"));
            activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15.0f));
            return;
        }
        Toast.makeText(activity, "Click to Get Current Location", Toast.LENGTH_SHORT).show();
    }
}
