/*
 * Connects a billing bridge, a server socket and a display layer for in-app purchases and
 * subscriptions. Purchase callbacks from BillingBridge become verify or unlisted-purchase messages
 * sent over the socket. Verify messages whose purchase JSON yields a key are kept in
 * pendingRequests until a consume response removes them, and are re-sent whenever the session
 * reaches one particular state. Three event-bus events drive the rest: incoming socket messages
 * routed by type, session state changes that reload product config and re-query billing, and
 * item-list updates that build purchase and subscription lists for DeferredPainter. Consumed order
 * ids and pending requests are persisted to files through AppUtils. setup must run first, because
 * it is what registers this object with BillingBridge and the event bus.
 */
package BrivaNex;

import M1FDmH1_painter.UnlistedPurchaseMessage;
import M1FDmH1_painter.VerifyMessage;

import PeldaRel.BillingBridge;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.DebugLog;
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

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseManager implements BelnoLix.Listener, PeldaRel.PurchaseListener {
    /**
     * Created on the first getInstance call; the constructor is public, so other code can still
     * build separate instances that do not share this state.
     */
    private static PurchaseManager instance;
    /**
     * Verify messages still waiting for a server answer, keyed by a string read from the purchase
     * JSON in registerPending. Entries leave through handleConsumeResponse (codes 200 and -1),
     * through retryPending, which removes each one and re-adds it, or through savePending, which
     * clears the map after writing it.
     */
    private Map<String, VerifyMessage> pendingRequests;
    /**
     * Product lists from the last config response that carried products; onProductsLoaded does
     * nothing while this is null.
     */
    public Alnevio.PlayerConfig.ProductLists config;
    /**
     * Subscription items that were unexpired when last seen, ordered by last update;
     * pruneRecentPurchases drops those that have since expired.
     */
    private final List<Alnevio.NetOptConfig.Item> recentPurchases;
    private static String TAG = "";
    
    static {
        TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[0], "");
    }
    
    public PurchaseManager() {
        this.pendingRequests = new HashMap<String, VerifyMessage>();
        this.recentPurchases = new LinkedList<Alnevio.NetOptConfig.Item>();
    }
    
    public static PurchaseManager getInstance() {
        if (PurchaseManager.instance == null) {
            PurchaseManager.instance = new PurchaseManager();
        }
        return PurchaseManager.instance;
    }
    
    public void init() {
    }
    
    /**
     * Skips orders already in the persisted consumed set. The id is recorded only when sendMessage
     * returns true, so a failed send leaves the order eligible for a later call. The set is
     * re-read from the file on every call rather than cached.
     */
    public void consumeBillingIapPurchase(final String orderId) {
        final HashSet<String> readConsumedOrders = this.readConsumedOrders();
        if (readConsumedOrders.contains(orderId)) {
            return;
        }
        final M1FDmH1_painter.ConsumeMessage request = new M1FDmH1_painter.ConsumeMessage();
        request.data.orderId = orderId;
        if (velveRix.SocketConnection.getInstance().sendMessage(request)) {
            readConsumedOrders.add(orderId);
            this.saveConsumedOrders(readConsumedOrders);
        }
    }
    
    /**
     * Any failure gives a new empty set rather than an exception: a missing file, unparsable JSON,
     * a null parse result, or a failed cast. Gson's default Set type is LinkedHashSet, which
     * extends HashSet, so the cast holds for normal input.
     */
    private HashSet<String> readConsumedOrders() {
        try {
            final String file = garlaTix.AppUtils.loadFile(M1FDmH1_painter_2.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), true);
            Set<String> set = GsonProvider.getGson().fromJson(file, new com.google.gson.reflect.TypeToken<Set<String>>() {}.getType());
            if (set == null) {
                set = new HashSet<String>();
            }
            return (HashSet<String>)set;
        }
        catch (Exception ex) {
            return new HashSet<String>();
        }
    }
    
    /**
     * Returns false instead of throwing when writing fails; callers here ignore the result, so a
     * failed save goes unnoticed.
     */
    private boolean saveConsumedOrders(final HashSet<String> set) {
        try {
            garlaTix.AppUtils.saveFile(M1FDmH1_painter_2.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), GsonProvider.getGson().toJson(set), true);
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    /**
     * Registers this object as the BillingBridge listener and subscribes to the three events that
     * onEvent handles; until this runs, no purchase callbacks or events arrive.
     */
    public void setup(final Activity activity) {
        BillingBridge.init(activity, this);
        BelnoLix.EventBus.getInstance().subscribe(this, BelnoLix.Event.VUTIpkB_painter);
        BelnoLix.EventBus.getInstance().subscribe(this, BelnoLix.Event.TXcGtPY_painter);
        BelnoLix.EventBus.getInstance().subscribe(this, BelnoLix.Event.oY56dAq_painter);
    }
    
    public boolean isBillingInitSuccess() {
        return BillingBridge.isBillingInitSuccess();
    }
    
    /**
     * expireSeconds is in seconds and server time is in milliseconds, hence the scaling:
     * expireSeconds 3600 becomes 3,600,000 ms. An item expiring exactly at server time still
     * counts as live. Removing before adding moves an item already in the list to the tail rather
     * than adding a second copy; the match uses Item.equals. An expired item is only logged and is
     * never removed here.
     */
    private void updateRecentPurchase(final Alnevio.NetOptConfig.Item item) {
        if (item.expireSeconds * 1000L >= TimeSyncManager.getInstance().getServerTime()) {
            this.recentPurchases.remove(item);
            this.recentPurchases.add(item);
            DebugLog.d(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + item.id);
        }
        else {
            DebugLog.d(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + item.id);
        }
    }
    
    @Override
    public void onSubscriptionPurchased(final String purchaseJson) {
        Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
        try {
            final JSONObject jsonObject = new JSONObject(purchaseJson);
            // getString throws if the key is absent, which jumps to the catch and skips both
            // branches below.
            final String itemId = jsonObject.getString(SQ4huOo_painter.StringCipher.decrypt(new byte[] { 65, 16, 95, 85, 71, 85, 69, 43, 84 }, ""));
            List<Alnevio.NetOptConfig.Item> items = null;
            if (synoDor.NetOptManager.getInstance().netOptState != null && synoDor.NetOptManager.getInstance().netOptState.items != null) {
                items = synoDor.NetOptManager.getInstance().netOptState.items;
            }
            if (items == null || items.size() == 0) {
                Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
                this.handleUnknownPurchase(jsonObject);
            }
            else {
                final Alnevio.NetOptConfig.Item itemById = this.findItemById(itemId);
                if (itemById == null) {
                    Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
                    this.handleUnknownPurchase(jsonObject);
                }
                else if (itemById.expireSeconds * 1000L < TimeSyncManager.getInstance().getServerTime()) {
                    Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
                    this.handleUnknownPurchase(jsonObject);
                }
                else {
                    Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
                    this.updateRecentPurchase(itemById);
                }
            }
            DebugLog.d(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + (items == null || items.size() == 0));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public void onPurchased(final String purchaseJson, final String signature) {
        Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
        this.registerPending(purchaseJson, signature);
    }
    
    @Override
    public void onPurchaseUpdated(final int n) {
    }
    
    @Override
    public void onProductsLoaded() {
        if (this.config != null) {
            if (this.config.inApp != null) {
                final List<ProductInfo> list = new LinkedList<ProductInfo>();
                for (final Alnevio.PlayerConfig.Product product : this.config.inApp) {
                    final String detail = BillingBridge.getPrice(product.productId);
                    if (!TextUtils.isEmpty(detail)) {
                        final ProductInfo info = new ProductInfo();
                        info.id = product.productId;
                        info.price = detail;
                        info.currency = BillingBridge.getPriceCurrencyCode(product.productId);
                        info.type = SQ4huOo_painter.StringCipher.decrypt(new byte[0], "");
                        list.add(info);
                    }
                }
                evleMex.DeferredPainter.getInstance().onInAppProducts(list);
            }
            if (this.config.subscriptions != null) {
                final List<ProductInfo> list2 = new LinkedList<ProductInfo>();
                for (final Alnevio.PlayerConfig.Product product : this.config.subscriptions) {
                    final String detail = BillingBridge.getPrice(product.productId);
                    if (!TextUtils.isEmpty(detail)) {
                        final ProductInfo info = new ProductInfo();
                        info.id = product.productId;
                        info.price = detail;
                        info.currency = BillingBridge.getPriceCurrencyCode(product.productId);
                        info.type = SQ4huOo_painter.StringCipher.decrypt(new byte[0], "");
                        list2.add(info);
                    }
                }
                evleMex.DeferredPainter.getInstance().onSubscriptionProducts(list2);
            }
        }
    }
    
    /**
     * Only one session state triggers refreshConfig; every other state is ignored.
     */
    private void dispatchEvent(final velveRix.Session.State event) {
        switch (event) {
            case HMkCWhG_painter: {
                this.refreshConfig();
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * this.config is replaced only when the response carries products, so a response without them
     * keeps the previous lists and skips the SKU query. Either id array passed to querySkuDetails
     * may be null when its list is absent. The purchase history query and the retry of pending
     * verifications run in every case.
     */
    private void refreshConfig() {
        final Alnevio.PlayerConfig.ConfigResponse settings = synoDor.ConfigManager.getInstance().getConfigResponse();
        Alnevio.PlayerConfig.ProductLists config = null;
        if (settings != null && settings.config != null && settings.config.products != null) {
            config = settings.config.products;
            this.config = config;
        }
        if (config != null) {
            String[] primaryIds = null;
            String[] secondaryIds;
            if (config.subscriptions != null) {
                secondaryIds = new String[config.subscriptions.size()];
                for (int i = 0; i < config.subscriptions.size(); ++i) {
                    secondaryIds[i] = config.subscriptions.get(i).productId;
                }
            }
            else {
                secondaryIds = null;
            }
            if (config.inApp != null) {
                primaryIds = new String[config.inApp.size()];
                for (int j = 0; j < config.inApp.size(); ++j) {
                    primaryIds[j] = config.inApp.get(j).productId;
                }
            }
            // The account id is set before the SKU query is issued; this line dereferences
            // getConfig() without a null check.
            BillingBridge.setAccountId(synoDor.LoginSettings.getInstance().getConfig().customerId);
            BillingBridge.querySkuDetails(primaryIds, secondaryIds);
        }
        BillingBridge.queryPurchaseHistory();
        // Each pending verify message is re-sent once whenever this state is reached.
        this.retryPending();
    }
    
    /**
     * Copies four fields from the purchase JSON with optString, so a missing field becomes an
     * empty string instead of an exception. One tracker event fires before the send and a second
     * only when sendMessage returns true. A failed send is not stored or retried.
     */
    private void handleUnknownPurchase(final JSONObject jsonObject) {
        Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
        Tracker.sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), 1, true);
        final UnlistedPurchaseMessage request = new UnlistedPurchaseMessage();
        request.data.orderId = jsonObject.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), "");
        request.data.packageName = jsonObject.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), "");
        request.data.fQrKXKk_painter = jsonObject.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), "");
        request.data.S7H5ECz_painter = jsonObject.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), "");
        if (velveRix.SocketConnection.getInstance().sendMessage(request)) {
            Tracker.sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), 1, true);
        }
    }
    
    /**
     * Builds a VerifyMessage from the raw JSON, the signature and the app package name. It is
     * stored in pendingRequests before sending, so a failed send still leaves it for retryPending.
     * If the key field is missing or empty, or the JSON does not parse, the message is still sent
     * but is not stored and will not be retried. A second purchase with the same key replaces the
     * earlier entry.
     */
    private void registerPending(final String purchaseJson, final String signature) {
        Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
        Tracker.sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), 1, true);
        final VerifyMessage request = new VerifyMessage();
        request.data.purchaseJson = purchaseJson;
        request.data.signature = signature;
        request.data.packageName = M1FDmH1_painter_2.getContext().getPackageName();
        try {
            final String optString = new JSONObject(request.data.purchaseJson).optString(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), "");
            if (!TextUtils.isEmpty(optString)) {
                this.pendingRequests.put(optString, request);
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        if (velveRix.SocketConnection.getInstance().sendMessage(request)) {
            Tracker.sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), 1, true);
        }
    }
    
    /**
     * A linear scan that returns the first match, or null when the list is missing, empty or has
     * no match. TextUtils.equals treats two nulls as equal, so a null id matches an item whose id
     * is null.
     */
    Alnevio.NetOptConfig.Item findItemById(final String id) {
        List<Alnevio.NetOptConfig.Item> items = null;
        if (synoDor.NetOptManager.getInstance().netOptState != null && synoDor.NetOptManager.getInstance().netOptState.items != null) {
            items = synoDor.NetOptManager.getInstance().netOptState.items;
        }
        if (items != null && items.size() != 0) {
            for (final Alnevio.NetOptConfig.Item item : items) {
                if (TextUtils.equals(item.id, id)) {
                    return item;
                }
            }
        }
        return null;
    }
    
    @Override
    public void onEvent(final BelnoLix.Event event, final Object o) {
        switch (event) {
            case VUTIpkB_painter: {
                this.dispatchMessage((dradaLio.ReceivedMessage)o);
                break;
            }
            case TXcGtPY_painter: {
                this.dispatchEvent((velveRix.Session.State)o);
                break;
            }
            case oY56dAq_painter: {
                this.syncItems();
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * Splits the server items in two. Subscriptions become SubscriptionInfo entries with expiry in
     * milliseconds and are also passed to updateRecentPurchase. All other items are one-time
     * purchases whose item.name serves as the order id; they are listed only if not already
     * consumed. If items is null, nothing happens, and the consumed set is not trimmed either.
     */
    private void syncItems() {
        List<Alnevio.NetOptConfig.Item> items = null;
        if (synoDor.NetOptManager.getInstance().netOptState != null && synoDor.NetOptManager.getInstance().netOptState.items != null) {
            items = synoDor.NetOptManager.getInstance().netOptState.items;
        }
        if (items != null) {
            if (garlaTix.DebugLog.getDebug()) {
                Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + GsonProvider.getGson().toJson(items));
            }
            final LinkedList<SubscriptionInfo> list = new LinkedList<SubscriptionInfo>();
            final LinkedList<com.appsflyer.PurchaseInfo> list2 = new LinkedList<com.appsflyer.PurchaseInfo>();
            final HashSet<String> consumedOrders = this.readConsumedOrders();
            final HashSet<String> set = new HashSet<String>();
            for (final Alnevio.NetOptConfig.Item item : items) {
                if (BillingBridge.isSubscription(item.id)) {
                    final SubscriptionInfo subscription = new SubscriptionInfo();
                    subscription.id = item.id;
                    // The expiry is scaled from seconds to milliseconds, for example 3600 becomes
                    // 3,600,000.
                    subscription.expireTime = item.expireSeconds * 1000L;
                    list.add(subscription);
                    this.updateRecentPurchase(item);
                }
                else {
                    // The name is recorded before the consumed check, so a consumed order that is
                    // still listed survives the trimming below.
                    set.add(item.name);
                    if (consumedOrders.contains(item.name)) {
                        continue;
                    }
                    final com.appsflyer.PurchaseInfo purchase = new com.appsflyer.PurchaseInfo();
                    purchase.id = item.id;
                    purchase.orderId = item.name;
                    list2.add(purchase);
                }
            }
            // drop consumed orders that no longer appear in the item list
            final Iterator<String> iterator2 = consumedOrders.iterator();
            // For example, with consumed orders {A, B} and item names {B, C}, the set becomes {B}.
            // C is delivered as a purchase and B is skipped.
            while (iterator2.hasNext()) {
                if (!set.contains(iterator2.next())) {
                    iterator2.remove();
                }
            }
            // The set is saved even when nothing was removed.
            this.saveConsumedOrders(consumedOrders);
            Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
            evleMex.DeferredPainter.getInstance().onPurchases(list2);
            evleMex.DeferredPainter.getInstance().onSubscriptions(list);
        }
    }
    
    /**
     * Each recognised type maps to an index that selects a handler. A type whose hash matches but
     * whose text differs gets -1 and is ignored. A null type would throw on hashCode.
     */
    private void dispatchMessage(final dradaLio.ReceivedMessage message) {
        final String type = message.type;
        // match the type hash first, then the decoded type name
        int index;
        switch (type.hashCode()) {
            case -2143118239: {
                index = type.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[0], "")) ? 2 : -1;
                break;
            }
            case -181021032: {
                index = type.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[0], "")) ? 0 : -1;
                break;
            }
            case 1055950126: {
                index = type.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[0], "")) ? 1 : -1;
                break;
            }
            case 2058727989: {
                index = type.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[0], "")) ? 3 : -1;
                break;
            }
            default: {
                index = -1;
                break;
            }
        }
        switch (index) {
            case 0: {
                this.checkResponse(message);
                break;
            }
            case 1: {
                this.handleStatusResponse(message);
                break;
            }
            case 2: {
                this.pruneRecentPurchases(message.body);
                break;
            }
            case 3: {
                this.handleConsumeResponse(message);
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * The result of has is discarded, so the only work done is parsing the body. A parse failure
     * is swallowed.
     */
    private void checkResponse(final dradaLio.ReceivedMessage message) {
        try {
            new JSONObject(message.body).has(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
        }
        catch (JSONException ex) {}
    }
    
    /**
     * Reads an integer code from a nested object. Code 0 fires a tracker event, and any other code
     * is only logged. When the nested key is absent but a second key is present, that key's string
     * is logged instead. Every exception is swallowed, for example getInt on a non-numeric value.
     */
    private void handleStatusResponse(final dradaLio.ReceivedMessage message) {
        Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
        try {
            final JSONObject jsonObject = new JSONObject(message.body);
            if (jsonObject.has(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""))) {
                final JSONObject jsonObject2 = jsonObject.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
                if (jsonObject2.has(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""))) {
                    final int code = jsonObject2.getInt(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
                    Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + code);
                    if (code == 0) {
                        Tracker.sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), 1, true);
                    }
                }
            }
            else if (jsonObject.has(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""))) {
                Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + jsonObject.getString(SQ4huOo_painter.StringCipher.decrypt(new byte[0], "")));
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Code 200 fires a tracker event and removes the pending request named by a field of the
     * nested object. Code -1 removes it without tracking. Any other code leaves the request
     * pending, so retryPending will send it again. An empty or missing name removes nothing.
     */
    private void handleConsumeResponse(final dradaLio.ReceivedMessage message) {
        Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
        try {
            final JSONObject jsonObject = new JSONObject(message.body);
            if (jsonObject.has(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""))) {
                final JSONObject jsonObject2 = jsonObject.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
                if (jsonObject2.has(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""))) {
                    final int code = jsonObject2.getInt(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
                    if (code == 200) {
                        Tracker.sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), 1, true);
                        final String optString = jsonObject2.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), "");
                        if (!TextUtils.isEmpty(optString)) {
                            Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + code);
                            this.pendingRequests.remove(optString);
                        }
                    }
                    else if (code == -1) {
                        final String optString2 = jsonObject2.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), "");
                        if (!TextUtils.isEmpty(optString2)) {
                            Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + code);
                            this.pendingRequests.remove(optString2);
                        }
                    }
                    else {
                        Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + code);
                    }
                }
            }
            else if (jsonObject.has(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""))) {
                Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + jsonObject.getString(SQ4huOo_painter.StringCipher.decrypt(new byte[0], "")));
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Each entry is removed and then re-registered. registerPending puts it back under the key it
     * reads from the JSON, which is normally the same key, so the map ends with the same entries,
     * each sent once more. An entry whose JSON yields no key is dropped from the map.
     */
    private void retryPending() {
        if (this.pendingRequests != null && !this.pendingRequests.isEmpty()) {
            // iterate over a copy, since registerPending adds the request back
            final Iterator<Map.Entry<String, VerifyMessage>> iterator = new HashMap<String, VerifyMessage>(this.pendingRequests).entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<String, VerifyMessage> entry = iterator.next();
                this.pendingRequests.remove(entry.getKey());
                final VerifyMessage value = entry.getValue();
                Log.v(PurchaseManager.TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""));
                this.registerPending(value.data.purchaseJson, value.data.signature);
                // This removes the entry from the copy only; the live map was already changed
                // above.
                iterator.remove();
            }
        }
    }
    
    /**
     * Merges saved requests into the map, and a saved entry replaces an in-memory entry with the
     * same key. A missing or empty file, or a parse error, leaves the map unchanged.
     */
    private void loadPending() {
        try {
            final String file = garlaTix.AppUtils.loadFile(M1FDmH1_painter_2.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), true);
            if (!TextUtils.isEmpty(file)) {
                final HashMap<String, VerifyMessage> hashMap = GsonProvider.getGson().fromJson(file, new com.google.gson.reflect.TypeToken<HashMap<String, VerifyMessage>>() {}.getType());
                if (hashMap != null && !hashMap.isEmpty()) {
                    this.pendingRequests.putAll(hashMap);
                }
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Writes the whole map and then clears it, so while paused the pending requests exist only in
     * the file until onResume reloads them. If the write throws, the clear is skipped and the
     * entries stay in memory. Gson writes an empty map as {}, which is not empty text, so an empty
     * map still overwrites the file.
     */
    private void savePending() {
        try {
            if (this.pendingRequests != null) {
                final String json = GsonProvider.getGson().toJson(this.pendingRequests);
                if (!TextUtils.isEmpty(json)) {
                    garlaTix.AppUtils.saveFile(M1FDmH1_painter_2.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), json, true);
                    this.pendingRequests.clear();
                }
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * If the body parses and has a certain key, the method returns without pruning; an unparsable
     * body falls through and is pruned. Server time is fetched again for each item. A purchase
     * history query is issued only when at least one expired item was removed.
     */
    private void pruneRecentPurchases(final String s) {
        boolean removed = false;
        try {
            if (new JSONObject(s).has(SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""))) {
                return;
            }
        }
        catch (JSONException ex) {}
        final Iterator<Alnevio.NetOptConfig.Item> iterator = this.recentPurchases.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().expireSeconds * 1000L < TimeSyncManager.getInstance().getServerTime()) {
                iterator.remove();
                removed = true;
            }
        }
        if (removed) {
            BillingBridge.queryPurchaseHistory();
        }
    }
    
    /**
     * Pairs with onPause: requests saved and cleared on pause are merged back here.
     */
    public void onResume(final Activity activity) {
        this.loadPending();
    }
    
    public void onPause(final Activity activity) {
        this.savePending();
    }
}
