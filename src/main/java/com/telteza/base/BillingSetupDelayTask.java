/*
 * Runnable posted after billing setup succeeds; when it runs, it refreshes the stored purchases
 * through PurchaseStore.updatePurchases.
 */
package com.telteza.base;

final class BillingSetupDelayTask implements Runnable {
    final BillingStateListener stateListener;

    BillingSetupDelayTask(BillingStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public final void run() {
        PurchaseStore.updatePurchases();
    }
}
