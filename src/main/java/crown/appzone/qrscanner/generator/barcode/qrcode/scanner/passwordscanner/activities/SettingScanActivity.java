/*
 * Builds a settings screen: it looks up each view of the settings layout by ID, fills a
 * ListItemBinding from them, then wires every row to its action. Three checkbox settings are
 * loaded from shared preferences through AdHelper and mirrored by boolean flags. onCheckedChanged
 * writes them back to both shared preferences and the Paper store, choosing the key by the
 * checkbox's view ID. A tap on a checkbox is forwarded to its row's click handler, so both paths
 * run one update. Other rows open a history delete dialog, a rating dialog, a share screen, a
 * browser page or the purchase screen, and a native ad fills a frame when the ad flag is on, no
 * purchase is stored and a network is available.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdHelper;
import app.ads.RatingListener;
import app.qrcode.ClickHandler;
import utils.BundleUtils;
import databinding.BackDialogBinding;
import databinding.RatingRowBinding;
import databinding.ListItemBinding;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models.HistoryScanModel;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import io.paperdb.Paper;

import java.util.ArrayList;

public class SettingScanActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Views of the settings layout, assigned in onCreate only once every required child has been
     * found; null before that.
     */
    public ListItemBinding binding;


    /**
     * One flag per row (sound, vibration, history), true while that setting is off. Its value
     * decides what the next tap on that row stores.
     */
    public Boolean soundToggled = false, vibToggled = false, historyToggled = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Stored scan history read from the Paper book under "historylist" in onCreate; an empty list
     * if the read throws.
     */
    public ArrayList<HistoryScanModel> historyList;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paper must be initialised before any Paper.book() call below or in onCheckedChanged.
        Paper.init(this);
        View layout = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Look up every view of the layout; the first one missing is reported by its ID
        int missingId = R.id.back_ic;
        ConstraintLayout root = null;
        // A break leaves the labeled block at the first lookup that returns null, so root stays
        // null and missingId still names that view for the exception below.
        bindViews:
        {
            ImageView backIc = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.back_ic);
            if (backIc == null) break bindViews;
            missingId = R.id.card;
            LinearLayout card = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.card);
            if (card == null) break bindViews;
            missingId = R.id.clear_history;
            LinearLayout clearHistory = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.clear_history);
            if (clearHistory == null) break bindViews;
            missingId = R.id.constraintLayout;
            // This view and the TextView further down are only checked for presence; neither is
            // passed to the binding.
            if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.constraintLayout) == null) break bindViews;
            missingId = R.id.historySwitch;
            CheckBox historySwitch = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.historySwitch);
            if (historySwitch == null) break bindViews;
            missingId = R.id.nativeAdView;
            FrameLayout nativeAdView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.nativeAdView);
            if (nativeAdView == null) break bindViews;
            missingId = R.id.privacy_policy;
            LinearLayout privacyPolicy = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.privacy_policy);
            if (privacyPolicy == null) break bindViews;
            missingId = R.id.pro_Btn;
            LinearLayout proBtn = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.pro_Btn);
            if (proBtn == null) break bindViews;
            missingId = R.id.rate_us;
            LinearLayout rateUs = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.rate_us);
            if (rateUs == null) break bindViews;
            missingId = R.id.share;
            LinearLayout share = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.share);
            if (share == null) break bindViews;
            missingId = R.id.show_history;
            LinearLayout showHistory = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.show_history);
            if (showHistory == null) break bindViews;
            missingId = R.id.sound;
            LinearLayout sound = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.sound);
            if (sound == null) break bindViews;
            missingId = R.id.soundSwitch;
            CheckBox soundSwitch = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.soundSwitch);
            if (soundSwitch == null) break bindViews;
            missingId = R.id.textView;
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.textView) == null) break bindViews;
            missingId = R.id.vibSwitch;
            CheckBox vibSwitch = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.vibSwitch);
            if (vibSwitch == null) break bindViews;
            missingId = R.id.vibration;
            LinearLayout vibration = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.vibration);
            if (vibration == null) break bindViews;
            // Reached only when every lookup succeeded; the cast requires the inflated layout's
            // root to be a ConstraintLayout.
            root = (ConstraintLayout) layout;
            binding = new ListItemBinding(root, backIc, card, clearHistory, historySwitch, nativeAdView,
                    privacyPolicy, proBtn, rateUs, share, showHistory, sound, soundSwitch, vibSwitch, vibration);
        }
        // A null root means some lookup failed, and the message names the resource of the last
        // missingId that was set, e.g. the sound switch if that lookup was the one that failed.
        if (root == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(missingId)));
        }
        setContentView(root);
        historyList = new ArrayList<>();
        try {
            // The current empty list is the default, so a missing key yields it unchanged; any
            // exception from the read is swallowed and also leaves the empty list.
            historyList = Paper.book().read("historylist", historyList);
        } catch (Exception unused) {
        }



        // The native ad is shown only when the flag is on, the user has not purchased, and a
        // network is available. Otherwise the ad card is hidden.
        if (MyApp.settingNativeEnabled && !(boolean) AdHelper.readPref(SettingScanActivity.this, "purchase", false)
                && AdHelper.isNetworkAvailable(SettingScanActivity.this)) {
            // An ad preloaded elsewhere is used directly instead of requesting a new one.
            if (MainActivity.nativeAd != null) {
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_layout, null);
                AdHelper.populateAdView(MainActivity.nativeAd, adView);
                // Clearing the frame first ensures that it holds only the new ad view.
                binding.frame.removeAllViews();
                binding.frame.addView(adView);
                // Clearing the shared reference means the preloaded ad is shown once; the next
                // time this screen opens it starts a fresh load.
                MainActivity.nativeAd = null;
            } else {


                Log.e("123123123", "nativeloader: ".concat(MyApp.adUnitId));
                AdLoader adLoader = new AdLoader.Builder(this, MyApp.adUnitId)
                        .forNativeAd(new NativeAdLoadedListener())
                        .withAdListener(new NativeAdListener(this, SettingScanActivity.this))
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build();

                // The load runs asynchronously; the result is handled by the listeners passed to
                // the builder.
                adLoader.loadAd(new AdRequest.Builder().build());

            }
        } else {
            binding.frame.setVisibility(View.GONE);

        }
        // The purchase flag is read again here, so the overlay depends only on the purchase and
        // not on the ad flag or the network.
        if ((boolean) AdHelper.readPref(SettingScanActivity.this, "purchase", false)) {
            binding.overlay.setVisibility(View.GONE);
        } else {
            binding.overlay.setVisibility(View.VISIBLE);
        }

        SharedPreferences sharedPref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // The flag defaults to true, so the event below fires on the first creation of this screen
        // and then stops once false has been stored.
        boolean firstOpen = sharedPref.getBoolean("settingOnCreate", true);
        if (firstOpen) {
            FirebaseAnalytics mFirebaseAnalytics = MyApp.analytics;
            Bundle eventParams = BundleUtils.createBundle("settingOnCreate", "settingOnCreate");
            mFirebaseAnalytics.logEvent("settingOnCreate", eventParams);
            Log.d("112233", "settingOnCreate");
            sharedPref.edit().putBoolean("settingOnCreate", false).apply();
        }


        binding.icon.setOnClickListener(view -> onBackPressed());
        // These casts require these binding fields to hold CheckBox views.
        CheckBox vibCheck = (CheckBox) binding.footer, checkbox = (CheckBox) binding.actionArea;

        vibCheck.setChecked((Boolean) AdHelper.readPref(SettingScanActivity.this, "Vib_setting", true));
        checkbox.setChecked((Boolean) AdHelper.readPref(SettingScanActivity.this, "Sound_setting", true));
        binding.checkBox.setChecked((Boolean) AdHelper.readPref(SettingScanActivity.this, "Save_his_setting", true));
        // Stored values are applied above before the listeners are attached, so loading them does
        // not write anything back through onCheckedChanged.
        vibCheck.setOnCheckedChangeListener(SettingScanActivity.this);
        checkbox.setOnCheckedChangeListener(SettingScanActivity.this);
        binding.checkBox.setOnCheckedChangeListener(SettingScanActivity.this);
        // Each flag starts as the inverse of its box, so a box loaded as checked (setting on)
        // gives a false flag and the first row tap turns that setting off.
        soundToggled = !checkbox.isChecked();
        vibToggled = !vibCheck.isChecked();
        historyToggled = !binding.checkBox.isChecked();

        // A tap on a checkbox is forwarded to its row, so both paths run the same handler.
        // checkbox goes to divider, vibCheck to header, and checkBox to actionBar.
        checkbox.setOnClickListener(view -> binding.divider.callOnClick());
        vibCheck.setOnClickListener(view -> binding.header.callOnClick());
        binding.checkBox.setOnClickListener(view -> binding.actionBar.callOnClick());


        // Each row flips its own flag and stores the matching setting
        binding.divider.setOnClickListener(view -> {
            // The stored value comes from the row's own flag, which stays in step with its
            // checkbox (a checkbox tap toggles the box, then lands here).
            if (soundToggled) {
                soundToggled = false;
                // The direct call stores the value even when the box is already checked, which is
                // the case after a checkbox tap, because the tap has toggled the box before this
                // handler runs.
                onCheckedChanged(checkbox, true);
                // If this changes the box state, the change listener runs onCheckedChanged again
                // with the same value; after a checkbox tap the box already matches, so nothing
                // more fires.
                checkbox.setChecked(true);
                // The background drawable is swapped by hand so the box's look follows the stored
                // value.
                checkbox.setBackgroundResource(R.drawable.checkbox_true);

            } else {
                if (soundToggled) {
                    return;
                }
                soundToggled = true;
                onCheckedChanged(checkbox, false);
                checkbox.setChecked(false);
                checkbox.setBackgroundResource(R.drawable.checkbox_false);

            }
        });

        // Same flip as the sound row, for historyToggled and binding.checkBox: with history saving
        // stored as on, the flag starts false, so the first tap stores false and sets the flag
        // true, and the next tap stores true.
        binding.actionBar.setOnClickListener(view -> {
                    if (historyToggled) {
                        historyToggled = false;
                        onCheckedChanged(binding.checkBox, true);
                        binding.checkBox.setChecked(true);
                        binding.checkBox.setBackgroundResource(R.drawable.checkbox_true);

                    } else {
                        if (historyToggled) {
                            return;
                        }
                        historyToggled = true;
                        onCheckedChanged(binding.checkBox, false);
                        binding.checkBox.setChecked(false);

                        binding.checkBox.setBackgroundResource(R.drawable.checkbox_false);


                    }
                }
        );


        // Opens a confirmation dialog whose message is the delete-scanned-history string.
        binding.title.setOnClickListener(view -> {

            BackDialogBinding.inflate(LayoutInflater.from(SettingScanActivity.this));


            Dialog dialog = new Dialog(SettingScanActivity.this);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            // Not cancelable, so the back key and outside touches do not close it; it closes only
            // through its buttons' listeners.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.back_dialoge);
            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            TextView restart_btn = (TextView) dialog.findViewById(R.id.restart_btn);
            TextView textData = (TextView) dialog.findViewById(R.id.popup_data);

            textData.setText(R.string.are_you_sure_you_want_to_delete_scanned_history);
            cancel.setOnClickListener(new MainNavClickListener(dialog, 3));

            // Inside the lambda, this refers to the activity, which the confirm listener receives
            // along with the dialog.
            restart_btn.setOnClickListener(new RestartClickListener(this, dialog));
            dialog.show();

        });

        binding.badge.setOnClickListener(view -> startActivity(new Intent(SettingScanActivity.this, ShareViewActivity.class)));


        // Builds the rating dialog by hand, with the same missing-view pattern as onCreate: each
        // nested lookup records its ID before it runs.
        binding.secondaryView.setOnClickListener(v -> {




            Dialog dialogue = new Dialog(SettingScanActivity.this);

            View dialogView = LayoutInflater.from(SettingScanActivity.this).inflate(R.layout.dialog_exit, null, false);
            int missingDialogId = R.id.cancel_btn;
            Button cancelBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.cancel_btn);
            if (cancelBtn != null) {
                missingDialogId = R.id.exit_anim;
                if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.exit_anim) != null) {
                    missingDialogId = R.id.exit_btn;
                    Button exitBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.exit_btn);
                    if (exitBtn != null) {
                        missingDialogId = com.google.android.material.R.id.layout;
                        LinearLayout dialogLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, com.google.android.material.R.id.layout);
                        if (dialogLayout != null) {
                            missingDialogId = R.id.msg;
                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.msg) != null) {
                                missingDialogId = R.id.rate_btn;
                                Button rateBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.rate_btn);
                                if (rateBtn != null) {
                                    missingDialogId = R.id.stars;
                                    RatingBar stars = (RatingBar) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.stars);
                                    if (stars != null) {
                                        missingDialogId = io.paperdb.R.id.title;
                                        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, io.paperdb.R.id.title);
                                        if (title != null) {
                                            CardView dialogRoot = (CardView) dialogView;
                                            // This local binding shadows the activity's binding
                                            // field within this block.
                                            RatingRowBinding binding = new RatingRowBinding(dialogRoot, cancelBtn, exitBtn,
                                                    dialogLayout, rateBtn, stars, title);
                                            dialogue.setContentView(dialogRoot);
                                            ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
                                            // The transparent background is inset by 40 pixels on
                                            // every side, so the card sits 40 pixels inside the
                                            // full-width window set below.
                                            InsetDrawable insetDrawable = new InsetDrawable(transparent, 40);
                                            if (dialogue.getWindow() != null) {
                                                dialogue.getWindow().setBackgroundDrawable(insetDrawable);
                                                dialogue.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            }
                                            title.setText(getString(R.string.rate_us));
                                            // The rating is reset to zero each time the dialog
                                            // opens, the layout's exit button is hidden, and the
                                            // stars are shown.
                                            stars.setRating(0.0f);
                                            exitBtn.setVisibility(View.GONE);
                                            stars.setVisibility(View.VISIBLE);
                                            dialogue.setCancelable(true);
                                            stars.setOnRatingBarChangeListener(new RatingListener(1, this, binding));
                                            cancelBtn.setOnClickListener(new ClickHandler(dialogue, 7));
                                            rateBtn.setOnClickListener(new RateClickListener(this, binding, dialogue));

                                            // The dialog is not shown once the activity is
                                            // finishing, since a dialog cannot attach to a closing
                                            // activity's window.
                                            if (!isFinishing()) {
                                                dialogue.show();
                                            }
                                            // Returning here skips the throw, which is reached
                                            // only if some lookup above returned null.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingDialogId)));
        });


        // Same flip as the sound row, for vibToggled and vibCheck; a tap on vibCheck also ends up
        // here through its forwarded click.
        binding.header.setOnClickListener(view -> {
            if (vibToggled) {
                vibToggled = false;
                onCheckedChanged(vibCheck, true);
                vibCheck.setChecked(true);
                vibCheck.setBackgroundResource(R.drawable.checkbox_true);

            } else {
                if (vibToggled) {
                    return;
                }
                vibToggled = true;
                onCheckedChanged(vibCheck, false);
                vibCheck.setChecked(false);
                vibCheck.setBackgroundResource(R.drawable.checkbox_false);

            }
        });


        binding.listContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Context context = SettingScanActivity.this;
                try {
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/privacy-policy.html"));

                    // Starts the browser only if some activity can handle the view intent;
                    // otherwise the tap does nothing.
                    if (launchBrowser.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(launchBrowser);
                    }


                } catch (SecurityException e) {
                    // The toast is shown only when starting the activity throws a
                    // SecurityException.
                    Toast.makeText(view.getContext(), "No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });


        binding.overlay.setOnClickListener(view -> {

            // The purchase screen opens only when no purchase is stored and a network is
            // available; a stored purchase or a lack of network leads to the toast.
            if (!(boolean) AdHelper.readPref(getApplicationContext(), "purchase", false)
                    && AdHelper.isNetworkAvailable(getApplicationContext())) {
                startActivity(new Intent(SettingScanActivity.this, crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.InappActivity.class));
            } else {
                Toast.makeText(SettingScanActivity.this, "Already Premium User", Toast.LENGTH_SHORT).show();
            }
            // The event is logged on every tap, whichever branch ran above.
            FirebaseAnalytics mFirebaseAnalytics = MyApp.analytics;

            Bundle eventParams = BundleUtils.createBundle("Setting_Become_Pro", "Setting - Become Pro");

            mFirebaseAnalytics.logEvent("Setting_Become_Pro", eventParams);
            Log.d("112233", "Setting - Become Pro");

        });
    }

    /**
     * Called by the three checkboxes' change listeners and directly by the row handlers; it stores
     * isChecked under a key chosen by the button's view ID, writing both shared preferences and
     * the Paper book. A button with any other ID is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        int id = compoundButton.getId();
        if (id != R.id.historySwitch) {
            if (id != R.id.soundSwitch) {
                if (id != R.id.vibSwitch) {
                    return;
                }
                // The vibration switch's value goes to "Vib_setting", the key that onCreate reads
                // to set vibCheck.
                AdHelper.savePref(SettingScanActivity.this, "Vib_setting", Boolean.valueOf(isChecked));
                Paper.book().write("Vib_setting", Boolean.valueOf(isChecked));
                return;
            }
            // The sound value is written to Paper first and then to shared preferences; the other
            // two branches write in the reverse order.
            Paper.book().write("Sound_setting", Boolean.valueOf(isChecked));
            AdHelper.savePref(SettingScanActivity.this, "Sound_setting", Boolean.valueOf(isChecked));
            return;
        }

        // Reached only when the ID is the history switch, since each other case returns above.
        AdHelper.savePref(SettingScanActivity.this, "Save_his_setting", Boolean.valueOf(isChecked));
        Paper.book().write("Save_his_setting", Boolean.valueOf(isChecked));

    }
}
