/*
 * Coordinates in-app purchases and subscriptions between a store billing bridge, a server reached
 * through an event sender, and a UI-side receiver. When the session reaches one particular state,
 * it fetches the product list from the server. It then asks the billing bridge for SKU details and
 * purchase history, and forwards priced products once the bridge calls back. Purchases reported by
 * the bridge become server requests, either purchase records or subscription verification, and
 * server replies arriving over the event bus deliver verified purchases or restored subscriptions.
 * Unconfirmed purchase records stay in memory, are written to a file on pause, reloaded on resume
 * and retried after each product list load; attach must run first, since it registers this object
 * with the bridge and the bus.
 */
package SolteRa;

import SyriNo.ConsumeRequest;

import PeldaRel.BillingBridge;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.CrashReporter;
import com.appsflyer.DebugLog;
import com.appsflyer.PurchaseInfo;
import com.appsflyer.GsonProvider;
import com.appsflyer.SubscriptionInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import alleDex.Tracker;

import org.json.JSONObject;

/**
 * One object serves as both the billing bridge's purchase listener and an event bus listener, so
 * store callbacks and server replies meet in the same state.
 */
public class BillingManager implements PeldaRel.PurchaseListener, pelteTor.EventListener {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static BillingManager instance;
    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private final boolean enabled;
    /**
     * Purchase receipts keyed by the transaction id read from the purchase JSON. Entries are added
     * in sendPurchaseRecord and removed on a successful record reply or a status 3 verify reply;
     * retryPending resends whatever is left.
     */
    private final Map<String, SyriNo.PurchaseRecordRequest.PurchaseReceipt> pendingRequests;
    /**
     * Holds only items whose expireTime was not before server time when added. addToQueue locks on
     * this list, and flushQueue prunes it.
     */
    private final List<SolneNix.PurchaseList.Item> purchaseQueue;
    /**
     * Filled by handleRestoredPurchases keyed by the item's productId; a later item with the same
     * productId replaces the earlier one. handleSubscriptionJson consults it to avoid re-verifying
     * a purchase that is already known.
     */
    private final Map<String, SolneNix.PurchaseList.Item> purchaseMap;
    /**
     * Stays null until the first product list reply with code 0 and non-null data. findProductId
     * returns -1 and onProductsLoaded does nothing while it is null.
     */
    private lansaRen.ProductListReply.Products productData;

    public BillingManager() {
        enabled = false;
        pendingRequests = new HashMap<>();
        purchaseQueue = new LinkedList<>();
        purchaseMap = new HashMap<>();
    }

    public static BillingManager getInstance() {
        if (instance == null) instance = new BillingManager();
        return instance;
    }

    /**
     * Subscribes to four bus events, but onEvent acts only on pBwD2M2_painter, P9x34vQ_painter and
     * IZTjz56_painter; uDOQ7GH_painter reaches the default branch.
     */
    public void attach(Activity activity) {
        BillingBridge.init(activity, this);
        pelteTor.EventBus.getInstance()
                .subscribe(this, pelteTor.Event.uDOQ7GH_painter);
        pelteTor.EventBus.getInstance()
                .subscribe(this, pelteTor.Event.P9x34vQ_painter);
        pelteTor.EventBus.getInstance()
                .subscribe(this, pelteTor.Event.pBwD2M2_painter);
        pelteTor.EventBus.getInstance()
                .subscribe(this, pelteTor.Event.IZTjz56_painter);
    }

    public void init() {

    }

    public boolean isBillingInitSuccess() {
        return BillingBridge.isBillingInitSuccess();
    }

    /**
     * Merges the saved pending receipts back into memory; together with onPause this round-trips
     * pendingRequests through the file.
     */
    public void onResume(Activity activity) {
        loadPending();
    }

    /**
     * Writes pendingRequests to the file and empties it, so the map is empty between pause and the
     * next resume.
     */
    public void onPause(Activity activity) {
        savePending();
    }

