package com.telteza.base;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.telteza.BELog;
import com.telteza.ads.Ads;

/**
 * Clicks are the only banner event this code reports to Ads.onCallback.
 */
final class BannerClickListener implements AppLovinAdClickListener {
    final AppLovinBannerAdapter owner;

    BannerClickListener(AppLovinBannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void adClicked(final AppLovinAd ad) {
        BELog.d(owner.getName() + " adClicked");
        Ads.onCallback(13, 1, 30);
    }
}
