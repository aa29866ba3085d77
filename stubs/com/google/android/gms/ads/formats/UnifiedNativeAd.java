// Stand-in for Google Mobile Ads: the assets of a native ad (no network, no ad server).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    /** Null when the ad has no call to action. */
    public abstract String getCallToAction();

    /** Null when the ad has no icon. */
    public abstract Image getIcon();

    public abstract VideoController getVideoController();

    /** Releases what the ad holds; call it once the ad is no longer shown or kept. */
    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
