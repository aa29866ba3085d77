package com.telteza.base;

import com.telteza.BELog;
import com.telteza.ads.Ads;
import com.google.android.gms.ads.AdListener;

/**
 * Forwards click, close and open events to Ads.onCallback. Impression, leave-application and load
 * events are only logged.
 */
final class NativeAdEventListener extends AdListener {

    final NativeAdapter adapter;

    NativeAdEventListener(NativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked() {
        BELog.d(adapter.getName() + " onAdClicked ");
        Ads.onCallback(1, 5, 30);
    }

    @Override
    public final void onAdClosed() {
        BELog.d(adapter.getName() + " onAdClosed ");
        Ads.onCallback(1, 5, 31);
    }

    /**
     * Load failures go to the adapter. Load success reaches it through NativeAdLoadedListener, not
     * onAdLoaded.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        BELog.d(adapter.getName() + " onAdFailedToLoad errorCode=" + errorCode);
        adapter.onLoadFailed();
    }

    @Override
    public final void onAdImpression() {
        BELog.d(adapter.getName() + " onAdImpression ");
    }

    @Override
    public final void onAdLeftApplication() {
        BELog.d(adapter.getName() + " onAdLeftApplication ");
    }

    @Override
    public final void onAdLoaded() {
        BELog.d(adapter.getName() + " onAdLoaded ");
    }

    @Override
    public final void onAdOpened() {
        BELog.d(adapter.getName() + " onAdOpened ");
        Ads.onCallback(1, 5, 21);
    }

}
