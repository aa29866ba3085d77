/*
 * Passes Unity Ads playback events to Ads.onCallback, turning each placement name into an ad type
 * through UnityAdsAdapter.placementToType; ready and error events are only logged.
 */
package com.telteza.base;

import com.telteza.BELog;
import com.telteza.ads.Ads;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

final class UnityAdsListener implements IUnityAdsListener {
    final UnityAdsAdapter adapter;

    UnityAdsListener(UnityAdsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onUnityAdsReady(String placement) {
        BELog.d(adapter.getName() + " onUnityAdsReady " + placement);
    }

    @Override
    public final void onUnityAdsStart(String placement) {
        BELog.d(adapter.getName() + " onRewardedVideoStarted " + placement);
        Ads.onCallback(5, adapter.placementToType(placement), 21);
    }

    @Override
    public final void onUnityAdsFinish(String placement, UnityAds.FinishState state) {
        BELog.d(adapter.getName() + " onUnityAdsFinish " + placement);
        // A completed view sends an extra callback before the common one, so a skipped or failed
        // view gets only the final callback and a completed one gets both, in that order.
        if (state == UnityAds.FinishState.COMPLETED)
            Ads.onCallback(5, adapter.placementToType(placement), 52);
        Ads.onCallback(5, adapter.placementToType(placement), 50);
    }

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        BELog.d(adapter.getName() + " onUnityAdsError error:" + error + " " + message);
    }
}