    /**
     * Creates a server order before starting the store flow, and the store flow starts only when
     * the reply has code 0 and non-null data. An id with no server counterpart, for example any id
     * before the product list has loaded, is logged and nothing is sent. The subscription flag
     * picks which route string the order request goes to.
     */
    public void launchBillingFlow(String productId) {
        boolean isSubscribe = BillingBridge.isSubscription(productId);
        String type = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        if (isSubscribe) type = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

        // Maps the store product id to the server's numeric product id, with -1 meaning not found.
        long productIdLong = findProductId(productId, isSubscribe);
        if (productIdLong < 0) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        SyriNo.CreateOrderRequest orderRequest = new SyriNo.CreateOrderRequest();
        orderRequest.productId = productIdLong;

        final String finalType = type;
        fensaTra.EventSender.getInstance()
                .send(finalType, orderRequest, new PriroVel.RequestCallback() {
                    @Override
                    public void onResult(telriDor.Reply response) {
                        // An empty reply body is ignored, so no order result means no billing
                        // flow.
                        if (!TextUtils.isEmpty(response.body)) {
                            String data = response.body;
                            lansaRen.CreateOrderReply orderCreateInfo = GsonProvider.getGson()
                                    .fromJson(data, lansaRen.CreateOrderReply.class);
                            if (orderCreateInfo.code != 0) {
                                Log.e(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                        orderCreateInfo.message);
                                return;
                            }
                            if (orderCreateInfo.data == null) return;
                            BillingBridge.launchBillingFlow(productId);
                        }
                    }
                });
    }

    /**
     * Passing true makes consumePurchase skip ids already recorded in the consumed set.
     */
    public void consumeBillingIapPurchase(String channelId) {
        consumePurchase(channelId, true);
    }

