/*
 * Sets up process-wide state when the application starts. It applies the saved language as the
 * default locale, initialises analytics and Paper storage, and creates the billing object. It then
 * loads Firebase Remote Config into public static fields that other code reads as ad and feature
 * switches. Those fields start with their declared defaults, and onCreate overwrites a few of them
 * synchronously. The rest change only when the asynchronous fetch succeeds, so code that runs
 * earlier sees the defaults. Purchase updates pass through one forwarding listener that walks
 * purchaseListeners, and the activity lifecycle callbacks registered here all have empty bodies.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner;

import util.PurchaseListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.ads.AdHelper;

/**
 * onCreate registers the class both as its own activity lifecycle callback and as a process
 * lifecycle observer. None of the callback methods below does anything, and no observer methods
 * are declared here.
 */
public class MyApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static String adId = "";
    public static String adUnitId = "";
    public static FirebaseAnalytics analytics = null;
    public static Integer count = 0;
    public static Integer counter = 0;
    public static Boolean createQrInterstitialEnabled = Boolean.TRUE;
    public static Boolean createQrNativeEnabled = false;
    /**
     * Starts at 20000 and is set to 60000 in onCreate. A successful fetch replaces it with the
     * remote adShowInterval value, and a key with no fetched or default value reads as 0.
     */
    public static Long adShowInterval = 20000L;
    public static boolean flag = false;
    public static Boolean featureFlag = false;
    public static InterstitialAd interstitialAd = null;
    public static String interstitialAdId = "";
    public static String inAppKey = "weekly_sub";
    public static boolean closeEnabled = false;
    /**
     * Both sequencer strings keep these defaults only until a successful fetch replaces them. The
     * remote values may be empty strings if the keys have no value.
     */
    public static String sequencer = "ONE";
    public static String sequencerCount = "5";
    public static String splashAdId2 = "";
    public static Boolean languageNativeEnabled = false;
    public static Boolean settingNativeEnabled = false;
    public static Boolean generateScanNativeEnabled = false;
    public static Boolean saveGenerateScanNativeEnabled = false;
    public static Boolean historyInterstitialEnabled = true;
    public static long lastAdTime = 0;
    public static Boolean mainHomeNativeEnabled = false;
    public static Boolean scanNativeEnabled = false;
    public static Boolean resultScanNativeEnabled = false;
    public a_2 billingManager = null;
    /**
     * Nothing in this class adds to the list. The forwarder in onCreate delivers each update to
     * the listeners in list order, so a listener added later receives only later updates.
     */
    public final ArrayList<PurchaseListener> purchaseListeners = new ArrayList<>();

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // A missing or empty My_Language value falls back to "en", so a first launch uses English.
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        String language = settings.getString("My_Language", "");
        if (language == null || language.isEmpty()) {
            language = "en";
        }
        Locale locale = new Locale(language);
        // Locale.setDefault makes locale-sensitive formatting in the rest of the process follow
        // the chosen language. A fresh Configuration carrying only that locale is then pushed into
        // the base context's resources.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        analytics = FirebaseAnalytics.getInstance(this);
        Paper.init(this);
        // Forwards purchase updates to every registered listener.
        PurchaseListener purchaseListener = new PurchaseListener() {
            @Override // util.PurchaseListener
            public final void onPurchasesUpdated(c_2 billingResult, List<Purchase> purchases) {
                Iterator it = MyApp.this.purchaseListeners.iterator();
                while (it.hasNext()) {
                    ((PurchaseListener) it.next()).onPurchasesUpdated(billingResult, purchases);
                }
            }
        };
        // The forwarder is handed to the billing object here. Any update it reports therefore
        // reaches whatever listeners are in purchaseListeners at that moment.
        this.billingManager = new a_2(this, purchaseListener);
        // From API 28 each process gets its own WebView data directory suffix, because WebView
        // will not share one directory between processes of the same app. The call throws if
        // WebView is already in use in this process, and that exception is swallowed.
        if (Build.VERSION.SDK_INT >= 28 && getPackageManager().hasSystemFeature("android.software.webview")) {
            String processName = getProcessName();
            try {
                WebView.setDataDirectorySuffix(processName);
            } catch (Exception ignored) {
            }
        }
        // These values are set before the fetch starts. They stay in force if the fetch fails or
        // has not finished yet.
        createQrNativeEnabled = Boolean.FALSE;
        adShowInterval = 60000L;
        adId = "<ADMOB_AD_UNIT_ID_1>";
        adUnitId = "<ADMOB_AD_UNIT_ID_2>";
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 60-second minimum interval, a second launch within a minute is served from cached
        // config instead of a new network fetch.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60L).build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override // com.google.android.gms.tasks.OnCompleteListener
            public final void onComplete(Task<Boolean> task) {
                // On failure nothing below runs, so every static field keeps the value it already
                // had.
                if (task.isSuccessful()) {
                    remoteConfig.getLong("addOnScanCountFirstCase");
                    InterstitialAd ad = MyApp.interstitialAd;
                    remoteConfig.getLong("addOnScanCountSecondCase");
                    // A boolean key with no fetched or default value reads as false. An absent key
                    // therefore switches the matching ad off rather than keeping the field's
                    // default.
                    MyApp.createQrNativeEnabled = Boolean.valueOf(remoteConfig.getBoolean("createQrCodeActivityNative"));
                    MyApp.languageNativeEnabled = Boolean.valueOf(remoteConfig.getBoolean("languageNative"));
                    MyApp.settingNativeEnabled = Boolean.valueOf(remoteConfig.getBoolean("settingNative"));
                    MyApp.mainHomeNativeEnabled = Boolean.valueOf(remoteConfig.getBoolean("MainHomeNative"));
                    MyApp.scanNativeEnabled = Boolean.valueOf(remoteConfig.getBoolean("ScanActivityNative"));
                    MyApp.resultScanNativeEnabled = Boolean.valueOf(remoteConfig.getBoolean("ResultScanNative"));
                    MyApp.generateScanNativeEnabled = Boolean.valueOf(remoteConfig.getBoolean("GenerateScanNative"));
                    MyApp.saveGenerateScanNativeEnabled = Boolean.valueOf(remoteConfig.getBoolean("SaveGenerateScanNative"));
                    MyApp.createQrInterstitialEnabled = Boolean.valueOf(remoteConfig.getBoolean("createQrInterstitial"));
                    MyApp.historyInterstitialEnabled = Boolean.valueOf(remoteConfig.getBoolean("historyInterstitial"));
                    // An absent string key reads as an empty string, so inAppKey can change from
                    // weekly_sub to empty here.
                    MyApp.inAppKey = remoteConfig.getString("inAppKey");
                    MyApp.interstitialAdId = remoteConfig.getString("ad_id_interstitial");
                    remoteConfig.getString("native_remote_result");
                    remoteConfig.getString("native_ad_id1");
                    remoteConfig.getString("native_ad_id2");
                    remoteConfig.getString("native_ad_id3");
                    MyApp.sequencer = remoteConfig.getString("sequencer");
                    MyApp.sequencerCount = remoteConfig.getString("sequencerCount");
                    MyApp.closeEnabled = remoteConfig.getBoolean("bClose");
                    MyApp.splashAdId2 = remoteConfig.getString("interstitial_ad_id_splash_2nd_case");
                    MyApp.adShowInterval = remoteConfig.getLong("adShowInterval");
                    remoteConfig.getBoolean("showAdOnFirstClick");
                    // Google's test ad unit ids are reported and cleared.
                    if ("ca-app-pub-3940256099942544/1033173712".equals(MyApp.interstitialAdId)) {
                        AdHelper.logTestIdCalled(getApplicationContext());
                        MyApp.interstitialAdId = "";
                    }
                    if ("ca-app-pub-3940256099942544/1033173712".equals(MyApp.splashAdId2)) {
                        AdHelper.logTestIdCalled(getApplicationContext());
                        MyApp.splashAdId2 = "";
                    }
                    // Stored after the check, so a cleared test id is not kept.
                    AdHelper.savePref(MyApp.this, "ad_id_splash", MyApp.splashAdId2);
                }
            }
        });
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }
}
