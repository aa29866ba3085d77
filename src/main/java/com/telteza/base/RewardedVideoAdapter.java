package com.telteza.base;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

final class RewardedVideoAdapter extends com.telteza.ads.AdUnit {

    final AdNetwork adapter;

    RewardedVideoAd rewardedVideoAd;
    
    RewardedVideoAdapter(AdNetwork adapter, String adUnitId, String placementId) {
        super(adapter, 3, adUnitId, placementId);
        this.adapter = adapter;
    }
    
    /**
     * init must run before load or show, because load uses rewardedVideoAd without a null check.
     */
    @Override
    public final void init() {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(App.getInstance().getActivity());
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoEventListener(this));
        load();
    }

    /**
     * Does nothing unless an ad has finished loading.
     */
    @Override
    final public void show(int menuId, String tag) {
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    @Override
    public final void load() {
        super.load();
        rewardedVideoAd.loadAd(getAdUnitId(), adapter.getAdRequest());
    }

}
