package com.telteza.base;

import com.telteza.BELog;
import com.telteza.ads.Ads;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final NativeAdapter adapter;

    NativeAdLoadedListener(NativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        BELog.d(adapter.getName() + " onUnifiedNativeAdLoaded ");

        // onLoaded runs before nativeAd is assigned, so code reacting to it synchronously still
        // sees the previous value.
        adapter.onLoaded();
        Ads.onCallback(1, 5, 20);

        adapter.nativeAd = unifiedNativeAd;
    }
}
