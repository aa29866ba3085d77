/*
 * Logs clicks on an AppLovin ad shown through the given IncentivizedAdapter, using the adapter's
 * name as the log prefix; nothing else reacts to the click.
 */
package com.telteza.base;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.telteza.BELog;

final class AppLovinClickListener implements AppLovinAdClickListener {
    final IncentivizedAdapter adapter;

    AppLovinClickListener(IncentivizedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void adClicked(AppLovinAd appLovinAd) {
        BELog.d(adapter.getName() + " adClicked");
    }
}
