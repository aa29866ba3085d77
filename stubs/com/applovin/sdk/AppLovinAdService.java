// Stand-in for the AppLovin SDK: delivers a plain ad on request (no network, no ad server).
package com.applovin.sdk;

public final class AppLovinAdService {
    AppLovinAdService() {
    }

    /** Hands a new plain ad of the requested size straight to the listener. */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        listener.adReceived(new AppLovinAd(size));
    }
}
