/*
 * Joins the INAPP and SUBS detail queries for one SKU: each finished query lowers pending from 2,
 * and at zero the callback gets whatever the cache then holds for the SKU, which may be null.
 */
package com.telteza.base;

import com.android.billingclient.api.SkuDetails;

final class SkuQueryCounter {
    final SkuDetailsCache cache;
    private String sku;
    private int pending = 0;
    private SkuDetailsCallback callback;

    public SkuQueryCounter(SkuDetailsCache cache, String sku, SkuDetailsCallback callback) {
        this.cache = cache;
        this.sku = sku;
        this.callback = callback;
        this.pending = 2; // inapp and subs
    }

    public final void onQueryDone() {
        --this.pending;
        if (this.pending == 0) {
            SkuDetails skuDetails = cache.skuDetails.get(this.sku);
            this.callback.onComplete(skuDetails);
        }
    }
}
