// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services base, not
// served by the registry). Only the constant the app reads (LoginScreen.checkPlayServices).
package com.google.android.gms.common;

public class ConnectionResult {

	public static final int SUCCESS = 0;

	private ConnectionResult() {
	}
}
