/*
 * Receives the SKU details result requested by BuyNowClickListener and launches a purchase of the
 * first returned SKU on the shared client in MyApp.billingManager. It builds billing flow params
 * holding that one SKU with no account, profile or replacement data. It then checks the client's
 * feature flags, assembles an extra-params Bundle, and runs a buy-intent call with a 5 second
 * limit. On success it starts ProxyBillingActivity with the returned BUY_INTENT and returns. Each
 * failure is logged as an event, and its result is posted to the client's handler through
 * BillingResultRunnable. A failed or empty query shows a toast instead.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;
import events.BillingEventFactory;
import logging.BillingEventLogger;
import support.BillingCallable;
import support.BillingResultRunnable;
import support.BuyIntentCallable;
import support.SkuDetailsCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public final class SkuDetailsPurchaseLauncher implements SkuDetailsCallback {

    /**
     * The activity of this listener supplies the application context, the Activity that launches
     * the flow, and the launch intent checked for a proxy package.
     */
    public final BuyNowClickListener buyNowListener;

    public SkuDetailsPurchaseLauncher(BuyNowClickListener buyNowListener) {
        this.buyNowListener = buyNowListener;
    }

    @Override
    public final void onSkuDetailsResponse(com.android.billingclient.api.c_2 billingResult, ArrayList skuDetailsList) {

        // Proceeds only when response code a is 0 and at least one SKU came back. Only element 0
        // is used and any further SKUs are dropped; every other case falls to the toast at the
        // end.
        if (billingResult.a == 0 && !skuDetailsList.isEmpty()) {
            SkuDetails skuDetails = (SkuDetails) skuDetailsList.get(0);
            ArrayList<SkuDetails> skuDetailsList1 = new ArrayList<>();
            skuDetailsList1.add(skuDetails);

            boolean containsDetails = !skuDetailsList1.isEmpty();

            if (!containsDetails) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (!containsDetails) {
                throw null;
            }

            // A null entry throws IllegalArgumentException on the thread that delivered the
            // callback, before anything is logged or posted.
            if (skuDetailsList1.contains(null))
                throw new IllegalArgumentException("SKU cannot be null.");
            // With several SKUs, every SKU must share the first one's type and packageName. A pair
            // is exempt when either side is "play_pass_subs". For example, "subs" with "inapp"
            // throws, but "subs" with "play_pass_subs" passes.
            if (skuDetailsList1.size() > 1) {
                SkuDetails skuDetails1 = skuDetailsList1.get(0);
                String productType = skuDetails1.a();
                int size = skuDetailsList1.size();
                for (int i = 0; i < size; i++) {
                    SkuDetails skuDetails2 = skuDetailsList1.get(i);
                    if (!productType.equals("play_pass_subs") && !skuDetails2.a().equals("play_pass_subs") && !productType.equals(skuDetails2.a())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }

                String skusPackageName = skuDetails1.b.optString("packageName");
                int size1 = skuDetailsList1.size();
                for (int i = 0; i < size1; i++) {
                    SkuDetails skuDetails2 = skuDetailsList1.get(i);
                    if (!productType.equals("play_pass_subs") && !skuDetails2.a().equals("play_pass_subs") && !skusPackageName.equals(skuDetails2.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            com.android.billingclient.api.b_2 billingFlowParams = new com.android.billingclient.api.b_2();
            // Flag a is true when the first SKU has a non-empty packageName. Because a counts
            // toward containsExtraParams below, such a SKU needs a client that supports extra
            // params, or it fails with code 18.
            billingFlowParams.a = containsDetails && !skuDetailsList1.get(0).b.optString("packageName").isEmpty();
            billingFlowParams.b = null;
            billingFlowParams.c = null;
            // Every old-SKU and external-transaction input here is null, so both booleans are
            // false and this either-or rule passes.
            boolean hasOldSkuInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldSkuInfo && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }

            // The update params carry no old token, no external transaction id and proration modes
            // of 0, so none of them adds a key to the Bundle.
            com.android.billingclient.api.b_2.b_3 subscriptionUpdateParams = new com.android.billingclient.api.b_2.b_3();
            subscriptionUpdateParams.a = null;
            subscriptionUpdateParams.c = 0;
            subscriptionUpdateParams.d = 0;
            subscriptionUpdateParams.b = null;
            billingFlowParams.d = subscriptionUpdateParams;

            billingFlowParams.f = new ArrayList<>(skuDetailsList1);
            billingFlowParams.g = false;
            billingFlowParams.e = zzu.zzk();


            MyApp app = (MyApp) buyNowListener.activity.getApplicationContext();
            com.android.billingclient.api.a_2 billingClient = app.billingManager;
            // This handler receives the buy-intent task and every posted result.
            Handler mHandler = billingClient.c;


            BillingEventLogger eventLogger;
            com.android.billingclient.api.c_2 launchResult;
            zzfb event;
            // A client that is not ready (d() false) skips all launch work and reports code 2 with
            // result e.l.
            if (!billingClient.d()) {
                eventLogger = billingClient.f;
                launchResult = com.android.billingclient.api.e.l;
                event = BillingEventFactory.create(2, 2, launchResult);
            } else {
                ArrayList<SkuDetails> skuList = new ArrayList<>();
                skuList.addAll(billingFlowParams.f);
                List productParamsList = billingFlowParams.e;

                SkuDetails firstSkuDetails = (SkuDetails) zzz.zza(skuList, null);
                com.android.billingclient.api.b_2.a_2 firstProductParams = (com.android.billingclient.api.b_2.a_2) zzz.zza(productParamsList, null);

                if (firstSkuDetails == null) {
                    throw null;
                }

                JSONObject skuJson = firstSkuDetails.b;
                String productId = skuJson.optString("productId");
                String skuType = firstSkuDetails.a();

                // A "subs" SKU needs client flag i. Without it the result is e.n with code 9.
                if (skuType.equals("subs") && !billingClient.i) {
                    zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                    eventLogger = billingClient.f;
                    launchResult = com.android.billingclient.api.e.n;
                    event = BillingEventFactory.create(9, 2, launchResult);
                } else {
                    // Extra params are needed if an account or profile id is set, any update field
                    // is non-default, or flag a or g is true. With packageName present, a alone
                    // makes this true.
                    boolean containsExtraParams = billingFlowParams.b != null || billingFlowParams.c != null || ((billingFlowParams.d.b != null || billingFlowParams.d.c != 0 || billingFlowParams.d.d != 0) || billingFlowParams.a || billingFlowParams.g);

                    if (containsExtraParams && !billingClient.k) {
                        zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                        eventLogger = billingClient.f;
                        launchResult = com.android.billingclient.api.e.h;
                        event = BillingEventFactory.create(18, 2, launchResult);
                    } else if (skuList.size() > 1 && !billingClient.p) {
                        zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                        eventLogger = billingClient.f;
                        launchResult = com.android.billingclient.api.e.o;
                        event = BillingEventFactory.create(19, 2, launchResult);
                    } else if (!productParamsList.isEmpty() && !billingClient.q) {
                        zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        eventLogger = billingClient.f;
                        launchResult = com.android.billingclient.api.e.q;
                        event = BillingEventFactory.create(20, 2, launchResult);
                    } else {
                        Activity activity = buyNowListener.activity;
                        int errorCode;
                        // break launch leaves this block with eventLogger, launchResult and
                        // errorCode already set. The shared event creation after the block then
                        // builds the event, as the catch blocks do too.
                        launch: {
                            Callable callable;
                            // Flag k selects the extra-params path with a BuyIntentCallable.
                            // Otherwise a plain BillingCallable is built from the product id, the
                            // type and 1.
                            if (billingClient.k) {
                                boolean pendingPurchasesEnabled = billingClient.l;
                                boolean enableAltBillingSupported = billingClient.s;



                                Bundle extraParams = new Bundle();

                                extraParams.putString("playBillingLibraryVersion", billingClient.b);

                                com.android.billingclient.api.b_2.b_3 updateParams = billingFlowParams.d;
                                // Mode d takes priority over c. For example, d=0 and c=3 puts 3,
                                // and d=5 puts 5 whatever c is. With both at 0, as built above, no
                                // "prorationMode" key is added.
                                int prorationMode = updateParams.d;
                                if (prorationMode != 0) {
                                    extraParams.putInt("prorationMode", prorationMode);
                                } else {
                                    int replaceProrationMode = updateParams.c;
                                    if (replaceProrationMode != 0) {
                                        extraParams.putInt("prorationMode", replaceProrationMode);
                                    }
                                }

                                if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                    extraParams.putString("accountId", billingFlowParams.b);
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                    extraParams.putString("obfuscatedProfileId", billingFlowParams.c);
                                }
                                if (billingFlowParams.g) {
                                    extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                }

                                if (!TextUtils.isEmpty(billingFlowParams.d.a)) {
                                    extraParams.putString("oldSkuPurchaseToken", billingFlowParams.d.a);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.d.b)) {
                                    extraParams.putString("originalExternalTransactionId", billingFlowParams.d.b);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("paymentsPurchaseParams", null);
                                }
                                // Flags l and s of the client decide whether pending purchases and
                                // alternative billing are requested.
                                if (pendingPurchasesEnabled) {
                                    extraParams.putBoolean("enablePendingPurchases", true);
                                }
                                if (enableAltBillingSupported) {
                                    extraParams.putBoolean("enableAlternativeBilling", true);
                                }
                                // Every list except skuDetailsTokens gets exactly one entry per
                                // SKU, so index i matches SKU i. Each list is attached only when
                                // at least one entry is non-empty or non-zero. For example, one
                                // SKU with an empty offerIdToken and offer_id_token "t" yields
                                // SKU_OFFER_ID_TOKEN_LIST ["t"].
                                if (!skuList.isEmpty()) {
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();

                                    boolean shouldAttachOfferIdToken = false;
                                    boolean shouldAddOfferId = false;
                                    int shouldAddOfferType = 0;
                                    boolean shouldAttachSerializedDocId = false;

                                    for (SkuDetails skuDetails2 : skuList) {
                                        // skuDetailsTokens skips empty tokens, so its indexes can
                                        // fall out of step with the SKU order when some SKUs lack
                                        // a token.
                                        boolean optional = !skuDetails2.b.optString("skuDetailsToken").isEmpty();
                                        JSONObject skuDetailsJO = skuDetails2.b;
                                        if (optional) {
                                            skuDetailsTokens.add(skuDetailsJO.optString("skuDetailsToken"));
                                        }

                                        // "offerIdToken" is preferred, and "offer_id_token" is
                                        // read only when the first key gives an empty string.
                                        String offerId = skuDetailsJO.optString("offerIdToken");
                                        if (offerId.isEmpty()) {
                                            offerId = skuDetailsJO.optString("offer_id_token");
                                        }
                                        String offerIdFromPlayBilling = skuDetailsJO.optString("offer_id");
                                        int offerType = skuDetailsJO.optInt("offer_type");
                                        String serializedDocid = skuDetailsJO.optString("serializedDocid");

                                        offerIdTokens.add(offerId);
                                        shouldAttachOfferIdToken = shouldAttachOfferIdToken || !TextUtils.isEmpty(offerId);

                                        offerIds.add(offerIdFromPlayBilling);
                                        shouldAddOfferId = shouldAddOfferId || !TextUtils.isEmpty(offerIdFromPlayBilling);

                                        offerTypes.add(offerType);
                                        // This is an int used as a flag. It becomes 1 once any SKU
                                        // has a non-zero offer_type and never returns to 0.
                                        shouldAddOfferType = shouldAddOfferType | (offerType != 0 ? 1 : 0);

                                        serializedDocIds.add(serializedDocid);
                                        shouldAttachSerializedDocId = shouldAttachSerializedDocId || !TextUtils.isEmpty(serializedDocid);
                                    }

                                    if (!skuDetailsTokens.isEmpty()) {
                                        extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (shouldAttachOfferIdToken) {
                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (shouldAddOfferId) {
                                        extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (shouldAddOfferType != 0) {
                                        extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    if (shouldAttachSerializedDocId) {
                                        extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }

                                    // SKU 0 is passed to the callable as productId. Only indexes 1
                                    // and up go into the parallel additionalSkus and
                                    // additionalSkuTypes lists.
                                    if (skuList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                        for (int j = 1; j < skuList.size(); j++) {
                                            additionalSkus.add(skuList.get(j).b.optString("productId"));
                                            additionalSkuTypes.add(skuList.get(j).a());
                                        }
                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                } else {
                                    ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    if (productParamsList.size() > 0) {
                                        throw null;
                                    }
                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    if (!skuDetailsTokens.isEmpty()) {
                                        extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (!serializedDocIds.isEmpty()) {
                                        extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }

                                // Any offer-token list needs client flag n. Without it the launch
                                // stops with e.p and code 21.
                                if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.n) {
                                    eventLogger = billingClient.f;
                                    launchResult = com.android.billingclient.api.e.p;
                                    errorCode = 21;
                                    break launch;
                                }

                                int packageNameAdded;
                                // packageNameAdded records whether skuPackageName went into the
                                // Bundle, and it takes part in choosing the int passed to
                                // BuyIntentCallable.
                                if (!TextUtils.isEmpty(skuJson.optString("packageName"))) {
                                    extraParams.putString("skuPackageName", skuJson.optString("packageName"));
                                    packageNameAdded = 1;
                                } else {
                                    if (firstProductParams != null) {
                                        throw null;
                                    }
                                    packageNameAdded = 0;
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("accountName", null);
                                }

                                // A "PROXY_PACKAGE" extra on the activity's intent is forwarded
                                // together with that package's versionName. If that package is not
                                // installed, the version becomes "package not found" instead of
                                // failing the launch.
                                Intent intent = activity.getIntent();
                                if (intent == null) {
                                    zzb.zzj("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                    extraParams.putString("proxyPackage", proxyPackage);
                                    try {
                                        extraParams.putString("proxyPackageVersion", billingClient.e_2.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        extraParams.putString("proxyPackageVersion", "package not found");
                                    }
                                }

                                // Chosen in order: 17 if flag q is set and product params exist,
                                // else 15 if flag o is set and a package name was added, else 9 if
                                // flag l is set, else 6. For example, q false, o true and
                                // packageName present gives 15.
                                int replaceSkuProrationMode = (billingClient.q && !productParamsList.isEmpty()) ? 17 : (billingClient.o && packageNameAdded != 0) ? 15 : billingClient.l ? 9 : 6;
                                callable = new BuyIntentCallable(billingClient, replaceSkuProrationMode, productId, skuType, billingFlowParams, extraParams);


                            } else {
                                callable = new BillingCallable(billingClient, productId, skuType, 1);
                            }
                            // The task is submitted with a 5000 ms limit and no timeout action,
                            // and get then blocks the calling thread for up to another 5000 ms
                            // waiting for the result Bundle.
                            Future future = billingClient.k(callable, 5000L, null, mHandler);
                            try {
                                Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = zzb.zzb(bundle, "BillingClient");
                                String s = zzb.zzf(bundle, "BillingClient");
                                // A non-zero response code is logged as code 3, and its result is
                                // posted unless the thread was interrupted. Thread.interrupted
                                // also clears the interrupt flag. In both cases the method returns
                                // here and skips the common log below.
                                if (responseCode != 0) {
                                    zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    com.android.billingclient.api.c_2 result = new com.android.billingclient.api.c_2();
                                    result.a = responseCode;
                                    result.b = s;
                                    billingClient.f.log(BillingEventFactory.create(3, 2, result));
                                    if (Thread.interrupted()) {
                                        return;
                                    }
                                    mHandler.post(new BillingResultRunnable(billingClient, result));
                                    return;
                                }

                                // The PendingIntent from "BUY_INTENT" is handed to
                                // ProxyBillingActivity, which shows the purchase UI. Purchase
                                // outcomes then go to the client's purchase listener, and this
                                // path returns without logging.
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);

                                launchResult = com.android.billingclient.api.e.a;
                                return;
                            } catch (TimeoutException | CancellationException e2) {
                                zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e2);
                                eventLogger = billingClient.f;
                                launchResult = com.android.billingclient.api.e.m;
                                errorCode = 4;
                            } catch (Exception e3) {
                                zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e3);
                                eventLogger = billingClient.f;
                                launchResult = com.android.billingclient.api.e.l;
                                errorCode = 5;
                            }
                        }
                        // errorCode here comes either from break launch or from one of the two
                        // catch blocks.
                        event = BillingEventFactory.create(errorCode, 2, launchResult);
                    }
                }
            }
            // Every failure except the non-zero response code, which returns earlier, ends here:
            // the event is logged once and the result is posted to the handler unless the thread
            // was interrupted.
            eventLogger.log(event);
            if (!Thread.interrupted()) {
                mHandler.post(new BillingResultRunnable(billingClient, launchResult));
            }
        } else {
            // Duration 0 is Toast.LENGTH_SHORT. This branch reaches neither the billing client nor
            // its event logger.
            Toast.makeText(buyNowListener.activity, "Cannot Remove ads", 0).show();
        }
    }
}
