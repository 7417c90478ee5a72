/*
 * Robolectric tests that drive the create-QR flow end to end. A chooser tile opens the form
 * screen, the form's inputs are filled and generate is pressed, and the bitmap the generator
 * screen shows is decoded back with ZXing so its text can be compared. Background work started by
 * the screens is waited for with await, which drains the main looper between polls. Further tests
 * cover a missing required field, and the location form filling its coordinates and address from
 * the last known location through a recording Geocoder shadow.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateQrTest {

    /** Runs main-looper tasks until the condition (fed by background threads) holds. */
    static <T> T await(Supplier<T> condition) throws InterruptedException {
        // Up to 1000 rounds of idling followed by a 10 ms sleep, roughly ten seconds of real time
        // before giving up. A null result means not yet; any other value ends the wait.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null) return value;
            // The sleep lets background threads make progress, since idling only runs work already
            // posted to the main thread.
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Geocoder that answers with address (none when null) and records whether it was asked on the main thread. */
    @Implements(Geocoder.class)
    public static class RecordingGeocoder {
        /**
         * volatile because the shadow method runs on whichever thread the app calls it from, while
         * the test writes and reads these fields from its own thread.
         */
        static volatile String address;
        static volatile Boolean askedOnMainThread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Recorded on every call, so the test can assert that the lookup did not run on the
            // main thread.
            askedOnMainThread = Looper.getMainLooper().isCurrentThread();
            if (address == null) return Collections.emptyList();
            Address found = new Address(Locale.getDefault());
            found.setAddressLine(0, address);
            return Collections.singletonList(found);
        }
    }

    static String decode(Bitmap bitmap) throws Exception {
        // One int per pixel in row-major order, using the bitmap width as the row stride.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // PURE_BARCODE tells ZXing the image holds only an unrotated code, so it skips locating
        // the code. That suits the generator's clean bitmap but would not work on a photo.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** Taps a create tile and opens the form it leads to. */
    static QRActivity openForm(int tile) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // setup() runs the lifecycle through resume, so the tiles are attached and clickable.
        QRCodeActivity chooser = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        chooser.findViewById(tile).performClick();
        // The click may start the form asynchronously, so the started intent is polled for rather
        // than read once.
        Intent form = await(() -> shadowOf(app).getNextStartedActivity());
        // The form is built from the captured intent, so it receives whatever extras the tile put
        // there.
        return Robolectric.buildActivity(QRActivity.class, form).setup().get();
    }

    @Test
    public void eachTileGeneratesTheCodeOfItsForm() throws Exception {
        Object[][] cases = {
                {R.id.textImg, R.drawable.text_ic, new String[]{"hello"}, "hello"},
                {R.id.websiteImg, R.drawable.website_link_ic, new String[]{"example.com"}, "https://example.com"},
                {R.id.websiteImg, R.drawable.website_link_ic, new String[]{"http://example.com"}, "http://example.com"},
                {R.id.facebookImg, R.drawable.facebook_colour_ic, new String[]{"https://fb.com/me"}, "https://fb.com/me"},
                {R.id.instaImg, R.drawable.instagram_colour_ic, new String[]{"instagram.com/me"}, "https://instagram.com/me"},
                {R.id.twitterImg, R.drawable.twitter_colour_ic, new String[]{"x.com/me"}, "https://x.com/me"},
                {R.id.youtubeImg, R.drawable.youtube_ic, new String[]{"youtu.be/v"}, "https://youtu.be/v"},
                {R.id.playstoreImg, R.drawable.playstore_ic, new String[]{"play.google.com/a"}, "https://play.google.com/a"},
                {R.id.whatsappImg, R.drawable.whatsapp_colour_ic, new String[]{"123"}, "http://wa.me/123"},
                {R.id.clipboardImg, R.drawable.clipboard_ic, new String[]{"copied"}, "copied"},
                {R.id.phoneImg, R.drawable.phone_call, new String[]{"123"}, "TEL:123"},
                {R.id.wifiImg, R.drawable.wifi_ic, new String[]{"Home", "WPA", "abc"},
                        "WIFI SSID: Home\nWEP/WPA: WPA\nPassword: abc"},
                {R.id.emailImg, R.drawable.email_ic, new String[]{"a@b.c", "Hi", "Text"},
                        "Mail-to: a@b.c\nSubject: Hi\nBody: Text"},
                {R.id.locationImg, R.drawable.location_ic, new String[]{"1.5", "2.5"}, "GEO: 1.5,2.5"},
                {R.id.contactImg, R.drawable.contact_book, new String[]{"Ann", "123", "", "Main St", ""},
                        "Name: Ann\nPhone: 123\nEmail: \nAddress: Main St\nOrg: "},
                {R.id.calenderImg, R.drawable.calendar_ic, new String[]{"Party", "", "Cake", "1 May", "2 May"},
                        "Name: Party\nLocation: \nDescription: Cake\nStart Date: 1 May\nEnd Date: 2 May"},
        };
        Application app = RuntimeEnvironment.getApplication();
        for (Object[] c : cases) {
            QRActivity form = openForm((int) c[0]);
            String[] values = (String[]) c[2];
            // Checks that the form shows exactly as many fields as its row supplies, so each value
            // lands in the intended input.
            assertEquals(values.length, form.inputs.size());
            for (int i = 0; i < values.length; i++) form.inputs.get(i).setText(values[i]);
            form.findViewById(R.id.generate_btn).performClick();
            // getNextStartedActivity removes what it returns, so each iteration consumes its own
            // intents and the next openForm sees only the one it causes.
            Intent generated = await(() -> shadowOf(app).getNextStartedActivity());
            assertEquals(QRGeneratorActivity.class.getName(), generated.getComponent().getClassName());
            // The drawable extra reads as 0 when absent, which no resource id equals.
            assertEquals(c[1], generated.getIntExtra("drawable", 0));

            QRGeneratorActivity generator = Robolectric.buildActivity(QRGeneratorActivity.class, generated).setup().get();
            // The code image appears only after background work, so the icon's drawable is polled
            // until it is set.
            BitmapDrawable shown = await(() -> (BitmapDrawable) generator.binding.optionIcon.getDrawable());
            assertEquals(c[3], decode(shown.getBitmap()));
        }
    }

    @Test
    public void emptyRequiredFieldShowsErrorAndStays() throws Exception {
        // The wifi row order is SSID, security type, password.
        QRActivity form = openForm(R.id.wifiImg);
        form.inputs.get(0).setText("Home");
        // Index 1, the security field, is left empty.
        form.inputs.get(2).setText("abc");
        form.findViewById(R.id.generate_btn).performClick();
        // A fixed wait is used instead of await, because success here is the absence of a new
        // screen. The sleep gives any background check time to post its toast.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please complete the fields first..!", ShadowToast.getTextOfLatestToast());
        // null means no screen was started, so the form stayed open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(shadows = RecordingGeocoder.class)
    public void locationIconFillsCoordinatesFromLastKnownLocation() throws Exception {
        RecordingGeocoder.address = "1 Main St";
        Application app = RuntimeEnvironment.getApplication();
        // Permission is granted up front, so the test does not depend on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.5);
        here.setLongitude(9.25);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        QRActivity form = openForm(R.id.locationImg);
        EditText latitude = form.inputs.get(0);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at x = getRight() hits the field's right edge, where the test expects the
        // location fill to be triggered.
        latitude.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, latitude.getRight(), 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // 48.5 and 9.25 are exact in binary, so their string forms show no rounding.
        assertEquals("48.5", latitude.getText().toString());
        assertEquals("9.25", form.inputs.get(1).getText().toString());
        // The address lookup may wait on the network, so it runs off the main thread.
        assertEquals("1 Main St", await(() -> form.binding.addressInput.length() > 0 ? form.binding.addressInput.getText().toString() : null));
        // assertFalse unboxes the Boolean, so it throws if the geocoder was never called and the
        // field is still null.
        assertFalse(RecordingGeocoder.askedOnMainThread);
    }
}
