package com.telteza.base;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

final class InterstitialAdapter extends com.telteza.ads.AdUnit {

    final AppLovinAdapter owner;

    // Reference to an interstitial
    AppLovinAd ad;

    InterstitialAdapter(AppLovinAdapter owner) {
        super(owner, 2, "", "");
        this.owner = owner;
    }

    @Override
    final public void show(int menuId, String tag) {
        // Both checks are needed: load clears ad, while loaded comes from the base unit. Each show
        // builds a new dialog with fresh listeners.
        if (ad != null && loaded) {
            AppLovinInterstitialAdDialog interstitial = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(App.getInstance().getActivity()), App.getInstance().getActivity());
            interstitial.setAdDisplayListener(new InterstitialDisplayListener(this));
            interstitial.setAdClickListener(new InterstitialClickListener(this));
            interstitial.showAndRender(ad);
        }
    }

    /**
     * This unit was created with an empty id and needs none.
     */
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
        // Cleared first so show cannot render the previous ad while this request is pending.
        ad = null;
        AppLovinSdk.getInstance(App.getInstance().getActivity()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new InterstitialLoadListener(this));
    }
}
