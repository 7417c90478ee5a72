/*
 * Robolectric tests for the scan-result screen. The open helper stores the type, raw text, a
 * wrapped barcode and a timestamp in Paper's default book, then builds the activity, which reads
 * them during setup. Those writes must therefore come before buildActivity. Each test checks the
 * label and actionType chosen for the code type, and the intent, clipboard text or toast the
 * result buttons produce.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;
import io.paperdb.Paper;
import p5.a_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultScanActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Leaves a decoded code in Paper as the scanner does (scan-to-result hand-over), opens the result screen. */
    private ResultScanActivity open(String type, String raw) {
        // Paper has to be initialised with the application before book() can be written.
        Paper.init(app);
        Paper.book().write("type", type);
        Paper.book().write("data", raw);
        // a_2 is built from a ZXing Result whose text is the raw string, with no raw bytes or
        // result points and the QR_CODE format.
        Paper.book().write("barcode", new a_2(new Result(raw, null, null, BarcodeFormat.QR_CODE)));
        Paper.book().write("timestamp", "01/02/2025 10:00 AM");
        ResultScanActivity activity = Robolectric.buildActivity(ResultScanActivity.class).setup().get();
        // Idling lets any work the activity posted during setup finish before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Presses the action button and returns the intent it started. */
    private Intent act(ResultScanActivity activity) {
        activity.findViewById(R.id.result_action).performClick();
        // The intent is removed as it is read, so each act call returns the start caused by its
        // own click, provided earlier starts were already consumed.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void urlCodeShowsUrlAndOpenStartsView() {
        String url = "https://example.com/page";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // A ResolveInfo registered for this exact ACTION_VIEW intent gives the package manager a
        // browser able to handle the URL.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        ResultScanActivity activity = open("URL", url);
        assertEquals(url, ((TextView) activity.findViewById(R.id.result_text)).getText().toString());
        assertEquals("Open", ((Button) activity.findViewById(R.id.result_action)).getText().toString());
        Intent view = act(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    private String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item in the primary clip; it fails if nothing was copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void connectCopiesPasswordAndOpensWifiPicker() {
        // The P field of the WiFi string holds the password, secret12, which the action must put
        // on the clipboard before starting the picker.
        ResultScanActivity activity = open("WiFi", "WIFI:S:Home;T:WPA;P:secret12;;");
        assertEquals("connect", activity.actionType);
        // The permission is granted before the click, so the connect path reaches the picker
        // intent.
        shadowOf(app).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE);
        Intent picker = act(activity);
        assertEquals("Password Copied", ShadowToast.getTextOfLatestToast());
        assertEquals("secret12", clipboardText());
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", picker.getAction());
    }

    @Test
    public void actionFollowsCodeType() {

        // From this vCard, FN supplies the NAME extra and TEL supplies the PHONE extra of the
        // insert intent.
        ResultScanActivity contact = open("Contact", "BEGIN:VCARD\nVERSION:3.0\nN:Doe;Jane\nFN:Jane Doe\nTEL;TYPE=CELL:+15551234\nEND:VCARD");
        assertEquals("create", contact.actionType);
        Intent insert = act(contact);
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Jane Doe", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+15551234", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        // A vCard with only TEL still yields the phone extra, but the NAME extra is left unset and
        // reads as null.
        Intent nameless = act(open("Contact", "BEGIN:VCARD\nVERSION:3.0\nTEL:+15559876\nEND:VCARD"));
        assertNull(nameless.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+15559876", nameless.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        ResultScanActivity event = open("Calendar", "BEGIN:VEVENT\nSUMMARY:Meet\nDTSTART:20250315T103000\nDTEND:20250315T113000\nEND:VEVENT");
        assertEquals("add", event.actionType);
        Calendar start = Calendar.getInstance();
        // beginTime comes from DTSTART; it is read back through a Calendar in the default time
        // zone, and only its month and day are compared.
        start.setTimeInMillis(act(event).getLongExtra("beginTime", 0));
        assertEquals(Calendar.MARCH, start.get(Calendar.MONTH));
        assertEquals(15, start.get(Calendar.DAY_OF_MONTH));
        Intent open = act(open("Calendar", "BEGIN:VEVENT\nSUMMARY:Open end\nDTSTART:20250316T090000\nEND:VEVENT"));
        // With no DTEND, endTime must match beginTime; integer division by 60000 compares whole
        // minutes, so seconds and milliseconds are ignored.
        assertEquals(open.getLongExtra("beginTime", 0) / 60000, open.getLongExtra("endTime", 1) / 60000);
    }

    @Test
    @Config(shadows = CreateQrTest.RecordingGeocoder.class)
    public void locateLooksUpThePlaceOffTheMainThreadAndOpensMaps() throws Exception {
        ComponentName maps = new ComponentName("maps", "maps.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        // This registers a maps activity with a VIEW/DEFAULT filter for the geo scheme, so the geo
        // intent built by the action resolves.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, geo);
        // RecordingGeocoder.address is static and shared across tests, so it is cleared before
        // this lookup.
        CreateQrTest.RecordingGeocoder.address = null;
        ResultScanActivity activity = open("Location", "geo:51.5,-0.12");
        assertEquals("locate", activity.actionType);
        activity.findViewById(R.id.result_action).performClick();
        // The place lookup does not run on the main thread, so the start is awaited rather than
        // read right after the click.
        Intent map = CreateQrTest.await(() -> shadowOf(app).getNextStartedActivity());
        // The coordinates must be kept as given, with a query part appended after them.
        assertTrue(map.getDataString().startsWith("geo:51.5,-0.12?"));
        // The geocoder shadow records whether it was called on the main thread, and here it must
        // not have been.
        assertFalse(CreateQrTest.RecordingGeocoder.askedOnMainThread);
    }

    @Test
    public void copyAndShare() {
        ResultScanActivity activity = open("Text", "hello world");
        activity.findViewById(R.id.result_copy).performClick();
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        assertEquals("hello world", clipboardText());

        // Share first starts ShareViewActivity. Building that screen with the received intent
        // makes it start a chooser wrapping ACTION_SEND with the text, and then finish itself.
        activity.findViewById(R.id.result_share).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareViewActivity.class.getName(), share.getComponent().getClassName());
        ShareViewActivity shareView = Robolectric.buildActivity(ShareViewActivity.class, share).setup().get();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("hello world"));
        assertTrue(shareView.isFinishing());
    }
}
