package com.telteza.base;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.telteza.BELog;

/**
 * Fullscreen, leave-application and display-error events are only logged. A display failure does
 * not call onLoadFailed, so it leaves the unit's state unchanged.
 */
final class BannerViewEventListener implements AppLovinAdViewEventListener {
    final AppLovinBannerAdapter owner;

    BannerViewEventListener(AppLovinBannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void adClosedFullscreen(final AppLovinAd ad, final AppLovinAdView adView) {
        BELog.d(owner.getName() + " adClosedFullscreen");
    }

    @Override
    public final void adFailedToDisplay(final AppLovinAd ad, final AppLovinAdView adView, final AppLovinAdViewDisplayErrorCode code) {
        BELog.d(owner.getName() + " adFailedToDisplay error=" + code);
    }

    @Override
    public final void adLeftApplication(final AppLovinAd ad, final AppLovinAdView adView) {
        BELog.d(owner.getName() + " adLeftApplication");
    }

    @Override
    public final void adOpenedFullscreen(final AppLovinAd ad, final AppLovinAdView adView) {
        BELog.d(owner.getName() + " adOpenedFullscreen");
    }
}
