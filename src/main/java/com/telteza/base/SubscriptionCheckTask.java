/*
 * Runnable that refreshes subscriptions on the UI thread through GooglePlayIab.checkSubscription,
 * which does nothing while billing is not connected.
 */
package com.telteza.base;

final class SubscriptionCheckTask implements Runnable {
    final boolean enabled;
    final GooglePlayPartner partner;

    SubscriptionCheckTask(GooglePlayPartner partner, boolean enabled) {
        this.partner = partner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        partner.iab.checkSubscription();
    }
}
