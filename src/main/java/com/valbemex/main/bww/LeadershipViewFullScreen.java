/*
 * Streams one video full screen. onCreate takes the VideoId extra, asks the database for that
 * entry's "mediaurl" path and hands it to the VideoView behind a buffering dialog; the prepared
 * callback closes the dialog and starts playback. A call-state listener, registered in onCreate
 * and removed in onDestroy, pauses the video when the phone rings and shares the callblocker flag
 * so only playback the ring interrupted is resumed.
 */
package com.valbemex.main.bww;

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

import com.dorvifen.app.AZApp;
import com.dorvifen.databases.DBAdapter;

/**
 * Full-screen streaming of a Leader SOP video (A_Subscription "mediaurl"); the twin of
 * VideoViewFullScreen. Extra: VideoId (tool_id).
 */
@SuppressWarnings("deprecation")
public class LeadershipViewFullScreen extends AppCompatActivity {

	String VideoId;
	Bundle extras;
	ProgressDialog pDialog;
	VideoView videoview;
	String VideoPathPlay = "NULL";
	Context context;
	private DBAdapter db;
	private AZApp app;
	TelephonyManager telephonyManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_video_full_screen);

		app = (AZApp) getApplication();
		db = app.getDb();
		context = this;

		// Any value other than "yes" (case ignored) means no ring has paused playback.
		callblocker = "no";
		extras = getIntent().getExtras();
		if (extras != null) {
			VideoId = extras.getString("VideoId");
		}

		VideoPathPlay = db.getMyleaderVideoPath(VideoId, "mediaurl");

		videoview = (VideoView) findViewById(R.id.youtube_player);

		// Shown before the URI is set and dismissed only in onPrepared, so it covers the whole
		// buffering time.
		pDialog = new ProgressDialog(this);
		pDialog.setTitle("Video Streaming");
		pDialog.setMessage("Buffering...");
		pDialog.setIndeterminate(false);
		pDialog.show();
		try {
			MediaController mediacontroller = new MediaController(this);
			mediacontroller.setAnchorView(videoview);
			Uri video = Uri.parse(VideoPathPlay);
			videoview.setMediaController(mediacontroller);
			videoview.setVideoURI(video);
			videoview.setKeepScreenOn(true);
		} catch (Exception e) {
			Log.e("Error", "" + e.getMessage());
			e.printStackTrace();
		}

		videoview.requestFocus();
		videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				pDialog.dismiss();
				videoview.start();
			}
		});

		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Also runs right after onCreate, and again each time the activity returns to the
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
			// Unregistering stops call-state callbacks from reaching this destroyed activity's
			// video view.
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}

	/**
	 * Written only by onCreate and the call-state listener: "yes" marks playback paused by a ring.
	 */
	public String callblocker = "";

	// Pauses playback while the phone rings and resumes it once the call state returns to idle.
	PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			if (state == TelephonyManager.CALL_STATE_RINGING) {
				// Example: a ring during playback sets "yes" and pauses; the later idle state
				// starts the video and sets "No". A ring while already paused leaves the flag
				// unchanged, so idle does not start it.
				if (videoview.isPlaying()) {
					callblocker = "yes";
				}
				videoview.pause();
			} else if (state == TelephonyManager.CALL_STATE_IDLE) {
				if (callblocker.equalsIgnoreCase("yes")) {
					videoview.start();
					callblocker = "No";
				}
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	};
}
