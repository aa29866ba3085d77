package com.telteza.base;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.telteza.BELog;

/**
 * Reports banner load results to the owning unit. Failure codes are logged with their AppLovin
 * names through describeError.
 */
final class BannerLoadListener implements AppLovinAdLoadListener {
    final AppLovinBannerAdapter owner;

    BannerLoadListener(AppLovinBannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void adReceived(final AppLovinAd ad) {
        BELog.d(owner.getName() + " adReceived");
        owner.onLoaded();
    }

    @Override
    public final void failedToReceiveAd(final int errorCode) {
        BELog.d(owner.getName() + " failedToReceiveAd errorCode=" + AppLovinAdapter.describeError(errorCode));
        owner.onLoadFailed();
    }
}
