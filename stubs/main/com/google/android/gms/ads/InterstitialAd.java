// Stand-in for AdMob's interstitial (Google's repository is not reachable here, and the ad service is
// not rebuilt): every request is filled on the main looper; show starts the ad's screen as an
// Intent, uses the ad up and reports it closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	public static final String ACTION_SHOW = "com.google.android.gms.ads.SHOW_INTERSTITIAL";

	private final Context context;
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				adListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		context.startActivity(new Intent(ACTION_SHOW).putExtra("adUnitId", adUnitId));
		loaded = false;
		adListener.onAdClosed();
	}
}
