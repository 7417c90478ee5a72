/*
 * Reacts to the dialog button by reading the star rating: exactly five stars sends an ACTION_VIEW
 * intent for the app's store listing, trying the market: scheme first and then the web address,
 * and any lower rating shows a toast. The dialog is dismissed in every case.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import databinding.RatingRowBinding;

/**
 * Button of the settings and exit rating dialogs: five stars open the app's store listing, fewer
 * thank the user; the dialog then closes.
 */
public final class RateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    /**
     * Convenience constructor that takes the RatingBar out of the RatingRowBinding and hands it to
     * the main constructor.
     */
    public RateClickListener(SettingScanActivity activity, RatingRowBinding binding, Dialog dialog) {
        this(activity, binding.ratingBar, dialog);
    }

    public RateClickListener(Activity activity, RatingBar ratingBar, Dialog dialog) {
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The float comparison is exact, so 4 or 4.5 stars take the toast branch and only a full 5
        // opens the store.
        if (ratingBar.getRating() == 5f) {
            String id = activity.getPackageName();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + id)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else {
            Toast.makeText(activity, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
        }
        // Runs after either branch, so the dialog closes whether the store opened or the toast
        // showed.
        dialog.dismiss();
    }
}
