// Stand-in for AdMob's AdSize (Google's repository is not reachable here).
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
