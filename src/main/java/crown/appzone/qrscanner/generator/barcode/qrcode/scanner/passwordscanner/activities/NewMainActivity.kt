/*
 * Builds the home menu. It inflates the drawer layout by hand, assembles NavDrawerBinding from its
 * views, and routes each tile and drawer row to one of three listener classes chosen by a kind
 * number. It sets the static splashAdFlag as soon as its content is shown and optionally loads a
 * native ad into the container. openScreenWithAd logs a first-use event before handing navigation
 * to the ad shower. Back is intercepted to close the drawer or to show an exit dialog with a
 * rating panel.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.ads.AdHelper
import app.ads.AdManager
import app.ads.DismissClickListener
import app.ads.ExitClickListener
import app.ads.RatingListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R
import databinding.NavDrawerBinding
import databinding.RatingPanelBinding
import kotlin.jvm.internal.Ref
import utils.BundleUtils

/** The main menu: scanner, create QR, history, settings and premium tiles, and a side drawer. */
class NewMainActivity : AppCompatActivity() {
    lateinit var binding: NavDrawerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_new_main, null) as DrawerLayout
        // The binding takes its views by position, with root passed twice, so the argument order
        // must match NavDrawerBinding's parameter order exactly.
        binding = NavDrawerBinding(
            root, root.findViewById(R.id.topBar), root.findViewById(R.id.layout),
            root.findViewById(R.id.menuIcon), root.findViewById(R.id.sidePanel), root.findViewById(R.id.navIcon),
            root, root.findViewById(R.id.menuAvatar), root.findViewById(R.id.searchIcon),
            root.findViewById(R.id.closeIcon), root.findViewById(R.id.navView), root.findViewById(R.id.mainContent),
            root.findViewById(R.id.icon), root.findViewById(R.id.container), root.findViewById(R.id.navBottom),
            root.findViewById(R.id.navFrame), root.findViewById(R.id.navExtraIcon), root.findViewById(R.id.footerRow),
            root.findViewById(R.id.navFooterIcon), root.findViewById(R.id.bodyRow), root.findViewById(R.id.navBottomIcon)
        )
        setContentView(root)
        // The menu is up: a splash interstitial closing now must not navigate again.
        splashAdFlag = "1"

        // Each listener class serves several views told apart by kind. The same number in
        // different classes means different things, so NewMainCreateClickListener 0 is not
        // NewMainMenuClickListener 0.
        binding.menuIcon.setOnClickListener(NewMainMenuClickListener(this, 0))
        // requireViewById throws if the row is not in the inflated layout, whereas the
        // findViewById calls above return null.
        root.requireViewById<View>(R.id.more_apps_row).setOnClickListener(NewMainMenuClickListener(this, 1))
        binding.layout.setOnClickListener(NewMainMenuClickListener(this, 2))
        binding.icon.setOnClickListener(NewMainCreateClickListener(this, 0))
        binding.menuAvatar.setOnClickListener(NewMainCreateClickListener(this, 1))
        binding.sidePanel.setOnClickListener(NewMainCreateClickListener(this, 2))
        binding.footerRow.setOnClickListener(NewMainFeatureClickListener(this, 0))
        binding.bodyRow.setOnClickListener(NewMainFeatureClickListener(this, 1))
        binding.navFrame.setOnClickListener(NewMainFeatureClickListener(this, 2))
        root.requireViewById<View>(R.id.rate_row).setOnClickListener(MainMenuClickListener(this, 0))
        root.requireViewById<View>(R.id.product_scan_row).setOnClickListener(MainMenuClickListener(this, 1))
        binding.closeIcon.setOnClickListener(MainMenuClickListener(this, 2))

        // Uses the same gate as the scanner's ad but with the home-screen flag, and the loaded ad
        // is shared through MainActivity.nativeAd.
        if (MyApp.mainHomeNativeEnabled && !(AdHelper.readPref(this, "purchase", false) as Boolean)
            && AdHelper.isNetworkAvailable(this)
        ) {
            AdLoader.Builder(this, MyApp.adUnitId)
                .forNativeAd(NativeAdCacheListener())
                .withAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        val adView = layoutInflater.inflate(R.layout.native_ad_layout, null) as NativeAdView
                        AdHelper.populateAdView(MainActivity.nativeAd, adView)
                        // Clearing before adding keeps a single ad view in the container even if
                        // the listener fires again.
                        binding.container.removeAllViews()
                        binding.container.addView(adView)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // The container is hidden both when the load fails and when no ad is
                        // requested, so no empty gap remains in the menu.
                        binding.container.visibility = View.GONE
                    }
                })
                .build().loadAd(AdRequest.Builder().build())
        } else {
            binding.container.visibility = View.GONE
        }
    }

    /** Logs the one-time event [key] (labelled [label]), then opens the screen, after an interstitial when one is due. */
    fun openScreenWithAd(intent: Intent, key: String, label: String) {
        // A key that was never stored reads as true, so a new key always logs its event.
        val pref = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        if (pref.getBoolean(key, true)) {
            MyApp.analytics.logEvent(key, BundleUtils.createBundle(pref, key, false, key, label))
            Log.d("112233", key)
        }
        // Navigation is always delegated to AdManager.AdShower, which receives the intent; this
        // method never starts the activity itself.
        AdManager.AdShower.showInterstitialWithDefaultId(this, intent)
    }

    /** Back closes the drawer if it is open, otherwise asks whether to exit (with a rating row). */
    override fun onBackPressed() {
        // The drawer is checked first, so back never shows the exit dialog over an open drawer.
        if (binding.drawer.isDrawerOpen()) {
            binding.drawer.s()
            return
        }
        val view = layoutInflater.inflate(R.layout.dialog_main_exit, null) as ConstraintLayout
        val cancelButton = view.requireViewById<Button>(R.id.cancel_btn)
        val exitButton = view.requireViewById<Button>(R.id.exit_btn)
        // The panel's views are passed by position, just like the drawer binding, so the order
        // must follow RatingPanelBinding's parameters.
        val panel = RatingPanelBinding(
            view, cancelButton, exitButton, view.findViewById(R.id.rating_row),
            view.findViewById(R.id.exit_ad_frame), view.findViewById(R.id.rate_btn), view.findViewById(R.id.stars)
        )
        val dialog = Dialog(this)
        dialog.setContentView(view)
        // A single IntRef is shared by the exit and cancel listeners, so both see the same mutable
        // int.
        val check = Ref.IntRef()
        // Rating changes go to RatingListener with kind 0, together with the panel and this
        // activity.
        panel.panelRatingBar.onRatingBarChangeListener = RatingListener(0, panel, this)
        exitButton.setOnClickListener(ExitClickListener(check, dialog, this))
        cancelButton.setOnClickListener(DismissClickListener(check, dialog))
        // The rate button's listener gets the rating bar and the dialog, so it can read the chosen
        // stars in the same dialog.
        panel.panelButton.setOnClickListener(RateClickListener(this, panel.panelRatingBar, dialog))
        dialog.show()
    }

    /**
     * Kept in the companion so the flag outlives any single menu instance and can be read by the
     * splash callback; nothing in this class resets it.
     */
    companion object {
        /** "1" once the menu is up; SplashInterstitialCallback then no longer navigates. */
        var splashAdFlag: String = ""
    }
}
