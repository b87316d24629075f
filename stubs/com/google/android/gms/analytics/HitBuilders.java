// Stand-in for com.google.android.gms.analytics.HitBuilders (Google Play services Analytics, not
// served by the registry). Only the nested ScreenViewBuilder that the app calls.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	private HitBuilders() {
	}

	public static class ScreenViewBuilder {

		public ScreenViewBuilder() {
		}

		/** An empty hit: the stand-in Tracker drops it anyway. */
		public Map<String, String> build() {
			return new HashMap<String, String>();
		}
	}
}
