package advertising;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one interstitial loaded and shows it where the game asks for one. A shown ad is replaced
 * by a new load once it is closed.
 */
public class InterstitialHelper {

	static final String TAG = "InterstitialHelper";
	private String adUnitID = "ca-app-pub-0000000000000000/0000000000";

	private InterstitialAd interstitial;

	public InterstitialHelper(Activity activity, boolean loadAtOnce) {
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(adUnitID);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitial();
			}
		});
		if (loadAtOnce)
			loadInterstitial();
	}

	private void loadInterstitial() {
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	public void CallInterstitial(Activity activity, String location) {
		if (interstitial.isLoaded()) {
			Log.i(TAG, "showing interstitial at " + location);
			interstitial.show();
		} else {
			Log.i(TAG, "no interstitial loaded at " + location + ", loading one");
			loadInterstitial();
		}
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
		interstitial = null;
	}
}
