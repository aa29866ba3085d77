/*
 * Caches SkuDetails by SKU for GooglePlayIab. A cached entry answers a query at once. Otherwise
 * the SKU is queried twice, once as INAPP and once as SUBS, since its type is unknown in advance.
 * A shared SkuQueryCounter then delivers the cached result, or null, after both answers have
 * arrived.
 */
package com.telteza.base;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.telteza.BELog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SkuDetailsCache {
    /**
     * Filled only by SkuDetailsResponseHandler and never emptied; getSkuDetails returns null for a
     * SKU that has not been found yet.
     */
    Map<String, SkuDetails> skuDetails;
    final GooglePlayIab iab;

    SkuDetailsCache(GooglePlayIab iab) {
        this.iab = iab;

        this.skuDetails = new HashMap<>();
    }

    public final SkuDetails getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }

    public final void querySkuDetails(String sku, SkuDetailsCallback listener) {
        BELog.d("GooglePlayIab.querySkuDetails sku=" + sku);
        SkuDetails skuDetail = this.skuDetails.get(sku);
        // A cache hit calls the listener synchronously, before querySkuDetails returns.
        if (skuDetail != null) {
            listener.onComplete(skuDetail);
            return;
        }
        List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        String[] skuTypes = new String[]{BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS};
        SkuQueryCounter queryCounter = new SkuQueryCounter(this, sku, listener);
        for (String skuType : skuTypes) {
            SkuDetailsParams skuQuery = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(skuType)
                    .build();
            SkuDetailsResponseListener skuDetailsResponse = new SkuDetailsResponseHandler(this, skuType, queryCounter);
            iab.billingClient.querySkuDetailsAsync(skuQuery, skuDetailsResponse);
        }
    }
}
