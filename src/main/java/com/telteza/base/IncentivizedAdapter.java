package com.telteza.base;

import com.applovin.adview.AppLovinIncentivizedInterstitial;

/**
 * Rewarded unit backed by an incentivized interstitial. Reward, playback, display and click events
 * arrive through listeners passed at show time.
 */
final class IncentivizedAdapter extends com.telteza.ads.AdUnit {

    final AppLovinAdapter owner;

    // Reference to an interstitial
    private AppLovinIncentivizedInterstitial interstitial;

    IncentivizedAdapter(AppLovinAdapter owner) {
        super(owner, 3, "", "");
        this.owner = owner;
    }

    @Override
    final public void show(int menuId, String tag) {
        // Does nothing until the base unit reports the preload finished. All four listeners are
        // created fresh for each show.
        if (interstitial != null && loaded) {
            IncentivizedRewardListener rewardListener = new IncentivizedRewardListener(this);
            IncentivizedVideoListener videoListener = new IncentivizedVideoListener(this);
            AppLovinDisplayListener displayListener = new AppLovinDisplayListener(this);
            AppLovinClickListener clickListener = new AppLovinClickListener(this);
            interstitial.show(App.getInstance().getActivity(), rewardListener, videoListener, displayListener, clickListener);
        }
    }

    @Override
    public final boolean allowsEmptyAdUnitId() {
        return true;
    }

    @Override
    public final void init() {
        load();
    }

    @Override
    public final void load() {
        super.load();
        // Create a new incentivized interstitial and preload its content
        interstitial = AppLovinIncentivizedInterstitial.create(App.getInstance().getActivity());
        // Each load replaces the previous interstitial, so only the latest preload can be shown.
        interstitial.preload(new IncentivizedLoadListener(this));
    }
}
