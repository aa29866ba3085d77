/*
 * Runs Google Play purchases for a GooglePlayPartner, with at most one order in progress at a
 * time. init connects the BillingClient and registers this object as the purchase listener. pay
 * stores the order in currentOrder, shows progress, looks up the SKU details and launches the
 * billing flow. onPurchasesUpdated then sends the result to cancel, complete, consume or
 * subscription handling. Every way an order ends goes through cancelOrder, completeOrder or
 * succeedOrder, which clear currentOrder and dismiss the progress display.
 */
package com.telteza.base;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.telteza.BEActivity;
import com.telteza.BELog;

import java.util.ArrayList;
import java.util.List;

// Google Play Billing

public final class GooglePlayIab implements PurchasesUpdatedListener {
    private GooglePlayPartner partner;
    private SkuDetailsCache skuCache;
    /**
     * The one pending order: null when no purchase is in progress, and replaced by each pay call.
     */
    private PurchaseOrder currentOrder;
    /**
     * Package-visible so that SkuDetailsCache and SkuDetailsLaunchListener can query details and
     * launch the billing flow on the same connection.
     */
    BillingClient billingClient;

    GooglePlayIab(GooglePlayPartner partner) {
        this.partner = partner;
    }

    /**
     * billingClient is created in init, so this must run after init; the connection is ended only
     * when it is ready.
     */
    public final void onActivityDestroy() {
        BELog.d("GooglePlayIab.onActivityCreate");
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    public final void init(BEActivity activity) {
        BELog.d("GooglePlayIab.onActivityCreate");
        // PurchaseStore is set up before the client connects, because the setup callback and its
        // delayed task both write to it.
        PurchaseStore.init();
        skuCache = new SkuDetailsCache(this);
        // enablePendingPurchases lets the client deliver purchases in the PENDING state, which
        // processPurchases ends with code 201 and a message asking the user to retry after paying.
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingStateListener(this));
    }

    /**
     * cancelOrder, completeOrder and succeedOrder all need a non-null currentOrder; callers check
     * for one or run while an order is in progress.
     */
    private void cancelOrder() {
        currentOrder.cancel();
        currentOrder = null;
        PayProgress.dismiss();
    }

    public final void completeOrder(String stateCode, String msg) {
        currentOrder.finish(stateCode, msg);
        currentOrder = null;
        PayProgress.dismiss();
    }

    public final void succeedOrder() {
        currentOrder.succeed();
        currentOrder = null;
        PayProgress.dismiss();
    }

    /**
     * Needs a connected client; queryPurchases returns its result directly rather than through a
     * listener.
     */
    public final void updateSubscriptions() {
        BELog.d("GooglePlayIab.updateSubscriptions");
        com.android.billingclient.api.Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        List<com.android.billingclient.api.Purchase> activePurchases = new ArrayList<>();
        // A null result or list leaves activePurchases empty, so PurchaseStore is set to no
        // subscriptions and the end callback still fires.
        if (purchasesResult != null && purchasesResult.getPurchasesList() != null)
            for (com.android.billingclient.api.Purchase purchase : purchasesResult.getPurchasesList()) {
                boolean active = (purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED);
                BELog.d("GooglePlayIab.updateSubscriptions " + purchase.getSku() + " purchased=" + active + " acknowleged=" + purchase.isAcknowledged());
                if (active) {
                    activePurchases.add(purchase);
                    // The expire time is calculated as now + 3 days
                    long expireTime = System.currentTimeMillis() + 3 * 24 * 3600 * 1000;
                    // Unqualified Purchase is this package's class, not the billing library's,
                    // which is why the library type is always written fully qualified here.
                    Purchase.onSubscriptionUpdate(this.partner, purchase.getSku(), expireTime);
                    // The acknowledge response is only logged, so a purchase still unacknowledged
                    // shows up again and is acknowledged again on the next updateSubscriptions
                    // pass.
                    if (!purchase.isAcknowledged()) {
                        acknowledgePurchase(purchase);
                    }
                }
            }
        // The stored set is replaced with only the PURCHASED subscriptions, and the end signal
        // follows all of the per-SKU updates.
        PurchaseStore.setPurchases(activePurchases);
        Purchase.onSubscriptionUpdateEnd();
    }

