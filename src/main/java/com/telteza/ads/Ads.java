/*
 * Holds the ad settings, the accepted adapters and the game's event listener as static state.
 * Ads.onCreate(app) reads assets/ads.properties and keeps the adapters that accept the settings.
 * Ads.onCreate(activity) then gives each kept adapter the activity and initialises its units. show
 * and isReady use the first adapter in list order that is ready for a type, hide goes to every
 * adapter, and adapters report events through onCallback.
 */
package com.telteza.ads;

import android.view.ViewGroup;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.base.NativeFrame;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The game's side of the ads: the settings in assets/ads.properties, the adapters that accepted
 * them, and the listener that hears every ad event.
 */
public final class Ads {

    /** Hears every ad event: network code, ad type code and event code. */
    public interface Listener {
        void onAdEvent(int network, int ad, int event);
    }

    /**
     * Adapters read this through getProperty while they run their onCreate, so the settings must
     * be loaded before the adapters are asked.
     */
    private static final Properties properties = new Properties();
    private static final List<AdsAdapter> adapters = new ArrayList<>();
    private static Listener listener;

    private Ads() {
    }

    /** Loads the settings, then keeps each adapter whose onCreate accepts them, in the given order. */
    public static void onCreate(BEApplication app, AdsAdapter... candidates) {
        // Clearing first makes a repeated onCreate start fresh instead of keeping adapters or keys
        // from an earlier run.
        properties.clear();
        adapters.clear();
        // If the file is missing or unreadable, the error is only logged. getProperty then returns
        // null for every key, so adapters that need keys refuse.
        try (InputStream in = app.getAssets().open("ads.properties")) {
            properties.load(in);
        } catch (Exception err) {
            BELog.w("Ads.onCreate ads.properties err: " + err);
        }
        for (AdsAdapter adapter : candidates) {
            // The order of the arguments is the priority order. An adapter whose onCreate returns
            // false is dropped for the rest of the run.
            if (adapter.onCreate(app)) {
                adapters.add(adapter);
            }
        }
    }

    public static void onCreate(BEActivity activity) {
        for (AdsAdapter adapter : adapters) {
            adapter.onCreate(activity);
            adapter.initialize();
        }
    }

    public static String getProperty(String key) {
        return properties.getProperty(key);
    }

    public static void setListener(Listener adListener) {
        listener = adListener;
    }

    public static boolean isReady(int ad) {
        return readyAdapter(ad) != null;
    }

    public static void show(int ad, int menuId, String tag) {
        AdsAdapter adapter = readyAdapter(ad);
        if (adapter != null) {
            adapter.showAd(ad, menuId, tag);
        }
    }

    public static void hide(int ad) {
        for (AdsAdapter adapter : adapters) {
            adapter.hideAd(ad);
        }
    }

    /**
     * Scans in priority order. For example, once the first adapter's interstitial has closed and
     * not yet reloaded, the next adapter that is ready for type 2 is chosen. If none is ready, the
     * result is null, and show does nothing.
     */
    private static AdsAdapter readyAdapter(int ad) {
        for (AdsAdapter adapter : adapters) {
            if (adapter.isReady(ad)) {
                return adapter;
            }
        }
        return null;
    }

    public static void onCallback(int network, int ad, int event) {
        BELog.d("Ads.onCallback network=" + network + " ad=" + ad + " event=" + event);
        // When no listener is set, the event is logged and then dropped.
        if (listener != null) {
            listener.onAdEvent(network, ad, event);
        }
    }

    /** Places a native ad frame at the frame's position, given in dp. */
    public static void setNativeViewFrame(ViewGroup view, NativeFrame frame, int[] assetIds) {
        // The frame is given in dp and the view is placed in pixels. For example, a frame of 10,20
        // at density 2 puts the view at 20,40.
        float density = view.getResources().getDisplayMetrics().density;
        view.setX(frame.x * density);
        view.setY(frame.y * density);
    }
}
