/*
 * Runs on the IntentService worker thread: it gets an instance ID token, sends it with two extras
 * from the start intent to the URL passed in that intent, and stores in default shared preferences
 * whether this finished. A local "registrationComplete" broadcast follows in every case. Nothing
 * in this class calls subscribeTopics.
 */
package com.valbemex.main.bww;

import android.app.IntentService;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.loopj.android.http.RequestParams;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {

	RequestParams params = new RequestParams();
	String token = "";
	ProgressDialog prgDialog;

	private static final String TAG = "RegIntentService";
	private static final String[] TOPICS = { "global" };
	public static final String REG_ID = "regId";
	public static final String EMAIL_ID = "eMailId";
	GoogleCloudMessaging gcmObj;
	Context applicationContext;
	AsyncTask<Void, Void, Void> mRegisterTask;

	public RegistrationIntentService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		try {
			applicationContext = getApplicationContext();
			// The extras "adano", "imeno" and "url" are read as given; a missing extra yields
			// null.
			String drivername = intent.getStringExtra("adano");
			String emailID = intent.getStringExtra("imeno");
			String reqUrl = intent.getStringExtra("url");
			InstanceID instanceID = InstanceID.getInstance(this);
			// getToken makes a blocking network call, which this background thread permits.
			token = instanceID.getToken("YOUR_GCM_SENDER_ID",  GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);

			Log.i(TAG, "GCM Registration Token received");
			sendRegistrationToServer(token, drivername, emailID, reqUrl);
			// The flag becomes true only once the send call returns without throwing.
			sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true).apply();
		} catch (Exception e) {
			// Any exception, from the token fetch or the send, records the flag as false.
			Log.d(TAG, "Failed to complete token refresh", e);
			sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false).apply();
		}
		// Sent whether or not registration succeeded; receivers read the outcome from
		// SENT_TOKEN_TO_SERVER.
		Intent registrationComplete = new Intent("registrationComplete");
		LocalBroadcastManager.getInstance(this).sendBroadcast(
				registrationComplete);
	}
	private void sendRegistrationToServer(String token,String adno,String imeno,String reqURL) {		
		// An empty or null token skips the send entirely.
		if (!TextUtils.isEmpty(token)) {
			// With values "A", "B" and token "T", the request reads "A|#B|#T".
			String request = adno+"|#"+imeno+"|#"+token;
			System.out.println("Nreq"+adno+"|#"+imeno);			
			JsonWebService obj = new JsonWebService(applicationContext);
			obj.loadJSONforNotification(request, reqURL);
		}
	}
	/**
	 * Subscribe to any GCM topics of interest, as defined by the TOPICS
	 * constant.
	 * 
	 * @param token
	 *            GCM token
	 * @throws IOException
	 *             if unable to reach the GCM PubSub service
	 */
	private void subscribeTopics(String token) throws IOException {
		GcmPubSub pubSub = GcmPubSub.getInstance(this);
		for (String topic : TOPICS) {
			// With the single "global" entry, this subscribes to "/topics/global".
			pubSub.subscribe(token, "/topics/" + topic, null);
		}
	}

}
