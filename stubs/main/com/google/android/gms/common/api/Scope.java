// Stand-in for Google Play services' Scope (Google's repository is not reachable here).
package com.google.android.gms.common.api;

public class Scope {
}
