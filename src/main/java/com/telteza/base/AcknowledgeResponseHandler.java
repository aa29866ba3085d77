/*
 * Receives the Billing client's answer to an acknowledge request for one purchase and only logs
 * the SKU, the response code and the debug message. It changes no order or store state, so an
 * acknowledgement that fails leaves nothing else changed.
 */
package com.telteza.base;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.telteza.BELog;

final class AcknowledgeResponseHandler implements AcknowledgePurchaseResponseListener {
    final GooglePlayIab iab;
    final Purchase purchase;

    AcknowledgeResponseHandler(GooglePlayIab iab, Purchase purchase) {
        this.iab = iab;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BELog.d("GooglePlayIab.acknowledgePurchase sku=" + purchase.getSku() + " result=" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
    }
}
