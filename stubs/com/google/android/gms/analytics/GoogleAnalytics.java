// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Play services Analytics,
// not served by the registry). Only what the app calls (AZApp.getDefaultTracker); it keeps nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

	private GoogleAnalytics() {
	}

	public static GoogleAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	/** The configuration resource is not read; the tracker it gives sends nothing. */
	public Tracker newTracker(int configResId) {
		return new Tracker();
	}
}
