/*
 * Groups static helpers: typed reads and writes of the private "prefs" SharedPreferences file, a
 * connectivity check, a log that goes both to Logcat and to a file, and filling a native ad view
 * with only a headline. @JvmStatic lets Java callers use them without the object instance.
 */
package app.ads

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.util.Log
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.io.File

/**
 * The app's one preferences store (SharedPreferences "prefs", which some screens also read
 * directly), plus the network check, a small text log and the native-ad view filling.
 */
object AdHelper {
    private const val TAG = "AdHelper"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the value is null, and the safe call turns that into false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Returns the stored value of the default's type, or the default when the key is absent. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> readPref(context: Context, key: String, default: T): T {
        val sp = prefs(context)
        if (!sp.contains(key)) return default
        // The default's runtime type picks the getter, so readPref(ctx, "purchase", false) reads a
        // boolean. A stored value of a different type makes SharedPreferences throw
        // ClassCastException, and a default of any other type, such as Float, comes back
        // unchanged.
        return when (default) {
            is Boolean -> sp.getBoolean(key, default)
            is Long -> sp.getLong(key, default)
            is Int -> sp.getInt(key, default)
            is String -> sp.getString(key, default)
            else -> default
        } as T
    }

    @JvmStatic
    fun savePref(context: Context, key: String, value: Any?) {
        val editor = prefs(context).edit()
        // A null value or any other type writes nothing, yet apply still runs; apply updates
        // memory at once and saves to disk in the background.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is String -> editor.putString(key, value)
        }
        editor.apply()
    }

    @JvmStatic
    fun logTestIdCalled(context: Context) {
        appendText(context, "test ad id called.\n")
    }

    /** Appends a line to log.txt in the app's files dir. */
    @JvmStatic
    fun appendText(context: Context, text: String) {
        Log.d(TAG, text.trim())
        // The file is created on first use and grows with every call.
        File(context.filesDir, "log.txt").appendText(text)
    }

    /** Shows the ad's headline in the (bare) ad view and registers the ad with it. */
    @JvmStatic
    fun populateAdView(nativeAd: NativeAd?, adView: NativeAdView) {
        if (nativeAd == null) return
        val headline = TextView(adView.context)
        headline.text = nativeAd.headline
        // Old children are removed first, so repeated calls leave a single headline.
        adView.removeAllViews()
        adView.addView(headline)
        adView.headlineView = headline
        adView.setNativeAd(nativeAd)
    }

    @JvmStatic
    fun populateAdViewStrict(nativeAd: NativeAd?, adView: NativeAdView) {
        // Unlike populateAdView, this throws IllegalArgumentException on a null ad instead of
        // skipping it.
        populateAdView(requireNotNull(nativeAd), adView)
    }
}
