/*
 * Plays a locally cached MP4 full screen, chosen by the "VideoId" extra and started at the
 * "SeekTime" offset once the media is prepared, with a buffering dialog shown until then. On
 * creation it reports a screen view to the analytics tracker and registers a call-state listener,
 * which onDestroy unregisters. The listener pauses on an incoming call and resumes afterwards only
 * if the call interrupted active playback. Pressing back deletes the whole cache folder holding
 * the video before finishing.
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

import java.io.File;
import java.util.ArrayList;

public class DownloadVideoViewFullScreen extends AppCompatActivity {
	/**
	 * Start offset in milliseconds, the unit VideoView.seekTo takes; stays 0 when the intent has
	 * no extras.
	 */
	private int seektime = 0;
	VideoView videoview;
	ProgressDialog pDialog;
	Tracker mTracker;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_video_full_screen);

		this.app = (AZApp) this.getApplication();
		this.db = this.app.getDb();
		this.mTracker = this.app.getDefaultTracker();

		context = this;
		utilities = new Utilities(context);
		callblocker = "no";

		b = getIntent().getExtras();
		if (b != null) {
			VideoId = b.getString("VideoId");
			seektime = b.getInt("SeekTime");
		}

		this.mTracker.setScreenName("DTool~" + this.VideoId);
		this.mTracker.send(new HitBuilders.ScreenViewBuilder().build());

		// Example: VideoId "abc" gives <cacheDir>/androidosTempbackusvfiles/abc.mp4, inside the
		// same folder onBackPressed deletes.
		File videoFile = new File(
				getCacheDir() + "/androidosTempbackusvfiles/"
						+ VideoId + ".mp4");

		VideoPathPlay = videoFile.getAbsolutePath().toString().trim();

		System.out.println("VideoPathPlay  : " + VideoPathPlay);
		System.out.println("seektime Test 1 : " + seektime);
		videoview = (VideoView) findViewById(R.id.youtube_player);

		pDialog = new ProgressDialog(this);
		pDialog.setTitle("Video Streaming");
		pDialog.setMessage("Buffering...");
		pDialog.setIndeterminate(false);
		pDialog.show();

		try {

			MediaController mediaController = new MediaController(this);
			mediaController.setAnchorView(videoview);

			Uri video = Uri.parse(VideoPathPlay);

			videoview.setMediaController(mediaController);
			videoview.setVideoURI(video);

			videoview.setKeepScreenOn(true);

		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}

		videoview.requestFocus();

		// Dismissing the dialog, seeking and starting wait for preparation, so the seek applies to
		// loaded media.
		videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				pDialog.dismiss();

				videoview.seekTo(seektime);
				videoview.start();

			}
		});

		TelephonyManager mgr = (TelephonyManager) this
				.getSystemService(TELEPHONY_SERVICE);
		if (mgr != null) {
			// Paired with the LISTEN_NONE call in onDestroy; without it, call-state callbacks
			// would keep reaching this activity after it is destroyed.
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
	}

	/**
	 * Set to "yes" only when a ring arrives during playback; any other value, such as "no" or
	 * "No", means idle must not resume.
	 */
	public String callblocker = "";

	// Pauses playback on an incoming call and resumes it once the call ends
	PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			if (state == TelephonyManager.CALL_STATE_RINGING) {
				if (videoview.isPlaying()) {
					callblocker = "yes";
				}
				// Pauses even when nothing is playing, so the flag alone decides whether playback
				// resumes.
				videoview.pause();
			} else if (state == TelephonyManager.CALL_STATE_IDLE) {
				if (callblocker.equalsIgnoreCase("yes")) {
					videoview.start();
					// Clearing the flag stops a later idle state from restarting playback the user
					// paused.
					callblocker = "No";
				}
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	};

	// Removes the temporary video files before leaving
	@Override
	public void onBackPressed() {
		boolean d;
		d = deleteNon_EmptyDir(new File(
				getCacheDir() + "/androidosTempbackusvfiles"));
		if (d == false) {
			System.out.println("Deletion of directory failed!");
		}
		this.finish();
	}

	String VideoId;

	Context context;
	Utilities utilities;
	Bundle b;

	String ResType = "High";

	String VideoPathPlay = "NULL";
	private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
	String MethodName = "";

	private AZApp app;
	private DBAdapter db;

	private String imei;

	TelephonyManager telephonyManager;

	String cat;

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		TelephonyManager mgr = (TelephonyManager) this
				.getSystemService(TELEPHONY_SERVICE);
		if (mgr != null) {
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}

	/**
	 * Deletes depth-first, so children go before their parent; it returns false at the first
	 * failure and leaves the remaining entries in place. A plain file is simply deleted, and a
	 * missing path yields false from delete().
	 */
	public static boolean deleteNon_EmptyDir(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteNon_EmptyDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

}
