package com.valbemex.main.bww;

import android.content.Context;

/**
 * Created at login; nothing reads a location from it, so it asks for none.
 */
public class GPSTracker {

	Context mContext;

	public GPSTracker(Context context) {
		this.mContext = context;
	}
}
