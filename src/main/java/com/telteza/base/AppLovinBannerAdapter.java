package com.telteza.base;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;

/**
 * Banner unit created with an empty id and placement, which is why allowsEmptyAdUnitId returns
 * true.
 */
final class AppLovinBannerAdapter extends com.telteza.ads.BannerAdUnit {
	
	final AppLovinAdapter owner;

	private AppLovinAdView bannerView;

	AppLovinBannerAdapter(AppLovinAdapter owner) {
        super(owner, "", "");
		this.owner = owner;
	}
	
	@Override
    public final boolean allowsEmptyAdUnitId() {
		return true;
	}
	
	@Override
    public final void init() {
        // The container must exist before load, which clears and refills it.
        createContainer();
        load();
	}
	
	@Override
    public final void load() {
        super.load();
		
        // Each load drops the previous banner view and builds a fresh one, so the container holds
        // only one banner.
        container.removeAllViews();

		// Instantiate a AdView object.
		bannerView = new AppLovinAdView(AppLovinAdSize.BANNER, App.getInstance().getActivity());

		// Set the listener to listen for ad load events
		bannerView.setAdLoadListener( new BannerLoadListener(this) );
		
		// Set the listener to listen for ad rendering events
		bannerView.setAdDisplayListener( new BannerDisplayListener(this) );
		
		// Set the listener to listen for ad click events
		bannerView.setAdClickListener( new BannerClickListener(this) );
		
		// Assign banner click events listener to receive when the ad is launched/closed
		bannerView.setAdViewEventListener( new BannerViewEventListener(this) );

        // The view is added and has all its listeners before loadNextAd starts the request.
        container.addView(bannerView);
		
		// Load the advertisement
		bannerView.loadNextAd();
	}
}
