// Stand-in for the AppLovin SDK: delivers a plain ad on request (no network, no ad server).
package com.applovin.sdk;

/** A plain ad of a given size. */
public final class AppLovinAd {
    final AppLovinAdSize size;

    AppLovinAd(AppLovinAdSize size) {
        this.size = size;
    }
}
