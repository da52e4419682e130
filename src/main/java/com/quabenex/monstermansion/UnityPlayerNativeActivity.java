/*
 * Hosts the Unity player in a native activity and bridges it to ads and Google Play Games
 * leaderboards. Lifecycle callbacks are forwarded to the UnityPlayer, the static
 * InterstitialHelper and the GameHelper. Results go back to the game through UnitySendMessage to
 * the "Komunikacija" object. On first creation, a loader view covers the player and shows rotating
 * texts for seven seconds, then requests the "ulaz" interstitial and removes itself. The
 * ZabranaNaOnResume flag is set by sign-in, leaderboard and publish calls and by
 * ObustaviReklameSledeciResume, and it suppresses the interstitial on the next resume.
 */
package com.quabenex.monstermansion;

import advertising.InterstitialHelper;

import android.app.NativeActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UnityPlayerNativeActivity extends NativeActivity implements GameHelper.GameHelperListener {

	/**
	 * Uses UnityPlayerActivity's simple name, so log lines carry that name rather than this
	 * class's; only the deprecated enableDebugLog overload logs with it.
	 */
	public static final String TAG = UnityPlayerActivity.class.getSimpleName();
	/**
	 * Static and shared: built in onCreate and set to null in onDestroy, and the lifecycle methods
	 * call it without a null check, so they rely on onCreate having run first.
	 */
	public static InterstitialHelper interstitialHelper;

	// handler za splash screen
	private Handler entryHandler = null;
	// runnable za splash screen
	private Runnable entryRunnable = null;

	/**
	 * Request codes for startActivityForResult; their results reach mHelper through
	 * onActivityResult.
	 */
	int REQUEST_ALL_LEADERBOARDS = 1007;
	int REQUEST_LEADERBOARD = 301;
	int REQUEST_ACHIEVEMENTS = 202;

	/**
	 * Loaded in onCreate; it must be non-empty, because both text pickers index it with
	 * getRandomInt(0, length - 1).
	 */
	private String[] tekstovi;

	/**
	 * Holds the mode last passed to PublishScoreGoogleLeaderboard; 7 matches the all-leaderboards
	 * case there and in PrikaziTablu.
	 */
	public int zaStaJePozvanLogIn = 7;
	int svakiTreciPut = 0;
	boolean ulaz = true;
	/**
	 * Set by the sign-in, leaderboard and publish paths and by ObustaviReklameSledeciResume;
	 * onResume reads it once and clears it.
	 */
	boolean ZabranaNaOnResume = false;	
	public boolean uspostavljenaKonekcija = false;

	public List<String> friendsID = new ArrayList<String>();

	public List<String> friendsNames = new ArrayList<String>();
	
	public boolean logovan = false;
	public boolean prijatelji = false;
	public boolean chall = false;

	String faceeebid;
	String imeee;

	public int naKojiResume = 2;

	public boolean pozivi = true;

	public int bboja1, bboja2, bboja3, bboja4;

	String prijatelji2;
	String[] prijatelj;
	
	private RelativeLayout loader_rl;

	/**
	 * While the loader is visible the back press is swallowed, so the activity cannot be left
	 * during the entry sequence.
	 */
	@Override
	public void onBackPressed() {
		if (loader_rl.getVisibility() != View.VISIBLE)
			super.onBackPressed();
	}

	/**
	 * onCreate reads this key; any recreation that passes a saved bundle skips the entry loader.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("first_onCreate", false);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Timeline from the call: at 1500 ms the first text slide starts, at 7000 ms the "ulaz"
	 * interstitial is requested, and at 7500 ms the loader is removed. A non-null entryHandler
	 * marks the loader as pending; onResume and the animation loop both check it.
	 */
	private void StartEntryLoader() {
		loader_rl.setVisibility(View.VISIBLE);
		// Consuming every touch keeps input from reaching the player view under the loader.
		loader_rl.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				return true;
			}
		});
		entryRunnable = new Runnable() {
			@Override
			public void run() {

				interstitialHelper.CallInterstitial(UnityPlayerNativeActivity.this, "ulaz");

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						RemoveEntryLoader();
					}
				}, 500L);
			}
		};
		entryHandler = new Handler();
		entryHandler.postDelayed(entryRunnable, 7000L);

		// Inclusive bounds: with four texts, the index is 0 to 3.
		int indeksteksta = getRandomInt(0, tekstovi.length - 1);

		TextView tekst = loader_rl.findViewById(R.id.textView1);
		Typeface face = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Ghoulish.ttf");
		tekst.setTypeface(face);
		tekst.setText(tekstovi[indeksteksta]);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				PokreniAnimacijuNaLevo();
			}
		}, 1500L);
	}

	/**
	 * Runs from the timer, from onCreate on recreation and from onDestroy. The null checks and the
	 * nulled fields make repeat calls only hide the view and send the message again. Clearing
	 * entryHandler ends the text animation loop and lets onResume request interstitials again.
	 */
	private void RemoveEntryLoader() {
		UnityPlayer.UnitySendMessage("Komunikacija", "Prikazibanner", "d");
		if (loader_rl != null)
			loader_rl.setVisibility(View.GONE);

		// Cancels the pending seven-second runnable when removal comes early, so it cannot fire
		// later.
		if (entryHandler != null && entryRunnable != null)
			entryHandler.removeCallbacks(entryRunnable);
		entryHandler = null;
		entryRunnable = null;
	}

	protected UnityPlayer mUnityPlayer;

	// gms stuff
	public static final int CLIENT_GAMES = 1;
	/**
	 * Client bit flags for GameHelper; mRequestedClients defaults to CLIENT_GAMES.
	 */
	public static final int CLIENT_APPSTATE = 4;
	public static final int CLIENT_PLUS = 2;
	public static final int CLIENT_ALL = 15;

	private String[] mAdditionalScopes;

	protected GameHelper mHelper;

	/**
	 * Only has an effect before getGameHelper builds the helper, because mRequestedClients is read
	 * there once.
	 */
	protected void setRequestedClients(int requestedClients) {
		mRequestedClients = requestedClients;
	}

	/**
	 * Creates the helper lazily with the current mRequestedClients and mDebugLog; later calls
	 * return the same instance.
	 */
	public GameHelper getGameHelper() {
		if (mHelper == null) {
			mHelper = new GameHelper(this, mRequestedClients);
			mHelper.enableDebugLog(mDebugLog);
		}
		return mHelper;
	}

	int trenutniHighScoreMode5 = 0;
	int trenutniHighScoreMode3 = 0;
	int trenutniHighScoreMode1 = 0;
	int trenutniSkorZaShareOnface = 0;

	/**
	 * Posts to the UI thread because Toast and startActivity need it. When offline it shows a
	 * toast. Otherwise it opens a web share page for the store listing, and a toast reports any
	 * exception from startActivity.
	 */
	public void ShareujNaface(final int skor) {

		final String score = Integer.toString(skor);

		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				String s = "I just scored " + score + " playing Scary Monster Mansion, PLAY and try to be better";

				if (!isOnline()) {
					Toast.makeText(UnityPlayerNativeActivity.this, "No internet connection, please connect to internet to share", Toast.LENGTH_LONG).show();
				} else {
					try {

						String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=https://play.google.com/store/apps/details?id=com.quabenex.monstermansion";

						Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(sharerUrl));
						startActivity(intent);

					} catch (Exception e) {
						Toast.makeText(UnityPlayerNativeActivity.this, "problem sharing, please try agaon later..", Toast.LENGTH_LONG).show();
					}
				}
			}
		});
	}

	/**
	 * Relies on onCreate having built both interstitialHelper and mHelper.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		interstitialHelper.onStart();
		mHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		interstitialHelper.onStop();
		mHelper.onStop();
	}

	/**
	 * requestWindowFeature must come before super.onCreate and before any content is set.
	 * takeSurface(null) gives up NativeActivity's own window surface so the UnityPlayer view can
	 * render. The loader is added after setContentView so that it sits above the player.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		if (mHelper == null) {
			getGameHelper();
		}
		mHelper.setup(this);
		// Must be loaded before StartEntryLoader indexes it below.
		tekstovi = getResources().getStringArray(R.array.tekstovi);

		ZabranaNaOnResume = false;
		getWindow().takeSurface(null);
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow().setFormat(PixelFormat.RGB_565);

		mUnityPlayer = new UnityPlayer(this);
		// A missing setting counts as true, so the status bar is hidden by default.
		if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// gles_mode defaults to 1; trueColor8888 is false, in line with the RGB_565 window format
		// set above.
		int glesMode = mUnityPlayer.getSettings().getInt("gles_mode", 1);
		boolean trueColor8888 = false;
		mUnityPlayer.init(glesMode, trueColor8888);

		View playerView = mUnityPlayer.getView();
		setContentView(playerView);

		playerView.requestFocus();

		// Must exist before StartEntryLoader, whose runnable calls it.
		interstitialHelper = new InterstitialHelper(this, true);

		loader_rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.loader, null);
		// The loader is layered over the whole player view.
		addContentView(loader_rl, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		// Without a bundle, or without the key (default true), this counts as a first creation and
		// the loader starts; onSaveInstanceState writes false.
		if (savedInstanceState != null && !savedInstanceState.getBoolean("first_onCreate", true)) {
			RemoveEntryLoader();
		} else {
			StartEntryLoader();
		}
		svakiTreciPut = 0;
		ulaz = true;

	}

	/**
	 * The loader is removed before interstitialHelper is set to null, which cancels the pending
	 * entry runnable that would call it.
	 */
	@Override
	protected void onDestroy() {
		mUnityPlayer.quit();
		RemoveEntryLoader();
		interstitialHelper.onDestroy();
		interstitialHelper = null;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		interstitialHelper.onPause();
		mUnityPlayer.pause();

	}

	@Override
	protected void onResume() {

		// The game gets the current sign-in state on every resume, before the player itself
		// resumes.
		if (getSignedIn()) {
			UnityPlayer.UnitySendMessage("Komunikacija", "UlogovaoSeNaGoogle", "d");

		} else {
			UnityPlayer.UnitySendMessage("Komunikacija", "IzlogovaoSeSaGoogle", "d");
		}

		super.onResume();

		mUnityPlayer.resume();
		interstitialHelper.onResume();

		// While the entry loader is pending, the loader's own runnable shows the "ulaz"
		// interstitial, so the resume interstitial is skipped. After that, every resume requests
		// one, unless ZabranaNaOnResume was set: it skips this one and is cleared here.
		if (entryHandler == null && !ZabranaNaOnResume) {
			podigniOglas("onResume");
		}
		ZabranaNaOnResume = false;
		ulaz = false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// ACTION_MULTIPLE events go straight to Unity with their repeat count; every other key
		// event takes the default path.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.onKeyMultiple(event.getKeyCode(), event.getRepeatCount(), event);
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Returns true when each element of subset is in superset; an empty subset gives true.
	 */
	private boolean isSubsetOf(Collection<String> subset, Collection<String> superset) {
		for (String string : subset) {
			if (!superset.contains(string)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Posts to the UI thread so it can be called from the game's thread; lokacija names the
	 * placement, such as "onResume" or "ulaz".
	 */
	public void podigniOglas(final String lokacija) {
		runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				interstitialHelper.CallInterstitial(UnityPlayerNativeActivity.this, lokacija);
			}
		});
	}

	/**
	 * The mapping is not one to one: PosaljiSkor1 fills mode 1, PosaljiSkor2 fills mode 3 and
	 * PosaljiSkor3 fills mode 5.
	 */
	public void PosaljiSkor1(int vrednost) {
		trenutniHighScoreMode1 = vrednost;

	}

	public void PosaljiSkor2(int vrednost) {
		trenutniHighScoreMode3 = vrednost;

	}

	public void PosaljiSkor3(int vrednost) {
		trenutniHighScoreMode5 = vrednost;

	}

	public void ZalepiNaLeaderboard(String tip, String vrednost) {

	}

	/**
	 * Mode 7 opens every leaderboard, while 5, 3 and 1 open their own board and any other value
	 * does nothing. Exceptions are printed and then dropped.
	 */
	public void PrikaziTablu(final int mode) {

		runOnUiThread(new Runnable() {
			public void run() {
				try {
					if (mode == 7) {
						startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), REQUEST_ALL_LEADERBOARDS);
					} else if (mode == 5) {
						startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), "YOUR_LEADERBOARD_ID_MODE_5"), REQUEST_LEADERBOARD);
					} else if (mode == 3) {
						startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), "YOUR_LEADERBOARD_ID_MODE_3"), REQUEST_LEADERBOARD);
					} else if (mode == 1) {
						startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), "YOUR_LEADERBOARD_ID_MODE_1"), REQUEST_LEADERBOARD);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Setting the flag first keeps the resume after the sign-in screens from showing an
	 * interstitial.
	 */
	public void LogujSeNaGoogle() {

		ZabranaNaOnResume = true;
		GooglePlusSignIn();
	}

	public void SignOut(View v) {
		GooglePlusSignOut();
	}

	/**
	 * Submits the stored score for the mode and then opens the board; both calls use the same API
	 * client.
	 */
	public void PrikaziLeaderbord(int mode) {
		ZabranaNaOnResume = true;
		PublishScoreGoogleLeaderboard("bilosta", mode);
		PrikaziTablu(mode);
	}

	// Konekcija na gugl plus
	@Override
	public void onSignInFailed() {
		UnityPlayer.UnitySendMessage("Komunikacija", "IzlogovaoSeSaGoogle", "sdada");
	}

	@Override
	public void onSignInSucceeded() {
		UnityPlayer.UnitySendMessage("Komunikacija", "UlogovaoSeNaGoogle", "d");
	}

	// Konekcija na google plus
	public void GooglePlusSignIn() {

		ZabranaNaOnResume = true;

		beginUserInitiatedSignIn();
	}

	// ODATOVLJANJE KONEKCIJE
	public void GooglePlusSignOut() {
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					signOut();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Asks the game for its current high scores, then submits the values already held in the
	 * trenutniHighScore fields, which PosaljiSkor1 to 3 set. Mode 7 submits all three, and other
	 * modes submit nothing.
	 */
	public void PublishScoreGoogleLeaderboard(String biloSta, int mode)
	{
		ZabranaNaOnResume = true;
		zaStaJePozvanLogIn = mode;
		UnityPlayer.UnitySendMessage("Komunikacija", "VratiTrenutneHighScoreove", "");

		if(mode == 5) {
			Games.Leaderboards.submitScore(getApiClient(), "YOUR_LEADERBOARD_ID_MODE_5", trenutniHighScoreMode5);
		}
		else if(mode == 3) {

			Games.Leaderboards.submitScore(getApiClient(), "YOUR_LEADERBOARD_ID_MODE_3", trenutniHighScoreMode3);
		}
		else if(mode == 1) {
			Games.Leaderboards.submitScore(getApiClient(), "YOUR_LEADERBOARD_ID_MODE_1", trenutniHighScoreMode1);

		}
		else if(mode == 7)
		{
			Games.Leaderboards.submitScore(getApiClient(), "YOUR_LEADERBOARD_ID_MODE_5", trenutniHighScoreMode5);
			Games.Leaderboards.submitScore(getApiClient(), "YOUR_LEADERBOARD_ID_MODE_3", trenutniHighScoreMode3);
			Games.Leaderboards.submitScore(getApiClient(), "YOUR_LEADERBOARD_ID_MODE_1", trenutniHighScoreMode1);
		}
	}

	public boolean getSignedIn() {
		return isSignedIn();
	}

	/**
	 * MODE_PRIVATE replaces any earlier content of the file in app-private storage; bytes use the
	 * platform default charset. Errors are only printed.
	 */
	public void write(String content, String fileName) {
		FileOutputStream fos;

		try {

			fos = openFileOutput(fileName, MODE_PRIVATE);
			fos.write(content.getBytes());
			fos.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Decodes the bytes with the platform default charset, matching write.
	 */
	public String read(String fileName) {

		FileInputStream fis;
		String string = "";

		try {

			fis = openFileInput(fileName);

			// For a local file, available() gives its full size, so one buffer holds the content.
			// An empty file reads 0 bytes, which also ends the loop. A missing file or read error
			// returns "".
			byte[] input = new byte[fis.available()];

			while (fis.read(input) > 0) {
			}
			fis.close();

			string += new String(input);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return string;
	}

	/**
	 * Passes every result to GameHelper, including those for the leaderboard request codes above.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mHelper.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * These delegates need mHelper, so they require onCreate or getGameHelper to have run.
	 */
	protected GameHelper.SignInFailureReason getSignInError() {
		return mHelper.getSignInError();
	}

	protected GoogleApiClient getApiClient() {
		return mHelper.getApiClient();
	}

	protected boolean isSignedIn() {
		return mHelper.isSignedIn();
	}

	protected void beginUserInitiatedSignIn() {
		mHelper.beginUserInitiatedSignIn();
	}

	protected void signOut() {
		mHelper.signOut();
	}

	protected void showAlert(String title, String message) {
		mHelper.makeSimpleDialog(title, message).show();
	}

	protected void showAlert(String message) {
		mHelper.makeSimpleDialog(message).show();
	}

	protected boolean mDebugLog = false;

	/**
	 * Kept in a field so a helper created later by getGameHelper picks up the setting too.
	 */
	protected void enableDebugLog(boolean enabled) {
		mDebugLog = enabled;
		if (mHelper != null) {
			mHelper.enableDebugLog(enabled);
		}
	}

	/** @deprecated Use {@link #enableDebugLog(boolean)} */
	@Deprecated
	protected void enableDebugLog(boolean enabled, String tag) {
		Log.w(TAG, "BaseGameActivity.enabledDebugLog(bool,String) is deprecated. " + "Use enableDebugLog(boolean)");
		enableDebugLog(enabled);
	}

	protected String getInvitationId() {
		return mHelper.getInvitationId();
	}

	protected void reconnectClient() {
		mHelper.reconnectClient();
	}

	protected boolean hasSignInError() {
		return mHelper.hasSignInError();
	}

	protected String mDebugTag = "BaseGameActivity";
	protected int mRequestedClients = CLIENT_GAMES;

	/**
	 * Opens a store search through the market: URI scheme.
	 */
	public void MoreApps() {

		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"SampleStudio\""));
		startActivity(browserIntent);
	}

	/**
	 * floor(random * (max - min + 1)) + min covers min to max inclusive; for 0 and 3, a random
	 * value of 0.99 gives floor(3.96) = 3.
	 */
	public int getRandomInt(int min, int max) {
		return (int) (Math.floor(Math.random() * (max - min + 1)) + min);
	}

	/**
	 * Sets a new random text and plays na_levo. 1500 ms after the animation ends it repeats
	 * itself, but only while entryHandler is non-null, so RemoveEntryLoader ends the loop.
	 * clearAnimation lets the same view restart the animation.
	 */
	private void PokreniAnimacijuNaLevo() {
		TextView text = loader_rl.findViewById(R.id.textView1);
		Animation naLevo = AnimationUtils.loadAnimation(this, R.anim.na_levo);

		int indeksteksta = getRandomInt(0, tekstovi.length - 1);
		text.setText(tekstovi[indeksteksta]);
		naLevo.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (entryHandler != null) {
							PokreniAnimacijuNaLevo();
						}
					}
				}, 1500L);
			}
		});
		text.clearAnimation();
		text.startAnimation(naLevo);
	}

	/**
	 * Runs on the UI thread; any failure to open the browser is ignored.
	 */
	public void GoToPrivacy() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String url = "https://privacy.example/privacy-policy";
				try {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(browserIntent);
				} catch (Exception e) {

				}
			}
		});
	}

	/**
	 * getPackageInfo throws when the package is absent, which yields false.
	 */
	private boolean isPackageInstalled(String packagename) {
		try {
			getPackageManager().getPackageInfo(packagename, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns true if any network of type WIFI or MOBILE is both connected and available; other
	 * types are ignored, and a missing manager gives false.
	 */
	public boolean isOnline() {
		boolean ret = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			for (NetworkInfo ni : netInfo) {
				if (ni.getTypeName().equalsIgnoreCase("WIFI"))
					if (ni.isConnected() && ni.isAvailable())
						ret = true;
				if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
					if (ni.isConnected() && ni.isAvailable())
						ret = true;
			}

		}
		return ret;
	}

	public void ObustaviReklameUEklipsu(){
	}

	/**
	 * Only sets the flag; the next onResume skips its interstitial and clears it.
	 */
	public void ObustaviReklameSledeciResume() {

		ZabranaNaOnResume = true;
	}

}
