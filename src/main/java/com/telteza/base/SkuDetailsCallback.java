/*
 * Receives the SkuDetails found for a queried SKU, or null when neither type query returned it.
 */
package com.telteza.base;

import com.android.billingclient.api.SkuDetails;

public interface SkuDetailsCallback {
    void onComplete(SkuDetails details);
}
