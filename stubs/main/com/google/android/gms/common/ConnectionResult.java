// Stand-in for Google Play services' ConnectionResult (Google's repository is not reachable here):
// its resolution starts the sign-in screen for result, and from then on the player counts as signed
// in on that client.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.GoogleApiClient;

public class ConnectionResult {
	public static final int SIGN_IN_REQUIRED = 4;
	public static final String ACTION_SIGN_IN = "com.google.android.gms.SIGN_IN";

	private final int errorCode;
	private final GoogleApiClient client;

	public ConnectionResult(int errorCode, GoogleApiClient client) {
		this.errorCode = errorCode;
		this.client = client;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		activity.startActivityForResult(new Intent(ACTION_SIGN_IN), requestCode);
		client.signedIn = true;
	}
}
