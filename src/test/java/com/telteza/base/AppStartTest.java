/*
 * Boots the main activity under Robolectric and checks that app start set up every part: the
 * application holds that activity, the ads property uadAppId equals UNITY_GAME_ID, ad types 1, 2,
 * 3 and 5 each report a loaded unit, the Google Play partner has id 47 and a connected billing
 * client, and the messaging service is ready with a non-empty token.
 */
package com.telteza.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.ads.Ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startCreatesEveryPartAndHandsThemTheActivity() {
        // setup() takes the activity through create, start and resume, so everything built during
        // start exists before the checks.
        BEActivity activity = Robolectric.buildActivity(BEActivity.class).setup().get();

        BEApplication app = (BEApplication) RuntimeEnvironment.getApplication();
        assertSame(activity, app.getActivity());
        assertEquals("UNITY_GAME_ID", Ads.getProperty("uadAppId"));
        // Each ad type has a unit that loaded: banner, interstitial, rewarded, native.
        for (int ad : new int[]{1, 2, 3, 5}) {
            assertTrue("ad " + ad, Ads.isReady(ad));
        }
        GooglePlayPartner partner = (GooglePlayPartner) app.getPartner();
        assertEquals(47, partner.partnerId);
        // Holds at once because the stub client connects inside startConnection.
        assertTrue(partner.iab.billingClient.isReady());
        FirebaseTopicService messaging = (FirebaseTopicService) app.getMessagingService();
        assertTrue(messaging.ready);
        assertTrue(messaging.getToken().length() > 0);
    }
}
