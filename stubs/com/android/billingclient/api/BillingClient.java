// Stand-in for Google Play Billing: a local store that answers unpaid (no Play Store).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Connects, owns nothing and knows no product; a billing flow ends with the user cancelling.
 * Only the "For tests" methods change that.
 */
public final class BillingClient {
    private final PurchasesUpdatedListener listener;
    private boolean connected;
    private final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private final List<Purchase> ownedPurchases = new ArrayList<>();
    private boolean subscriptionsSupported = true;
    private int nextFlowState = Purchase.PurchaseState.UNSPECIFIED_STATE;
    private int tokenCounter;

    /**
     * The context is ignored, and no Play Store service is bound.
     */
    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Connects and reports OK before returning, and never disconnects on its own; the real client
     * binds to the Play Store service and reports setup asynchronously.
     */
    public void startConnection(BillingClientStateListener l) {
        connected = true;
        l.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public boolean isReady() {
        return connected;
    }

    public void endConnection() {
        connected = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!connected) {
            return new Purchase.PurchasesResult(null);
        }
        List<Purchase> result = new ArrayList<>();
        for (Purchase p : ownedPurchases) {
            if (p.type.equals(skuType)) {
                result.add(p);
            }
        }
        return new Purchase.PurchasesResult(result);
    }

    public BillingResult isFeatureSupported(String feature) {
        if (FeatureType.SUBSCRIPTIONS.equals(feature) && !subscriptionsSupported) {
            return new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "feature not supported");
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        if (!connected) {
            l.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), null);
            return;
        }
        List<SkuDetails> result = new ArrayList<>();
        if (params.skusList != null) {
            for (String sku : params.skusList) {
                SkuDetails details = products.get(sku);
                if (details != null && details.getType().equals(params.type)) {
                    result.add(details);
                }
            }
        }
        l.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), result);
    }

    /**
     * No purchase screen appears. An owned SKU gives ITEM_ALREADY_OWNED; otherwise the state set
     * by the last markNextFlow call decides, and that state is cleared here. Cancellation is the
     * default. A paid item joins the owned list at once, and only the listener call is posted to
     * the main looper.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        SkuDetails details = params.skuDetails;
        int state = nextFlowState;
        nextFlowState = Purchase.PurchaseState.UNSPECIFIED_STATE;
        BillingResult result;
        List<Purchase> purchases = null;
        boolean owned = false;
        for (Purchase p : ownedPurchases) {
            if (p.sku.equals(details.getSku())) {
                owned = true;
                break;
            }
        }
        if (owned) {
            result = new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "item already owned");
        } else if (state == Purchase.PurchaseState.PURCHASED || state == Purchase.PurchaseState.PENDING) {
            Purchase purchase = new Purchase(details.getSku(), details.getType(), state, "token-" + (++tokenCounter));
            if (state == Purchase.PurchaseState.PURCHASED) {
                ownedPurchases.add(purchase);
            }
            result = new BillingResult(BillingResponseCode.OK, "");
            purchases = Collections.singletonList(purchase);
        } else {
            result = new BillingResult(BillingResponseCode.USER_CANCELED, "user canceled");
        }
        // The purchase screen is another activity: its result comes back later.
        final BillingResult outcome = result;
        final List<Purchase> outcomePurchases = purchases;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(outcome, outcomePurchases));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * Answers before returning, on the caller's thread, and does not check the connection; the
     * real client answers asynchronously.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) {
        Purchase purchase = findOwned(p.purchaseToken);
        if (purchase == null) {
            l.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "item not owned"));
            return;
        }
        purchase.acknowledged = true;
        l.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
    }

    /**
     * Answers synchronously, like acknowledgePurchase, and a consumed item leaves the owned list.
     */
    public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) {
        Purchase purchase = findOwned(p.purchaseToken);
        if (purchase == null) {
            l.onConsumeResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "item not owned"), p.purchaseToken);
            return;
        }
        ownedPurchases.remove(purchase);
        l.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), p.purchaseToken);
    }

    /** For tests: makes a product known to the store. */
    public void addProduct(String sku, String skuType, String title) {
        products.put(sku, new SkuDetails(sku, skuType, title));
    }

    /** For tests: the next billing flow ends paid. */
    public void markNextFlowPaid() {
        nextFlowState = Purchase.PurchaseState.PURCHASED;
    }

    /** For tests: the next billing flow ends with a pending payment. */
    public void markNextFlowPending() {
        nextFlowState = Purchase.PurchaseState.PENDING;
    }

    /** For tests: adds a purchased item the user already owns. */
    public void addOwnedPurchase(String sku, String skuType, boolean acknowledged) {
        Purchase purchase = new Purchase(sku, skuType, Purchase.PurchaseState.PURCHASED, "token-" + (++tokenCounter));
        purchase.acknowledged = acknowledged;
        ownedPurchases.add(purchase);
    }

    /** For tests: makes subscriptions supported or not. */
    public void setSubscriptionsSupported(boolean supported) {
        subscriptionsSupported = supported;
    }

    private Purchase findOwned(String token) {
        for (Purchase p : ownedPurchases) {
            if (p.purchaseToken.equals(token)) {
                return p;
            }
        }
        return null;
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";

        private FeatureType() {
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, and pending purchases come back whether or not it is called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
