// Stand-in for the AppLovin SDK: delivers a plain ad on request (no network, no ad server).
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

/** Rewarded ad: one show per preload, always watched to the end and rewarded. */
public final class AppLovinIncentivizedInterstitial {
    private final Context context;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(Context context) {
        this.context = context;
    }

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial(context);
    }

    public void preload(AppLovinAdLoadListener listener) {
        AppLovinSdk.getInstance(context).getAdService()
                .loadNextAd(AppLovinAdSize.INTERSTITIAL, new PreloadHandler(listener));
    }

    public void show(Context context, AppLovinAdRewardListener rewardListener,
            AppLovinAdVideoPlaybackListener videoListener, AppLovinAdDisplayListener displayListener,
            AppLovinAdClickListener clickListener) {
        if (ad == null) {
            return;
        }
        AppLovinAd shown = ad;
        ad = null;
        if (displayListener != null) {
            displayListener.adDisplayed(shown);
        }
        if (videoListener != null) {
            videoListener.videoPlaybackBegan(shown);
            videoListener.videoPlaybackEnded(shown, 100, true);
        }
        if (rewardListener != null) {
            rewardListener.userRewardVerified(shown, new HashMap());
        }
        if (displayListener != null) {
            displayListener.adHidden(shown);
        }
    }

    private final class PreloadHandler implements AppLovinAdLoadListener {
        private final AppLovinAdLoadListener listener;

        PreloadHandler(AppLovinAdLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void adReceived(AppLovinAd received) {
            ad = received;
            if (listener != null) {
                listener.adReceived(received);
            }
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            if (listener != null) {
                listener.failedToReceiveAd(errorCode);
            }
        }
    }
}
