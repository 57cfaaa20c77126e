/*
 * Home menu screen that sends taps to the selfie camera, the album, the policy screen and store
 * pages. Camera and album taps store their target class in destination. They then either show a
 * loaded interstitial ad, whose close callback opens that target, or start the target right away.
 * onCreate binds the views through findId before it attaches listeners, and it loads the banner
 * and the interstitial once. The interstitial is created after the listeners are set, which works
 * because taps only arrive after onCreate returns.
 */
package com.fenlarex.flashselfie;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.flashselfie.myimage.MyAlbumActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Home  extends Activity{
	LinearLayout laySelfieCamera,layMyGallery,layMoreApp,layRateUs,layPrivacyPolicy;
	TextView tvSelfieCamera,tvMyCreation;

	private InterstitialAd mInterstitialAd;
	/**
	 * Screen chosen by the tap that showed the ad. onAdClosed reads it, so it must be set before
	 * show() is called.
	 */
	private Class destination;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		
		findId();
		laySelfieCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Must be assigned before show(), because the close callback opens whatever class
				// is stored here.
				destination=Selfie.class;
				// If the ad has not finished loading, the user goes straight to the screen instead
				// of waiting for it.
				if(mInterstitialAd.isLoaded())
				{
					mInterstitialAd.show();
				}
				else
				{
					Intent i=new Intent(Home.this, Selfie.class);
					startActivity(i);
				}
			}
		});
		layMyGallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				destination= MyAlbumActivity.class;
				if(mInterstitialAd.isLoaded())
				{
					mInterstitialAd.show();
				}
				else
				{
				    Intent i=new Intent(Home.this, MyAlbumActivity.class);
				    startActivity(i);
				}
			}
		});
		layRateUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				rateUs();
			}
		});
		layMoreApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				moreApp();
			}
		});
		layPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The policy screen opens directly, with no ad in front of it.
				Intent ii=new Intent(Home.this,TC.class);
				startActivity(ii);
			}
		});
		
		
		
		
		//-----------banner-------------------
		AdView adview=findViewById(R.id.adview);
		banner(adview);
		
		
		// Full screen ad; the chosen screen opens once it is closed
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullScreen));
		
		AdRequest.Builder adRequestBuilder=new AdRequest.Builder() ;
		// Requests from this registered test device receive test ads.
		adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				    // loadAd is called only once in this class, so no new interstitial is
				    // requested here after this one closes.
				    Intent i = new Intent(Home.this, destination);
					startActivity(i);
			}
		});
		mInterstitialAd.loadAd(adRequestBuilder.build());
		
		
	}

	private void findId() {
		laySelfieCamera=findViewById(R.id.laySelfieCamera);
		layMyGallery=findViewById(R.id.layMyGallery);
		layMoreApp=findViewById(R.id.layMoreApp);
		layRateUs=findViewById(R.id.layRateUs);
		layPrivacyPolicy=findViewById(R.id.layPrivacyPolicy);
		tvSelfieCamera=findViewById(R.id.tvSelfieCamera);
		tvMyCreation=findViewById(R.id.tvMyCreation);
		
	}
	public void moreApp() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio&hl=en"));
		startActivity(intent);
	}

	
	
	public void rateUs() {
		final String appPackageName = getPackageName();
		// The market: URI opens the store app. If no activity handles it,
		// ActivityNotFoundException falls back to the store's web page for the same package.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ appPackageName)));
		}
	}

	public void banner(final AdView adView) {

		AdRequest adRequest_banner = new AdRequest.Builder().addTestDevice(
				"B3EEABB8EE11C2BE770B684D95219ECB").build();
		adView.loadAd(adRequest_banner);
		// The banner is made visible only once an ad has actually loaded.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
	}
	
}
