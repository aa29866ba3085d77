/*
 * Handles the Billing client's connection events for one GooglePlayIab. When setup succeeds it
 * refreshes subscriptions at once and schedules a purchase-store refresh five seconds later. A
 * failed setup or a disconnect is only logged, and no reconnect is attempted here.
 */
package com.telteza.base;

import android.os.Handler;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.telteza.BELog;

final class BillingStateListener implements BillingClientStateListener {
    final GooglePlayIab iab;

    BillingStateListener(GooglePlayIab iab) {
        this.iab = iab;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        BELog.d("GooglePlayIab onBillingSetupFinished result=" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            iab.updateSubscriptions();
            // new Handler() binds to the calling thread's Looper, so the delayed task runs on the
            // thread that received this callback; 5000 is the delay in milliseconds.
            new Handler().postDelayed(new BillingSetupDelayTask(this), 5000);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        BELog.d("GooglePlayIab onBillingServiceDisconnected");
    }
}
