// Stand-in for Play Billing Library 4.x BillingClient, talking to a stand-in Play store that
// answers "unpaid": the connection succeeds, but the store lists no products and holds no
// purchases, and a purchase flow ends USER_CANCELED (ITEM_UNAVAILABLE for a product it does not
// list). Only a test's own calls (the static test... methods) add products, owned purchases, or
// let a purchase flow go through. Answers come on the main looper, as the library's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    private static final String TAG = "BillingClient";

    /**
     * SERVICE_TIMEOUT (-3) is missing here, though the library's 4.x constants include it.
     */
    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    // ---- the stand-in store (shared by all clients) ----
    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<Purchase> history = new ArrayList<>();
    private static boolean approvePurchases = false;

    /** For tests: list a product in the store. */
    public static synchronized void testAddProduct(String sku, String type, String price, long priceAmountMicros, String currencyCode) {
        products.put(sku, new SkuDetails(sku, type, price, priceAmountMicros, currencyCode));
    }

    /** For tests: let purchase flows for listed products go through (true) or be cancelled (false, the default). */
    public static synchronized void testApprovePurchases(boolean approve) {
        approvePurchases = approve;
    }

    /** For tests: give the user a purchase of a listed product, as if bought earlier. */
    public static synchronized Purchase testAddOwnedPurchase(String packageName, String sku) {
        if (!products.containsKey(sku)) {
            throw new IllegalArgumentException("not a listed product: " + sku);
        }
        return recordPurchase(packageName, sku);
    }

    /** For tests: empty the store and cancel purchases again. */
    public static synchronized void testReset() {
        products.clear();
        owned.clear();
        history.clear();
        approvePurchases = false;
    }

    private static Purchase recordPurchase(String packageName, String sku) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA." + UUID.randomUUID());
            json.put("packageName", packageName);
            json.put("productIds", new JSONArray().put(sku));
            json.put("purchaseTime", System.currentTimeMillis());
            // Purchases are always PURCHASED at once; this store never yields a PENDING one, as
            // Play does for slow payment methods.
            json.put("purchaseState", Purchase.PurchaseState.PURCHASED);
            json.put("purchaseToken", UUID.randomUUID().toString());
            // A purchase left unacknowledged stays owned here for good; Play refunds and revokes
            // one that is not acknowledged within three days.
            json.put("acknowledged", false);
            json.put("autoRenewing", false);
            // The signature is empty, whereas Play signs the purchase JSON with the app's license
            // key, so any signature check fails for these purchases.
            Purchase purchase = new Purchase(json.toString(), "");
            owned.add(purchase);
            history.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String typeOf(Purchase purchase) {
        List<String> skus = purchase.getSkus();
        SkuDetails details = skus.isEmpty() ? null : products.get(skus.get(0));
        return details == null ? null : details.getType();
    }

    private static Purchase ownedByToken(String token) {
        for (Purchase p : owned) {
            if (p.getPurchaseToken().equals(token)) {
                return p;
            }
        }
        return null;
    }

    // ---- the client ----
    private final Context context;
    private final PurchasesUpdatedListener purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;
    private boolean closed;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private boolean pendingPurchases;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(context, listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.of(code, message);
    }

    private BillingResult notConnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    /**
     * The connection always succeeds and never drops, so onBillingServiceDisconnected is never
     * called; the library calls it when the Play service disconnects.
     */
    public void startConnection(final BillingClientStateListener listener) {
        Log.d(TAG, "startConnection");
        main.post(new Runnable() {
            @Override
            public void run() {
                if (closed) {
                    listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR, "Client was already closed"));
                    return;
                }
                connected = true;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        connected = false;
        closed = true;
        Log.d(TAG, "endConnection");
    }

    public boolean isReady() {
        return connected;
    }

    public BillingResult isFeatureSupported(String feature) {
        // Every feature counts as supported once connected; the library can answer
        // FEATURE_NOT_SUPPORTED for a feature the device or store lacks.
        return connected ? result(BillingResponseCode.OK, "") : notConnected();
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    listener.onSkuDetailsResponse(notConnected(), null);
                    return;
                }
                List<SkuDetails> found = new ArrayList<>();
                synchronized (BillingClient.class) {
                    for (String sku : params.skus) {
                        SkuDetails details = products.get(sku);
                        if (details != null && params.type.equals(details.getType())) {
                            found.add(details);
                        }
                    }
                }
                Log.d(TAG, "querySkuDetails " + params.skus + " -> " + found);
                listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found);
            }
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> list = new ArrayList<>();
        if (!connected) {
            return new Purchase.PurchasesResult(notConnected(), list);
        }
        synchronized (BillingClient.class) {
            for (Purchase p : owned) {
                if (skuType.equals(typeOf(p))) {
                    list.add(p);
                }
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), list);
    }

    public void queryPurchaseHistoryAsync(final String skuType, final PurchaseHistoryResponseListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    listener.onPurchaseHistoryResponse(notConnected(), null);
                    return;
                }
                Map<String, PurchaseHistoryRecord> latestPerSku = new LinkedHashMap<>();
                synchronized (BillingClient.class) {
                    for (Purchase p : history) {
                        if (skuType.equals(typeOf(p))) {
                            latestPerSku.put(p.getSkus().get(0), new PurchaseHistoryRecord(p.getOriginalJson(), p.getSignature()));
                        }
                    }
                }
                listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), new ArrayList<>(latestPerSku.values()));
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult launch;
        final BillingResult outcome;
        final List<Purchase> bought = new ArrayList<>();
        synchronized (BillingClient.class) {
            String sku = params.skuDetails == null ? null : params.skuDetails.getSku();
            if (!connected) {
                launch = notConnected();
                outcome = launch;
            } else if (activity == null || activity.isFinishing()) {
                launch = result(BillingResponseCode.DEVELOPER_ERROR, "No activity to launch the purchase flow from");
                outcome = launch;
            } else if (sku == null || !products.containsKey(sku)) {
                launch = result(BillingResponseCode.ITEM_UNAVAILABLE, "The item you requested is not available for purchase");
                outcome = launch;
            } else if (isOwned(sku)) {
                launch = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned");
                outcome = launch;
            } else if (!approvePurchases) {
                launch = result(BillingResponseCode.OK, "");
                outcome = result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow");
            } else {
                launch = result(BillingResponseCode.OK, "");
                outcome = result(BillingResponseCode.OK, "");
                bought.add(recordPurchase(context.getPackageName(), sku));
            }
            Log.i(TAG, "launchBillingFlow " + sku + " account=" + params.obfuscatedAccountId
                    + " profile=" + params.obfuscatedProfileId + " -> " + launch.getResponseCode()
                    + ", ends " + outcome.getResponseCode());
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                purchasesListener.onPurchasesUpdated(outcome, bought.isEmpty() ? null : bought);
            }
        });
        return launch;
    }

    private static boolean isOwned(String sku) {
        for (Purchase p : owned) {
            if (p.getSkus().contains(sku)) {
                return true;
            }
        }
        return false;
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                BillingResult r;
                if (!connected) {
                    r = notConnected();
                } else {
                    synchronized (BillingClient.class) {
                        Purchase p = ownedByToken(params.purchaseToken);
                        if (p == null) {
                            r = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user");
                        } else {
                            owned.remove(p);
                            r = result(BillingResponseCode.OK, "");
                        }
                    }
                }
                Log.d(TAG, "consume " + params.purchaseToken + " -> " + r.getResponseCode());
                listener.onConsumeResponse(r, params.purchaseToken);
            }
        });
    }

    public void acknowledgePurchase(final AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                BillingResult r;
                if (!connected) {
                    r = notConnected();
                } else {
                    synchronized (BillingClient.class) {
                        Purchase p = ownedByToken(params.purchaseToken);
                        if (p == null) {
                            r = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user");
                        } else {
                            owned.set(owned.indexOf(p), acknowledged(p));
                            r = result(BillingResponseCode.OK, "");
                        }
                    }
                }
                Log.d(TAG, "acknowledge " + params.purchaseToken + " -> " + r.getResponseCode());
                listener.onAcknowledgePurchaseResponse(r);
            }
        });
    }

    private static Purchase acknowledged(Purchase p) {
        try {
            JSONObject json = new JSONObject(p.getOriginalJson());
            json.put("acknowledged", true);
            return new Purchase(json.toString(), p.getSignature());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
