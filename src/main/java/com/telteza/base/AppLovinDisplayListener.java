/*
 * Passes AppLovin display events for an IncentivizedAdapter to Ads.onCallback after logging each
 * one, and a hide event also tells the adapter that the ad has closed.
 */
package com.telteza.base;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.telteza.BELog;
import com.telteza.ads.Ads;

final class AppLovinDisplayListener implements AppLovinAdDisplayListener {
    final IncentivizedAdapter adapter;

    AppLovinDisplayListener(IncentivizedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void adDisplayed(AppLovinAd appLovinAd) {
        BELog.d(adapter.getName() + " adDisplayed");
        Ads.onCallback(13, 3, 21);
    }

    @Override
    public final void adHidden(AppLovinAd appLovinAd) {
        BELog.d(adapter.getName() + " adHidden");
        // Ads receives the hide callback before the adapter's close handling runs.
        Ads.onCallback(13, 3, 50);
        adapter.onClosed();
    }
}
