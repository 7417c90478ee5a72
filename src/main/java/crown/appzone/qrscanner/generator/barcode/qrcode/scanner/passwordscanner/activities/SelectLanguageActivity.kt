/*
 * Builds a fixed list of twelve languages, marks the saved one and shows them in a RecyclerView
 * whose tap handler updates the shared selectedLanguage. The confirm button stores that key,
 * changes the default locale and the resources of both contexts, then picks the next screen and
 * finishes. A native ad loads into the panel frame only when it is enabled, not purchased and
 * online; otherwise the frame is hidden.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.CallbackDispatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdHelper
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.adapter.LangAdapter
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models.LangModel
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R
import databinding.RecyclerPanelBinding
import java.util.Locale

/**
 * Language choice. A tap selects a row (CallbackDispatcher.selectLanguage); confirm saves the key to
 * "settings"/"My_Language", applies the locale and goes on: to the intro while the paywall has not
 * been shown yet, otherwise to WelcomeActivity (not purchased) or NewMainActivity (purchased).
 */
class SelectLanguageActivity : AppCompatActivity() {

    companion object {
        @JvmField
        var selectedLanguage = "en"
    }

    /**
     * Each key is the language code handed to Locale on confirm and compared with the saved
     * preference; every flag starts false and onCreate sets the matching one.
     */
    val languages = arrayListOf(
        LangModel("العربية", "ar", false),
        LangModel("English", "en", false),
        LangModel("हिन्दी", "hi", false),
        LangModel("Français", "fr", false),
        LangModel("Deutsch", "de", false),
        LangModel("Italiano", "it", false),
        LangModel("日本語", "ja", false),
        LangModel("Bahasa Melayu", "ms", false),
        LangModel("Русский", "ru", false),
        LangModel("Español", "es", false),
        LangModel("Türkçe", "tr", false),
        LangModel("Svenska", "sv", false)
    )
    lateinit var adapter: LangAdapter
    lateinit var binding: RecyclerPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the binding is put together from explicit ids, and the root
        // becomes the content view below.
        val root = layoutInflater.inflate(R.layout.activity_select_language, null, false) as ConstraintLayout
        binding = RecyclerPanelBinding(
            root,
            root.findViewById<LinearLayout>(R.id.lang_header),
            root.findViewById<FrameLayout>(R.id.lang_ad_frame),
            root.findViewById<RecyclerView>(R.id.lang_list),
            root.findViewById<Button>(R.id.lang_confirm)
        )
        setContentView(root)

        val saved = getSharedPreferences("settings", MODE_PRIVATE).getString("My_Language", "")
        // A null or empty preference selects English; a saved "fr" selects the Français row. A
        // saved key that is not in the list leaves every row unselected, while selectedLanguage
        // keeps that key.
        selectedLanguage = if (saved.isNullOrEmpty()) "en" else saved
        for (model in languages) model.isSelected = model.key == selectedLanguage
        adapter = LangAdapter(languages, this, CallbackDispatcher(this, 0))
        binding.panelList.setLayoutManager(LinearLayoutManager(this))
        binding.panelList.setAdapter(adapter)

        if (MyApp.languageNativeEnabled && !AdHelper.readPref(this, "purchase", false) && AdHelper.isNetworkAvailable(this)) {
            AdLoader.Builder(this, MyApp.adUnitId)
                .forNativeAd(NativeAdCacheListener())
                .withAdListener(SelectLanguageAdListener(this, this))
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
                .loadAd(AdRequest.Builder().build())
        } else {
            // GONE takes the empty ad frame out of the layout when no ad is requested.
            binding.panelFrame.visibility = View.GONE
        }

        binding.panelButton.setOnClickListener {
            // apply() writes to disk asynchronously, but the in-memory preferences already hold
            // the new key for the next read.
            getSharedPreferences("settings", MODE_PRIVATE).edit().putString("My_Language", selectedLanguage).apply()
            val locale = Locale(selectedLanguage)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            // Both the base and the application resources are updated, so strings looked up
            // through either context use the new locale.
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
            applicationContext.resources.updateConfiguration(config, applicationContext.resources.displayMetrics)

            // The order matters: "inAppOnCreate" defaults to true, so a fresh install always goes
            // to the intro whatever the purchase flag says. Only once that flag is false does
            // "purchase" choose between NewMainActivity and WelcomeActivity.
            val next = when {
                getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("inAppOnCreate", true) -> IntorApp1::class.java
                AdHelper.readPref(this, "purchase", false) -> NewMainActivity::class.java
                else -> WelcomeActivity::class.java
            }
            startActivity(Intent(this, next))
            // finish removes this screen, so Back from the next screen does not return to the
            // language list.
            finish()
        }
    }
}
