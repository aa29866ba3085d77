/*
 * Connects the activity to the rest of the engine when it is created: it registers itself with the
 * application first, then passes itself to the ads, the store partner and the messaging service.
 * It also forwards resume and destroy to the partner.
 */
package com.telteza;

import android.app.Activity;
import android.os.Bundle;

import com.telteza.ads.Ads;

/**
 * The engine's activity: hands itself to the ads, the store partner and the messaging service.
 */
public class BEActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BEApplication app = BEApplication.getApp();
        // This must come before Ads.onCreate, because banner units build their container from
        // BEApplication.getApp().getActivity(), which is null until this line runs.
        app.setActivity(this);
        Ads.onCreate(this);
        app.getPartner().onActivityCreate(this);
        app.getMessagingService().initialize(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BEApplication.getApp().getPartner().onActivityResume();
    }

    @Override
    protected void onDestroy() {
        // The partner is told before super.onDestroy, so it still sees a live activity.
        BEApplication.getApp().getPartner().onActivityDestroy();
        super.onDestroy();
    }
}
