/*
 * Shows the subscription paywall. It picks a layout by SDK level, fills in a stored price, links
 * to the terms and privacy pages, and wires two close icons. A close either shows an interstitial
 * ad or moves straight to the next screen. onCreate creates the billing client in
 * MyApp.billingManager and starts its connection. BuyNowClickListener and
 * SkuDetailsPurchaseLauncher read that same field, so a purchase can only start after onCreate has
 * run. acknowledgePurchase checks the purchase and the client state before it sends an acknowledge
 * request. showPaymentAlertDialog lets the user either dismiss the dialog or restart from the
 * splash screen.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.play_billing.zzb;

import app.ads.AdHelper;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;
import events.BillingEventFactory;
import logging.BillingEventLogger;
import support.AcknowledgeParams;
import utils.BundleUtils;
import support.BillingCallable;
import support.BillingTimeoutTask;

import io.paperdb.Paper;

import java.util.Objects;

import org.json.JSONObject;

public class InappActivity extends AppCompatActivity {
    /**
     * The price and long-text views keep their layout text unless onCreate finds a non-empty
     * stored price.
     */
    public TextView monthlyPriceView;
    public TextView longTextView;
    /**
     * These are two alternative close icons. MyApp.closeEnabled decides which one is shown, and
     * both run identical navigation code.
     */
    public ImageView noOneView;
    public ImageView noTwoView;
    public TextView privacyPolicyView;
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * This override does not call super, so the back key does nothing here. The user can leave
     * only through a close icon, a purchase or a link.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 25 and above use activity_inapp_new, and API 24 and below use activity_innapp.
        if (Build.VERSION.SDK_INT > 24) {
            setContentView(R.layout.activity_inapp_new);
        }
        else {

            setContentView(R.layout.activity_innapp);
        }

        monthlyPriceView = findViewById(R.id.monthlyprice);
        longTextView = findViewById(R.id.inAppLongText);
        noOneView = findViewById(R.id.no1);
        noTwoView = findViewById(R.id.no2);



        String price="";
        // The price is read from the Paper store with a default of "". If the read throws, price
        // stays "" and the layout texts are kept.
        try {
            price = Paper.book().read("inAppPrice", "");
        }
        catch (Exception e){
            e.printStackTrace();
        }

        Log.d("inAppPrice", "price before: "+price);
        // A non-empty price is placed between two string resources. For example, a stored "1.99"
        // gives free_3day_trial_then + "1.99" + billed_weekly. The long text is built the same way
        // with first_part and second_part.
        if (price != null && !Objects.equals(price, "")) {
            Log.d("inAppPrice", "price if: "+price);

            monthlyPriceView.setText(getString(R.string.free_3day_trial_then)+price+getString(R.string.billed_weekly));
            longTextView.setText(getString(R.string.first_part)+price+getString(R.string.second_part));
        }


        // INVISIBLE keeps the hidden icon's layout space, so the visible icon stays in place
        // whichever one is chosen.
        if (MyApp.closeEnabled) {
            noTwoView.setVisibility(View.VISIBLE);
            noOneView.setVisibility(View.INVISIBLE);
        } else {
            noOneView.setVisibility(View.VISIBLE);
            noTwoView.setVisibility(View.INVISIBLE);
        }

        privacyPolicyView = findViewById(R.id.privacyPolicy);

         TextView termConditionView = findViewById(R.id.termCondition);
        // Each link opens in an external viewer through ACTION_VIEW. A failure, such as no app
        // able to handle the URL, is caught and printed so the screen stays open.
        termConditionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://terms.example/eula"));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        privacyPolicyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://privacy.example/privacy-policy.html"));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The flag defaults to true, so the first time this screen is opened the analytics event
        // is logged once and the flag is stored as false. The local onCreate keeps the value read
        // before that write. Close handlers on this first visit therefore still see true and take
        // the first-launch route.
        SharedPreferences preferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        boolean onCreate = preferences.getBoolean("inAppOnCreate", true);
        if (onCreate) {
            Bundle params = BundleUtils.createBundle("inAppOnCreate", "inAppOnCreate");
            MyApp.analytics.logEvent("inAppOnCreate", params);
            Log.d("112233", "inAppOnCreate");
            preferences.edit().putBoolean("inAppOnCreate", false).apply();
        }

        findViewById(R.id.buy_now).setOnClickListener(new BuyNowClickListener(this));
        // If featureFlag is set, the close only logs and finishes. On later visits it shows
        // MyApp's interstitial, or else SplashActivity's, and the callback then moves to
        // WelcomeActivity. With neither ad, it starts NewMainActivity when the "purchase" pref is
        // true and WelcomeActivity otherwise. On the first visit, sequencer "ONE" leads to
        // SelectLanguageActivity in the same ad-first way, and any other value goes straight to
        // main or welcome.
        noOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApp.featureFlag) {
                    Log.d("splash checker", "InApp: " + MyApp.featureFlag);
                } else {
                    if (!onCreate) {
                        InterstitialAd ad = MyApp.interstitialAd;
                        if (ad != null) {
                            ad.show(InappActivity.this);
                            attachAdCallback(InappActivity.this, MyApp.interstitialAd, WelcomeActivity.class);
                        } else
                            if (SplashActivity.interstitialAd == null)
                                startActivity(new Intent(InappActivity.this, ((Boolean) AdHelper.readPref(getApplicationContext(), "purchase", false)) ? NewMainActivity.class : WelcomeActivity.class));
                            else {
                                SplashActivity.interstitialAd.show(InappActivity.this);
                                attachAdCallback(InappActivity.this, SplashActivity.interstitialAd, WelcomeActivity.class);
                            }
                    } else {
                        Log.d("sequence check", "sequencer value: " + MyApp.sequencer);
                        if (MyApp.sequencer.equals("ONE")) {
                            Log.d("sequence check", "onClick: reached one");
                            Intent intent = new Intent(InappActivity.this, SelectLanguageActivity.class);
                            if (MyApp.interstitialAd != null) {
                                MyApp.interstitialAd.show(InappActivity.this);
                                attachAdCallback(InappActivity.this, MyApp.interstitialAd, SelectLanguageActivity.class);
                            } else {
                                if (SplashActivity.interstitialAd == null)
                                    startActivity(intent);
                                else {
                                    SplashActivity.interstitialAd.show(InappActivity.this);
                                    attachAdCallback(InappActivity.this, SplashActivity.interstitialAd, SelectLanguageActivity.class);
                                }
                            }
                        } else {
                            Log.d("sequence check", "onClick: reached other");
                            startActivity(new Intent(InappActivity.this, ((Boolean) AdHelper.readPref(getApplicationContext(), "purchase", false)) ? NewMainActivity.class : WelcomeActivity.class));

                        }
                    }

                }
                // finish runs on every branch, even when an ad is showing. Moving on after the ad
                // is left to AdNavigationCallback.
                finish();
            }
        });

        // Identical to the other close icon's handler, so a change to one must be repeated here.
        noTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApp.featureFlag) {
                    Log.d("splash checker", "InApp: " + MyApp.featureFlag);
                } else {
                    if (!onCreate) {
                        InterstitialAd ad = MyApp.interstitialAd;
                        if (ad != null) {
                            ad.show(InappActivity.this);
                            attachAdCallback(InappActivity.this, MyApp.interstitialAd, WelcomeActivity.class);
                        } else
                            if (SplashActivity.interstitialAd == null)
                                startActivity(new Intent(InappActivity.this, ((Boolean) AdHelper.readPref(getApplicationContext(), "purchase", false)) ? NewMainActivity.class : WelcomeActivity.class));
                            else {
                                SplashActivity.interstitialAd.show(InappActivity.this);
                                attachAdCallback(InappActivity.this, SplashActivity.interstitialAd, WelcomeActivity.class);
                            }
                    } else {
                        Log.d("sequence check", "sequencer value: " + MyApp.sequencer);
                        if (MyApp.sequencer.equals("ONE")) {
                            Log.d("sequence check", "onClick: reached one");
                            Intent intent = new Intent(InappActivity.this, SelectLanguageActivity.class);
                            if (MyApp.interstitialAd != null) {
                                MyApp.interstitialAd.show(InappActivity.this);
                                attachAdCallback(InappActivity.this, MyApp.interstitialAd, SelectLanguageActivity.class);
                            } else {
                                if (SplashActivity.interstitialAd == null)
                                    startActivity(intent);
                                else {
                                    SplashActivity.interstitialAd.show(InappActivity.this);
                                    attachAdCallback(InappActivity.this, SplashActivity.interstitialAd, SelectLanguageActivity.class);
                                }
                            }
                        } else {
                            Log.d("sequence check", "onClick: reached other");
                            startActivity(new Intent(InappActivity.this, ((Boolean) AdHelper.readPref(getApplicationContext(), "purchase", false)) ? NewMainActivity.class : WelcomeActivity.class));

                        }
                    }

                }
                finish();
            }
        });

        // A new billing client replaces any earlier one on the application on every onCreate.
        // InappPurchaseResultListener receives purchase updates for this activity. The client is
        // stored before g starts its setup with BillingSetupListener, because other classes read
        // it from MyApp.
        MyApp app = (MyApp) getApplicationContext();

        app.billingManager = new com.android.billingclient.api.a_2(this, new InappPurchaseResultListener(this));

        MyApp app2 = (MyApp) getApplicationContext();

        app2.billingManager.g(new BillingSetupListener(this));
    }

    // Resets the ad counter and sets the callback that runs after the interstitial.
    public static void attachAdCallback(InappActivity activity, InterstitialAd ad, Class target) {
        MyApp.counter = 0;
        ad.setFullScreenContentCallback(new AdNavigationCallback(activity, target));
    }

    /**
     * Acknowledges only when purchase.a() returns 1 and its JSON has "acknowledged" set to false.
     * A missing key counts as true, so the purchase is skipped. The token comes from "token",
     * falling back to "purchaseToken". Every early exit logs an event through billingClient.f with
     * second argument 3, and then returns without calling the listener.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        if (purchase.a() == 1) {
            JSONObject obj = purchase.c;
            if (!obj.optBoolean("acknowledged", true)) {
                String token = obj.optString("token", obj.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                } else {
                    AcknowledgeParams param = new AcknowledgeParams();
                    param.purchaseToken = token;

                    MyApp app = (MyApp) getApplicationContext();

                    AcknowledgePurchaseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseListener();

                    com.android.billingclient.api.a_2 billingClient = app.billingManager;
                    // The client is not ready when d() is false, which logs code 2 with result
                    // e.l.
                    if (!billingClient.d()) {
                        BillingEventLogger eventLogger = billingClient.f;
                        com.android.billingclient.api.c_2 billingResult = com.android.billingclient.api.e.l;
                        eventLogger.log(BillingEventFactory.create(2, 3, billingResult));
                        return;
                    }
                    // An empty token logs code 26, and when flag l is false the code is 27.
                    if (TextUtils.isEmpty(param.purchaseToken)) {
                        zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                        BillingEventLogger eventLogger = billingClient.f;
                        com.android.billingclient.api.c_2 billingResult = com.android.billingclient.api.e.i;
                        eventLogger.log(BillingEventFactory.create(26, 3, billingResult));
                        return;
                    }

                    if (!billingClient.l) {
                        BillingEventLogger eventLogger = billingClient.f;
                        com.android.billingclient.api.c_2 billingResult = com.android.billingclient.api.e.b;
                        eventLogger.log(BillingEventFactory.create(27, 3, billingResult));
                        return;
                    }
                    // The acknowledge call runs as a BillingCallable with a 30000 ms timeout.
                    // BillingTimeoutTask is the timeout action and h() gives the handler. A null
                    // future means the task could not be submitted, and code 25 is logged with the
                    // result from i().
                    if (billingClient.k(new BillingCallable(billingClient, param, acknowledgePurchaseResponseListener, 0), 30000L, new BillingTimeoutTask(0, billingClient, acknowledgePurchaseResponseListener), billingClient.h()) == null) {
                        com.android.billingclient.api.c_2 billingResult = billingClient.i();
                        billingClient.f.log(BillingEventFactory.create(25, 3, billingResult));
                    }
                }
            }
        }
    }

    /**
     * Builds a title-less dialog with a transparent background from payment_alert_dialog. Cancel
     * only dismisses it. Restart dismisses it, starts SplashActivity with CLEAR_TOP, and
     * finishAffinity closes this task's activities so the app starts over.
     */
    public final void showPaymentAlertDialog() {
        final Dialog dialog = new Dialog(InappActivity.this);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Not cancelable, so back and outside taps leave the dialog open, and only its two buttons
        // close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.payment_alert_dialog);

        TextView error = dialog.findViewById(R.id.cancel);
        TextView restartApp = dialog.findViewById(R.id.restart_btn);

        error.setOnClickListener(new DismissDialogClickListener(dialog));

        restartApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(InappActivity.this, SplashActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finishAffinity();
            }
        });

        // Showing a dialog on an activity that is finishing can fail with a window token error, so
        // the dialog is skipped in that case.
        if (!isFinishing()) {
            dialog.show();
        }
    }
}
