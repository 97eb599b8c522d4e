// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing, with names from versions 4 to 7
// that the app mixes): a store on this device that sells nothing. Connecting succeeds; every product the app asks
// for is listed (see ProductDetails, SkuDetails); every purchase flow ends unpaid (USER_CANCELED), so purchase
// queries find nothing. Nothing here sets purchasesPaid: only test code (in this package) may switch purchases to paid.
// Results reach the listeners on the main thread, as with the library.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** False in the program; only test code in this package sets it, to make purchase flows end paid. */
    static boolean purchasesPaid;
    /** Purchases not yet consumed, and every purchase made: the store's record, shared by all clients. */
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<Purchase> history = new ArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * Builds without checks; the library's build throws IllegalArgumentException when no
         * purchases-updated listener was set or pending purchases were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Connects at once and always reports OK, and isReady is already true before the callback
     * runs; the library binds to the Play service, can report other codes and can call
     * onBillingServiceDisconnected, which this stub never calls.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    BillingResult result() {
        return ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected");
    }

    /**
     * Ignores the activity and shows no purchase screen, and only the first product in the list is
     * bought; the library opens Play's purchase screen for the products.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult launched = result();
        if (launched.getResponseCode() != BillingResponseCode.OK) return launched;
        String productId = params.skuDetails != null ? params.skuDetails.getSku()
                : params.productDetailsParamsList.get(0).productDetails.getProductId();
        String type = params.skuDetails != null ? params.skuDetails.type
                : params.productDetailsParamsList.get(0).productDetails.productType;
        main.post(() -> {
            if (listener == null) return;
            Purchase purchase = pay(context.getPackageName(), productId, type);
            if (purchase == null) listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Not paid"), null);
            else listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(List.of(purchase)));
        });
        return launched;
    }

    private static synchronized Purchase pay(String packageName, String productId, String type) {
        if (!purchasesPaid) return null;
        try {
            int n = history.size() + 1;
            Purchase purchase = new Purchase(new JSONObject().put("orderId", "GPA.TEST-" + n)
                    .put("packageName", packageName).put("productIds", new JSONArray().put(productId))
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("purchaseToken", "test-token-" + n).put("acknowledged", false)
                    .put("autoRenewing", ProductType.SUBS.equals(type)).put("type", type).toString(), "");
            owned.add(purchase);
            history.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        BillingResult result = result();
        List<ProductDetails> list = new ArrayList<>();
        if (ready) for (QueryProductDetailsParams.Product p : params.productList) list.add(new ProductDetails(p.productId, p.productType));
        main.post(() -> responseListener.onProductDetailsResponse(result, list));
    }

    List<SkuDetails> skuDetails(SkuDetailsParams params) {
        List<SkuDetails> list = new ArrayList<>();
        if (ready) for (String sku : params.skus) list.add(new SkuDetails(sku, params.type));
        return list;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        BillingResult result = result();
        List<Purchase> list = ready ? ofType(owned, params.productType) : new ArrayList<>();
        main.post(() -> responseListener.onQueryPurchasesResponse(result, list));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener responseListener) {
        BillingResult result = result();
        List<PurchaseHistoryRecord> list = new ArrayList<>();
        try {
            if (ready) for (Purchase p : ofType(history, params.productType)) list.add(new PurchaseHistoryRecord(p.getOriginalJson(), p.getSignature()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> responseListener.onPurchaseHistoryResponse(result, list));
    }

    private static synchronized List<Purchase> ofType(List<Purchase> purchases, String type) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : purchases) if (p.json.optString("type").equals(type)) list.add(p);
        return list;
    }

    /** Consumes an owned purchase; the answer's token is null when there is none with that token. */
    static synchronized String consume(ConsumeParams params) {
        for (Purchase p : owned) {
            if (p.getPurchaseToken().equals(params.purchaseToken)) {
                owned.remove(p);
                return params.purchaseToken;
            }
        }
        return null;
    }
}
