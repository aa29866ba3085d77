package com.telteza.base;

import com.telteza.BELog;
import com.telteza.ads.Ads;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

final class RewardedVideoEventListener implements RewardedVideoAdListener {

    final RewardedVideoAdapter adapter;

    RewardedVideoEventListener(RewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Reward type and amount are only logged. Only the event code reaches Ads.
     */
    @Override
    public final void onRewarded(RewardItem rewardItem) {
        BELog.d(adapter.getName() + " onRewarded! currency: " + rewardItem.getType() + "  amount: " + rewardItem.getAmount());
        Ads.onCallback(1, 3, 52);
    }

    // Called when the ad is closed.
    @Override
    public final void onRewardedVideoAdClosed() {
        BELog.d(adapter.getName() + " onRewardedVideoAdClosed");
        // Ads hears of the close before the unit's own onClosed runs.
        Ads.onCallback(1, 3, 50);
        adapter.onClosed();
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int errorCode) {
        BELog.d(adapter.getName() + " onRewardedVideoAdFailedToLoad errorCode=" + errorCode);
        adapter.onLoadFailed();
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
        // Code to be executed when the user has left the app.
        BELog.d(adapter.getName() + " onRewardedVideoAdLeftApplication");
        Ads.onCallback(1, 3, 30);
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        BELog.d(adapter.getName() + " onRewardedVideoAdLoaded");
        adapter.onLoaded();
    }

    @Override
    public final void onRewardedVideoAdOpened() {
        BELog.d(adapter.getName() + " onRewardedVideoAdOpened");
        Ads.onCallback(1, 3, 21);
    }

    /**
     * Completion alone reports nothing. The reward comes through onRewarded.
     */
    @Override
    public final void onRewardedVideoCompleted() {
        BELog.d(adapter.getName() + " onRewardedVideoCompleted");
    }

    // Called when ad starts to play.
    @Override
    public final void onRewardedVideoStarted() {
        BELog.d(adapter.getName() + " onRewardedVideoStarted");
        Ads.onCallback(1, 3, 22);
    }

}
