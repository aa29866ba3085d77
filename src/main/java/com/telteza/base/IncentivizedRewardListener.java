package com.telteza.base;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.telteza.BELog;
import com.telteza.ads.Ads;

import java.util.Map;

/**
 * Only a verified reward is reported to Ads. Declines, quota limits, rejections and failed
 * validation are just logged, so no reward follows them.
 */
final class IncentivizedRewardListener implements AppLovinAdRewardListener {

    final IncentivizedAdapter owner;

    IncentivizedRewardListener(IncentivizedAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void userDeclinedToViewAd(AppLovinAd ad) {
        BELog.d(owner.getName() + " userDeclinedToViewAd");
    }

    @Override
    public final void userOverQuota(AppLovinAd ad, Map response) {
        BELog.d(owner.getName() + " userOverQuota");
    }

    @Override
    public final void userRewardRejected(AppLovinAd ad, Map response) {
        BELog.d(owner.getName() + " userRewardRejected");
    }

    @Override
    public final void userRewardVerified(AppLovinAd ad, Map response) {
        BELog.d(owner.getName() + " userRewardVerified");
        Ads.onCallback(13, 3, 52);
    }

    @Override
    public final void validationRequestFailed(AppLovinAd ad, int code) {
        BELog.d(owner.getName() + " validationRequestFailed code: " + code);
    }
}
