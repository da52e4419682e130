// Stand-in for AdMob's AdListener (Google's repository is not reachable here): the callbacks that
// the project's code overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
