// Stand-in for Google Mobile Ads: the plain native ad AdLoader delivers (headline, button text, blue icon).
package com.google.android.gms.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class PlainNativeAd extends UnifiedNativeAd {

    private final String headline;
    private final Image icon;
    private final VideoController videoController = new VideoController();

    PlainNativeAd(String adUnitId) {
        this.headline = "Ad: " + adUnitId;
        // A plain blue square placeholder.
        final Drawable drawable = new ColorDrawable(Color.rgb(33, 150, 243));
        this.icon = new Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public Image getIcon() {
        return icon;
    }

    @Override
    public VideoController getVideoController() {
        return videoController;
    }

    /** A plain ad holds nothing outside this object. */
    @Override
    public void destroy() {
    }
}
