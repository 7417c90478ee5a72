/*
 * Builds a data-entry form for one QR type read from Paper and hands generation to ClickHandler
 * kind 4. onCreate takes the title from two parallel string arrays, picks the field labels by
 * type, and adds one input row per label, so inputs and values have the same length. Some types
 * then add behaviour to specific rows, which assumes their label arrays are long enough. The
 * location and calendar helpers need runtime permissions, and onRequestPermissionsResult resumes
 * the same helper once access is granted.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.internal.CallbackDispatcher;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.qrcode.ClickHandler;
import app.ui.InputHolder;
import app.ui.PasswordToggleHolder;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models.CreateQRCodeModel;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;
import databinding.EditTextRowBinding;
import io.paperdb.Paper;

/**
 * The create form for the type QRCodeActivity stored in Paper "createQRModel": one input per value,
 * in the order ClickHandler(this, 4) reads them into values.
 */
public class QRActivity extends AppCompatActivity {

    /**
     * Request code for location access. The calendar path is answered by request code 100 in
     * onRequestPermissionsResult.
     */
    private static final int LOCATION_REQUEST = 101;

    /**
     * Read from Paper in onCreate, and supplies the form's type and icon.
     */
    public CreateQRCodeModel qrData;
    /**
     * Holds one EditText per label in label order. The type helpers index into it: 1 and 2 for
     * wifi, 0 for calendar and location.
     */
    public final List<EditText> inputs = new ArrayList<>();
    /**
     * Created with one slot per label, each starting null; nothing in this class writes to it.
     */
    public String[] values;
    public final Set<String> loggedEvents = new HashSet<>();
    /**
     * Set in each getMapAsync callback, so it stays null until the map is ready.
     */
    public GoogleMap googleMap;
    public Marker marker;
    public Binding binding;
    /**
     * Holds the most recent leave dialog, and stays null until back has been pressed once.
     */
    private Dialog leaveDialog;

    /** Views of activity_qr. */
    public static final class Binding {
        public final EditText addressInput;
        final ImageView backBtn;
        final ImageView typeIcon;
        final TextView typeHeading;
        final LinearLayout inputContainer;
        final MapView map;
        final Button generateBtn;

        Binding(QRActivity activity) {
            addressInput = activity.findViewById(R.id.address_input);
            backBtn = activity.findViewById(R.id.back_btn);
            typeIcon = activity.findViewById(R.id.type_icon);
            typeHeading = activity.findViewById(R.id.type_heading);
            inputContainer = activity.findViewById(R.id.input_container);
            map = activity.findViewById(R.id.map_fragment);
            generateBtn = activity.findViewById(R.id.generate_btn);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        binding = new Binding(this);
        // Expects a model already stored under "createQRModel". Without one, qrData is null and
        // the next line throws.
        qrData = Paper.book().read("createQRModel");
        String type = qrData.getCreate_type();
        String[] types = getResources().getStringArray(R.array.create_types);
        // create_types and create_titles are parallel arrays, so a type at index 2 takes the title
        // at index 2. The type must appear in create_types.
        String title = getResources().getStringArray(R.array.create_titles)[Arrays.asList(types).indexOf(type)];
        binding.typeHeading.setText(title);
        binding.typeIcon.setImageResource(qrData.getImage_type());

        String[] labels;
        // Only these five types get multi-field forms; any other type gets a single field labelled
        // with its title.
        switch (type) {
            case "wifi": labels = getResources().getStringArray(R.array.create_wifi_fields); break;
            case "email": labels = getResources().getStringArray(R.array.create_email_fields); break;
            case "location": labels = getResources().getStringArray(R.array.create_location_fields); break;
            case "contact": labels = getResources().getStringArray(R.array.create_contact_fields); break;
            case "calender": labels = getResources().getStringArray(R.array.create_calender_fields); break;
            default: labels = new String[]{title};
        }
        values = new String[labels.length];
        List<EditTextRowBinding> rows = new ArrayList<>();
        // Rows are added in label order, so label i, row i and inputs i always refer to the same
        // field.
        for (String label : labels) {
            rows.add(addRow(label));
        }

        // The end-icon helpers: security dropdown, password toggle, device events, current location.
        switch (type) {
            case "wifi":
                // Assumes the wifi labels have at least three entries: row 1 gets the dropdown and
                // row 2 the password toggle.
                setEndIcon(inputs.get(1), R.drawable.ic_create_dropdown);
                inputs.get(1).setOnTouchListener(new DropdownTouchListener(this, inputs.get(1)));
                // The eye image replaces the row's clear icon. PasswordToggleHolder then replaces
                // the icon's click listener too, because a view keeps only the last listener set.
                rows.get(2).rowIcon.setImageResource(R.drawable.ic_create_eye);
                new PasswordToggleHolder(inputs.get(2), rows.get(2).rowIcon);
                break;
            case "calender":
                setEndIcon(inputs.get(0), R.drawable.ic_create_event);
                // The same listener class serves both helpers: kind 1 for the calendar field and
                // kind 0 for the location field.
                inputs.get(0).setOnTouchListener(new EditTextTouchListener(this, inputs.get(0), 1));
                break;
            case "location":
                setEndIcon(inputs.get(0), R.drawable.ic_create_location);
                inputs.get(0).setOnTouchListener(new EditTextTouchListener(this, inputs.get(0), 0));
                // Only the location form shows the separate address input.
                binding.addressInput.setVisibility(View.VISIBLE);
                // With the permission already given, the map opens on the last known location.
                binding.map.getMapAsync(map -> {
                    googleMap = map;
                    // Without the permission nothing is requested here; handleEndIconClick asks
                    // for it later.
                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                                .addOnSuccessListener(new CallbackDispatcher(this, 3));
                    }
                });
                break;
        }

