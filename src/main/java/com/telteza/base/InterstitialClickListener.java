package com.telteza.base;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.telteza.BELog;

/**
 * Interstitial clicks are only logged. Unlike banner clicks, they send nothing to Ads.onCallback.
 */
final class InterstitialClickListener implements AppLovinAdClickListener {

    final InterstitialAdapter owner;

    InterstitialClickListener(InterstitialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void adClicked(AppLovinAd ad) {
        BELog.d(owner.getName() + " adClicked");
    }
}
