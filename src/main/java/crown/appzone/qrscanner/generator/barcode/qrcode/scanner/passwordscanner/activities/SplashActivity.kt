/*
 * Launch screen that applies the saved language, shows a progress row only to users who have not
 * purchased, registers for billing updates, may start a native ad load, and then picks the next
 * screen. Navigation starts from one of three places. It starts at once when the "showPrivacy"
 * preference is false. It starts through scheduleNavigation when consent already allows ads.
 * Otherwise it starts from the consent callbacks when a form is dismissed or fails.
 * scheduleNavigation waits three seconds and then passes "first" to navigateAfterCounter, which
 * always ends in navigateOnLaunch. Both first-run branches clear "isFirstRun" before finishing, so
 * later launches take the delayed runnable path.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import app.ads.AdEventListener
import app.ads.AdHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import databinding.ProgressRowBinding
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import util.PurchaseListener
import utils.BundleUtils
import consent.ConsentCallback
import consent.ConsentManager
import consent.ConsentUpdateFailureListener
import consent.ConsentUpdateSuccessListener
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.ads.CMPStatus
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R
import java.util.Locale

/**
 * Implements PurchaseListener and adds itself to MyApp.purchaseListeners in onCreate, so billing
 * results can reach onPurchasesUpdated while it is registered.
 */
class SplashActivity : AppCompatActivity(), PurchaseListener {

    @JvmField
    val tag = "51221"

    companion object {
        /**
         * Lives in the companion, so one slot is shared by every instance of this activity and
         * outlives any single one.
         */
        @JvmField
        var interstitialAd: InterstitialAd? = null

    }

    public override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    @JvmField
    var label = ""

