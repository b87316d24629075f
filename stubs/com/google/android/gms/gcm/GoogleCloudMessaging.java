// Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging (Google Play services GCM, not
// served by the registry). Only the scope constant that RegistrationIntentService passes to
// InstanceID.getToken (which ignores it).
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {

	public static final String INSTANCE_ID_SCOPE = "GCM";

	private GoogleCloudMessaging() {
	}
}
