// Stand-in for com.google.android.gms.analytics.Tracker (Google Play services Analytics, not
// served by the registry). Only what the app calls; a no-op: hits are dropped.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

	Tracker() {
	}

	public void setScreenName(String screenName) {
	}

	public void send(Map<String, String> params) {
	}
}
