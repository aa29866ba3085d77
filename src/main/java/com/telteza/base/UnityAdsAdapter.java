/*
 * Plugs Unity Ads into the AdsAdapter framework for ad types 2 and 3. onCreate reads the app id
 * from the uadAppId ad property and reports failure if the Unity class or the id is missing;
 * initialize then starts Unity on the UI thread through UnityInitTask. Readiness checks and
 * showing map each ad type to its placement, and UnityAdsListener maps placements back to types
 * when it reports events.
 */
package com.telteza.base;

import android.os.Handler;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.ads.AdsAdapter;
import com.telteza.ads.Ads;
import com.unity3d.ads.UnityAds;

public class UnityAdsAdapter extends AdsAdapter {
    private Handler handler = new Handler();

    private String appId;
    private String videoPlacement = "video";
    private String rewardedPlacement = "rewardedVideo";
    private static String debugFlag;

    // Ad type 2 uses the video placement, ad type 3 the rewarded video placement
    @Override
    public boolean isAvailable(int ad) {
        switch (ad) {
            case 2:
            case 3:
                return (appId != null && appId.length() > 0);
        }
        return false;
    }

    @Override
    public boolean onCreate(BEApplication app) {
        try {
            // adops_num_caches is set before the checks, so it stays 5 even when onCreate returns
            // false.
            adops_num_caches = 5;
            Class.forName("com.unity3d.ads.UnityAds");
            // If getProperty returns null, the length call throws NullPointerException, and an
            // empty id throws the config exception; the catch turns both into a false return.
            appId = Ads.getProperty("uadAppId");
            if (appId.length() == 0)
                throw new Exception("wrong config");
            BELog.d(getName() + " AdsAdapter_Unity.onCreate appId=" + appId);
        } catch (Exception e) {
            BELog.w(getName() + " AdsAdapter_Unity.onCreate err: " + e.toString());
            return false;
        }
        return true;
    }

    @Override
    public void initialize() {
        BELog.d(getName() + " initialize " + appId);
        // Debug mode is turned on only when debugFlag is non-null.
        if (debugFlag != null) {
            UnityAds.setDebugMode(true);
        }
        App.getInstance().getActivity().runOnUiThread(new UnityInitTask(this));
    }

    final void initUnity() {
        // Skips initialization when onCreate left no app id, so UnityAds is never started without
        // one.
        if (appId == null || appId.length() == 0)
            return;
        UnityAds.initialize(App.getInstance().getActivity(), appId, new UnityAdsListener(this));
    }

    @Override
    public boolean isReady(int ad) {
        switch (ad) {
            case 2:
                return UnityAds.isReady(videoPlacement);
            case 3:
                return UnityAds.isReady(rewardedPlacement);
        }
        return false;
    }

    @Override
    public void showAd(int ad, int menuId, String tag) {
        switch (ad) {
            // Nothing is shown when the placement is not ready, and SDK exceptions are logged
            // instead of passed on; other ad types are ignored.
            case 2:
                try {
                    if (UnityAds.isReady(videoPlacement))
                        UnityAds.show(App.getInstance().getActivity(), videoPlacement);
                } catch (Exception e) {
                    BELog.e("", e);
                }
                break;
            case 3:
                try {
                    if (UnityAds.isReady(rewardedPlacement))
                        UnityAds.show(App.getInstance().getActivity(), rewardedPlacement);
                } catch (Exception e) {
                    BELog.e("", e);
                }
        }
    }

    @Override
    public void onCreate(BEActivity activity) {
    }

    @Override
    public void hideAd(int ad) {
    }

    final int placementToType(String placement) {
        // Any placement other than the rewarded one, including the video placement or an unknown
        // name, maps to type 2.
        return rewardedPlacement.equals(placement) ? 3 : 2;
    }
}
