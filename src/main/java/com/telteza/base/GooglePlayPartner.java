/*
 * Connects the app's partner framework to Google Play. It owns the GooglePlayIab instance,
 * forwards activity lifecycle events to it, and posts pay and subscription-check requests to the
 * UI thread as runnable tasks. It also builds the Play Store listing URL used to rate, open and
 * share the app. onApplicationCreate must run before any activity or pay call, because it creates
 * iab.
 */
package com.telteza.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;

import java.util.Properties;

public class GooglePlayPartner extends PartnerBase {
    /**
     * Only timeouts[0] is read here; the constructor sets timeout = 45 * 1000 = 45000.
     */
    public static final int timeouts[] = {45, 64, 72};
    GooglePlayIab iab;

    public GooglePlayPartner() {
        timeout = timeouts[0] * 1000;
    }

    @Override
    public final void onActivityCreate(BEActivity activity) {
        iab.init(activity);
    }

    @Override
    public final void onActivityDestroy() {
        iab.onActivityDestroy();
    }

    /**
     * The same value, 47, is passed to setupContext for both this partner and its linked partner.
     */
    private static void initPartner(Context context, PartnerBase partner) {
        partner.setupContext(context, 47);
    }

    @Override
    public final void onApplicationCreate() {
        BELog.d("Partner_GooglePlay onApplicationCreate");
        iab = new GooglePlayIab(this);
    }

    @Override
    public final void onActivityResume() {
    }

    @Override
    public final String getStoreUrl() {
        return "https://play.google.com/store/apps/details?id=" + App.getAppPackageName();
    }

    @Override
    public final String getPartnerGoodsId(Properties args) {
        // The Play SKU is the package name, an underscore and the c27_code property; for the
        // package com.example.app and the code 100 it is com.example.app_100.
        return App.getInstance().getActivity().getPackageName() + "_" + args.getProperty("c27_code");
    }

    @Override
    public final void pay(long oid, int goodsType, String goodsName, int coinNum, int countryId, String openId, Properties args) {
        // The goods id is worked out on the calling thread, and the pay request then runs on the
        // UI thread through PayCallbackTask.
        BEApplication.getApp().getActivity().runOnUiThread(new PayCallbackTask(this, getPartnerGoodsId(args), goodsType, goodsName, coinNum, countryId, openId, oid));
    }

    @Override
    public final void initContext(Context ctx) {
        super.initContext(ctx);
        initPartner(ctx, this);
    }

    @Override
    public final void initLinkedContext(Context ctx) {
        super.initLinkedContext(ctx);
        initPartner(ctx, linkedPartner);
    }

    private void showAppIntro() {
        App.getInstance().evaluateAppIntro(this);
    }

    private void openStore() {
        boolean hasPlayStore;
        try {
            // getPackageInfo throws NameNotFoundException when the Play Store package is absent;
            // any exception is treated as no store app.
            App.getInstance().getApplication().getPackageManager().getPackageInfo("com.android.vending", PackageManager.GET_SIGNATURES | PackageManager.GET_UNINSTALLED_PACKAGES);
            hasPlayStore = true;
        } catch (Exception e) {
            hasPlayStore = false;
        }
        if (hasPlayStore) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl()));
            // The explicit component makes the intent open that Play Store activity instead of
            // letting the system pick a handler.
            intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().getActivity().startActivity(intent);
            return;
        }
        // Without the store app, the same URL is opened in a web browser.
        App.openWebBrowser(getStoreUrl(), 0);
    }

    @Override
    public final boolean evaluateApp(boolean enabled) {
        // true shows the in-app intro through App, false goes straight to the store page, and both
        // report the request as handled.
        if (enabled) {
            showAppIntro();
        } else {
            openStore();
        }
        return true;
    }

    @Override
    public final boolean shareApp() {
        App.shareApp(getStoreUrl());
        return true;
    }

    @Override
    public final void checkSubscription(boolean enabled) {
        // The enabled flag goes into SubscriptionCheckTask, which runs checkSubscription on the UI
        // thread.
        BEApplication.getApp().getActivity().runOnUiThread(new SubscriptionCheckTask(this, enabled));
    }
}
