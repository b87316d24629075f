/*
 * Reacts to an InstanceID token refresh by re-registering the device when a user is stored. It
 * reads the login rows from the app database and takes the first row's user id, the telephony
 * device id and the REST URL resource. It passes these as extras to RegistrationIntentService.
 * With no login rows, nothing is sent.
 */
package com.valbemex.main.bww;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.databases.DBAdapter;
import com.google.android.gms.iid.InstanceIDListenerService;

import java.util.ArrayList;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    private static final String TAG = "MyInstanceIDLS";

    TelephonyManager tMgr;
    /**
     * Called when the InstanceID token is generated or updated; re-registers
     * the logged-in user's device with the server.
     */
    @Override
    public void onTokenRefresh() {
    	// Any exception is printed and swallowed, so a failing step ends the refresh without
    	// starting registration.
    	try{
			
    		AZApp myapp = ((AZApp)getApplication());
			DBAdapter db = myapp.getDb();
    		
			ArrayList<LoginData>LoginData=db.getLoginDataOfUser();	
    		
    		if(LoginData.size()>0)
    		{
    		tMgr =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		String ims = tMgr.getDeviceId();

        Intent intent = new Intent(this, RegistrationIntentService.class);
        // The extra keys "adano", "imeno" and "url" are what the started service receives, so
        // renaming them here changes what it gets.
        intent.putExtra("adano",LoginData.get(0).getUserid());
	    intent.putExtra("imeno",ims);
	    intent.putExtra("url",(getApplicationContext().getResources().getString(R.string.RestJsonURL)).toString().trim());
        startService(intent);
    		}
    		
    		}
    	catch(Exception e)
    	{e.printStackTrace();}
    	
    }
}
