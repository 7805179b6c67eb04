// Stand-in for the ad SDK's interstitial ad: it keeps its ad unit id and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public String adUnitId;

	/**
	 * Drops the context here, while the real class keeps it to load ads.
	 */
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}
}
