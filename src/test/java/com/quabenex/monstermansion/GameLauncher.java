/*
 * Runs the real launch path once and prints the results rather than asserting them: the loader
 * before and after its delay, the banner overlay's state, and each Unity-tagged log message.
 */
package com.quabenex.monstermansion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorleza.plugin.playads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the game as the launcher would, on Robolectric as the Android host, and prints what the
 * player would see and what Unity received. Run: mvn -B test -Dtest=GameLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The activity class comes from the package's launch intent, so the run follows whatever
		// activity the manifest declares as the launcher; with no launch entry, launch is null and
		// the run fails here.
		Class<? extends Activity> activityClass = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();

		View loader = (View) activity.findViewById(R.id.textView1).getParent();
		System.out.println("Loader " + shownOrGone(loader) + ": " + ((TextView) activity.findViewById(R.id.textView1)).getText());
		// Eight seconds of main-looper time is the span after which the activity test expects the
		// loader to be gone.
		ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
		System.out.println("Loader after 8 s: " + shownOrGone(loader));

		// What the Unity script does on "Prikazibanner".
		new playads().showAd();
		ShadowLooper.idleMainLooper();
		ViewGroup content = activity.findViewById(android.R.id.content);
		ViewGroup overlay = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		// The wrapper is the overlay's first child, and exactly one child there is reported as a
		// loaded banner.
		System.out.println("Banner " + (((ViewGroup) overlay.getChildAt(0)).getChildCount() == 1 ? "loaded" : "missing") + " and " + shownOrGone(overlay));

		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			System.out.println("Unity received: " + item.msg);
	}

	private static String shownOrGone(View view) {
		return view.getVisibility() == View.VISIBLE ? "shown" : "gone";
	}
}
