package com.telteza.base;

import com.applovin.sdk.AppLovinSdk;
import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.ads.Ads;
import com.telteza.ads.AdsAdapter;

/**
 * Sets up AppLovin banner, interstitial and incentivized units, all created with empty ad unit
 * ids.
 */
public class AppLovinAdapter extends AdsAdapter {

    // Formats an AppLovin error code together with its constant name.
    static String describeError(int errorCode) {
        // Unknown codes come back as the bare number. For example, 204 gives "204(NO_FILL)" and 5
        // gives "5".
        switch (errorCode) {
            case 204:
                return errorCode + "(NO_FILL)";
            case -1:
                return errorCode + "(UNSPECIFIED_ERROR)";
            case -22:
                return errorCode + "(SDK_DISABLED)";
            case -102:
                return errorCode + "(FETCH_AD_TIMEOUT)";
            case -103:
                return errorCode + "(NO_NETWORK)";
            case -7:
                return errorCode + "(INVALID_ZONE)";
            case -8:
                return errorCode + "(INVALID_AD_TOKEN)";
            case -400:
                return errorCode + "(INCENTIVIZED_UNKNOWN_SERVER_ERROR)";
            case -500:
                return errorCode + "(INCENTIVIZED_SERVER_TIMEOUT)";
            case -600:
                return errorCode + "(INCENTIVIZED_USER_CLOSED_VIDEO)";
            case -700:
                return errorCode + "(UNABLE_TO_PREPARE_NATIVE_AD)";
            case -702:
                return errorCode + "(NATIVE_AD_IMPRESSION_ALREADY_TRACKED)";
            case -800:
                return errorCode + "(INVALID_RESPONSE)";
            case -900:
                return errorCode + "(INVALID_URL)";
            case -6:
                return errorCode + "(UNABLE_TO_RENDER_AD)";
            case -300:
                return errorCode + "(INCENTIVIZED_NO_AD_PRELOADED)";
            case -200:
                return errorCode + "(UNABLE_TO_PRECACHE_RESOURCES)";
            case -201:
                return errorCode + "(UNABLE_TO_PRECACHE_IMAGE_RESOURCES)";
            case -202:
                return errorCode + "(UNABLE_TO_PRECACHE_VIDEO_RESOURCES)";
        }

        return String.valueOf(errorCode);
    }

    @Override
    public boolean onCreate(BEApplication application) {
        try {
            // adNetwork is set even when the setup below fails.
            adNetwork = 13;

            // make sure the AppLovin SDK is present
            Class.forName("com.applovin.sdk.AppLovinSdk");

            // A missing SDK class (checked above) or an empty key ends in the catch and returns
            // false, so no unit is created. A null key would also end there.
            String sdkKey = Ads.getProperty("applovin.sdk.key");
            if (sdkKey.length() == 0) {
                throw new Exception("wrong config");
            }

            banner = new AppLovinBannerAdapter(this);
            interstitial = new InterstitialAdapter(this);
            rewardedVideo = new IncentivizedAdapter(this);

            // The key itself is never written to the log.
            BELog.d(getName() + " AdsAdapter_AppLovin.onCreate sdkKey=***");
            return true;
        } catch (Exception err) {
            BELog.w(getName() + " AdsAdapter_AppLovin.onCreate err: " + err.toString());
        }
        return false;
    }

    /**
     * SDK initialisation errors are only logged. The units created by the other onCreate stay in
     * place.
     */
    @Override
    public void onCreate(BEActivity activity) {
        try {
            AppLovinSdk.initializeSdk(activity);
            AppLovinSdk.getInstance(activity);
            BELog.d(getName() + " AdsAdapter_AppLovin.onCreate initializeSdk");
        } catch (Exception err) {
            BELog.w(getName() + " AdsAdapter_AppLovin.onCreate initializeSdk err: " + err.toString());
        }
    }
}
