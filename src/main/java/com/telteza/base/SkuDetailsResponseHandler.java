/*
 * Handles one of the two type-specific SKU detail queries: on an OK response it stores every
 * returned detail in the cache, keyed by SKU, and then counts the query as done.
 */
package com.telteza.base;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.telteza.BELog;

import java.util.List;

final class SkuDetailsResponseHandler implements SkuDetailsResponseListener {
    final SkuDetailsCache cache;
    final String skuType;
    final SkuQueryCounter counter;

    SkuDetailsResponseHandler(SkuDetailsCache cache, String skuType, SkuQueryCounter counter) {
        this.cache = cache;
        this.skuType = skuType;
        this.counter = counter;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        BELog.d("GooglePlayIab.querySkuDetails type=" + skuType + " result=" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        // An error or a null list stores nothing, so a SKU that exists only as the other type is
        // still found by the other query.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (SkuDetails detail : list) {
                BELog.d("GooglePlayIab.querySkuDetails sku=" + detail.getSku() + " " + detail.getType() + " " + detail.getTitle());
                cache.skuDetails.put(detail.getSku(), detail);
            }
        }
        // Runs after success and failure alike, so the counter always reaches zero and the waiting
        // callback fires.
        counter.onQueryDone();
    }
}
