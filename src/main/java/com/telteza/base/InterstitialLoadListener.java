package com.telteza.base;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.telteza.BELog;
import com.telteza.ads.Ads;

final class InterstitialLoadListener implements AppLovinAdLoadListener {

    final InterstitialAdapter owner;

    InterstitialLoadListener(InterstitialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void adReceived(AppLovinAd ad) {
        BELog.d(owner.getName() + " adReceived");
        // The ad is stored before onLoaded, so it is already in place when onLoaded runs.
        owner.ad = ad;
        owner.onLoaded();
        Ads.onCallback(13, 2, 20);
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        BELog.d(owner.getName() + " failedToReceiveAd errorCode=" + AppLovinAdapter.describeError(errorCode));
        owner.onLoadFailed();
    }
}
