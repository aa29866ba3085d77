package com.telteza.base;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.telteza.BELog;

/**
 * Playback events are only logged. percentViewed and fullyWatched go unused, and rewards depend
 * only on IncentivizedRewardListener.
 */
final class IncentivizedVideoListener implements AppLovinAdVideoPlaybackListener {

    final IncentivizedAdapter owner;

    IncentivizedVideoListener(IncentivizedAdapter owner) {
        this.owner = owner;
    }

    // Called when the video playback begins.

    @Override
    public final void videoPlaybackBegan(AppLovinAd ad) {
        BELog.d(owner.getName() + " videoPlaybackBegan");
    }

    // Called when the video playback ends.

    @Override
    public final void videoPlaybackEnded(AppLovinAd ad, double percentViewed, final boolean fullyWatched) {
        BELog.d(owner.getName() + " videoPlaybackEnded");
    }
}
