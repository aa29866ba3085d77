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

        // A held ad that is not on screen is replaced, so it is destroyed.
        if (adapter.isReady()) {
            adapter.nativeAd.destroy();
        }
        adapter.nativeAd = unifiedNativeAd;
        adapter.onLoaded();
        Ads.onCallback(1, 5, 20);
    }
}
