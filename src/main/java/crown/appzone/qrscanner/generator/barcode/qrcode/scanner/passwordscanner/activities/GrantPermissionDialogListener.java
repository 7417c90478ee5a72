/*
 * Click handler for a MainActivity dialog. Unless dismissOnly was set at construction, it sends
 * the user to this app's settings page.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class GrantPermissionDialogListener implements View.OnClickListener {
	public final MainActivity activity;
	public final boolean dismissOnly;
	public final Dialog dialog;

	public GrantPermissionDialogListener(MainActivity activity, boolean dismissOnly, Dialog alertDialog) {
		this.activity = activity;
		this.dismissOnly = dismissOnly;
		this.dialog = alertDialog;
	}

	// Opens the app's system settings page unless only dismissing is wanted.
	@Override
	public final void onClick(View view) {
		if (!this.dismissOnly) {
			activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null)));
		}
		// Dismissal happens whichever branch ran, after any settings launch.
		dialog.dismiss();
	}
}