    @Override
    public void onEvent(pelteTor.Event eventId, Object obj) {
        // Session state changes may trigger a product query, server replies are routed by their
        // route string, and IZTjz56_painter prunes expired queued purchases.
        switch (eventId) {
            case pBwD2M2_painter:
                onEventType((NorviTo.Session.State) obj);
                break;
            case P9x34vQ_painter:
                telriDor.Reply vmsg = (telriDor.Reply) obj;
                // A parse failure or a null route raises an exception here; it is caught and
                // reported so that one bad reply does not break event delivery.
                try {
                    String protlType = vmsg.route;
                    if (protlType.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                        handleVerifyResponse(vmsg.body);
                    } else if (protlType.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                        handleRestoredPurchases(vmsg.body);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReporter.reportError(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                            + e.getMessage());
                }
                break;
            case IZTjz56_painter:
                flushQueue();
                break;
            default:
                break;
        }
    }


    @Override
    public void onProductsLoaded() {
        if (productData == null) return;
        if (productData.inApp != null) {
            List<ProductInfo> iapList = new LinkedList<>();
            for (lansaRen.ProductListReply.Product iap : productData.inApp) {
                String price = null;
                if (iap.owner != null) {
                    price = BillingBridge.getPrice(iap.owner.productId);
                }
                // Price stays null when owner is null, so this skip also guards the owner
                // dereference below.
                if (TextUtils.isEmpty(price)) continue;

                ProductInfo iapInfo = new ProductInfo();
                iapInfo.id = iap.owner.productId;
                iapInfo.price = price;
                iapInfo.currency = BillingBridge.getPriceCurrencyCode(iap.owner.productId);
                iapInfo.type = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                iapList.add(iapInfo);
            }
            evleMex.DeferredPainter.getInstance().onInAppProducts(iapList);
        }
        // Same conversion as the in-app list, but with the subscription type string and a separate
        // receiver method.
        if (productData.subscriptions != null) {
            List<ProductInfo> iapList = new LinkedList<>();
            for (lansaRen.ProductListReply.Product iap : productData.subscriptions) {
                String price = null;
                if (iap.owner != null) {
                    price = BillingBridge.getPrice(iap.owner.productId);
                }
                if (TextUtils.isEmpty(price)) continue;

                ProductInfo iapInfo = new ProductInfo();
                iapInfo.id = iap.owner.productId;
                iapInfo.price = price;
                iapInfo.currency = BillingBridge.getPriceCurrencyCode(iap.owner.productId);
                iapInfo.type = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                iapList.add(iapInfo);
            }
            evleMex.DeferredPainter.getInstance().onSubscriptionProducts(iapList);
        }
    }

    @Override
    public void onSubscriptionPurchased(String iapPurchaseReceipt) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        try {
            handleSubscriptionJson(iapPurchaseReceipt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchased(String orderId, String iapPurchaseReceipt) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        sendPurchaseRecord(orderId, iapPurchaseReceipt);
    }

    /**
     * Linear search over the in-app or subscription list, skipping products without an owner. For
     * example, subscriptions [{id 7, owner.productId "a"}] with "a" and isSubscribe true return 7.
     * It returns -1 when no data has loaded, the chosen list is empty or no owner matches.
     */
    private long findProductId(String productId, boolean isSubscribe) {
        if (productData == null) return -1;
        List<lansaRen.ProductListReply.Product> tempData = productData.inApp;
        if (isSubscribe) tempData = productData.subscriptions;
        if (tempData == null || tempData.size() <= 0) return -1;
        for (int i = 0; i < tempData.size(); i++) {
            lansaRen.ProductListReply.Product tempProduct = tempData.get(i);
            if (tempProduct.owner == null) continue;
            if (!TextUtils.equals(tempProduct.owner.productId, productId)) continue;
            return tempProduct.id;
        }
        return -1;
    }

    /**
     * Consumes a server order by its numeric id, remembering consumed ids in a persisted set. The
     * id is saved to the set before the request is sent, and the reply callback only logs errors
     * without touching the set.
     */
    private void consumePurchase(String channelId, boolean isIAP) {
        // Already consumed orders are remembered locally and skipped
        HashSet<String> channelIds = loadConsumedSet();
        if (isIAP && channelIds.contains(channelId)) return;

        long orderId = -1;
        try {
            // A non-numeric id leaves -1, for example "abc"; a negative id such as "-5" also fails
            // the check below, so both are logged and nothing is sent.
            orderId = Long.parseLong(channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (orderId < 0) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        channelIds.add(channelId);
        saveConsumedSet(channelIds);

        ConsumeRequest orderRequest = new ConsumeRequest();
        orderRequest.id = orderId;
        fensaTra.EventSender.getInstance()
                .send(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), orderRequest,
                        new PriroVel.RequestCallback() {
                    @Override
                    public void onResult(telriDor.Reply response) {
                        if (!TextUtils.isEmpty(response.body)) {
                            String data = response.body;
                            lansaRen.ConsumeReply orderCreateInfo = GsonProvider.getGson()
                                    .fromJson(data, lansaRen.ConsumeReply.class);
                            if (orderCreateInfo.code != 0) {
                                Log.e(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                        orderCreateInfo.message);
                                return;
                            }
                        }
                    }
                });
    }

    /**
     * Never returns null: a missing file, unparsable content or JSON null all give an empty set.
     */
    private HashSet<String> loadConsumedSet() {
        HashSet<String> orderIds = new HashSet<>();
        try {
            String jsonStr = garlaTix.AppUtils.loadFile(M1FDmH1_painter_2.getContext(),
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), true);
            orderIds = GsonProvider.getGson()
                    .fromJson(jsonStr, new com.google.gson.reflect.TypeToken<Set<String>>() {
                    }.getType());
            if (orderIds == null) orderIds = new HashSet<>();
        } catch (Exception e) {
            orderIds = new HashSet<>();
        }
        return orderIds;
    }

    /**
     * Write failures are ignored, so the consumed set may not persist; loadConsumedSet then
     * returns an older or empty set.
     */
    private void saveConsumedSet(HashSet<String> orderIds) {
        try {
            garlaTix.AppUtils.saveFile(M1FDmH1_painter_2.getContext(),
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    GsonProvider.getGson().toJson(orderIds), true);
        } catch (Exception e) {
        }
    }

    private void onEventType(NorviTo.Session.State stage) {
        // Only this one session state starts a product query; other states are ignored.
        if (stage == NorviTo.Session.State.OzJZLZQ_painter) {
            queryProducts();
        }
    }

    /**
     * Requests two fixed product ids from the server, and the reply is handled in
     * handleProductsResponse.
     */
    private void queryProducts() {
        SyriNo.ProductListRequest productRequest = new SyriNo.ProductListRequest();
        final List<String> goodsId = new LinkedList<>();
        goodsId.add(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        goodsId.add(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        productRequest.ids = goodsId;
        fensaTra.EventSender.getInstance()
                .send(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), productRequest,
                        new PriroVel.RequestCallback() {
                    @Override
                    public void onResult(telriDor.Reply productResponse) {
                        // An empty body leaves productData unchanged, so findProductId keeps
                        // returning -1.
                        if (!TextUtils.isEmpty(productResponse.body)) {
                            String responseObj = productResponse.body;
                            handleProductsResponse(responseObj);
                        }
                    }
                });
    }

    /**
     * Stores the server product data, then builds store id arrays as long as each list. A product
     * without an owner leaves a null slot at its index, for example [p0, no owner, p2] gives [id0,
     * null, id2]. The purchase history query and the pending retry run even when both arrays are
     * null.
     */
    private void handleProductsResponse(String responseObj) {
        lansaRen.ProductListReply productsInfo = GsonProvider.getGson()
                .fromJson(responseObj, lansaRen.ProductListReply.class);
        // A reply with a non-zero code keeps any previously stored productData.
        if (productsInfo.code != 0) {
            Log.e(TAG, productsInfo.message);
            return;
        }
        if (productsInfo.data == null) return;
        productData = productsInfo.data;

        List<lansaRen.ProductListReply.Product> temp = productsInfo.data.inApp;
        List<lansaRen.ProductListReply.Product> temp2 = productsInfo.data.subscriptions;

        String[] iapIds = null;
        if (temp != null && temp.size() > 0) {
            iapIds = new String[temp.size()];
            for (int i = 0; i < temp.size(); i++) {
                if (temp.get(i).owner == null) continue;
                iapIds[i] = temp.get(i).owner.productId;
            }
        }

        String[] subsIds = null;
        if (temp2 != null && temp2.size() > 0) {
            subsIds = new String[temp2.size()];
            for (int i = 0; i < temp2.size(); i++) {
                if (temp2.get(i).owner == null) continue;
                subsIds[i] = temp2.get(i).owner.productId;
            }
        }

        // The account id is set before the SKU query, and the bridge is queried only when at least
        // one list had entries.
        if (iapIds != null || subsIds != null) {
            BillingBridge.setAccountId(PeltaVik.ConfigHolder.getInstance().getUid() + "");
            BillingBridge.querySkuDetails(iapIds, subsIds);
        }

        BillingBridge.queryPurchaseHistory();
        // Resends unconfirmed purchase records now that the server has answered a request.
        retryPending();
    }

    /**
     * Reads an id field from the receipt JSON and looks it up in purchaseMap. A known item whose
     * expireTime is not before server time is only queued. A parse failure, an unknown id or an
     * expired item falls through to a verification request with the raw receipt. Tracker counts
     * one event before sending, one if the sender accepted the request, and one when the reply has
     * code 0.
     */
    private void handleSubscriptionJson(String iapPurchaseReceipt) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        garlaTix.DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                + iapPurchaseReceipt);

        try {
            JSONObject json = new JSONObject(iapPurchaseReceipt);
            String orderId = json.getString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            if (purchaseMap != null && !purchaseMap.isEmpty()) {
                SolneNix.PurchaseList.Item purchase = purchaseMap.get(orderId);
                if (purchase != null) {
                    // A still valid, already known purchase is only queued, not sent again
                    if (purchase.expireTime >= TimeSyncManager.getInstance().getServerTime()) {
                        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        addToQueue(purchase);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Tracker.sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                1, true);

        SyriNo.SubscriptionVerifyRequest verifyRequest = new SyriNo.SubscriptionVerifyRequest();
        verifyRequest.subscription = new SyriNo.SubscriptionVerifyRequest.Subscription();
        verifyRequest.subscription.receipt = iapPurchaseReceipt;
        // isSend reports whether the sender accepted the request, not whether the server later
        // succeeded.
        boolean isSend = fensaTra.EventSender.getInstance()
                .send(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), verifyRequest,
                        new PriroVel.RequestCallback() {
                    @Override
                    public void onResult(telriDor.Reply response) {
                        if (!TextUtils.isEmpty(response.body)) {
                            String data = response.body;
                            lansaRen.VerifyReply verifyInfo = GsonProvider.getGson()
                                    .fromJson(data, lansaRen.VerifyReply.class);
                            if (verifyInfo.code != 0) {
                                Log.e(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                        verifyInfo.message);
                                return;
                            } else {
                                Tracker.sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                        1, true);
                            }
                        }
                    }
                });
        if (isSend) {
            Tracker.sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    1, true);
        }
    }

    /**
     * Builds a purchase record receipt from the purchase JSON, the signature and the app's package
     * name, and sends it to the server. The receipt is kept in pendingRequests under the
     * transaction id read from the purchase JSON. If the JSON cannot be parsed or that field is
     * empty, the receipt is sent once but never stored for retry.
     */
    private void sendPurchaseRecord(String orderId, String result) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        Tracker.sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                1, true);

