/*
 * Drives UnityPlayerNativeActivity under Robolectric and checks it by what it starts and logs.
 * Unity messages are read back from the log under the Unity tag, while interstitials and sign-in
 * screens come from the shadow's queues of started activities. Ad fills and connects are posted to
 * the main looper, so the tests idle it before they check. Each test gets a freshly set-up
 * activity, and passLoader, signIn and restart move it into the states that later checks need.
 */
package com.quabenex.monstermansion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {

	/**
	 * Kept so that tests can pause, stop, restart, recreate, change configuration and destroy the
	 * same activity.
	 */
	private ActivityController<UnityPlayerNativeActivity> controller;
	private UnityPlayerNativeActivity activity;
	private ShadowActivity shadow;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
		activity = controller.get();
		shadow = shadowOf(activity);
	}

	/**
	 * Returns every Unity-tagged message logged so far in the test, in order, so indexes compare
	 * positions across the whole run.
	 */
	private List<String> unity() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			messages.add(item.msg);
		return messages;
	}

	/**
	 * Idles past the loader, then drops the activities started meanwhile, such as the launch
	 * interstitial, so that later checks see only their own.
	 */
	private void passLoader() {
		ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
		shadow.clearNextStartedActivities();
	}

	/**
	 * Pops one started activity and is true only if it is the interstitial screen, so each call
	 * consumes what it inspects.
	 */
	private boolean interstitialShown() {
		Intent next = shadow.getNextStartedActivity();
		return next != null && InterstitialAd.ACTION_SHOW.equals(next.getAction());
	}

	/**
	 * Answers the sign-in screen with RESULT_OK and idles so that the posted reconnect completes.
	 */
	private void signIn() {
		activity.LogujSeNaGoogle();
		ShadowActivity.IntentForResult signInScreen = shadow.getNextStartedActivityForResult();
		assertEquals(ConnectionResult.ACTION_SIGN_IN, signInScreen.intent.getAction());
		shadow.receiveResult(signInScreen.intent, Activity.RESULT_OK, null);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * A full pause, stop, start and resume cycle, then idling so that posted connects and ad loads
	 * finish.
	 */
	private void restart() {
		controller.pause().stop().start().resume();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void launchShowsLoaderThenHandsOverToUnity() {
		View loader = (View) activity.findViewById(R.id.textView1).getParent();
		String line = ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
		assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.tekstovi)).contains(line));
		// Back must not finish the activity while the loader is up; the later press, after the
		// loader is gone, does finish it.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());

		ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
		assertTrue(interstitialShown());
		assertEquals(View.GONE, loader.getVisibility());
		assertTrue(unity().contains("Komunikacija.Prikazibanner(d)"));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recreatedActivitySkipsLoader() {
		// A recreated activity comes back from saved state and must not show the loader again.
		UnityPlayerNativeActivity recreated = controller.recreate().get();
		View loader = (View) recreated.findViewById(R.id.textView1).getParent();
		assertEquals(View.GONE, loader.getVisibility());
	}

	@Test
	public void lifecycleReachesUnityAndAsksForResumeInterstitialOnceLoaderIsGone() {
		// A restart while the loader is up shows no resume interstitial, but after passLoader the
		// same restart shows one. The sublist check needs pause,
		// Komunikacija.IzlogovaoSeSaGoogle(d) and resume adjacent and in that order.
		restart();
		assertFalse(interstitialShown());
		passLoader();
		restart();
		assertTrue(interstitialShown());
		assertTrue(Collections.indexOfSubList(unity(), Arrays.asList("pause", "Komunikacija.IzlogovaoSeSaGoogle(d)", "resume")) >= 0);

		activity.onWindowFocusChanged(true);
		controller.configurationChange(new Configuration());
		// KEYCODE_A is 29, which is where the expected "onKeyMultiple 29" entry comes from.
		activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2));
		controller.destroy();
		assertTrue(unity().containsAll(Arrays.asList("windowFocusChanged true", "configurationChanged", "onKeyMultiple 29", "quit")));
	}

	@Test
	public void podigniOglasShowsLoadedInterstitialElseLoadsOne() {
		// The first call shows the loaded interstitial; showing uses it up, and the reload that
		// follows is still pending, so the second call shows nothing. Idling lets that load
		// finish, so the third call shows again.
		passLoader();
		activity.podigniOglas("meni");
		assertTrue(interstitialShown());
		activity.podigniOglas("meni");
		assertFalse(interstitialShown());
		ShadowLooper.idleMainLooper();
		activity.podigniOglas("meni");
		assertTrue(interstitialShown());
	}

	@Test
	public void obustaviReklameSkipsOnlyTheNextResumeInterstitial() {
		// Only the restart right after ObustaviReklameSledeciResume skips its interstitial; the
		// next restart shows one again.
		passLoader();
		activity.ObustaviReklameSledeciResume();
		restart();
		assertFalse(interstitialShown());
		restart();
		assertTrue(interstitialShown());
	}

	@Test
	public void signInAfterFailedStartTellsUnity() {
		// The first connect fails without a user request, which must reach Unity and open no
		// sign-in screen.
		ShadowLooper.idleMainLooper();
		assertTrue(unity().contains("Komunikacija.IzlogovaoSeSaGoogle(sdada)"));
		assertNull(shadow.getNextStartedActivityForResult());

		signIn();
		assertTrue(activity.getSignedIn());
		assertTrue(unity().contains("Komunikacija.UlogovaoSeNaGoogle(d)"));
	}

	@Test
	public void cancelledSignInStaysSignedOutAndStopsConnectingOnStart() {
		ShadowLooper.idleMainLooper();
		activity.GooglePlusSignIn();
		ShadowActivity.IntentForResult signInScreen = shadow.getNextStartedActivityForResult();
		// After the cancel, the count of failure messages must not grow on restart, because no
		// connect is made on start any more.
		shadow.receiveResult(signInScreen.intent, Activity.RESULT_CANCELED, null);
		ShadowLooper.idleMainLooper();
		assertFalse(activity.getSignedIn());
		assertTrue(activity.hasSignInError());
		int failures = unity().lastIndexOf("Komunikacija.IzlogovaoSeSaGoogle(sdada)");

		restart();
		assertEquals(failures, unity().lastIndexOf("Komunikacija.IzlogovaoSeSaGoogle(sdada)"));
		assertFalse(activity.getSignedIn());
	}

	@Test
	public void signOutStaysSignedOutAfterRestart() {
		signIn();
		activity.SignOut(null);
		assertFalse(activity.getSignedIn());
		restart();
		assertFalse(activity.getSignedIn());
		// The second-from-last entry is the one logged just before the restart's resume.
		assertEquals("Komunikacija.IzlogovaoSeSaGoogle(d)", unity().get(unity().size() - 2));
	}

	@Test
	public void publishSubmitsTheKeptScoresOfTheMode() {
		signIn();
		// The assertions tie PosaljiSkor3 to mode 5 (50), PosaljiSkor1 to mode 1 (10) and
		// PosaljiSkor2 to mode 3 (30). Mode 2 adds no board, and mode 7 adds the boards of modes 1
		// and 3.
		activity.PosaljiSkor1(10);
		activity.PosaljiSkor2(30);
		activity.PosaljiSkor3(50);
		activity.PublishScoreGoogleLeaderboard("x", 5);
		assertTrue(unity().contains("Komunikacija.VratiTrenutneHighScoreove()"));
		assertEquals("{YOUR_LEADERBOARD_ID_MODE_5=50}", activity.getApiClient().bestScores.toString());

		activity.PublishScoreGoogleLeaderboard("x", 2);
		assertEquals(1, activity.getApiClient().bestScores.size());
		activity.PublishScoreGoogleLeaderboard("x", 7);
		assertEquals(Long.valueOf(10), activity.getApiClient().bestScores.get("YOUR_LEADERBOARD_ID_MODE_1"));
		assertEquals(Long.valueOf(30), activity.getApiClient().bestScores.get("YOUR_LEADERBOARD_ID_MODE_3"));
	}

	@Test
	public void prikaziTabluOpensTheModesBoard() {
		signIn();
		// Mode 7 opens all boards under request code 1007, mode 5 opens its own board under 301,
		// and mode 4 opens nothing.
		activity.PrikaziTablu(7);
		ShadowActivity.IntentForResult all = shadow.getNextStartedActivityForResult();
		assertEquals(Games.Leaderboards.ACTION_SHOW_ALL, all.intent.getAction());
		assertEquals(1007, all.requestCode);

		activity.PrikaziTablu(5);
		ShadowActivity.IntentForResult board = shadow.getNextStartedActivityForResult();
		assertEquals("YOUR_LEADERBOARD_ID_MODE_5", board.intent.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
		assertEquals(301, board.requestCode);

		activity.PrikaziTablu(4);
		assertNull(shadow.getNextStartedActivityForResult());
	}

	@Test
	public void prikaziLeaderbordPublishesThenShows() {
		signIn();
		activity.PosaljiSkor2(30);
		activity.PrikaziLeaderbord(3);
		Intent board = shadow.getNextStartedActivityForResult().intent;
		// The board's intent carries each kept score under its board's id, so 30 shows that
		// PosaljiSkor2's score was published to mode 3 before the board opened.
		assertEquals(30L, board.getLongExtra("YOUR_LEADERBOARD_ID_MODE_3", 0));
	}

	/** Wifi connected or not; the mobile network is down. Each info gets its type name, as on a device. */
	private void setWifi(boolean connected) {
		ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
			boolean up = connected && type == ConnectivityManager.TYPE_WIFI;
			NetworkInfo info = ShadowNetworkInfo.newInstance(
					up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
					up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
			// mTypeName is written directly because newInstance takes no type name.
			ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
			shadowOf(cm).setNetworkInfo(type, info);
		}
	}

	@Test
	public void shareOpensSharerOnlineAndToastsOffline() {
		passLoader();
		setWifi(true);
		activity.ShareujNaface(120);
		assertTrue(shadow.getNextStartedActivity().getDataString().startsWith("https://www.facebook.com/sharer/sharer.php"));

		setWifi(false);
		activity.ShareujNaface(120);
		assertNull(shadow.getNextStartedActivity());
		assertEquals("No internet connection, please connect to internet to share", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void writeThenReadAndMissingFileReadsEmpty() throws InterruptedException {
		activity.write("level=3", "save.txt");
		assertEquals("level=3", activity.read("save.txt"));
		assertEquals("", activity.read("missing.txt"));
		// An empty file must read as "" and not hang, so it is read on a thread that is waited for.
		activity.write("", "empty.txt");
		String[] empty = new String[1];
		Thread reader = new Thread(() -> empty[0] = activity.read("empty.txt"));
		reader.setDaemon(true);
		reader.start();
		// The join waits at most five seconds; as a daemon, a hung reader cannot keep the JVM
		// alive, and empty[0] then stays null so the assertion fails.
		reader.join(5000);
		assertEquals("", empty[0]);
	}

	@Test
	public void moreAppsAndPrivacyOpenTheirPages() {
		passLoader();
		// passLoader has cleared the launch interstitial, so each page's view is the next started
		// activity.
		activity.MoreApps();
		assertEquals("market://search?q=pub:\"SampleStudio\"", shadow.getNextStartedActivity().getDataString());
		activity.GoToPrivacy();
		assertEquals("https://privacy.example/privacy-policy", shadow.getNextStartedActivity().getDataString());
	}
}