        binding.generateBtn.setOnClickListener(new ClickHandler(this, 4));
        // The back arrow goes through onBackPressed, so it shows the leave dialog too.
        binding.backBtn.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Inflates with attachToRoot false and then adds the view explicitly, so root is the row
     * itself rather than the container. Every row gets a clear icon through InputHolder.
     */
    private EditTextRowBinding addRow(String label) {
        LinearLayout root = (LinearLayout) getLayoutInflater()
                .inflate(R.layout.item_create_input, binding.inputContainer, false);
        EditTextRowBinding row = new EditTextRowBinding(root, root.findViewById(R.id.row_icon),
                root.findViewById(R.id.row_label), root.findViewById(R.id.row_input));
        row.rowLabel.setText(label);
        binding.inputContainer.addView(root);
        inputs.add(row.rowInput);
        new InputHolder(row.rowInput, row.rowIcon);
        return row;
    }

    private static void setEndIcon(EditText editText, int drawable) {
        // Sets only the end drawable, at its intrinsic size; 0 leaves the other sides empty.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
    }

    // Same generation as the generate button; the leave dialog's generate button reaches it.
    public void generateCode() {
        // Null only when back was never pressed.
        if (leaveDialog != null) {
            leaveDialog.dismiss();
        }
        // Runs the same handler kind as the generate button, passing no view, so both paths
        // generate the same way.
        new ClickHandler(this, 4).onClick(null);
    }

    // Location end icon: fills latitude, longitude and the address from the last known location.
    public void handleEndIconClick() {
        // Without the permission this only asks for it. A grant calls this method again, so the
        // flow resumes in one step.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
            return;
        }
        // The map is fetched first, so the location listeners can use googleMap.
        binding.map.getMapAsync(map -> {
            googleMap = map;
            LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                    .addOnSuccessListener(new LastLocationSuccessListener(this))
                    .addOnFailureListener(new LocationFailureListener(this));
        });
    }

    // Device calendar events as the "Title/Start Time/End Time/Description" lines EventDetailsListener splits.
    public String[] readCalendarEvents() {
        List<String> events = new ArrayList<>();
        // Uses the device's default date-time format, so event times follow the user's locale.
        DateFormat format = DateFormat.getDateTimeInstance();
        String[] projection = {CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND, CalendarContract.Events.DESCRIPTION};
        // Events are sorted by start time. try-with-resources closes the cursor, and a null cursor
        // just produces an empty array.
        try (Cursor cursor = getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection,
                null, null, CalendarContract.Events.DTSTART)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order (0 title, 1 start, 2 end, 3
                // description), and a null description becomes empty text.
                String description = cursor.isNull(3) ? "" : cursor.getString(3);
                events.add("Title: " + cursor.getString(0)
                        + "\nStart Time: " + format.format(new Date(cursor.getLong(1)))
                        + "\nEnd Time: " + format.format(new Date(cursor.getLong(2)))
                        + "\nDescription: " + description);
            }
        }
        // An empty array leads to the no-events toast in showCalendarEvents.
        return events.toArray(new String[0]);
    }

    public void showCalendarEvents(String[] events) {
        if (events.length == 0) {
            Toast.makeText(this, R.string.create_no_events, Toast.LENGTH_SHORT).show();
            return;
        }
        // Each item is a full multi-line event string, and EventDetailsListener gets the same
        // array to find the tapped entry.
        new AlertDialog.Builder(this).setTitle(R.string.create_pick_event)
                .setItems(events, new EventDetailsListener(this, events)).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result from a cancelled request, is ignored and the form stays as
        // it was.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == 100) {
            showCalendarEvents(readCalendarEvents());
        } else if (requestCode == LOCATION_REQUEST) {
            handleEndIconClick();
        }
    }

    // Leaving asks first: generate (ScanActionClickListener 3) or exit (DialogExitClickListener).
    @Override
    public void onBackPressed() {
        // A new dialog is built on each back press, and leaveDialog keeps only the latest one for
        // generateCode to dismiss.
        leaveDialog = new Dialog(this);
        leaveDialog.setContentView(R.layout.dialog_create_leave);
        leaveDialog.findViewById(R.id.leave_exit_btn).setOnClickListener(new DialogExitClickListener(this, leaveDialog));
        leaveDialog.findViewById(R.id.leave_generate_btn).setOnClickListener(new ScanActionClickListener(this, 3));
        leaveDialog.show();
    }
}