    /** Trial length in days ("free_3day_trial_then"); CallbackDispatcher's purchase check counts from the purchase time. */
    @JvmField
    val validityPeriod = 3
    /**
     * Called when the activity is first created.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The locale is set before any layout is inflated, so strings resolved by setContentView
        // use it. A stored empty "My_Language" falls back to "en", and so does a missing one
        // because the default is "".
        run {
            val lang =
                getSharedPreferences("settings", MODE_PRIVATE).getString("My_Language", "")
            val languageToLoad = if (lang == "") "en" else lang // your language
            val locale = Locale(languageToLoad)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            baseContext.resources
                .updateConfiguration(config, baseContext.resources.displayMetrics)
        }
        setContentView(R.layout.activity_splash)
        // Bind the inflated layout, failing on the first required view that is missing
        val rootView = layoutInflater.inflate(R.layout.activity_splash, null, false)
        val actionTv = ViewBindings.findChildViewById<TextView>(rootView, R.id.action_tv)
            ?: throw missingViewException(rootView, R.id.action_tv)
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ad_bg)
            ?: throw missingViewException(rootView, R.id.ad_bg)
        val imageView7 = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageView7)
            ?: throw missingViewException(rootView, R.id.imageView7)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
            ?: throw missingViewException(rootView, R.id.progressBar)
        ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.right_animation)
            ?: throw missingViewException(rootView, R.id.right_animation)
        // The cast assumes the layout root is a RelativeLayout; any other root throws
        // ClassCastException here.
        val root = rootView as RelativeLayout
        // Only these four views are reachable through binding; ad_bg and right_animation are only
        // checked for presence.
        binding = ProgressRowBinding(root, actionTv, imageView7, progressBar)
        setContentView(root)
        // The "purchase" flag defaults to false, so an unset flag counts as not purchased and
        // shows the progress bar and caption.
        if (!AdHelper.readPref(this, "purchase", false)) {
            binding.rowProgress.visibility = View.VISIBLE
            binding.rowTitle.visibility = View.VISIBLE
        } else {
            binding.rowProgress.visibility = View.GONE
            binding.rowTitle.visibility = View.GONE
        }
        AdHelper.appendText(this, "splash oncreate.\n")

        val app = applicationContext as MyApp
        // The contains check stops this instance from being added twice when onCreate runs again
        // on the same object.
        if (!app.purchaseListeners.contains(this)) {
            app.purchaseListeners.add(this)
        }
        (applicationContext as MyApp).billingManager?.startConnection(BillingSetupHandler(this))

        // WelcomeActivity reads this flag. While it is false, its close icon opens NewMainActivity
        // instead of ending the task.
        MyApp.closeEnabled = false

        val share = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

        // Defaults to true and is read once. It then feeds both the native-ad condition and the
        // analytics event below.
        val Splash_OnCreate = share.getBoolean("Splash_OnCreate", true)


        if(!AdHelper.readPref(this, "purchase", false)){
            if (AdHelper.isNetworkAvailable(this@SplashActivity)) {
                // A native ad is requested when any screen's native flag is on or the
                // Splash_OnCreate flag is still true. This happens only for users who have not
                // purchased and who have a network connection.
                if(MyApp.createQrNativeEnabled||MyApp.mainHomeNativeEnabled||MyApp.scanNativeEnabled||MyApp.resultScanNativeEnabled||MyApp.generateScanNativeEnabled||MyApp.saveGenerateScanNativeEnabled||Splash_OnCreate){
                    Log.e("123123123","nativeloader: "+MyApp.adUnitId)
                    val adloader =  AdLoader.Builder(this@SplashActivity, MyApp.adUnitId).forNativeAd(androidx.camera.camera2.internal.MapperDispatcher(8)).withAdListener(AdEventListener(this@SplashActivity)).withNativeAdOptions(NativeAdOptions.Builder().build()).build()
                    adloader.loadAd(AdRequest.Builder().build())
                }
            }
        }
        if (Splash_OnCreate) {
            val params = BundleUtils.createBundle(
                share, "Splash_OnCreate", false,
                "Splash_OnCreate", "Splash_OnCreate"
            )
            MyApp.analytics.logEvent("Splash_OnCreate", params)
            Log.d("112233", "Splash_OnCreate")
        }
        // "showPrivacy" defaults to true, so every launch goes through the consent check unless it
        // was saved as false.
        if (AdHelper.readPref(this, "showPrivacy", true)) {
            val consentManager = ConsentManager(this)
            Log.e(tag, "onCreate: " + consentManager.canRequestAds())
            if (consentManager.canRequestAds()) {
                scheduleNavigation()
            } else {
                // Only the dismissed, initialization-error, show-failure and load-failure
                // callbacks move on to scheduleNavigation. Success, status, availability and
                // load-success only log, so a later failure or dismissal must arrive for
                // navigation to happen.
                consentManager.callback = object : ConsentCallback {
                    override fun onInitializationSuccess() {
                        Log.e(tag, "onInitializationSuccess: ")
                    }

                    override fun onConsentStatus(status: CMPStatus) {
                        Log.d(tag, "onConsentStatus: " + status + ", canRequestAds: "+consentManager.canRequestAds())
                    }

                    override fun onReadyForInitialization() {
                        Log.d(tag, "onReadyForInitialization, canRequestAds: "+consentManager.canRequestAds())
                    }

                    override fun onRequestShowConsentForm() {
                        Log.e(tag, "onRequestShowConsentForm: ")
                    }

                    override fun onConsentFormAvailability() {
                        Log.e(tag, "onConsentFormAvailability: ")
                    }

                    override fun onConsentFormDismissed() {
                        Log.e(tag, "onConsentFormDismissed: ")
                        scheduleNavigation()
                    }

                    override fun onInitializationError(error: String) {
                        scheduleNavigation()
                        Log.e(tag, "onInitializationError: $error")
                    }

                    override fun onConsentFormShowFailure() {
                        Log.e(tag, "onConsentFormShowFailure: ")
                        scheduleNavigation()
                    }

                    override fun onConsentFormLoadFailure(error: String) {
                        Log.e(tag, "onConsentFormLoadFailure: ")
                        scheduleNavigation()
                    }

                    override fun onConsentFormLoadSuccess() {
                        Log.e(tag, "onConsentFormLoadSuccess: ")
                    }
                }

                ConsentDebugSettings.Builder(this).setDebugGeography(
                    ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
                ).addTestDeviceHashedId("E9CDDCC203123AD953E866AF9E088F29").build()
                Log.d(
                    "consentControllerTAG",
                    "Release parameters setTagForUnderAgeOfConsent"
                )
                // Carries only setTagForUnderAgeOfConsent(false); this is the parameter set passed
                // to requestConsentInfoUpdate below.
                val debugParams =
                    ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)
                        .build()
                consentManager.consentInformation =
                    UserMessagingPlatform.getConsentInformation(
                        this
                    )
                Log.d(
                    "consentControllerTAG",
                    "All is OK not Reset in release"
                )
                // Called directly before the update request, so its log shows canRequestAds as it
                // stood before the request.
                consentManager.callback.onReadyForInitialization()
                Log.d("consentControllerTAG", "onReadyForInitialization")
                // The outcome goes to ConsentUpdateSuccessListener or
                // ConsentUpdateFailureListener. Both are built around consentManager, whose
                // callback was assigned above.
                consentManager.consentInformation
                    .requestConsentInfoUpdate(
                        this,
                        debugParams,
                        ConsentUpdateSuccessListener(consentManager),
                        ConsentUpdateFailureListener(consentManager)
                    )
            }
        } else {
            // With privacy off, the launch counter is read, incremented and saved before
            // navigating. For example, a stored 4 becomes 5 in both MyApp.lastAdTime and the
            // preference.
            MyApp.lastAdTime = AdHelper.readPref(this, "inAppShowTimeCounter", 0L) + 1L
            AdHelper.savePref(this, "inAppShowTimeCounter", MyApp.lastAdTime)
            Log.d("splash checker", "counter incremented: reached")
            navigateOnLaunch()
        }
        binding.rowIcon.setOnClickListener(
            View.OnClickListener {
            })
    }

    /**
     * getResourceName turns the numeric id into its resource name, so the message names the
     * missing view.
     */
    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Posts to a Handler with a 3000 ms delay, so the splash stays at least that long on this
     * path. On first run it opens SelectLanguageActivity, clears "isFirstRun" and finishes;
     * otherwise it defers to navigateAfterCounter.
     */
    fun scheduleNavigation() {
        Handler().postDelayed(
            Runnable {
                val share = getSharedPreferences("PREFERENCE", MODE_PRIVATE)

                val isFirstRun =
                    share.getBoolean("isFirstRun", true)
                if (isFirstRun) {
                    val intent: Intent
                    intent = Intent(
                        this@SplashActivity,
                        SelectLanguageActivity::class.java
                    )
                    startActivity(intent)
                    val editor = share.edit()
                    editor.putBoolean("isFirstRun", false)
                    editor.apply()
                    finish()
                } else navigateAfterCounter(this@SplashActivity, "first")
            },3000
        )
    }

