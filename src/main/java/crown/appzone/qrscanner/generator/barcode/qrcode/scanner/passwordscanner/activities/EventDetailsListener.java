/*
 * Handles a choice from a list dialog in QRActivity. It splits the chosen entry into lines and
 * copies them into the activity's event input fields.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.content.DialogInterface;
import android.widget.EditText;

public final class EventDetailsListener implements DialogInterface.OnClickListener {
    public final QRActivity activity;
    public final String[] entries;

    public EventDetailsListener(QRActivity eventDetailsActivity, String[] events) {
        activity = eventDetailsActivity;
        entries = events;
    }

    // Fills the event fields from the chosen "Title/Start Time/End Time/Description" lines.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String[] parts = entries[i].split("\n");
        // The inputs list must hold at least five fields. Index 1 is never touched.
        EditText titleText = activity.inputs.get(0);
        EditText descriptionText = activity.inputs.get(2);
        EditText startTimeText = activity.inputs.get(3);
        EditText endTimeText = activity.inputs.get(4);
        // An entry with fewer than four lines changes nothing, and lines past the fourth are
        // ignored. replace removes the label wherever it appears, and a line without its label
        // keeps its whole text.
        if (parts.length >= 4) {
            titleText.setText(parts[0].replace("Title: ", ""));
            startTimeText.setText(parts[1].replace("Start Time: ", ""));
            endTimeText.setText(parts[2].replace("End Time: ", ""));
            descriptionText.setText(parts[3].replace("Description: ", ""));
        }
    }
}
