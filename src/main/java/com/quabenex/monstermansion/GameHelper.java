/*
 * Drives one GoogleApiClient through connect, failure, resolution and sign-out, and reports each
 * outcome to a GameHelperListener. setup builds the client and must run before any other call that
 * uses it. A failed connect opens the sign-in screen only when the user asked to sign in, and the
 * screen's answer comes back through onActivityResult under RC_RESOLVE. mConnectOnStart decides
 * whether onStart reconnects by itself.
 */
package com.quabenex.monstermansion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;

/**
 * Signs the player in to Google Play games services and keeps the connection over the activity's
 * start and stop.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	public static class SignInFailureReason {
		final int serviceErrorCode;
		final int activityResultCode;

		SignInFailureReason(int serviceErrorCode, int activityResultCode) {
			this.serviceErrorCode = serviceErrorCode;
			this.activityResultCode = activityResultCode;
		}

		@Override
		public String toString() {
			return "SignInFailureReason(serviceErrorCode:" + serviceErrorCode + ", activityResultCode:" + activityResultCode + ")";
		}
	}

	static final String TAG = "GameHelper";
	// Request code of the sign-in resolution, whose result comes back through onActivityResult.
	static final int RC_RESOLVE = 9001;

	private Activity mActivity;
	private final int mRequestedClients;
	private boolean mDebugLog = false;
	private GameHelperListener mListener;
	private GoogleApiClient mGoogleApiClient;

	// Cleared by a cancelled sign-in and by signOut, set again when the user signs in.
	private boolean mConnectOnStart = true;
	/**
	 * True only from a sign-in the user asked for until its outcome; onConnectionFailed resolves a
	 * failure only while this holds.
	 */
	private boolean mUserInitiatedSignIn = false;
	/**
	 * Last failed connection, so a later beginUserInitiatedSignIn can resolve it at once instead
	 * of connecting first; cleared on success.
	 */
	private ConnectionResult mConnectionResult;
	private SignInFailureReason mSignInFailureReason;
	private String mInvitationId;

	public GameHelper(Activity activity, int clients) {
		mActivity = activity;
		mRequestedClients = clients;
	}

	public void enableDebugLog(boolean enabled) {
		mDebugLog = enabled;
	}

	private void debugLog(String message) {
		if (mDebugLog)
			Log.d(TAG, message);
	}

	/**
	 * The Games API and its scope are added only when the CLIENT_GAMES bit is set in the requested
	 * clients.
	 */
	public void setup(GameHelperListener listener) {
		mListener = listener;
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mActivity, this, this);
		if ((mRequestedClients & UnityPlayerNativeActivity.CLIENT_GAMES) != 0)
			builder.addApi(Games.API).addScope(Games.SCOPE_GAMES);
		mGoogleApiClient = builder.build();
	}

	/**
	 * Connects only while mConnectOnStart holds, so after a cancelled sign-in or signOut a restart
	 * stays signed out until the user signs in again.
	 */
	public void onStart(Activity activity) {
		mActivity = activity;
		if (mConnectOnStart) {
			debugLog("onStart: connecting");
			mGoogleApiClient.connect();
		}
	}

	public void onStop() {
		mGoogleApiClient.disconnect();
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public boolean isSignedIn() {
		return mGoogleApiClient.isConnected();
	}

	/**
	 * When already connected, the listener hears success and no state changes. Otherwise a stored
	 * failure is resolved at once; with none stored, a connect starts, and its failure reaches
	 * onConnectionFailed with mUserInitiatedSignIn set, which resolves it.
	 */
	public void beginUserInitiatedSignIn() {
		if (isSignedIn()) {
			mListener.onSignInSucceeded();
			return;
		}
		mConnectOnStart = true;
		mUserInitiatedSignIn = true;
		mSignInFailureReason = null;
		if (mConnectionResult != null)
			resolveConnectionResult();
		else
			mGoogleApiClient.connect();
	}

	private void resolveConnectionResult() {
		debugLog("resolving " + mConnectionResult.getErrorCode());
		try {
			mConnectionResult.startResolutionForResult(mActivity, RC_RESOLVE);
		} catch (IntentSender.SendIntentException e) {
			// If the screen cannot be started, a plain connect is tried instead, and its outcome
			// arrives through the usual callbacks.
			mGoogleApiClient.connect();
		}
	}

	/**
	 * Other request codes are ignored. RESULT_OK connects again; any other code records the
	 * failure, drops the user request and clears mConnectOnStart so that the next start does not
	 * connect.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		if (requestCode != RC_RESOLVE)
			return;
		if (responseCode == Activity.RESULT_OK) {
			debugLog("sign-in resolved, connecting");
			mGoogleApiClient.connect();
		} else {
			mSignInFailureReason = new SignInFailureReason(mConnectionResult.getErrorCode(), responseCode);
			debugLog("sign-in not resolved: " + mSignInFailureReason);
			mUserInitiatedSignIn = false;
			mConnectOnStart = false;
			mListener.onSignInFailed();
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		debugLog("connected");
		if (connectionHint != null) {
			Invitation invitation = connectionHint.getParcelable(Multiplayer.EXTRA_INVITATION);
			if (invitation != null)
				mInvitationId = invitation.getInvitationId();
		}
		// Clearing the stored result makes the next user sign-in connect instead of resolving an
		// old failure.
		mConnectionResult = null;
		mSignInFailureReason = null;
		mUserInitiatedSignIn = false;
		mListener.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		mConnectionResult = result;
		debugLog("connection failed: " + result.getErrorCode());
		// Only a sign-in that the user asked for shows the resolution.
		if (mUserInitiatedSignIn)
			resolveConnectionResult();
		else
			mListener.onSignInFailed();
	}

	/**
	 * Games.signOut runs only while connected; mConnectOnStart is cleared either way.
	 */
	public void signOut() {
		if (mGoogleApiClient.isConnected()) {
			Games.signOut(mGoogleApiClient);
			mGoogleApiClient.disconnect();
		}
		mConnectOnStart = false;
	}

	public void reconnectClient() {
		mGoogleApiClient.disconnect();
		mGoogleApiClient.connect();
	}

	public SignInFailureReason getSignInError() {
		return mSignInFailureReason;
	}

	public boolean hasSignInError() {
		return mSignInFailureReason != null;
	}

	public String getInvitationId() {
		return mInvitationId;
	}

	public Dialog makeSimpleDialog(String title, String message) {
		return new AlertDialog.Builder(mActivity).setTitle(title).setMessage(message)
				.setNeutralButton(android.R.string.ok, null).create();
	}

	public Dialog makeSimpleDialog(String message) {
		return makeSimpleDialog(null, message);
	}
}
