/*
 * Runs the ad stack under Robolectric through BEActivity's real startup, using the settings in the
 * app's assets. Each test records the listener's events as "network,ad,event" strings and checks
 * views, readiness and logs. Before each test, the listener is set, the activity is built, and the
 * events from startup are cleared. Some tests change the shared settings through reflection, or
 * call listener callbacks directly to trigger branches that a real network would drive.
 */
package com.telteza.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.ads.Ads;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private BEActivity activity;
    private BEApplication app;
    private final List<String> events = new ArrayList<>();

    @Before
    public void start() {
        // The listener is set before the activity is built so that startup callbacks have
        // somewhere to go. The line after the build then throws those events away.
        Ads.setListener((network, ad, event) -> events.add(network + "," + ad + "," + event));
        activity = Robolectric.buildActivity(BEActivity.class).setup().get();
        app = BEApplication.getApp();
        events.clear();
    }

    @After
    public void stop() {
        Ads.setListener(null);
    }

    /**
     * Changes Ads' private static Properties directly. A null value removes the key, and an empty
     * value keeps it as "", so tests can reach both the missing-key and empty-key refusals.
     */
    private static void setProperty(String key, String value) throws Exception {
        Field field = Ads.class.getDeclaredField("properties");
        field.setAccessible(true);
        Properties properties = (Properties) field.get(null);
        if (value == null) {
            properties.remove(key);
        } else {
            properties.setProperty(key, value);
        }
    }

    /**
     * Walks the view tree depth-first and collects every view of the given type, the root
     * included.
     */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private <T extends View> List<T> onScreen(Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    /**
     * Runs the main looper's pending tasks, such as the reload that AdUnit.onClosed posts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the log captured under the engine's tag for any message containing the text.
     */
    private static void assertLogged(String text) {
        assertTrue(text, ShadowLog.getLogsForTag("telteza").stream().anyMatch(log -> log.msg.contains(text)));
    }

    @Test
    public void appLovinNeedsItsSdkKey() throws Exception {
        AppLovinAdapter adapter = new AppLovinAdapter();
        assertTrue(adapter.onCreate(app));
        assertEquals(13, adapter.adNetwork);
        assertNotNull(adapter.banner);
        assertNotNull(adapter.interstitial);
        assertNotNull(adapter.rewardedVideo);

        // Both an empty key and a removed key must make onCreate refuse and leave the units unset.
        for (String key : new String[]{"", null}) {
            setProperty("applovin.sdk.key", key);
            AppLovinAdapter off = new AppLovinAdapter();
            assertFalse(off.onCreate(app));
            assertNull(off.banner);
            assertNull(off.rewardedVideo);
        }
    }

    @Test
    public void appLovinBannerShowsHidesAndReportsClicks() {
        // Startup must have added exactly one AppLovin banner view. Its parent is the frame that
        // show and hide toggle.
        List<AppLovinAdView> banners = onScreen(AppLovinAdView.class);
        assertEquals(1, banners.size());
        View container = (View) banners.get(0).getParent();
        assertEquals(View.GONE, container.getVisibility());

        Ads.show(1, 0, null);
        assertEquals(View.VISIBLE, container.getVisibility());
        banners.get(0).performClick();
        // A click on the shown banner must produce exactly one event for network 13 and type 1.
        assertEquals(Arrays.asList("13,1,30"), events);
        Ads.hide(1);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void appLovinBannerLoadFailureLeavesItNotReady() {
        AppLovinAdapter adapter = new AppLovinAdapter();
        adapter.onCreate(app);
        adapter.onCreate(activity);
        adapter.initialize();
        AppLovinBannerAdapter banner = (AppLovinBannerAdapter) adapter.banner;
        // The banner reports ready right after initialize in this environment. load clears that,
        // and the failed-load callback must keep it cleared.
        assertTrue(banner.isReady());

        banner.load();
        new BannerLoadListener(banner).failedToReceiveAd(204);
        assertFalse(banner.isReady());
        // The expected log text includes a name for code 204. The describeError check expects a
        // code without a name to come back as plain digits.
        assertLogged("failedToReceiveAd errorCode=204(NO_FILL)");
        assertEquals("-5", AppLovinAdapter.describeError(-5));
    }

    @Test
    public void appLovinInterstitialShowsThenLoadsAgain() {
        Ads.show(2, 0, null);
        // Showing gives two events straight away. The third event only appears after idle, which
        // proves the reload is posted and does not run during the close.
        assertEquals(Arrays.asList("13,2,21", "13,2,50"), events);
        idle();
        assertEquals(Arrays.asList("13,2,21", "13,2,50", "13,2,20"), events);
    }

    @Test
    public void appLovinRewardedRewardsThenLoadsAgain() {
        Ads.show(3, 0, null);
        assertEquals(Arrays.asList("13,3,21", "13,3,52", "13,3,50"), events);
        idle();
        // The fourth event is the posted reload, which arrives only after idle.
        assertEquals("13,3,20", events.get(3));
    }

    @Test
    public void theFirstReadyAdapterShows() {
        // The first show uses AppLovin, the first adapter in priority order. Its interstitial
        // stays not ready until the looper runs, so the second show falls to Unity Ads, network 5.
        Ads.show(2, 0, null);
        // AppLovin's interstitial is closed and reloads later: Unity Ads takes the next show.
        assertTrue(Ads.isReady(2));
        Ads.show(2, 0, null);
        assertEquals(Arrays.asList("13,2,21", "13,2,50", "5,2,21", "5,2,52", "5,2,50"), events);
        // Type 4 matches no unit, so no adapter reports ready for it.
        assertFalse(Ads.isReady(4));
    }

    @Test
    public void unityAdsShowsVideoAndRewardedAndSkipsGiveNoReward() throws Exception {
        UnityAdsAdapter unity = new UnityAdsAdapter();
        assertTrue(unity.onCreate(app));
        unity.initialize();
        // Unity Ads must offer types 2 and 3 but no banner.
        assertTrue(unity.isAvailable(2) && unity.isAvailable(3) && !unity.isAvailable(1));
        assertTrue(unity.isReady(3));

        unity.showAd(3, 0, null);
        assertEquals(Arrays.asList("5,3,21", "5,3,52", "5,3,50"), events);
        events.clear();
        // A skipped finish for the placement named "video" must produce only the type 2 event,
        // which the test asserts after clearing the earlier events.
        new UnityAdsListener(unity).onUnityAdsFinish("video", UnityAds.FinishState.SKIPPED);
        assertEquals(Arrays.asList("5,2,50"), events);

        // An empty Unity Ads app id must make a new adapter refuse.
        setProperty("uadAppId", "");
        assertFalse(new UnityAdsAdapter().onCreate(app));
    }

    /**
     * Builds a separate AdMob adapter through the same three steps that startup uses, then clears
     * the events those steps produced.
     */
    private AdNetwork startAdMob() {
        AdNetwork adMob = new AdNetwork();
        assertTrue(adMob.onCreate(app));
        adMob.onCreate(activity);
        adMob.initialize();
        events.clear();
        return adMob;
    }

    @Test
    public void adMobRewardedVideoShowsOnlyWhenLoaded() {
        AdNetwork adMob = startAdMob();
        assertEquals(1, adMob.adNetwork);
        assertTrue(adMob.isReady(3));

        // The test expects exactly the four events listed from two shows in a row. After them the
        // unit stays not ready until idle runs the posted reload.
        adMob.showAd(3, 0, null);
        adMob.showAd(3, 0, null);
        assertEquals(Arrays.asList("1,3,21", "1,3,22", "1,3,52", "1,3,50"), events);
        assertFalse(adMob.isReady(3));
        idle();
        assertTrue(adMob.isReady(3));

        RewardedVideoEventListener listener = new RewardedVideoEventListener((RewardedVideoAdapter) adMob.rewardedVideo);
        listener.onRewardedVideoAdLeftApplication();
        assertEquals("1,3,30", events.get(4));
        // A load failure reported through the listener must clear readiness again.
        listener.onRewardedVideoAdFailedToLoad(3);
        assertFalse(adMob.isReady(3));
    }

    @Test
    public void adMobNeedsAnAdUnitId() throws Exception {
        // With the rewarded id empty and the native id removed, AdMob has no unit, so it must
        // refuse.
        setProperty("admob.rewarded.id", "");
        setProperty("admob.native.id", null);
        assertFalse(new AdNetwork().onCreate(app));
    }

    @Test
    public void adMobNativeShowsInAWhiteFrameWhereTheTagSays() {
        // The native unit must be ready at startup. The tag "10,20" must place its frame at 10 and
        // 20 dp scaled by the density, and the frame must be a white 320 by 180 dp box.
        assertTrue(Ads.isReady(5));
        Ads.show(5, 0, "10,20");
        List<UnifiedNativeAdView> shown = onScreen(UnifiedNativeAdView.class);
        assertEquals(1, shown.size());
        UnifiedNativeAdView adView = shown.get(0);
        View frame = (View) adView.getParent();
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals((int) (320 * density), frame.getLayoutParams().width);
        assertEquals((int) (180 * density), frame.getLayoutParams().height);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) frame.getBackground()).getColor());
        assertEquals(10 * density, frame.getX(), 0.01);
        assertEquals(20 * density, frame.getY(), 0.01);
        assertEquals("Ad: ADMOB_NATIVE_AD_UNIT_ID", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Open", ((Button) adView.getCallToActionView()).getText().toString());
        assertEquals(View.VISIBLE, adView.getIconView().getVisibility());
        // Showing a native ad produces no events, and it leaves the unit not ready.
        assertEquals(Arrays.asList(), events);
        assertFalse(Ads.isReady(5));

        // Hiding must remove the native view from the screen, and readiness must stay false.
        Ads.hide(5);
        assertEquals(0, onScreen(UnifiedNativeAdView.class).size());
        assertFalse(Ads.isReady(5));
        // A game that shows the next ad as soon as it is reported loaded.
        Ads.setListener((network, ad, event) -> Ads.show(ad, 0, null));
        // Running the looper lets the posted reload finish. The listener set above then shows the
        // new ad, so one native view is on screen again.
        idle();
        assertEquals(1, onScreen(UnifiedNativeAdView.class).size());
    }

    @Test
    public void adMobNativeWithoutButtonTextOrIconHidesThem() {
        List<UnifiedNativeAd> destroyed = new ArrayList<>();
        // This stub ad has a headline but no call to action, icon or video controller. It records
        // each call to destroy.
        class BareAd extends UnifiedNativeAd {
            public String getHeadline() {
                return "bare";
            }

            public String getCallToAction() {
                return null;
            }

            public Image getIcon() {
                return null;
            }

            public VideoController getVideoController() {
                return null;
            }

            public void destroy() {
                destroyed.add(this);
            }
        }
        NativeAdapter unit = (NativeAdapter) startAdMob().nativeAd;
        NativeAdLoadedListener listener = new NativeAdLoadedListener(unit);
        BareAd replaced = new BareAd();
        BareAd bare = new BareAd();
        listener.onUnifiedNativeAdLoaded(replaced);
        // Loading a second ad into the unit must destroy the first one.
        listener.onUnifiedNativeAdLoaded(bare);
        assertEquals(Arrays.asList(replaced), destroyed);
        // "x,y" is not a number pair, so the frame must stay at x 0.
        unit.show(0, "x,y");

        UnifiedNativeAdView adView = onScreen(UnifiedNativeAdView.class).get(0);
        // A missing call to action makes the button invisible but keeps its space, while a missing
        // icon is removed from the layout with GONE.
        assertEquals(View.INVISIBLE, adView.getCallToActionView().getVisibility());
        assertEquals(View.GONE, adView.getIconView().getVisibility());
        assertEquals(0, ((View) adView.getParent()).getX(), 0.01);
        // Hiding must destroy the ad that was shown, after the ad that was replaced earlier.
        unit.hide();
        assertEquals(Arrays.asList(replaced, bare), destroyed);
    }
}
