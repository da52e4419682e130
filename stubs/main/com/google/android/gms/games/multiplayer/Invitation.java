// Stand-in for Google Play games services' Invitation (Google's repository is not reachable here).
package com.google.android.gms.games.multiplayer;

import android.os.Parcelable;

public interface Invitation extends Parcelable {
	String getInvitationId();
}
