// Stand-in for Google Play services' GoogleApiClient (Google's repository is not reachable here, and
// the sign-in service is not rebuilt). connect() answers on the main looper: connected when the
// player has signed in on this client, else a failure whose resolution is the sign-in screen.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
	private final ConnectionCallbacks connectionCallbacks;
	private final OnConnectionFailedListener connectionFailedListener;
	private boolean connected;

	// The stand-in's own account state: signed in by the resolution, signed out by Games.signOut,
	// and the best score kept on each leaderboard.
	public boolean signedIn;
	public final Map<String, Long> bestScores = new HashMap<String, Long>();

	GoogleApiClient(ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
		connectionCallbacks = callbacks;
		connectionFailedListener = failedListener;
	}

	public void connect() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (signedIn) {
					connected = true;
					connectionCallbacks.onConnected(null);
				} else {
					connectionFailedListener.onConnectionFailed(
							new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, GoogleApiClient.this));
				}
			}
		});
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public interface ConnectionCallbacks {
		void onConnected(android.os.Bundle connectionHint);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private final ConnectionCallbacks connectionCallbacks;
		private final OnConnectionFailedListener connectionFailedListener;

		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
			connectionCallbacks = callbacks;
			connectionFailedListener = failedListener;
		}

		public Builder addApi(Api api) {
			return this;
		}

		public Builder addScope(Scope scope) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(connectionCallbacks, connectionFailedListener);
		}
	}
}
