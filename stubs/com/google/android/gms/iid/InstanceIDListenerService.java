// Stand-in for com.google.android.gms.iid.InstanceIDListenerService (Google Play services
// InstanceID, not served by the registry). A plain Service; the app (MyInstanceIDListenerService)
// overrides onTokenRefresh. Nothing calls it on its own: the stand-in token never changes.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class InstanceIDListenerService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onTokenRefresh() {
	}
}
