// Stand-in for Google Play games services' Multiplayer (Google's repository is not reachable here):
// the connection hint's key for an invitation.
package com.google.android.gms.games.multiplayer;

public interface Multiplayer {
	String EXTRA_INVITATION = "invitation";
}
