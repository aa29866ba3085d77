/*
 * Last step of pay: given the looked-up SkuDetails, it either ends the order with a failure code
 * or opens the Google Play purchase screen, whose result later arrives in
 * GooglePlayIab.onPurchasesUpdated.
 */
package com.telteza.base;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.telteza.BELog;

final class SkuDetailsLaunchListener implements SkuDetailsCallback {
    final GooglePlayIab iab;

    SkuDetailsLaunchListener(GooglePlayIab iab) {
        this.iab = iab;
    }

    @Override
    public final void onComplete(SkuDetails details) {
        // Null means neither the INAPP query nor the SUBS query returned the SKU, so the order
        // ends as 101-noproduct.
        if (details == null) {
            iab.completeOrder("101-noproduct", "Purchase failed. product info not exists.");
            return;
        }

        // Subscription items also need the device's billing to support subscriptions; INAPP items
        // skip this check.
        if (BillingClient.SkuType.SUBS.equals(details.getType())) {
            BillingResult billingResult = iab.billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                iab.completeOrder("102", "Purchase failed. Subscriptions is not available.");
                return;
            }
        }

        BELog.d("GooglePlayIab.launchBillingFlow sku=" + details.getSku());
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(details)
                .build();
        BillingResult billingResult = iab.billingClient.launchBillingFlow(App.getInstance().getActivity(), flowParams);
        // OK only means the purchase screen opened, and the order stays pending until
        // onPurchasesUpdated; any other code ends it as 103 with the code in the message.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            iab.completeOrder("103", "Purchase failed. " + billingResult.getDebugMessage() + "(" + billingResult.getResponseCode() + ")");
        }
    }
}