    public final void checkSubscription() {
        // Covers a call before init or while disconnected; nothing is refreshed in that case.
        boolean ready = (billingClient != null && billingClient.isReady());
        BELog.d("GooglePlayIab.checkSubscription ready=" + ready);
        if (ready) {
            updateSubscriptions();
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<com.android.billingclient.api.Purchase> list) {
        BELog.d("GooglePlayIab.onPurchasesUpdated currentOrder=" + (currentOrder != null ? currentOrder.partnerGoodsId : "") + " result=" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage() + (list != null ? " count=" + list.size() : ""));
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                processPurchases(list);
                break;
            // A cancel that arrives while no order is pending is ignored.
            case BillingClient.BillingResponseCode.USER_CANCELED:
                if (currentOrder != null) {
                    cancelOrder();
                }
                break;
            // Relies on the details that pay cached for the SKU. For an INAPP item, the owned
            // INAPP purchases are read again so that a matching unacknowledged one is consumed; a
            // SUBS item just ends the order and refreshes subscriptions.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                if (currentOrder != null) {
                    SkuDetails skuDetails = skuCache.getSkuDetails(currentOrder.partnerGoodsId);
                    if (BillingClient.SkuType.INAPP.equals(skuDetails.getType())) {
                        com.android.billingclient.api.Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                        processPurchases(purchasesResult != null ? purchasesResult.getPurchasesList() : null);
                        return;
                    }

                    if (BillingClient.SkuType.SUBS.equals(skuDetails.getType())) {
                        completeOrder("200", null);
                        updateSubscriptions();
                    }
                }
                break;
            // Any other code ends a pending order, with the debug message and the numeric code in
            // brackets appended to the text.
            default:
                if (currentOrder != null) {
                    completeOrder("200", "Purchase failed. " + billingResult.getDebugMessage() + "(" + billingResult.getResponseCode() + ")");
                }
        }
    }

    private void processPurchases(List<com.android.billingclient.api.Purchase> purchases) {
        BELog.d("GooglePlayIab.processPurchasesForOrder count=" + (purchases != null ? purchases.size() : 0));
        if (purchases != null)
            for (com.android.billingclient.api.Purchase purchase : purchases) {
                // Once an order has been ended, currentOrder is null, so any later purchases in
                // the same list are treated as not current and skipped.
                boolean isCurrentOrder = (currentOrder != null && currentOrder.partnerGoodsId.equals(purchase.getSku()));
                boolean purchased = (purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED);
                BELog.d("GooglePlayIab.processPurchasesForOrder isCurrentOrder=" + isCurrentOrder + " sku=" + purchase.getSku() + " purchased=" + purchased + " acknowleged=" + purchase.isAcknowledged());
                if (!isCurrentOrder) {
                    // Do not handle history orders
                    continue;
                }
                // A state other than PURCHASED ends the order with 201: PENDING gets a message to
                // restart after payment, and any other state gets a generic failure.
                if (!purchased) {
                    completeOrder("201", purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PENDING ?
                                    "Purchase is pending, please restart the purchase after completing the payment." :
                                    "Purchase failed(201)."
                            );
                    continue;
                }
                // These details were cached when pay looked up the order's SKU.
                SkuDetails skuDetails = skuCache.getSkuDetails(currentOrder.partnerGoodsId);
                if (BillingClient.SkuType.INAPP.equals(skuDetails.getType())) {
                    // For INAPP, an acknowledged purchase counts as a duplicate (202) and is not
                    // consumed; otherwise it is consumed, and ConsumeRetryCallback ends the order
                    // as a success or as 203.
                    if (purchase.isAcknowledged()) {
                        completeOrder("202", "Purchase failed. The purchase is duplicated.");
                        continue;
                    }
                    consumePurchase(purchase, new ConsumeRetryCallback(this));
                } else if (BillingClient.SkuType.SUBS.equals(skuDetails.getType())) {
                    // For SUBS the order succeeds at once; the purchase is then added to the
                    // store, and updateSubscriptions acknowledges it and reports its expiry time.
                    succeedOrder();
                    PurchaseStore.addPurchase(purchase);
                    updateSubscriptions();
                }
            }
    }

    public final void pay(long oid, int goodsType, String goodsName, int coinNum, int countryId, String openId, String partnerGoodsId) {
        // Replaces any earlier order without ending it.
        currentOrder = new PurchaseOrder(oid, goodsType, goodsName, coinNum, countryId, openId, partnerGoodsId);

        Purchase.isSubscriptionGoods(goodsType);
        BELog.d("GooglePlayIab.pay goodsName=" + goodsName + " goodsIdForPartner=" + partnerGoodsId);
        // Progress is shown before the readiness check, so even the immediate not-available
        // failure is dismissed through completeOrder.
        PayProgress.show();
        if (!billingClient.isReady()) {
            completeOrder("100", "Purchase failed. Google Billing Service is not available.");
            return;
        }
        // SkuDetailsLaunchListener gets the cached or newly queried details and either launches
        // the billing flow or ends the order if none exist.
        skuCache.querySkuDetails(partnerGoodsId, new SkuDetailsLaunchListener(this));
    }

    private void acknowledgePurchase(com.android.billingclient.api.Purchase purchase) {
        boolean purchased = (purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED);
        BELog.d("GooglePlayIab.acknowledgePurchase sku=" + purchase.getSku() + " purchased=" + purchased + " acknowleged=" + purchase.isAcknowledged());
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeResponseHandler(this, purchase));
    }

    private void consumePurchase(com.android.billingclient.api.Purchase purchase, ConsumeCallback callback) {
        boolean purchased = (purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED);
        BELog.d("GooglePlayIab.consumePurchase sku=" + purchase.getSku() + " purchased=" + purchased + " acknowleged=" + purchase.isAcknowledged());
        ConsumeParams consumeParam = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        // Consuming makes an INAPP item purchasable again; the callback gets true only for an OK
        // response.
        billingClient.consumeAsync(consumeParam, new ConsumeResponseHandler(this, purchase, callback));
    }
}
