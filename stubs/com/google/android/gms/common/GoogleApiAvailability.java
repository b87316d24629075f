// Stand-in for com.google.android.gms.common.GoogleApiAvailability (Google Play services base, not
// served by the registry). Only what LoginScreen.checkPlayServices calls: Play services always
// report themselves available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {

	private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

	private GoogleApiAvailability() {
	}

	public static GoogleApiAvailability getInstance() {
		return INSTANCE;
	}

	public int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	/** No error code is ever reported, so none is resolvable. */
	public boolean isUserResolvableError(int errorCode) {
		return false;
	}

	/** Not reached: isUserResolvableError is always false. */
	public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
		return null;
	}
}
