/*
 * Wraps a Play Billing client for one activity: it connects on construction, caches SKU details
 * fetched through querySkuDetails, and launches purchase flows from that cache. Purchase results
 * arrive in onPurchasesUpdated, either from the billing client or replayed by handleQueryResult
 * after queryPurchases or queryPurchaseHistory. Each purchased item is acknowledged when judged a
 * subscription or consumed otherwise, then reported to two analytics calls. Operations that need
 * the service go through runWhenReady, which reconnects first when the connected flag is false.
 * The skuDetailsMap lock guards the detail cache, and the BillingListener receives readiness,
 * update codes, acknowledgements and consume results.
 */
package PeldaRel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.appsflyer.CrashReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingHelper implements PurchasesUpdatedListener {

    /**
     * Callbacks to the owner; onPurchaseAcknowledged fires after either a successful acknowledge
     * or a successful consume in handlePurchase, while onConsumed fires only for consumePurchase.
     */
    public interface BillingListener {
        void onPurchaseUpdated(int responseCode);

        void onPurchaseAcknowledged(Purchase purchase);
        void onConsumed(String token, int responseCode);

        void onReady();
    }

    public interface ResultCallback {
        public void onResult(int resultCode);
    }

    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    private final Activity mActivity;
    private final BillingListener listener;
    /**
     * Set to null by destroy only when it was ready at that moment; handleQueryResult returns
     * early when it is null.
     */
    private BillingClient billingClient;
    /**
     * True between a successful setup and a disconnect; runWhenReady uses it to choose between
     * running at once and reconnecting first.
     */
    private boolean connected;
    /**
     * Tokens already passed to consumePurchase, created on first use; a token stays here whatever
     * the consume result, so later calls with it return early.
     */
    private Set<String> consumedTokens;

    /**
     * SKU to details, filled by the querySkuDetails callback; every reader and that writer lock on
     * the map itself.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Purchases that were acknowledged or consumed with success; handleQueryResult clears it
     * before replaying a query result.
     */
    private final Set<Purchase> ownedPurchases = new HashSet<>();

    /**
     * Equal to the initial value of billingResponseCode, which holds the last setup response code
     * and makes isReady true only after an OK setup.
     */
    public final static int NOT_SET = -1;
    private int billingResponseCode = -1;

    /**
     * Builds the client with pending purchases enabled and this object as the purchase listener,
     * then connects at once; onReady fires only when setup returns OK and the listener is not
     * null.
     */
    public BillingHelper(final Activity activity, BillingListener listener) {
        BillingLog.d(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        mActivity = activity;
        this.listener = listener;

        billingClient = BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(this).build();

        BillingLog.d(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        startConnection(new Runnable() {
            @Override
            public void run() {
                if (BillingHelper.this.listener != null) {
                    BillingHelper.this.listener.onReady();
                }

                Log.d(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                        SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            }
        });

    }

    /**
     * Reads the stored setup code, not the connected flag, so it stays true after a disconnect
     * until a new setup reports a different code.
     */
    boolean isReady() {
        return billingResponseCode == BillingResponseCode.OK;
    }

    /**
     * Returns the formatted price from cached details, or an empty string when querySkuDetails has
     * not loaded the SKU yet.
     */
    public String getPrice(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getPrice();
                }
            }
            return "";
        }
    }

    /**
     * Same lookup as getPrice, with an empty string when no details are cached.
     */
    public String getOriginalPrice(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getOriginalPrice();
                }
            }
            return "";
        }
    }
    
    /**
     * Null when the SKU has no cached details.
     */
    public SkuDetails getSkuDetails(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                return skuDetailsMap.get(sku);
            }

            return null;
        }
    }

    /**
     * Returns 0 when no details are cached, so a missing SKU and a zero amount look the same to
     * the caller.
     */
    public long getPriceAmountMicros(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getPriceAmountMicros();
                }
            }
            return 0;
        }
    }

    public String getPriceCurrencyCode(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getPriceCurrencyCode();
                }
            }
            return "";
        }
    }

    /**
     * Tells the listener the code first, then on OK hands each purchase to handlePurchase; OK with
     * a null list does nothing more. handleQueryResult also calls this with a built OK result, so
     * the listener sees OK for those replays too.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        listener.onPurchaseUpdated(responseCode);

        if (responseCode == BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (responseCode == BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            BillingLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            // Shows a short toast on the activity when the user cancels the flow.
            Toast.makeText(mActivity, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        } else {
            // Handle any other error codes.
            BillingLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + responseCode + billingResult.getDebugMessage());
        }
    }

    /**
     * Passes empty IDs, which makes launchBillingFlow leave both account and profile IDs out.
     */
    public boolean launchPurchaseFlow(String sku) {
        return launchPurchaseFlow(sku, "", "");
    }

    /**
     * Returns false when the SKU has no cached details; the lock stays held while the flow is
     * launched.
     */
    public boolean launchPurchaseFlow(String sku, String accountId, String profileId) {
        synchronized (skuDetailsMap) {
            if (!skuDetailsMap.containsKey(sku)) {
                return false;
            }
            SkuDetails skuDetails = skuDetailsMap.get(sku);
            return launchBillingFlow(skuDetails, accountId, profileId);
        }
    }

    public boolean launchBillingFlow(SkuDetails skuDetails) {
        return launchBillingFlow(skuDetails, "", "");
    }

    /**
     * Returns false unless the last setup code was OK. True means only that the flow started; the
     * outcome comes later through onPurchasesUpdated.
     */
    public boolean launchBillingFlow(SkuDetails skuDetails, String accountId, String profileId) {
        if (!isReady()) {
            return false;
        }

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + accountId
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + profileId);

        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
        BillingFlowParams flowParams;
        // Both IDs must be non-empty to be attached; if either one is empty, neither is sent.
        if (!TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(profileId)) {
            flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .setObfuscatedAccountId(accountId)
                    .setObfuscatedProfileId(profileId).build();
        } else {
            flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
        }
        BillingResult result = billingClient.launchBillingFlow(mActivity, flowParams);
        return result.getResponseCode() == BillingResponseCode.OK;
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * Ends the connection only when the client reports ready; otherwise the client is kept and not
     * set to null.
     */
    public void destroy() {
        BillingLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * SKUs requested through querySkuDetails, split by type; subsSkus backs the subscription
     * fallback in isSubscription and isSubscriptionPurchase.
     */
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subsSkus = new ArraySet<>();

    /**
     * Records the SKUs before querying, so the subscription fallback knows them even if details
     * never arrive. The query runs once connected; on OK each returned detail replaces any cached
     * one for the same SKU.
     */
    public void querySkuDetails(final String type, final List<String> skus, final SkuDetailsResponseListener responseListener) {
        // A type equal to this fixed string puts the SKUs in inAppSkus; any other type puts them
        // in subsSkus.
        if (TextUtils.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), type)) {
            inAppSkus.addAll(skus);
        } else {
            subsSkus.addAll(skus);
        }
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skus).setType(type);
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                            if (skuDetailsList != null) {
                                synchronized (skuDetailsMap) {
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        BillingLog.d(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + skuDetails);
                                        skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                                    }
                                }
                            }
                        }
                        // Called for every response, failures included, outside the lock and after
                        // the cache update, so getSkuDetails inside it already sees the new
                        // entries.
                        responseListener.onSkuDetailsResponse(billingResult, skuDetailsList);
                    }
                });
            }
        });
    }

    /**
     * Consumes a token at most once per helper and passes the result code to listener.onConsumed;
     * unlike handlePurchase, it neither adds to ownedPurchases nor reports.
     */
    public void consumePurchase(final String purchaseToken, final String tag) {
        // Each token is only submitted for consumption once.
        if (consumedTokens == null) {
            consumedTokens = new HashSet<>();
        } else if (consumedTokens.contains(purchaseToken)) {
            BillingLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        // Recorded before the asynchronous consume is issued, so a repeat call made while it is in
        // flight also returns early.
        consumedTokens.add(purchaseToken);

        final ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult result, String purchaseToken) {
                listener.onConsumed(purchaseToken, result.getResponseCode());
            }
        };
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                consumeParams.setPurchaseToken(purchaseToken);
                billingClient.consumeAsync(consumeParams.build(), consumeListener);
            }
        });
    }

    public int getResponseCode() {
        return billingResponseCode;
    }

    /**
     * Ignores any purchase not in the PURCHASED state, such as a pending one. Subscriptions, as
     * judged by isSubscriptionPurchase, are acknowledged and everything else is consumed; on
     * success the purchase joins ownedPurchases, the listener is told and reportPurchase runs.
     */
    private void handlePurchase(final Purchase purchase) {

        
        NorvaLix.PurchasePayload data = new NorvaLix.PurchasePayload();

        data.accountId = BillingState.accountId;
        // Only the first SKU of the purchase is taken.
        if (purchase.getSkus() != null && !purchase.getSkus().isEmpty()) {
            data.sku = purchase.getSkus().get(0);
        }

        BillingLog.d(TAG, String.format(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                purchase.isAcknowledged(),
                purchase.getPurchaseState(), purchase.getOriginalJson()));

        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        if (isSubscriptionPurchase(purchase)) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    // Goes on when the acknowledge call succeeded or when the purchase was already
                    // acknowledged, so an already acknowledged subscription is still recorded and
                    // reported.
                    if (billingResult.getResponseCode() != BillingResponseCode.OK && !purchase.isAcknowledged()) {
                        return;
                    }
                    ownedPurchases.add(purchase);
                    listener.onPurchaseAcknowledged(purchase);
                    BillingLog.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + purchase.getOriginalJson());

                    // Reporting a subscription also needs a non-empty order ID.
                    if (purchase != null && !TextUtils.isEmpty(purchase.getOrderId())) {
                        reportPurchase(purchase, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    }
                }
            });
        } else {
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    // Only a successful consume records and reports the purchase; other codes end
                    // here with no callback to the listener.
                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                        ownedPurchases.add(purchase);
                        listener.onPurchaseAcknowledged(purchase);
                        BillingLog.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + purchase.getOriginalJson());
                        reportPurchase(purchase, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    }
                }
            });
        }

        // Runs right after the asynchronous call is issued, before its callback fires.
        BillingLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + purchase
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + purchase.getSignature() + purchase.isAutoRenewing());
    }

    /**
     * Needs cached details for the first SKU to get price and currency; without them nothing is
     * reported. Each analytics call has its own try/catch, so an exception in one does not stop
     * the other.
     */
    private void reportPurchase(Purchase purchase, String source) {
        if (purchase == null) return;
        ArrayList<String> skus = purchase.getSkus();
        if (skus.isEmpty()) return;
        SkuDetails skuDetails = getSkuDetails(skus.get(0));
        if (skuDetails == null) return;

        // The channel name starts as one fixed string and switches to another when the source
        // passed by handlePurchase matches a fixed value.
        String channel = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        if (TextUtils.equals(source, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            channel = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        }
        // Converts micros to whole units, for example 1990000 micros gives 1.99.
        double price = skuDetails.getPriceAmountMicros() / (1.0 * 1000000);
        String currency = skuDetails.getPriceCurrencyCode();
        String orderId = purchase.getOrderId();

        try {
            com.appsflyer.AdjustWrapper.trackMappedEvent(channel, price, currency, orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Uses the application context of BillingState.activity rather than mActivity.
            CrashReporter.logEvent(BillingState.activity.getApplicationContext(), channel,
                    skuDetails.getPrice() + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                    + currency + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                    + skuDetails.getPriceAmountMicros());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Judges by the first SKU only; an empty SKU list means not a subscription, and cached details
     * decide by comparing their type with a fixed string.
     */
    public boolean isSubscriptionPurchase(Purchase purchase) {
        synchronized (skuDetailsMap) {
            ArrayList<String> skus = purchase.getSkus();
            if (skus.isEmpty()) return false;
            String sku = skus.get(0);
            if (skuDetailsMap.containsKey(sku)) {
                return TextUtils.equals(skuDetailsMap.get(sku).getType(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            } else {
                // Without details, fall back to the requested subscription SKUs or the SKU prefix.
                return subsSkus.contains(sku) || sku.startsWith(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            }
        }
    }

    /**
     * Applies the same rule as isSubscriptionPurchase to a bare SKU, including the fallback when
     * no details are cached.
     */
    public boolean isSubscription(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                return TextUtils.equals(skuDetailsMap.get(sku).getType(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            } else {
                return subsSkus.contains(sku) || sku.startsWith(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            }
        }
    }

    private static final String EXTRA_TEXT = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    /**
     * Drops the result when the client was destroyed or the code is not OK, leaving ownedPurchases
     * as it was. Otherwise it clears ownedPurchases and replays the list through
     * onPurchasesUpdated, so every purchased item passes handlePurchase again and is acknowledged
     * or consumed.
     */
    private void handleQueryResult(Purchase.PurchasesResult purchasesResult) {
        if (billingClient == null || purchasesResult.getResponseCode() != BillingResponseCode.OK) {
            BillingLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + purchasesResult.getResponseCode()
                    + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }
        BillingLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        
        ownedPurchases.clear();

        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(BillingResponseCode.OK);
        onPurchasesUpdated(builder.build(), purchasesResult.getPurchasesList());
    }

    /**
     * Asks the client about a fixed feature string; any code other than OK is logged and counts as
     * unsupported.
     */
    public boolean isSubscriptionsSupported() {
        BillingResult result = billingClient.isFeatureSupported(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        if (result.getResponseCode() != BillingResponseCode.OK) {
            BillingLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + result.getResponseCode());
        }
        return result.getResponseCode() == BillingResponseCode.OK;
    }

    /**
     * Once connected, runs two synchronous queries, the second only when subscriptions are
     * supported, and merges them into the first result before handleQueryResult.
     */
    public void queryPurchases() {

        runWhenReady(new Runnable() {
            @Override
            public void run() {
                // Start time for the elapsed milliseconds written to the logs below.
                long st = System.currentTimeMillis();
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                BillingLog.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                        SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                        + (System.currentTimeMillis() - st) + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                if (isSubscriptionsSupported()) {
                    Purchase.PurchasesResult subscriptionResult2 = billingClient.queryPurchases(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    BillingLog.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                            + (System.currentTimeMillis() - st) + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    BillingLog.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                            + subscriptionResult2.getResponseCode() + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                            + subscriptionResult2.getPurchasesList().size());
                    if (subscriptionResult2.getResponseCode() == BillingResponseCode.OK) {
                        List<Purchase> purchaseList = subscriptionResult2.getPurchasesList();
                        // Appends into the list held by the first result, so the merged list keeps
                        // that result's response code; if the first query failed,
                        // handleQueryResult drops the subscriptions too.
                        purchasesResult.getPurchasesList().addAll(purchaseList);
                    } else {
                        BillingLog.e(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    }
                } else {
                    if (purchasesResult.getResponseCode() == BillingResponseCode.OK) {
                        BillingLog.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    } else {
                        BillingLog.d(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + purchasesResult.getResponseCode());
                    }
                }
                handleQueryResult(purchasesResult);
            }
        });
    }

    /**
     * The type argument goes straight to the client; when it equals the fixed subscription type
     * and subscriptions are unsupported, nothing is queried.
     */
    public void queryPurchaseHistory(final String typeIsSubs) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                if (typeIsSubs.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) && !isSubscriptionsSupported()) {
                    return;
                }
                billingClient.queryPurchaseHistoryAsync(typeIsSubs, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> list) {
                        // Any exception raised while converting or handling the records, including
                        // one from a null list under an OK code, is caught and printed.
                        try {
                            if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                                List<Purchase> purchaseList = new ArrayList<>();
                                for (PurchaseHistoryRecord record : list) {
                                    // Each history record is rebuilt as a Purchase from its JSON
                                    // and signature, so it takes the same handlePurchase path as a
                                    // live purchase.
                                    purchaseList.add(new Purchase(record.getOriginalJson(), record.getSignature()));
                                }
                                Purchase.PurchasesResult purchasesResult = new Purchase.PurchasesResult(billingResult, purchaseList);
                                BillingLog.d(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                        SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + billingResult
                                        + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + purchasesResult.getPurchasesList());
                                handleQueryResult(purchasesResult);
                            } else {
                                Log.d(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                        String.format(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                        billingResult.getResponseCode(), billingResult.getDebugMessage()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * The callback runs only for an OK setup, and it runs before billingResponseCode is stored, so
     * isReady inside it still returns the previous value, which on the first connection is
     * NOT_SET.
     */
    public void startConnection(final Runnable extReadyCallback) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                int responseCode = result.getResponseCode();
                Log.d(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                        SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + responseCode);

                if (responseCode == BillingResponseCode.OK) {
                    connected = true;
                    if (extReadyCallback != null) {
                        extReadyCallback.run();
                    }
                }
                // Stored for every setup outcome, so a failed reconnect makes isReady false.
                billingResponseCode = responseCode;
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the flag is cleared; billingResponseCode keeps its last value.
                connected = false;
            }
        });
    }

    /**
     * Runs the task at once when connected; otherwise starts a new connection that runs it only if
     * setup returns OK, so on a failed setup the task is dropped.
     */
    private void runWhenReady(Runnable runnable) {
        if (connected) {
            runnable.run();
        } else {
            startConnection(runnable);
        }
    }
}
