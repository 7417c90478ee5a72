/*
 * Fills QRActivity's Wi-Fi inputs from a chosen list entry written as a network name followed by
 * its password in parentheses.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.content.DialogInterface;
import android.widget.Toast;

public final class NetworkSuggestionClickListener implements DialogInterface.OnClickListener {

    public final QRActivity activity;
    public final String[] networks;

    public void onClick(DialogInterface dialog, int which) {
        String selectedNetwork = networks[which];
        // Uses the first '(' and the first ')'. 'Home Net (pa55)' gives SSID 'Home Net' and
        // password 'pa55'. An entry with no parentheses, or with ')' before '(', shows the toast
        // instead.
        int startIndex = selectedNetwork.indexOf("(");
        int endIndex = selectedNetwork.indexOf(")");
        if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
            String ssid = selectedNetwork.substring(0, startIndex).trim();
            String password = selectedNetwork.substring(startIndex + 1, endIndex).trim();
            // Input 0 receives the SSID and input 2 the password; input 1 is left as it was.
            activity.inputs.get(0).setText(ssid);
            activity.inputs.get(2).setText(password);
        } else {
            Toast.makeText(activity, "Invalid network format", Toast.LENGTH_SHORT).show();
        }
    }

    public NetworkSuggestionClickListener(QRActivity activity, String[] networks) {
        this.activity = activity;
        this.networks = networks;
    }
}
