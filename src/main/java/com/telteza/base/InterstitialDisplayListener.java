package com.telteza.base;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.telteza.BELog;
import com.telteza.ads.Ads;

final class InterstitialDisplayListener implements AppLovinAdDisplayListener {

    final InterstitialAdapter owner;

    InterstitialDisplayListener(InterstitialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void adDisplayed(AppLovinAd ad) {
        BELog.d(owner.getName() + " adDisplayed");
        Ads.onCallback(13, 2, 21);
    }

    @Override
    public final void adHidden(AppLovinAd ad) {
        // Hiding ends the show. Ads is told first, then the unit's onClosed runs.
        BELog.d(owner.getName() + " adHidden");
        Ads.onCallback(13, 2, 50);
        owner.onClosed();
    }
}