    /**
     * On first run, users who have not purchased always get SelectLanguageActivity. Purchasers get
     * it only when MyApp.sequencer equals "ONE", and NewMainActivity otherwise. Later runs post a
     * runnable instead: SplashAdRunnable after 3000 ms without a purchase, or SplashSkipAdRunnable
     * after 1500 ms with one.
     */
    fun navigateOnLaunch() {
        val share = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
        // When reached through scheduleNavigation, this flag is already false. A user who has not
        // purchased therefore waits 3000 ms there plus 3000 ms here before the runnable runs.
        val isFirstRun = share.getBoolean("isFirstRun", true)
        if (isFirstRun) {
            val intent: Intent =
                if (!AdHelper.readPref(this, "purchase", false)) {
                    Intent(this, SelectLanguageActivity::class.java)
                } else {
                    if (MyApp.sequencer.equals("ONE")){
                        Intent(this, SelectLanguageActivity::class.java)
                    }else{
                        Intent(this, NewMainActivity::class.java)
                    }
                }
            startActivity(intent)
            val editor = share.edit()
            editor.putBoolean("isFirstRun", false)
            editor.apply()
            finish()
        } else {
            // Purchase state here comes directly from the "prefs" file, with "not purchased" as
            // the default.
            val sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE)
            val purchased = sharedPreferences.getBoolean("purchase",false)
            if (!purchased) {
                Handler().postDelayed(
                    SplashAdRunnable(this, 15),
                    3000
                )
            } else {
                Handler().postDelayed(
                    SplashSkipAdRunnable(this, 14),
                    1500
                )
            }
        }
    }
    /**
     * Refreshes MyApp.lastAdTime from the stored counter without incrementing it. With "first" it
     * defers to navigateOnLaunch; any other value starts a screen now and finishes this activity.
     */
    fun navigateAfterCounter(ctx: Activity, s: String) {
        Log.d("splash checker", "counter going to fetch: reached")
        MyApp.lastAdTime = AdHelper.readPref(ctx, "inAppShowTimeCounter", 0L)
        if (s == "first") {
            navigateOnLaunch()
        } else {
            startActivity(
                if (MyApp.sequencer.equals("ZERO") && MyApp.lastAdTime <= MyApp.sequencerCount.toLong()) {
                    if (!AdHelper.readPref(this, "purchase", false) && AdHelper.isNetworkAvailable(this)) {
                        Log.d("mainheck", "Splash reached 3")
                        Intent(this, InappActivity::class.java)
                    } else {
                        if (!AdHelper.readPref(this, "purchase", false)) {
                            Intent(this, WelcomeActivity::class.java)
                        } else {
                            Intent(this, NewMainActivity::class.java)
                        }
                    }
                } else {
                    if (!AdHelper.readPref(this, "purchase", false)) {
                        Intent(this, WelcomeActivity::class.java)
                    } else {
                        Intent(this, NewMainActivity::class.java)
                    }
                }
            )
            finish()
        }
    }
    /**
     * Only ITEM_ALREADY_OWNED is acted on, by saving the purchase flag. Every other response code
     * is ignored, and the purchases list is not read.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                AdHelper.savePref(this, "purchase", true)
            }

            else -> {
            }
        }
    }

    /**
     * Assigned in onCreate before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ProgressRowBinding;
}
