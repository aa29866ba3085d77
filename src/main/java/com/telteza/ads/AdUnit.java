/*
 * Tracks whether one ad is ready and drives its load cycle. Subclasses call onLoaded or
 * onLoadFailed from network callbacks, and isReady reports the loaded flag. onClosed clears the
 * flag and posts a new load to the main looper. AdsAdapter.initialize calls init only when the
 * unit has a non-empty id or allows an empty one.
 */
package com.telteza.ads;

import android.os.Handler;
import android.os.Looper;

import com.telteza.BELog;

/**
 * One ad of one type from one network. It is ready from onLoaded until it is shown, fails or
 * closes; after a close the next ad is loaded.
 */
public abstract class AdUnit {
    private final AdsAdapter owner;
    private final int type;
    private final String adUnitId;
    /**
     * This is the only readiness state. Both load and a failure clear it, and only onLoaded sets
     * it.
     */
    protected boolean loaded;

    /** placementId names the network's placement; none of the networks here needs it. */
    protected AdUnit(AdsAdapter owner, int type, String adUnitId, String placementId) {
        this.owner = owner;
        this.type = type;
        this.adUnitId = adUnitId;
    }

    public String getName() {
        return owner.getName() + "[" + type + "]";
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * AdsAdapter.initialize uses this to decide whether a unit with an empty ad unit id still gets
     * init.
     */
    public boolean allowsEmptyAdUnitId() {
        return false;
    }

    public abstract void init();

    /**
     * Starting a load clears readiness, so the unit reports not ready until the next onLoaded.
     */
    public void load() {
        loaded = false;
    }

    public abstract void show(int menuId, String tag);

    public void hide() {
    }

    public boolean isReady() {
        return loaded;
    }

    public void onLoaded() {
        loaded = true;
    }

    public void onLoadFailed() {
        BELog.d(getName() + " onLoadFailed");
        loaded = false;
    }

    /** The shown ad is gone: the next one is loaded, posted so the close finishes first. */
    public void onClosed() {
        loaded = false;
        // The posted load runs only after the current main-thread work ends, so isReady stays
        // false until the looper runs it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }
}
