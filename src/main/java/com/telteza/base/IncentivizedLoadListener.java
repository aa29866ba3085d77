package com.telteza.base;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.telteza.BELog;
import com.telteza.ads.Ads;

final class IncentivizedLoadListener implements AppLovinAdLoadListener {

    final IncentivizedAdapter owner;

    IncentivizedLoadListener(IncentivizedAdapter owner) {
        this.owner = owner;
    }

    /**
     * The received ad is not kept. show uses the owner's preloaded interstitial.
     */
    @Override
    public final void adReceived(AppLovinAd ad) {
        BELog.d(owner.getName() + " adReceived");
        owner.onLoaded();
        Ads.onCallback(13, 3, 20);
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        BELog.d(owner.getName() + " failedToReceiveAd errorCode=" + AppLovinAdapter.describeError(errorCode));
        owner.onLoadFailed();
    }
}
