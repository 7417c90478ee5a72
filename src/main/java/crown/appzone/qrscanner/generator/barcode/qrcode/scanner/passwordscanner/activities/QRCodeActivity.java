/*
 * Shows a grid of QR content types and sends the user on to the QR creator screen with the chosen
 * type. onCreate inflates the layout, checks and collects every required child view into a
 * QRCodeBinding, and logs a first-open analytics event once. It then either fills the card with a
 * native ad or hides the card. Every tile's click handler logs its own event, guarded by a flag in
 * the "PREFERENCE" file, and then calls openQrCreator. That method stores the model with Paper and
 * opens QRActivity, either directly or through the interstitial helper, so Paper.init in onCreate
 * has to run before any tile is tapped.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.AdHelper;
import app.ads.AdManager;
import databinding.QRCodeBinding;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models.CreateQRCodeModel;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;
import utils.BundleUtils;

import io.paperdb.Paper;

/**
 * Hosts the tile menu; its state is the binding built in onCreate, which the click handlers and
 * the ad setup both read.
 */
public class QRCodeActivity extends AppCompatActivity {

    /**
     * Assigned once in onCreate, before any listener is attached; it is null until then.
     */
    public QRCodeBinding binding;

    /**
     * The intent built here carries no extras, so the chosen model reaches the next screen only
     * through the Paper entry "createQRModel", and that entry is overwritten on every tap.
     */
    public static void openQrCreator(QRCodeActivity activity, CreateQRCodeModel model) {
        Paper.book().write("createQRModel", model);
        // Marks the creator as opened from this menu by writing "main" under "qrSource".
        AdHelper.savePref(activity, "qrSource", "main");
        Intent intent = new Intent(activity, QRActivity.class);

        // readPref returns an Object, which is unboxed to boolean here; the default false treats a
        // user with no stored purchase key as not premium.
        boolean isPremium = (boolean) AdHelper.readPref(activity, "purchase", false);
        // The interstitial path needs both a non-premium user and a network connection. A premium
        // user, or anyone offline, takes the else branch and opens QRActivity at once.
        if (!isPremium && AdHelper.isNetworkAvailable(activity)) {
            ProgressDialog dialog = AdManager.progressDialog;
            // The intent is handed to the interstitial helper rather than started here, so whether
            // and when QRActivity opens on this path is up to AdManager.AdShower.
            AdManager.AdShower.showInterstitial(activity, intent, true, MyApp.interstitialAdId);
        } else {
            activity.startActivity(intent);
        }
    }

