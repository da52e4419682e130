/*
 * Checks the banner overlay, which is the last child of the activity's content. It must start
 * hidden, keep exactly one banner in its wrapper after a further load, and be switched by showAd
 * and hideAd.
 */
package com.dorleza.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quabenex.monstermansion.UnityPlayerNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayadsTest {

	@Test
	public void bannerSitsHiddenInItsWrapperOnceUntilShown() {
		Activity activity = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
		playads ads = new playads();
		ViewGroup content = activity.findViewById(android.R.id.content);
		ViewGroup overlay = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		ViewGroup wrapper = (ViewGroup) overlay.getChildAt(0);
		assertEquals(View.GONE, overlay.getVisibility());

		ShadowLooper.idleMainLooper();
		AdView banner = (AdView) wrapper.getChildAt(0);
		banner.loadAd(new AdRequest.Builder().build());
		// Load answers are posted to the main looper, so it is idled before the count is checked;
		// the wrapper must still hold the very banner read before the load.
		ShadowLooper.idleMainLooper();
		assertEquals(1, wrapper.getChildCount());
		assertSame(banner, wrapper.getChildAt(0));

		ads.showAd();
		assertEquals(View.VISIBLE, overlay.getVisibility());
		ads.hideAd();
		assertEquals(View.GONE, overlay.getVisibility());
	}
}
