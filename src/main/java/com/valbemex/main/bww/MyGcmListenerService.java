/*
 * Receives GCM push messages and turns each non-empty one into a system notification.
 * onMessageReceived reads the "m" text and the "header" title and picks a notification type from
 * the header. It hands all three to sendNotification, which chooses where a tap leads and posts
 * the notification. Every notification uses the id in notifyid, so a newer message replaces the
 * one still shown.
 */
package com.valbemex.main.bww;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";

    /**
     * Shared id for every posted notification; the manager replaces a notification that has the
     * same id, so only the latest message stays visible.
     */
    public static int notifyid=91;
	
	@Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("m");
        String HEADER= data.getString("header");	
	    Log.d(TAG, "From: " + from);
        Log.d(TAG, "Message: " + message);
        String header=null;
       
        // Type 8 sends a tap to the store page and type 9 opens the login screen; 8 stays the type
        // when the header has no '#'.
        int gcmtype=8;
        // With no header, a fixed title is used and the type stays 8.
        if(HEADER==null)
	    {
	        header="BWW Event!";
	    }
	    else
	    {
	    	
	        if(HEADER.contains("#"))
	        {
	        // A trailing '#' marks a notification that opens the app instead of the store
	        HEADER=HEADER.trim();
	    	// After trimming, the last character is dropped, so "Sale!#" becomes the title "Sale!"
	    	// with type 9.
	    	int len=HEADER.length();
	        header=HEADER.substring(0, len-1);
	        gcmtype=9;
	        }
	    else
	    {
	        header=HEADER;
	        gcmtype=8;
	    }
	    }
	    
	    // A missing or empty message posts nothing, even when a header arrived.
	    if(message!=null && !message.equalsIgnoreCase("")){
	       sendNotification(message,header,gcmtype);
	    }
    }	
	
	/**
     * Create and show a simple notification containing the received GCM message.
     *
     * @param message GCM message received.
     */
    private void sendNotification(String message,String header,int gcmtype) {
    	
    	Intent notificationIntent=null;
    	
	// Type 8 opens the playstoreURL resource in whatever app handles ACTION_VIEW; any other type
	// starts LoginScreen, and CLEAR_TOP finishes activities above an existing instance of it.
	if(gcmtype==8)
    	{
    	        notificationIntent=new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.playstoreURL)));
    	}
    	else
    	{
    	    notificationIntent=new Intent(this, LoginScreen.class);
    	    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	}
         // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent only once.
         PendingIntent contentIntent=PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
   
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.noteeee)
                .setContentTitle(header)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message).setAutoCancel(true)
                        .setSound(soundUri).setContentIntent(contentIntent);
        // Default lights, vibration and sound are requested on top of the notification sound set
        // on the builder.
        mBuilder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE |Notification.DEFAULT_SOUND);
         NotificationManager notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
       notificationManager.notify(notifyid, mBuilder.build());
    }
}
