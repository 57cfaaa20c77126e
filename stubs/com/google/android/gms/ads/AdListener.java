// Stand-in for the Google Mobile Ads SDK: no ad is fetched.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
