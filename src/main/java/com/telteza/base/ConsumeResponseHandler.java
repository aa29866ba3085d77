/*
 * Turns the Billing client's consume response into a ConsumeCallback result. It logs the
 * purchase's SKU with the response, then reports success only when the response code is OK.
 */
package com.telteza.base;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.telteza.BELog;

final class ConsumeResponseHandler implements ConsumeResponseListener {
    final GooglePlayIab iab;
    final Purchase purchase;
    final ConsumeCallback callback;

    ConsumeResponseHandler(GooglePlayIab iab, Purchase purchase, ConsumeCallback callback) {
        this.iab = iab;
        this.purchase = purchase;
        this.callback = callback;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        BELog.d("GooglePlayIab.consumePurchase sku=" + purchase.getSku() + " result=" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        // Every code other than OK, such as USER_CANCELED or SERVICE_DISCONNECTED, counts as
        // failure, and the callback is invoked once for each response.
        boolean success = (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK);
        callback.onComplete(success);
    }
}