        try {
            SyriNo.PurchaseRecordRequest.PurchaseReceipt iapPurchaseReceipt = new SyriNo.PurchaseRecordRequest.PurchaseReceipt();
            iapPurchaseReceipt.purchaseJson = orderId;
            iapPurchaseReceipt.signature = result;
            iapPurchaseReceipt.packageName = M1FDmH1_painter_2.getContext().getPackageName();

            // Kept until the server confirms, so it can be retried later
            String transactionId = null;
            try {
                JSONObject orderIdObj = new JSONObject(orderId);
                transactionId = orderIdObj.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
                orderIdObj.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");

                if (!TextUtils.isEmpty(transactionId)) {
                    // Putting the same transaction id again replaces the earlier receipt, so one
                    // purchase has at most one pending entry.
                    pendingRequests.put(transactionId, iapPurchaseReceipt);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            SyriNo.PurchaseRecordRequest vmsg = new SyriNo.PurchaseRecordRequest();
            vmsg.receipt = iapPurchaseReceipt;

            final String finalTransactionId = transactionId;
            boolean isSend = fensaTra.EventSender.getInstance()
                    .send(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), vmsg,
                            new PriroVel.RequestCallback() {
                        @Override
                        public void onResult(telriDor.Reply response) {
                            if (!TextUtils.isEmpty(response.body)) {
                                String responseObj = response.body;
                                lansaRen.PurchaseRecordReply orderCreateInfo = GsonProvider.getGson()
                                        .fromJson(responseObj, lansaRen.PurchaseRecordReply.class);
                                if (orderCreateInfo.code != 0) {
                                    Log.e(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                            orderCreateInfo.message);
                                    return;
                                } else {
                                    Tracker.sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                            1, true);
                                    // Only a code 0 reply clears the pending entry; error or empty
                                    // replies leave it for retryPending.
                                    if (!TextUtils.isEmpty(finalTransactionId)) {
                                        pendingRequests.remove(finalTransactionId);
                                    }
                                }
                            }
                        }
                    });
            if (isSend) {
                Tracker.sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                        1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a verify reply that arrived over the bus. Status 1 delivers one purchase onward
     * unless its id is already in the consumed set. Status 3 removes the pending receipt keyed by
     * the id field of the reply's purchase JSON. Any other status is only logged.
     */
    private void handleVerifyResponse(String verifyObj) {
        SolneNix.VerifyResult verifyResult = GsonProvider.getGson()
                .fromJson(verifyObj, SolneNix.VerifyResult.class);
        if (verifyResult.status == 1) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            List<PurchaseInfo> iapPurchaseReceipts = new LinkedList<>();

            HashSet<String> orderIds = loadConsumedSet();
            // The id is compared as its decimal string, so id 42 matches "42" saved by
            // consumePurchase but not "042".
            if (orderIds.contains("" + verifyResult.id)) {
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + verifyResult.id);
                CrashReporter.reportError(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                        + verifyResult.id);
                return;
            }

            PurchaseInfo purchaseInfo = new PurchaseInfo();
            purchaseInfo.id = verifyResult.data.name;
            purchaseInfo.orderId = verifyResult.id + "";
            iapPurchaseReceipts.add(purchaseInfo);
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            evleMex.DeferredPainter.getInstance().onPurchases(iapPurchaseReceipts);
        } else if (verifyResult.status == 3) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            try {
                JSONObject json = new JSONObject(verifyResult.data.channel.purchaseJson);
                String orderId = json.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                if (pendingRequests != null) {
                    pendingRequests.remove(orderId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + verifyResult.status);
        }
    }

    /**
     * Every restored item is reported onward, expired ones included, but only items still valid by
     * server time enter the queue through addToQueue. A null reply or a reply without items does
     * nothing.
     */
    private void handleRestoredPurchases(String vmsgString) {
        SolneNix.PurchaseList vmsg = GsonProvider.getGson()
                .fromJson(vmsgString, SolneNix.PurchaseList.class);
        if (vmsg == null || vmsg.items == null) {
            return;
        }
        List<SubscriptionInfo> purchaseRecords = new LinkedList<>();
        for (SolneNix.PurchaseList.Item purchase : vmsg.items) {
            SubscriptionInfo purchaseRecord = new SubscriptionInfo();
            purchaseRecord.id = purchase.productId;
            purchaseRecord.expireTime = purchase.expireTime;
            purchaseRecords.add(purchaseRecord);

            purchaseMap.put(purchase.productId, purchase);
            addToQueue(purchase);
        }
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        evleMex.DeferredPainter.getInstance().onSubscriptions(purchaseRecords);
    }

    /**
     * Compares against server time rather than device time, under the queue lock. For example,
     * expireTime 1000 is queued at server time 1000 and only logged at 1001.
     */
    private void addToQueue(SolneNix.PurchaseList.Item purchase) {
        if (purchase == null) return;
        synchronized (purchaseQueue) {
            long nowTime = TimeSyncManager.getInstance().getServerTime();
            if (purchase.expireTime >= nowTime) {
                purchaseQueue.add(purchase);
                DebugLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                        + purchase.productId);
            } else {
                DebugLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                        + purchase.productId);
            }
        }
    }

    /**
     * Runs on the IZTjz56_painter event. It removes queued items whose expireTime is before server
     * time, and requests purchase history again only if at least one was removed.
     */
    private void flushQueue() {
        try {
            if (purchaseQueue.size() <= 0) return;

            // Drops expired purchases and refreshes billing if any were removed
            boolean isRemoveExpiredPurchase = false;
            Iterator<SolneNix.PurchaseList.Item> it = purchaseQueue.iterator();
            while (it.hasNext()) {
                SolneNix.PurchaseList.Item purchase = it.next();
                // Server time is read again for each item, so an item that expires during the loop
                // is also removed.
                if (purchase.expireTime >= TimeSyncManager.getInstance().getServerTime()) continue;

                isRemoveExpiredPurchase = true;
                it.remove();
            }

            if (isRemoveExpiredPurchase) {
                BillingBridge.queryPurchaseHistory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Iterates over a copy because sendPurchaseRecord writes back into pendingRequests. Each entry
     * is removed and resent; sendPurchaseRecord puts it back under its transaction id when the
     * JSON parses, so it stays pending until the server confirms.
     */
    private void retryPending() {
        if (pendingRequests == null || pendingRequests.isEmpty()) return;
        Map<String, SyriNo.PurchaseRecordRequest.PurchaseReceipt> tempMap = new HashMap<>(pendingRequests);
        Iterator<Map.Entry<String, SyriNo.PurchaseRecordRequest.PurchaseReceipt>> it = tempMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, SyriNo.PurchaseRecordRequest.PurchaseReceipt> entry = it.next();
            pendingRequests.remove(entry.getKey());
            SyriNo.PurchaseRecordRequest.PurchaseReceipt oldPurchase = entry.getValue();
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            sendPurchaseRecord(oldPurchase.purchaseJson, oldPurchase.signature);
            it.remove();
        }
    }

    /**
     * Merges the saved map into memory, with file values replacing in-memory entries that have the
     * same key. A missing or unreadable file is ignored.
     */
    private void loadPending() {
        try {
            String jsonPending = garlaTix.AppUtils.loadFile(M1FDmH1_painter_2.getContext(),
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(jsonPending)) {
                HashMap<String, SyriNo.PurchaseRecordRequest.PurchaseReceipt> map = GsonProvider.getGson()
                        .fromJson(jsonPending, new com.google.gson.reflect.TypeToken<HashMap<String, SyriNo.PurchaseRecordRequest.PurchaseReceipt>>() {
                        }.getType());
                if (map != null && !map.isEmpty()) {
                    pendingRequests.putAll(map);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The map is cleared only when JSON was produced, and it is cleared even if writing the file
     * fails silently.
     */
    private void savePending() {
        try {
            if (pendingRequests != null) {
                String json = GsonProvider.getGson().toJson(pendingRequests);
                if (!TextUtils.isEmpty(json)) {
                    garlaTix.AppUtils.saveFile(M1FDmH1_painter_2.getContext(),
                            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), json, true);
                    pendingRequests.clear();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPurchaseUpdated(int i) {

    }
}
