/*
 * Plays one stored video full screen. onCreate reads the video id and start offset from the intent
 * extras and asks the database for the resolution setting, which picks the stored path. That path
 * goes to a VideoView with a media controller, and a buffering dialog stays up until the prepared
 * callback closes it, seeks and starts playback. A call-state listener is registered at the end of
 * onCreate and removed in onDestroy. It pauses playback on ringing and restarts it on idle, with
 * the callblocker string as the flag shared between those two events.
 */
package com.dorvifen.sunmain;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import com.valbemex.main.bww.R;
import com.valbemex.main.bww.Utilities;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.databases.DBAdapter;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class VideoViewFullScreen extends AppCompatActivity{

	String VideoId;
	/**
	 * Start offset in milliseconds, the unit VideoView.seekTo takes; it stays 0 when no extras
	 * arrive.
	 */
	private int seektime = 0;
	Bundle extras;
	ProgressDialog pDialog;
	VideoView videoview;
	String ResType = "High";
	String VideoPathPlay = "NULL";
	Context context;
	Utilities utilities;
	private DBAdapter db;
	private String imei;
	private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
	String cat,MethodName="";
	Tracker mTracker;
	private AZApp app;
	TelephonyManager telephonyManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_video_full_screen);  
		
		app = (AZApp) getApplication();
		db = app.getDb(); 
		mTracker = app.getDefaultTracker();
		context = this;
		utilities = new Utilities(context);
		
		
		// Clears the resume flag so an idle event that comes before any ringing pause does not
		// start the video.
		callblocker = "no";
		extras = getIntent().getExtras();
		
		if (extras != null) {

			VideoId = extras.getString("VideoId");
			// Bundle.getInt gives 0 for a missing key, so playback then starts from the beginning.
			seektime = extras.getInt("SeekTime");
			
		}

		mTracker.setScreenName("MTool~" + VideoId);
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		
		ResType = db.getResType();
		// Only "Low" selects the Video_path_lq column; "High", "Auto" and any other value all read
		// Video_path_hq.
		if (ResType.equalsIgnoreCase("High")) {

			VideoPathPlay = db.getMyMediaVideoPath(VideoId, "Video_path_hq");
		}

		else if (ResType.equalsIgnoreCase("Low")) {

			VideoPathPlay = db.getMyMediaVideoPath(VideoId, "Video_path_lq");
		} else if (ResType.equalsIgnoreCase("Auto")) {

			VideoPathPlay = db.getMyMediaVideoPath(VideoId, "Video_path_hq");
		} else {

			VideoPathPlay = db.getMyMediaVideoPath(VideoId, "Video_path_hq");
		}

		System.out.println("VideoPathPlay  : " + VideoPathPlay);
		System.out.println("seektime Test 1 : " + seektime);

		videoview = (VideoView) findViewById(R.id.youtube_player);

		pDialog = new ProgressDialog(this);

		pDialog.setTitle("Video Streaming");
		pDialog.setMessage("Buffering...");
		pDialog.setIndeterminate(false);
		pDialog.show();
		// If building the URI or handing it to the view throws, the dialog is dismissed here so it
		// does not stay on screen waiting for a prepare that never comes.
		try {
			MediaController mediacontroller = new MediaController(this);
			mediacontroller.setAnchorView(videoview);
			Uri video = Uri.parse(VideoPathPlay);
			videoview.setMediaController(mediacontroller);
			videoview.setVideoURI(video);
			videoview.setKeepScreenOn(true);

		} catch (Exception e) {
			pDialog.dismiss();
			Log.e("Error", String.valueOf(e.getMessage()));
			e.printStackTrace();
		}

		videoview.requestFocus();
		// Seeking and starting wait for this callback, which runs once the player has prepared the
		// stream, so the saved offset applies to the loaded media.
		videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				pDialog.dismiss();
				videoview.seekTo(seektime);
				videoview.start();
			}
		});
		
		//////// Phone Call Blocker //////////
		
		 telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
	        if (telephonyManager != null) {
	            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	        }
		
		//////// End Phone Call Blocker //////////
		}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so start is requested on the first launch too,
		// before the stream is prepared, and again each time the activity returns to the
		// foreground.
		videoview.start();
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onDestroy() {
		if (telephonyManager != null) {
			// LISTEN_NONE removes the listener, whose anonymous class holds this activity and its
			// view, so no call event reaches a destroyed activity.
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}
	
	 /**
	  * Holds "yes" only while a ringing call has interrupted video that was actually playing.
	  */
	 public String callblocker="";
	    
	    //////// Phone Call Blocker //////////
	    
	    // Pauses playback while the phone rings and resumes it once the call state returns to idle
	    PhoneStateListener phoneStateListener = new PhoneStateListener()
	    {
	        @Override
	        public void onCallStateChanged(int state, String incomingNumber)
	        {
	        	// During an answered call (CALL_STATE_OFFHOOK)
	        	// nothing happens, so playback stays paused until the call ends.
	        	if (state == TelephonyManager.CALL_STATE_RINGING) 
	            {
	                // Checking isPlaying first means a video the user had already paused is only
	                // paused again, not restarted when the call ends.
	                if(videoview.isPlaying())
	            	{
	                	callblocker="yes";
	            	}
	            	videoview.pause();
	            	 
	            }
	            else if(state == TelephonyManager.CALL_STATE_IDLE)
	            {
	            	
	            	if(callblocker.equalsIgnoreCase("yes"))
	            	{
	            		videoview.start();
	            		// Resetting the flag stops a later idle event without a new ring from
	            		// restarting playback.
	            		callblocker = "No";
	            	}
	            } 
	            
	            super.onCallStateChanged(state, incomingNumber);
	        }
	    };
	     
	    //////// End Phone Call Blocker //////////
		}
