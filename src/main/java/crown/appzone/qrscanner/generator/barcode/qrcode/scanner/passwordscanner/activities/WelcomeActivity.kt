/*
 * Welcome screen that applies the saved language, binds its layout, resets both ad counters and
 * logs an analytics event on creation. The background depends on the API level. The confirm text
 * and the close icon both lead to NewMainActivity, except that the close icon ends the whole task
 * when MyApp.closeEnabled is true. Back presses do nothing, so one of those two controls is the
 * way forward.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import adutils.AdCounter
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBindings
import databinding.FrameRowBinding
import utils.BundleUtils
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R
import java.util.Locale

class WelcomeActivity : AppCompatActivity() {

    public override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the same locale setup as SplashActivity. It runs before inflation so the
        // layout's strings follow the saved language, and an empty value falls back to "en".
        val lang =
            getSharedPreferences("settings", MODE_PRIVATE).getString("My_Language", "")
        val languageToLoad = if (lang == "") "en" else lang // your language
        val locale = Locale(languageToLoad)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources
            .updateConfiguration(config, baseContext.resources.displayMetrics)

        // Bind the inflated layout, failing on the first required view that is missing
        val rootView = layoutInflater.inflate(R.layout.activity_welcome, null, false)
        ViewBindings.findChildViewById<CardView>(rootView, R.id.cardView)
            ?: throw missingViewException(rootView, R.id.cardView)
        ViewBindings.findChildViewById<CardView>(rootView, R.id.cardViewAd)
            ?: throw missingViewException(rootView, R.id.cardViewAd)
        val close = ViewBindings.findChildViewById<ImageView>(rootView, R.id.close)
            ?: throw missingViewException(rootView, R.id.close)
        val confirmButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.confirm_button)
            ?: throw missingViewException(rootView, R.id.confirm_button)
        ViewBindings.findChildViewById<Guideline>(rootView, R.id.guideline_left)
            ?: throw missingViewException(rootView, R.id.guideline_left)
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageView2)
            ?: throw missingViewException(rootView, R.id.imageView2)
        val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.linearLayout3)
            ?: throw missingViewException(rootView, R.id.linearLayout3)
        val nativeAdView = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.nativeAdView)
            ?: throw missingViewException(rootView, R.id.nativeAdView)
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.native_ll)
            ?: throw missingViewException(rootView, R.id.native_ll)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.textView2)
            ?: throw missingViewException(rootView, R.id.textView2)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.textView3)
            ?: throw missingViewException(rootView, R.id.textView3)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.textView4)
            ?: throw missingViewException(rootView, R.id.textView4)
        // The cast assumes a ConstraintLayout root. Views checked only for presence are not kept
        // in the binding.
        val root = rootView as ConstraintLayout
        binding = FrameRowBinding(root, close, confirmButton, linearLayout3, nativeAdView)
        setContentView(root)

        // Both counters restart at zero every time this screen is created.
        MyApp.counter = 0;
        AdCounter.count = 0L

        val share = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

        // Defaults to true, so the event is logged for as long as the preference has not been
        // stored as false.
        val welcome_OnCreate = share.getBoolean("welcome_OnCreate", true)

        if (welcome_OnCreate) {
            val params = BundleUtils.createBundle(
                share, "welcome_OnCreate", false,
                "welcome_OnCreate", "welcome_OnCreate"
            )
            MyApp.analytics.logEvent("welcome_OnCreate", params)
            Log.d("112233", "welcome_OnCreate")
        }

        val isFirstRun = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
            .getBoolean("isFirstRun", true)

        // VERSION_CODES.N is API 24, so API 25 and above get the welcome drawable while API 24 and
        // below get plain white.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
            binding.rowContainer.setBackgroundResource(R.drawable.welcome)
        else
            binding.rowContainer.setBackgroundResource(R.color.white)


        // Starts NewMainActivity without finishing, so this screen stays on the back stack beneath
        // it.
        binding.rowText.setOnClickListener {
                startActivity(Intent(this, NewMainActivity::class.java))
        }
        binding.rowIcon.setOnClickListener {
            // SplashActivity sets closeEnabled to false, so after a splash the icon opens
            // NewMainActivity with the custom transition and finishes this screen. When the flag
            // is true, finishAffinity finishes every activity in the task.
            if (MyApp.closeEnabled) {
                ActivityCompat.finishAffinity(this@WelcomeActivity)
            } else {

                startActivity(Intent(this@WelcomeActivity, NewMainActivity::class.java))

                overridePendingTransition(
                    R.anim.activity_in_anim,
                    R.anim.activity_out_anim
                );
                finish();
            }
        }

    }

    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    companion object {
        // Kept in the companion, so a single value is shared by all instances of this activity.
        @JvmField
        var welcomeShown = false
    }

    /**
     * Does not call super, so the back key has no effect on this screen.
     */
    override fun onBackPressed() {

    }


    /**
     * Assigned in onCreate before the click listeners that read it are set.
     */
    lateinit var binding : FrameRowBinding;
}
