/*
 * Connects AdMob to the ads layer. onCreate first checks that the AdMob SDK class is present. It
 * then creates a rewarded unit and a native unit for each id that is set in the settings, and
 * refuses when neither id is set. The units ask getAdRequest for a fresh request each time.
 */
package com.telteza.base;

import com.google.android.gms.ads.AdRequest;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.ads.Ads;
import com.telteza.ads.AdsAdapter;

/**
 * AdMob: a rewarded video unit and a native unit, each created when its ad unit id is set.
 */
public class AdNetwork extends AdsAdapter {

    @Override
    public boolean onCreate(BEApplication app) {
        try {
            adNetwork = 1;
            // When the SDK class is absent, this throws, and the catch below turns that into
            // returning false.
            Class.forName("com.google.android.gms.ads.MobileAds");
            String rewardedId = Ads.getProperty("admob.rewarded.id");
            String nativeId = Ads.getProperty("admob.native.id");
            // A null id (key missing) and an empty id are both treated as not set.
            if (rewardedId != null && rewardedId.length() > 0) {
                rewardedVideo = new RewardedVideoAdapter(this, rewardedId, "");
            }
            if (nativeId != null && nativeId.length() > 0) {
                nativeAd = new NativeAdapter(this, nativeId, "");
            }
            if (rewardedVideo == null && nativeAd == null) {
                // Throwing here sends the no-id case through the same log-and-return-false path as
                // a missing SDK.
                throw new Exception("wrong config");
            }
            BELog.d(getName() + " AdsAdapter_AdMob.onCreate rewarded=" + rewardedId + " native=" + nativeId);
            return true;
        } catch (Exception err) {
            BELog.w(getName() + " AdsAdapter_AdMob.onCreate err: " + err.toString());
        }
        return false;
    }

    /**
     * Builds a new, empty AdRequest on every call, so each load gets its own request.
     */
    final AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
}
