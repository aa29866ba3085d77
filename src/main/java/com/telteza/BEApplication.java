/*
 * Builds the engine's shared services once per process and holds them in a static instance that
 * everything else reaches through getApp. onCreate loads the ad settings, keeps the ad adapters
 * that accept them, and creates and initialises the store partner and the messaging service. The
 * activity stays null until BEActivity.onCreate calls setActivity, so code that needs an activity
 * can only run after that point.
 */
package com.telteza;

import android.app.Application;

import com.telteza.ads.Ads;
import com.telteza.base.AdNetwork;
import com.telteza.base.AppLovinAdapter;
import com.telteza.base.FirebaseTopicService;
import com.telteza.base.GooglePlayPartner;
import com.telteza.base.PartnerBase;
import com.telteza.base.UnityAdsAdapter;
import com.telteza.messaging.MessagingService;

/**
 * The engine's application: loads the ad settings and creates the ad adapters, the store partner
 * and the messaging service. The activity registers itself here when it is created.
 */
public class BEApplication extends Application {
    /**
     * This is null until onCreate runs, and getApp returns whatever is stored here.
     */
    private static BEApplication app;

    private BEActivity activity;
    private PartnerBase partner;
    private MessagingService messagingService;

    public static BEApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before anything else, so that code reached from the calls below
        // can find the application through getApp.
        app = this;
        // The first adapter that is ready for an ad type shows it.
        Ads.onCreate(this, new AppLovinAdapter(), new UnityAdsAdapter(), new AdNetwork());
        // The partner gets its context before onApplicationCreate, since partners set themselves
        // up in initContext.
        partner = new GooglePlayPartner();
        partner.initContext(this);
        partner.onApplicationCreate();
        messagingService = new FirebaseTopicService();
    }

    public BEActivity getActivity() {
        return activity;
    }

    /**
     * This is package-private, so only code in com.telteza, such as BEActivity.onCreate, can
     * register the activity.
     */
    final void setActivity(BEActivity activity) {
        this.activity = activity;
    }

    public PartnerBase getPartner() {
        return partner;
    }

    public MessagingService getMessagingService() {
        return messagingService;
    }
}
