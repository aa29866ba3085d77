package com.telteza.base;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telteza.BELog;
import com.telteza.ads.Ads;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows one unified native ad in a fixed-size frame over the activity content. adLayout is
 * non-null exactly while an ad is on screen, so at most one ad frame exists at a time.
 */
final class NativeAdapter extends com.telteza.ads.AdUnit {

    final AdNetwork adapter;

    private FrameLayout rootLayout;

    private ViewGroup adLayout;

    // The UnifiedNativeAd
    UnifiedNativeAd nativeAd;

    NativeAdapter(AdNetwork adapter, String adUnitId, String placementId) {
        super(adapter, 5, adUnitId, placementId);
        this.adapter = adapter;
    }

    /**
     * Must run before show, which adds the ad frame to rootLayout. The root layer covers the whole
     * content area.
     */
    @Override
    public final void init() {
        // create parent view
        rootLayout = new FrameLayout(App.getInstance().getActivity());
        App.getInstance().getActivity().addContentView(
                rootLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // begin loading the native ad
        load();
    }

    @Override
    public final void load() {
        super.load();
        AdLoader.Builder builder = new AdLoader.Builder(App.getInstance().getActivity(), getAdUnitId());
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new NativeAdEventListener(this)).build();
        // Exceptions from loadAd are logged and not rethrown.
        try {
            adLoader.loadAd(adapter.getAdRequest());
        } catch (Exception err) {
            BELog.e("", err);
        }
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param nativeAdView the view to be populated
     */
    private static void fillNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView nativeAdView) {
        // Set the media view.
        MediaView mediaView = nativeAdView.findViewById(ResourceIds.getId("ad_media"));
        // Every asset view is registered before setNativeAd is called below, so the ad view knows
        // which child shows which asset.
        nativeAdView.setMediaView(mediaView);

        // Set other ad assets.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(ResourceIds.getId("ad_headline")));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(ResourceIds.getId("ad_call_to_action")));
        nativeAdView.setIconView(nativeAdView.findViewById(ResourceIds.getId("ad_app_icon")));

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Hide the optional assets that the ad does not provide.
        if (nativeAd.getCallToAction() == null) {
            // INVISIBLE keeps the button's space in the layout. A missing icon below uses GONE and
            // gives its space up.
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        nativeAdView.setNativeAd(nativeAd);

        nativeAd.getVideoController();
    }

    @Override
    final public void show(int menuId, String tag) {
        // Does nothing while an ad is already shown or none is loaded, so repeated calls never
        // stack a second frame.
        if (adLayout == null) {
            if (nativeAd != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                App.getInstance().getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                adLayout = new FrameLayout(App.getInstance().getActivity());
                // The frame is 320 by 180 dp converted to pixels. At density 2.0 that is 640 by
                // 360 px.
                rootLayout.addView(adLayout, new ViewGroup.LayoutParams((int) (320 * displayMetrics.density), (int) (180 * displayMetrics.density)));
                adLayout.setBackgroundResource(android.R.color.white);
                // Inflated with no parent, then attached to adLayout.
                UnifiedNativeAdView nativeAdView = (UnifiedNativeAdView) App.getInstance().getActivity().getLayoutInflater().inflate(ResourceIds.getLayout("ad_unified"), null);
                fillNativeAdView(nativeAd, nativeAdView);
                adLayout.addView(nativeAdView);
                NativeFrame rootFrame = new NativeFrame(tag);
                Ads.setNativeViewFrame(adLayout, rootFrame, new int[]{ResourceIds.getId("ad_media")});
            }
        }
    }

    @Override
    public final void hide() {
        // The shown ad is destroyed. Clearing nativeAd keeps isReady false until the load that
        // onClosed posts delivers an ad.
        if (adLayout != null) {
            rootLayout.removeAllViews();
            adLayout = null;
            nativeAd.destroy();
            nativeAd = null;
            onClosed();
        }
    }

    @Override
    public final boolean isReady() {
        // True only for a loaded ad that is not currently on screen.
        return adLayout == null && nativeAd != null;
    }
}
