// Stand-in for the AppLovin SDK: delivers a plain ad on request (no network, no ad server).
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/** A view that shows a plain dark-grey block once an ad has been loaded. */
public class AppLovinAdView extends View {
    private final AppLovinAdSize size;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdViewEventListener eventListener;
    private AppLovinAd ad;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        this.size = size;
        setOnClickListener(new ClickHandler());
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.loadListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        this.clickListener = listener;
    }

    public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
        this.eventListener = listener;
    }

    public void loadNextAd() {
        AppLovinSdk.getInstance(getContext()).getAdService().loadNextAd(size, new LoadHandler());
    }

    private final class LoadHandler implements AppLovinAdLoadListener {
        @Override
        public void adReceived(AppLovinAd received) {
            ad = received;
            // Paints a dark-grey block 50 dp high instead of showing the ad's content, and reports
            // it as displayed at once, whether or not the view is on screen.
            setBackgroundColor(Color.DKGRAY);
            setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
            if (loadListener != null) {
                loadListener.adReceived(received);
            }
            if (displayListener != null) {
                displayListener.adDisplayed(received);
            }
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            if (loadListener != null) {
                loadListener.failedToReceiveAd(errorCode);
            }
        }
    }

    private final class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A click opens nothing here; it only reports the click and leaving the app to the
            // listeners.
            if (ad == null) {
                return;
            }
            if (clickListener != null) {
                clickListener.adClicked(ad);
            }
            if (eventListener != null) {
                eventListener.adLeftApplication(ad, AppLovinAdView.this);
            }
        }
    }
}
