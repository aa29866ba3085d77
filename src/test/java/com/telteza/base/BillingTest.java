/*
 * Drives the Google Play partner's purchase and subscription paths against the stub BillingClient,
 * whose test hooks decide how each billing flow ends, and records every callback the game would
 * get as a string in results. start() builds a fresh activity and installs the recording Purchase
 * listener before each test. A flow's outcome reaches the partner through a Handler post, so tests
 * idle the main looper before checking. The last tests cover the store URL, the rating and sharing
 * intents, a linked partner, and how activity destruction ends billing.
 */
package com.telteza.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.telteza.BEActivity;
import com.telteza.BEApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.telteza";
    private BEActivity activity;
    private GooglePlayPartner partner;
    private BillingClient store;
    /**
     * Callbacks append here in the order they arrive, and each test compares the list with the
     * exact expected sequence.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(BEActivity.class).setup().get();
        partner = (GooglePlayPartner) BEApplication.getApp().getPartner();
        store = partner.iab.billingClient;
        Purchase.setListener(new Purchase.Listener() {
            public void onPaySuccess(PurchaseOrder order) {
                results.add("success " + order.oid + " " + order.partnerGoodsId);
            }

            public void onPayCancel(PurchaseOrder order) {
                results.add("cancel " + order.oid);
            }

            public void onPayFail(PurchaseOrder order, String code, String message) {
                results.add("fail " + order.oid + " " + code);
            }

            public void onSubscriptionUpdate(int partnerId, String sku, long expireTime) {
                // Rounds the remaining time to whole days so that time passing during the test
                // does not change the count: 259,199,990 ms / 86,400,000 ≈ 2.9999999, which rounds
                // to 3.
                long days = Math.round((expireTime - System.currentTimeMillis()) / 86400000.0);
                results.add("subscription " + partnerId + " " + sku + " " + days + " days");
            }

            public void onSubscriptionUpdateEnd() {
                results.add("end");
            }
        });
    }

    /** Starts an order; its billing flow ends when the main looper next runs. */
    private void order(long oid, String code) {
        Properties args = new Properties();
        args.setProperty("c27_code", code);
        // c27_code picks the product, and the expected results tie "gold" to com.telteza_gold and
        // "vip" to com.telteza_vip.
        partner.pay(oid, 1, "Gold", 100, 86, "open-1", args);
    }

    /**
     * Idles the main looper after ordering, so the posted flow result and any follow-up callbacks
     * have run before the caller asserts.
     */
    private void pay(long oid, String code) {
        order(oid, code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activeSubscriptionsAreReportedAcknowledgedAndSaved() {
        store.addOwnedPurchase("com.telteza_vip", BillingClient.SkuType.SUBS, false);
        partner.checkSubscription(true);

        assertEquals(Arrays.asList("subscription 47 com.telteza_vip 3 days", "end"), results);
        assertTrue(store.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList().get(0).isAcknowledged());
        // The save is expected only after a delay, so the clock is moved 5 seconds ahead first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.getSharedPreferences("purchases", Context.MODE_PRIVATE).contains("com.telteza_vip"));
    }

    @Test
    public void paidItemIsConsumedAndTheOrderSucceeds() {
        store.addProduct("com.telteza_gold", BillingClient.SkuType.INAPP, "Gold");
        // The next flow ends PURCHASED, and the stub adds the item to the owned list.
        store.markNextFlowPaid();
        order(7, "gold");
        // A progress dialog is expected while the flow is open, and it should close once the
        // result has been handled.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("success 7 com.telteza_gold"), results);
        assertFalse(progress.isShowing());
        // An empty INAPP list shows that the paid item was consumed.
        assertTrue(store.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().isEmpty());
    }

    @Test
    public void eachFailedOrderReachesTheGameWithItsCode() {
        // Order 1 names a code with no known product. Order 2's flow is cancelled, which is the
        // stub's default. Order 3 ends pending. Order 4 meets an item already owned. Each expected
        // code ties the failure to its cause.
        pay(1, "unknown");
        store.addProduct("com.telteza_gold", BillingClient.SkuType.INAPP, "Gold");
        pay(2, "gold");
        store.markNextFlowPending();
        pay(3, "gold");
        store.addOwnedPurchase("com.telteza_gold", BillingClient.SkuType.INAPP, true);
        pay(4, "gold");
        assertEquals(Arrays.asList("fail 1 101-noproduct", "cancel 2", "fail 3 201", "fail 4 202"), results);

        // The item was consumed elsewhere while the purchase screen was open.
        store.addProduct("com.telteza_gem", BillingClient.SkuType.INAPP, "Gem");
        store.markNextFlowPaid();
        order(5, "gem");
        // Index 1 because the gold item added for order 4 comes first. The stub adds the gem to
        // the owned list when the flow launches and only posts the result, so consuming it now
        // leaves nothing for the partner to consume, which is expected to end as 203.
        com.android.billingclient.api.Purchase gem = store.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().get(1);
        store.consumeAsync(com.android.billingclient.api.ConsumeParams.newBuilder().setPurchaseToken(gem.getPurchaseToken()).build(), (result, token) -> {
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fail 5 203", results.get(4));

        // Destroy disconnects the stub client, and any later order is expected to fail with 100.
        partner.onActivityDestroy();
        assertFalse(store.isReady());
        pay(6, "gold");
        assertEquals("fail 6 100", results.get(5));
    }

    @Test
    public void subscriptionsAreBoughtOnceAndReportedAgain() {
        store.addProduct("com.telteza_vip", BillingClient.SkuType.SUBS, "VIP");
        // Order 1 fails with 102 because subscriptions are unsupported. Order 2 is paid and then
        // reported as an active subscription. Order 3 finds it owned (200), and the subscription
        // is reported again.
        store.setSubscriptionsSupported(false);
        pay(1, "vip");
        store.setSubscriptionsSupported(true);
        store.markNextFlowPaid();
        pay(2, "vip");
        pay(3, "vip");
        assertEquals(Arrays.asList("fail 1 102",
                "success 2 com.telteza_vip", "subscription 47 com.telteza_vip 3 days", "end",
                "fail 3 200", "subscription 47 com.telteza_vip 3 days", "end"), results);
    }

    @Test
    public void storePageRatingAndShareOpenTheRightScreens() {
        assertEquals(STORE_URL, partner.getStoreUrl());
        // With no Play Store package installed, rating is expected to open the store URL in any
        // app that can view it, so no component is set.
        partner.evaluateApp(false);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(STORE_URL, browser.getDataString());
        assertEquals(null, browser.getComponent());

        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        // Once com.android.vending is installed, rating with true shows a dialog, and its positive
        // button is expected to open that package directly.
        shadowOf(activity.getPackageManager()).installPackage(playStore);
        partner.evaluateApp(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        assertEquals(STORE_URL, store.getDataString());

        partner.shareApp();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE_URL, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void linkedPartnerGetsTheContextAndDestroyEndsBilling() {
        GooglePlayPartner linked = new GooglePlayPartner();
        partner.linkedPartner = linked;
        partner.initLinkedContext(activity);
        assertSame(activity, linked.context);
        assertEquals(47, linked.partnerId);

        // A second activity's build and destroy is expected to end the billing connection of the
        // application's partner.
        Robolectric.buildActivity(BEActivity.class).setup().destroy();
        assertFalse(((GooglePlayPartner) BEApplication.getApp().getPartner()).iab.billingClient.isReady());
    }
}
