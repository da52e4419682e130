// Stand-in for Google Play games services (Google's repository is not reachable here, and the
// service is not rebuilt): sign-out and leaderboards on the stand-in client. Like the service, each
// call throws IllegalStateException when the client is not connected.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public final class Games {
	public static final Api API = new Api();
	public static final Scope SCOPE_GAMES = new Scope();

	public static void signOut(GoogleApiClient client) {
		checkConnected(client);
		client.signedIn = false;
	}

	static void checkConnected(GoogleApiClient client) {
		if (!client.isConnected())
			throw new IllegalStateException("GoogleApiClient is not connected yet.");
	}

	public static final class Leaderboards {
		public static final String ACTION_SHOW_ALL = "com.google.android.gms.games.SHOW_LEADERBOARDS";
		public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARD";
		public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

		/** The intent carries each board's kept score under the board's id. */
		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			checkConnected(client);
			Intent intent = new Intent(ACTION_SHOW_ALL);
			for (String id : client.bestScores.keySet())
				intent.putExtra(id, client.bestScores.get(id));
			return intent;
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			checkConnected(client);
			return new Intent(ACTION_SHOW).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId)
					.putExtra(leaderboardId, client.bestScores.get(leaderboardId));
		}

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			checkConnected(client);
			Long best = client.bestScores.get(leaderboardId);
			if (best == null || score > best)
				client.bestScores.put(leaderboardId, score);
		}
	}
}
