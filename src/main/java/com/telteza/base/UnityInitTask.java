/*
 * Runnable posted to the UI thread by UnityAdsAdapter.initialize, so that initUnity calls
 * UnityAds.initialize there.
 */
package com.telteza.base;

final class UnityInitTask implements Runnable {
    final UnityAdsAdapter adapter;

    UnityInitTask(UnityAdsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.initUnity();
    }
}
