// Stand-in for com.google.android.gms.gcm.GcmListenerService (Google Play services GCM, not served
// by the registry). A plain Service; the app (MyGcmListenerService) overrides onMessageReceived.
// Nothing delivers messages to it on its own: a caller invokes onMessageReceived directly.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onMessageReceived(String from, Bundle data) {
	}
}