    // Looks up a child view and fails the same way a generated view binding does when it is absent
    private static View findRequiredView(View root, int id) {
        // ViewBindings.findChildViewById searches the root's descendants by id and returns null
        // when no view matches, which the check below turns into an exception.
        View child = (View) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // getResourceName yields the full resource name of the id, so the message names the
            // missing view rather than a bare integer.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any click handler calls Paper.book() in openQrCreator.
        Paper.init(this);
        // Inflated with no parent and without attaching, because the root is handed to
        // setContentView further down.
        View view = getLayoutInflater().inflate(R.layout.activity_qrcode, null, false);
        ImageView backBtn = (ImageView) findRequiredView(view, R.id.backbtn);
        // Required by the layout but not used here
        findRequiredView(view, R.id.bottom_nav);
        LinearLayout calenderImg = (LinearLayout) findRequiredView(view, R.id.calenderImg);
        LinearLayout card = (LinearLayout) findRequiredView(view, R.id.card);
        LinearLayout clipboardImg = (LinearLayout) findRequiredView(view, R.id.clipboardImg);
        LinearLayout contactImg = (LinearLayout) findRequiredView(view, R.id.contactImg);
        LinearLayout emailImg = (LinearLayout) findRequiredView(view, R.id.emailImg);
        LinearLayout facebookImg = (LinearLayout) findRequiredView(view, R.id.facebookImg);
        LinearLayout instaImg = (LinearLayout) findRequiredView(view, R.id.instaImg);
        LinearLayout locationImg = (LinearLayout) findRequiredView(view, R.id.locationImg);
        FrameLayout nativeAdView = (FrameLayout) findRequiredView(view, R.id.nativeAdView);
        LinearLayout phoneImg = (LinearLayout) findRequiredView(view, R.id.phoneImg);
        LinearLayout playstoreImg = (LinearLayout) findRequiredView(view, R.id.playstoreImg);
        LinearLayout textImg = (LinearLayout) findRequiredView(view, R.id.textImg);
        // Like bottom_nav, tool_main and type_heading are only checked for presence and are not
        // kept in the binding.
        findRequiredView(view, R.id.tool_main);
        LinearLayout twitterImg = (LinearLayout) findRequiredView(view, R.id.twitterImg);
        findRequiredView(view, R.id.type_heading);
        LinearLayout websiteImg = (LinearLayout) findRequiredView(view, R.id.websiteImg);
        LinearLayout whatsappImg = (LinearLayout) findRequiredView(view, R.id.whatsappImg);
        LinearLayout wifiImg = (LinearLayout) findRequiredView(view, R.id.wifiImg);
        LinearLayout youtubeImg = (LinearLayout) findRequiredView(view, R.id.youtubeImg);
        // The layout's top-level element must be a RelativeLayout, or this cast throws
        // ClassCastException.
        RelativeLayout root = (RelativeLayout) view;
        // Arguments are positional, so their order must match QRCodeBinding's constructor exactly;
        // swapping two LinearLayouts would compile but wire the wrong tile.
        binding = new QRCodeBinding(root, backBtn, calenderImg, card, clipboardImg, contactImg, emailImg,
                facebookImg, instaImg, locationImg, nativeAdView, phoneImg, playstoreImg, textImg, twitterImg,
                websiteImg, whatsappImg, wifiImg, youtubeImg);
        setContentView(root);
        // "PREFERENCE" is the single preference file that holds every one-time analytics flag in
        // this screen.
        SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // The flag defaults to true, so the event fires on the first open only. It is then stored
        // as false, and later opens skip the event until app data is cleared.
        if (prefs.getBoolean("Create_QR_OnCreate", true)) {
            String screen = "Create_QR_OnCreate";
            MyApp.analytics.logEvent(screen, BundleUtils.createBundle(screen, screen));
            Log.d("112233", screen);
            prefs.edit().putBoolean("Create_QR_OnCreate", false).apply();
        }

        // A native ad is attempted only when the remote flag is on, the user has not purchased,
        // and the network is available; failing any one of these hides the ad card.
        if (MyApp.createQrNativeEnabled && !(boolean) AdHelper.readPref(this, "purchase", false)
                && AdHelper.isNetworkAvailable(this)
        ) {
            // MainActivity.nativeAd is a static ad that may already be loaded; using it avoids a
            // second network request.
            if (MainActivity.nativeAd != null) {
                // Inflate the native ad view
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.native_ad_layout, null);
                AdHelper.populateAdView(MainActivity.nativeAd, adView);
                // Clears the container first so a previous ad view is not stacked under the new
                // one.
                binding.nativeAdView.removeAllViews();
                binding.nativeAdView.addView(adView);
                // Nulling the shared field means a later visit to this screen, or another user of
                // the field, loads a fresh ad instead of showing this one twice.
                MainActivity.nativeAd = null; // Clear cached ad so it is not reused
            } else {
                // Log for debugging
                Log.e("123123123", "nativeloader: ".concat(MyApp.adUnitId));
                // A new loader is built for MyApp.adUnitId when there is no cached ad.
                AdLoader.Builder builder = new AdLoader.Builder(QRCodeActivity.this, MyApp.adUnitId);
                // MainNativeAdCacheListener receives the loaded ad; this method does not place it
                // in the card itself.
                builder.forNativeAd(new MainNativeAdCacheListener());
                // The activity is passed twice, once as context and once as the owner whose views
                // the listener can reach.
                builder.withAdListener(new QRCodeAdListener(QRCodeActivity.this, QRCodeActivity.this));
                builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                builder.build().loadAd(new AdRequest.Builder().build());
            }


        } else {
            // Example: a purchased user fails the second condition above, so the whole card is
            // removed from layout instead of leaving an empty ad frame.
            binding.card.setVisibility(View.GONE);
        }
        // This handler writes its flag false itself after logging, so the website event is
        // recorded only on the first tap.
        binding.websiteImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_Website", true)) {
                String screen = "Create QR - Website";
                MyApp.analytics.logEvent("Create_QR_Website", BundleUtils.createBundle("Create_QR_Website", screen));
                Log.d("112233", screen);
                pref.edit().putBoolean("Create_QR_Website", false).apply();
            }

            // Each tile builds a model from an icon, a category string ("General" here) and a type
            // key, and openQrCreator persists it.
            openQrCreator(this, new CreateQRCodeModel(R.drawable.website_link_ic, "General", "url"));
        });

        binding.contactImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_Contact", true)) {
                String screen = "Create QR - Contact";
                // The contact handler does not write its flag here; the prefs, the key and false
                // go to the createBundle overload together with the event key and label.
                MyApp.analytics.logEvent("Create_QR_Contact", BundleUtils.createBundle(pref, "Create_QR_Contact", false, "Create_QR_Contact", screen));
                Log.d("112233", screen);
            }
            openQrCreator(this, new CreateQRCodeModel(R.drawable.contact_book, "", "contact"));
        });
        // The WiFi tile follows the contact pattern: log once behind its flag, then open the
        // creator with type "wifi" and an empty category.
        binding.wifiImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_WiFi", true)) {
                String screen = "Create QR - WiFi";
                MyApp.analytics.logEvent("Create_QR_WiFi", BundleUtils.createBundle(pref, "Create_QR_WiFi", false, "Create_QR_WiFi", screen));
            }
            openQrCreator(this, new CreateQRCodeModel(R.drawable.wifi_ic, "", "wifi"));
        });
        // Same once-per-flag pattern as above, with type key "location".
        binding.locationImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_Location", true)) {
                String screen = "Create QR - Location";
                MyApp.analytics.logEvent("Create_QR_Location", BundleUtils.createBundle(pref, "Create_QR_Location", false, "Create_QR_Location", screen));
            }
            openQrCreator(this, new CreateQRCodeModel(R.drawable.location_ic, "", "location"));
        });
        binding.textImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_Text", true)) {
                String screen = "Create QR - Text";
                MyApp.analytics.logEvent("Create_QR_Text", BundleUtils.createBundle(pref, "Create_QR_Text", false, "Create_QR_Text", screen));
            }
            openQrCreator(this, new CreateQRCodeModel(R.drawable.text_ic, "", "text"));
        });
        // Clipboard uses the same pattern, with type key "clipboard".
        binding.clipboardImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_Clipboard", true)) {
                String screen = "Create QR - Clipboard";
                MyApp.analytics.logEvent("Create_QR_Clipboard", BundleUtils.createBundle(pref, "Create_QR_Clipboard", false, "Create_QR_Clipboard", screen));
            }
            openQrCreator(this, new CreateQRCodeModel(R.drawable.clipboard_ic, "", "clipboard"));
        });
        binding.phoneImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_Phone", true)) {
                String screen = "Create QR - Phone";
                MyApp.analytics.logEvent("Create_QR_Phone", BundleUtils.createBundle(pref, "Create_QR_Phone", false, "Create_QR_Phone", screen));
            }
            openQrCreator(this, new CreateQRCodeModel(R.drawable.phone_call, "", "phone"));
        });
        binding.emailImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_Email", true)) {
                String screen = "Create QR - Email";
                MyApp.analytics.logEvent("Create_QR_Email", BundleUtils.createBundle(pref, "Create_QR_Email", false, "Create_QR_Email", screen));
            }
            openQrCreator(this, new CreateQRCodeModel(R.drawable.email_ic, "", "email"));
        });
        // The flag key, the event key and the type value all use the spelling "calender", so they
        // must stay matched to whatever reads them.
        binding.calenderImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_Calender", true)) {
                String screen = "Create QR - Calender";
                MyApp.analytics.logEvent("Create_QR_Calender", BundleUtils.createBundle(pref, "Create_QR_Calender", false, "Create_QR_Calender", screen));
            }
            openQrCreator(this, new CreateQRCodeModel(R.drawable.calendar_ic, "", "calender"));
        });
        binding.youtubeImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_Youtube", true)) {
                String screen = "Create QR - Youtube";
                MyApp.analytics.logEvent("Create_QR_Youtube", BundleUtils.createBundle(pref, "Create_QR_Youtube", false, "Create_QR_Youtube", screen));
            }
            openQrCreator(this, new CreateQRCodeModel(R.drawable.youtube_ic, "", "youtube"));
        });
        // Facebook is the only tile besides website with a non-empty category, "Social"; its type
        // key is "fb".
        binding.facebookImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_Facebook", true)) {
                String screen = "Create QR - Facebook";
                MyApp.analytics.logEvent("Create_QR_Facebook", BundleUtils.createBundle(pref, "Create_QR_Facebook", false, "Create_QR_Facebook", screen));
            }
            openQrCreator(this, new CreateQRCodeModel(R.drawable.facebook_colour_ic, "Social", "fb"));
        });
        binding.instaImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_Insta", true)) {
                String screen = "Create QR - Insta";
                MyApp.analytics.logEvent("Create_QR_Insta", BundleUtils.createBundle(pref, "Create_QR_Insta", false, "Create_QR_Insta", screen));
            }
            openQrCreator(this, new CreateQRCodeModel(R.drawable.instagram_colour_ic, "", "insta"));
        });
        binding.playstoreImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_Google_Play", true)) {
                // Here the variable holds the event key and is reused for the flag, event and
                // bundle key, while the readable label is passed as a literal.
                String screen = "Create_QR_Google_Play";
                MyApp.analytics.logEvent(screen, BundleUtils.createBundle(pref, screen, false, screen, "Create QR - Google Play"));
                Log.d("112233", "Create QR - Google Play");
            }
            openQrCreator(this, new CreateQRCodeModel(R.drawable.playstore_ic, "", "playstore"));
        });
        binding.twitterImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_Twitter", true)) {
                String screen = "Create QR - Twitter";
                MyApp.analytics.logEvent("Create_QR_Twitter", BundleUtils.createBundle(pref, "Create_QR_Twitter", false, "Create_QR_Twitter", screen));
            }
            openQrCreator(this, new CreateQRCodeModel(R.drawable.twitter_colour_ic, "", "twitter"));
        });
        // Like playstore and website, this handler also writes a debug log line when the event is
        // sent.
        binding.whatsappImg.setOnClickListener(v -> {
            SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            if (pref.getBoolean("Create_QR_Whatsapp", true)) {
                String screen = "Create QR - Whatsapp";
                MyApp.analytics.logEvent("Create_QR_Whatsapp", BundleUtils.createBundle(pref, "Create_QR_Whatsapp", false, "Create_QR_Whatsapp", screen));
                Log.d("112233", "Create QR - Whatsapp");
            }
            openQrCreator(this, new CreateQRCodeModel(R.drawable.whatsapp_colour_ic, "", "whatsapp"));
        });
        // Back goes through onBackPressed, so any back handling the activity registers still
        // applies.
        binding.backBtn.setOnClickListener(v -> onBackPressed());
    }
}
