package com.telteza.base;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.telteza.BELog;

/**
 * Display and hide events are only logged. They change no unit state and send no callback.
 */
final class BannerDisplayListener implements AppLovinAdDisplayListener {
    final AppLovinBannerAdapter owner;

    BannerDisplayListener(AppLovinBannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void adDisplayed(final AppLovinAd ad) {
        BELog.d(owner.getName() + " adDisplayed");
    }

    @Override
    public final void adHidden(final AppLovinAd ad) {
        BELog.d(owner.getName() + " adHidden");
    }
}
