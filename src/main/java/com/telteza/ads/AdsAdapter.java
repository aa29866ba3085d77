/*
 * Groups one network's units under the ad type codes, so Ads can ask it about a type without
 * knowing the network. A subclass's onCreate(app) fills the unit fields from the settings and
 * returns whether it can run. onCreate(activity) is a hook that runs before initialize. initialize
 * starts every unit that exists and has an id.
 */
package com.telteza.ads;

import com.telteza.BEActivity;
import com.telteza.BEApplication;

/**
 * One ad network: its code and its units, one per ad type (1 banner, 2 interstitial, 3 rewarded,
 * 5 native).
 */
public abstract class AdsAdapter {
    /**
     * The network code that this adapter's events carry. For example, the tests expect 13 for
     * AppLovin, 5 for Unity Ads and 1 for AdMob.
     */
    public int adNetwork;
    public int adops_num_caches;
    public AdUnit banner;
    public AdUnit interstitial;
    public AdUnit rewardedVideo;
    public AdUnit nativeAd;

    public String getName() {
        return getClass().getSimpleName();
    }

    /** Reads the settings and creates the units; false when the network cannot run. */
    public abstract boolean onCreate(BEApplication app);

    public void onCreate(BEActivity activity) {
    }

    public void initialize() {
        for (AdUnit unit : new AdUnit[]{banner, interstitial, rewardedVideo, nativeAd}) {
            // A unit with an empty id is skipped unless it allows an empty id. A null unit,
            // meaning the network does not offer that type, is skipped too.
            if (unit != null && (unit.getAdUnitId().length() > 0 || unit.allowsEmptyAdUnitId())) {
                unit.init();
            }
        }
    }

    /**
     * Any code other than 1, 2, 3 or 5 maps to null. isAvailable and isReady then return false,
     * and show and hide do nothing. For example, isReady(4) is false.
     */
    private AdUnit unit(int ad) {
        switch (ad) {
            case 1:
                return banner;
            case 2:
                return interstitial;
            case 3:
                return rewardedVideo;
            case 5:
                return nativeAd;
        }
        return null;
    }

    public boolean isAvailable(int ad) {
        return unit(ad) != null;
    }

    public boolean isReady(int ad) {
        AdUnit unit = unit(ad);
        return unit != null && unit.isReady();
    }

    public void showAd(int ad, int menuId, String tag) {
        AdUnit unit = unit(ad);
        if (unit != null) {
            unit.show(menuId, tag);
        }
    }

    public void hideAd(int ad) {
        AdUnit unit = unit(ad);
        if (unit != null) {
            unit.hide();
        }
    }
}
