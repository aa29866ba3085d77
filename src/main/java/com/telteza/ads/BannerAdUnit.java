/*
 * Holds a banner in a full-width frame fixed to the bottom of the activity's content, hidden at
 * first. Subclasses call createContainer and put the network's banner view inside it. show and
 * hide only switch the frame's visibility, and leave the loaded state unchanged.
 */
package com.telteza.ads;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telteza.BEApplication;

/**
 * A banner shown in a frame along the bottom of the activity, hidden until shown.
 */
public abstract class BannerAdUnit extends AdUnit {
    protected FrameLayout container;

    protected BannerAdUnit(AdsAdapter adapter, String adUnitId, String placementId) {
        super(adapter, 1, adUnitId, placementId);
    }

    /**
     * This needs the activity to be registered already, so it can only work once
     * BEActivity.onCreate has called setActivity.
     */
    protected void createContainer() {
        container = new FrameLayout(BEApplication.getApp().getActivity());
        container.setVisibility(View.GONE);
        BEApplication.getApp().getActivity().addContentView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void show(int menuId, String tag) {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        container.setVisibility(View.GONE);
    }
}
