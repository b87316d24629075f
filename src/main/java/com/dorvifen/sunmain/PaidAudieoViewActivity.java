/*
 * Plays an owned audio file from a path stored in the local database, choosing the low or high
 * quality column by the saved resolution setting, and adds bookmark, share and download actions.
 * onCreate wires everything: views, player listeners, intent extras, database lookups, the
 * bookmark reply handler and a call-state listener. The buttons drive one MediaPlayer: prepared
 * records whether a source is loaded, and the enabled buttons mirror the play, pause and stop
 * states. A posted Runnable refreshes the seek bar once a second while playing. onDestroy removes
 * it and the call listener, then releases the player.
 */
package com.dorvifen.sunmain;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valbemex.main.bww.ImageLoader;
import com.valbemex.main.bww.JsonWebService;
import com.valbemex.main.bww.R;
import com.valbemex.main.bww.Utilities;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.VideoData;
import com.dorvifen.databases.DBAdapter;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Player of an owned audio (A_My_Media): plays it in full, with no preview timer, and offers
 * bookmark (methods 6 and 7) and download (the encrypted file to BWWDownload_Audio/VideoId.mp3,
 * reported with method 43). Extras: VideoId, Thumbnilpath (callers also pass ScreenName
 * "AllMediaType", which needs nothing here).
 */
public class PaidAudieoViewActivity extends AppCompatActivity implements
		View.OnClickListener, View.OnTouchListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnBufferingUpdateListener {

	private AZApp app;
	private DBAdapter db;
	Context context;
	Utilities utilities;
	JsonWebService jw;
	Tracker mTracker;
	DownloadManager manager;
	/**
	 * Both values come from the extras. The cover loads only when Thumbnilpath is neither null nor
	 * "null" in any case.
	 */
	String VideoId, Thumbnilpath = "NULL";
	/**
	 * VideoPathPlay is what the player reads; VideoPathPlayENC, taken from the Category column, is
	 * what the download queues.
	 */
	String VideoPathPlay = "NULL", VideoPathPlayENC = "NULL";
	/**
	 * These three feed the download report. They are set only when a media row exists, and ada_no
	 * also needs a login row, so they may stay null.
	 */
	String ada_no, tool_id, small_description;
	/**
	 * Fixed fields of the download report.
	 */
	String str1 = "1", platform = "Android";
	private String imei;
	private ArrayList<VideoData> searchdata = new ArrayList<VideoData>();
	private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
	ImageView img_download, img_bookmark, share_option, coverimage;
	TextView tv_maintitle, tv_subtitle, tv_updatetime, tv_totaltime;
	RelativeLayout relupdatetime;
	public ProgressDialog pdialog;
	/**
	 * Mirror of the stored bookmark state, refreshed by SetBookMark.
	 */
	boolean Bookmark = false;

	private MediaPlayer mediaPlayer;
	/**
	 * True from a successful prepare until stop. playAudio prepares only while it is false, and
	 * stopAudio calls stop only while it is true.
	 */
	private boolean prepared = false;
	private Button btn_play, btn_pause, btn_stop;
	private SeekBar seekBar;
	/**
	 * Duration in milliseconds from the last prepare; the seek and progress maths divide by it.
	 */
	private int lengthOfAudio;
	private final Handler handler = new Handler();
	/**
	 * Set to "yes" when a ring interrupts playback, so the idle state knows to resume; it is
	 * compared ignoring case.
	 */
	public String callblocker = "No";

	/**
	 * Posted with a one-second delay. Each run reposts itself through updateSeekProgress only
	 * while playing, so the loop stops after pause, stop or completion.
	 */
	private final Runnable seekProgressTask = new Runnable() {
		@Override
		public void run() {
			updateSeekProgress();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audieo_view);

		app = (AZApp) getApplication();
		db = app.getDb();
		mTracker = app.getDefaultTracker();
		context = this;
		utilities = new Utilities(context);
		jw = new JsonWebService(context);
		manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

		tv_maintitle = (TextView) findViewById(R.id.tv_maintitle);
		tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
		// As in the other players, the view with id img_search is the download icon and the view
		// with id img_share is the bookmark icon.
		img_download = (ImageView) findViewById(R.id.img_search);
		img_bookmark = (ImageView) findViewById(R.id.img_share);
		share_option = (ImageView) findViewById(R.id.share_option);
		coverimage = (ImageView) findViewById(R.id.result);
		tv_updatetime = (TextView) findViewById(R.id.tv_updatetime);
		tv_totaltime = (TextView) findViewById(R.id.tv_totaltime);
		relupdatetime = (RelativeLayout) findViewById(R.id.relupdatetime);
		relupdatetime.setVisibility(View.GONE);
		findViewById(R.id.tv_price).setVisibility(View.GONE);
		findViewById(R.id.radioGroup1).setVisibility(View.GONE);
		findViewById(R.id.btnAssessment).setVisibility(View.GONE);
		// Owned: nothing to select for checkout.
		findViewById(R.id.btnPay).setVisibility(View.GONE);

		btn_play = (Button) findViewById(R.id.btn_play);
		btn_play.setOnClickListener(this);
		btn_pause = (Button) findViewById(R.id.btn_pause);
		btn_pause.setOnClickListener(this);
		btn_pause.setEnabled(false);
		btn_stop = (Button) findViewById(R.id.btn_stop);
		btn_stop.setOnClickListener(this);
		btn_stop.setEnabled(false);
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		seekBar.setOnTouchListener(this);
		// One player for the activity's life: it is reset before each prepare and released in
		// onDestroy.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnCompletionListener(this);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			VideoId = extras.getString("VideoId");
			Thumbnilpath = extras.getString("Thumbnilpath");
		}

		// The device id goes into the bookmark request; it is read only with the permission.
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Without the permission imei stays null, and the bookmark request carries the text "null"
		// in that slot.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			imei = telephonyManager.getDeviceId();
		}

		// Any value other than "Low", compared ignoring case, selects the high quality column.
		if (db.getResType().equalsIgnoreCase("Low")) {
			VideoPathPlay = db.getMyMediaVideoPath(VideoId, "Video_path_lq");
		} else {
			VideoPathPlay = db.getMyMediaVideoPath(VideoId, "Video_path_hq");
		}
		// The download source comes from another column of the same media row.
		VideoPathPlayENC = db.getMyMediaVideoPath(VideoId, "Category");

		if (Thumbnilpath != null && !Thumbnilpath.equalsIgnoreCase("null")) {
			new ImageLoader(context).DisplayImage(Thumbnilpath, coverimage, "Video");
		}

		LoginData = db.getLoginDataOfUser();
		if (LoginData.size() > 0) {
			// The screen name joins "M", the user id, "~" and the tool id, and is sent only when a
			// login row exists.
			mTracker.setScreenName("M" + LoginData.get(0).getUserid() + "~" + VideoId);
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}

		tv_maintitle.setVisibility(View.VISIBLE);
		tv_maintitle.setText(getString(R.string.about_this_talk).trim());
		searchdata = db.getMyMediaDataByVideoId(VideoId);
		// Without a media row for VideoId, the subtitle keeps its layout text and the report
		// fields stay null.
		if (searchdata.size() > 0) {
			tv_subtitle.setText(searchdata.get(0).getDescription());
			if (LoginData.size() > 0) {
				ada_no = LoginData.get(0).getUserid();
			}
			tool_id = searchdata.get(0).getVideoId();
			small_description = searchdata.get(0).getSmallDescription();
		}

		findViewById(R.id.tv_pleasenote).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(PaidAudieoViewActivity.this)
						.setMessage(getString(R.string.disclimer))
						.setPositiveButton("Ok", null).show();
			}
		});

		share_option.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sharing needs the media row for its short description, and playback is stopped
				// once the chooser starts.
				if (searchdata.size() > 0) {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_SUBJECT, "BWW app");
					i.putExtra(Intent.EXTRA_TEXT, "Check out this amazing BWW app : " + db.getAppURL()
							+ "\n Tool code : " + VideoId
							+ "\n Tool Description : " + searchdata.get(0).getSmallDescription());
					startActivity(Intent.createChooser(i, "Share link!"));
					stopAudio();
				}
			}
		});

		img_download.setVisibility(View.VISIBLE);
		img_download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Storage is checked before the network, so with neither available the user sees
				// only the storage message.
				if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					Toast.makeText(getApplicationContext(), "Please insert your sd card", Toast.LENGTH_LONG).show();
				} else if (!utilities.isInternetAvailable()) {
					Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_LONG).show();
				} else {
					new AlertDialog.Builder(PaidAudieoViewActivity.this)
							.setMessage("Please ensure that you have connected to the  3G,4G or Wi-Fi  network  and battery should be more than 40% for downloading the files.Once download is completed it would be seen in your (Downloads) section. Press proceed to continue.")
							.setPositiveButton("Proceed ", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									downloadAudio();
								}
							})
							.setNegativeButton("Back", null).show();
				}
			}
		});

		SetBookMark();
		img_bookmark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!utilities.isInternetAvailable()) {
					utilities.showTempAlertActivity(PaidAudieoViewActivity.this, "Please check your internet connection");
				} else if (LoginData.size() > 0) {
					pdialog = ProgressDialog.show(context, "", "please wait");
					// Fields are joined with "|#": user id, device id, tool id.
					String bookmarkRequest = LoginData.get(0).getUserid() + "|#" + imei + "|#" + VideoId;
					// The request toggles: if the database already holds a bookmark for VideoId it
					// asks to unbookmark, otherwise to bookmark.
					jw.loadJSONforBookmark(bookmarkRequest,
							db.getMyBookMark(VideoId) ? "unbookmark" : "bookmark",
							getString(R.string.RestJsonURL));
				}
			}
		});
		// Handles the reply to either request. The type passed back decides whether the local
		// bookmark is added or removed, and SetBookMark then redraws the icon from the database.
		jw.SetOnBookmarkResponse(new JsonWebService.BookmarkUIinterface() {
			@Override
			public void getBookmarkData(String status, String data, String type) {
				if (pdialog != null && pdialog.isShowing()) {
					pdialog.dismiss();
				}
				// Status is compared ignoring case; any text other than Success or Failed falls to
				// the generic alert.
				if (status.equalsIgnoreCase("Success")) {
					if (type.equalsIgnoreCase("bookmark")) {
						db.insertBookMark(VideoId);
					} else {
						db.deleteA_MyBookMarkWithVideoId(VideoId);
					}
					SetBookMark();
				} else if (status.equalsIgnoreCase("Failed")) {
					Toast.makeText(getApplicationContext(), "Please try after some time ", Toast.LENGTH_LONG).show();
				} else {
					utilities.showTempAlertActivity(PaidAudieoViewActivity.this, "Unable to process your request ,Please try again later.");
				}
			}
		});

		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	/**
	 * Queues the encrypted file for download to BWWDownload_Audio/VideoId.mp3, where the
	 * downloads list looks for it, and reports the download (method 43).
	 */
	private void downloadAudio() {
		try {
			// The folder sits at the root of external storage, and mkdir leaves an existing folder
			// as it is.
			File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWDownload_Audio");
			folder.mkdir();
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(VideoPathPlayENC));
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			// A file Uri: from Android 10 on, setDestinationInExternalPublicDir accepts only the
			// standard public folders and throws for BWWDownload_Audio.
			request.setDestinationUri(Uri.fromFile(new File(folder, VideoId + ".mp3")));
			// enqueue returns at once while the system service downloads, so the "Downloading.."
			// toast means queued, not finished.
			manager.enqueue(request);
		} catch (Exception e) {
			Log.e("Error: ", "" + e.getMessage());
			Toast.makeText(getApplicationContext(), "Unable to download this audio", Toast.LENGTH_LONG).show();
			return;
		}
		Toast.makeText(getApplicationContext(), "Downloading..", Toast.LENGTH_LONG).show();
		// Sent only after a successful enqueue. The size field is always "0 MB", giving for
		// example "u1|#t9|#0 MB|#Intro|#1|#Android"; a null field appears as "null".
		jw.postJSONfordeatils(ada_no + "|#" + tool_id + "|#" + "0 MB" + "|#" + small_description
				+ "|#" + str1 + "|#" + platform, getString(R.string.RestJsonURL));
	}

	public void SetBookMark() {
		// Reads the database each time, so when onResume calls it the icon follows changes made on
		// other screens.
		Bookmark = db.getMyBookMark(VideoId);
		img_bookmark.setImageResource(Bookmark ? R.drawable.iconbookmark_red : R.drawable.iconbookmark);
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_play:
				playAudio();
				break;
			case R.id.btn_pause:
				pauseAudio();
				break;
			case R.id.btn_stop:
				stopAudio();
				break;
		}
		// Runs after every button. After play it starts the one-second refresh; after pause or
		// stop it returns without posting, because isPlaying is false.
		updateSeekProgress();
	}

	/**
	 * Prepares the player on the first play and again after a stop, then plays to the end.
	 */
	public void playAudio() {
		// Any failure in setDataSource, prepare or start ends in the toast and leaves the buttons
		// unchanged.
		try {
			if (!prepared) {
				// reset returns the player to idle, so a new data source can be set after a stop
				// or a failed attempt.
				mediaPlayer.reset();
				mediaPlayer.setDataSource(VideoPathPlay);
				mediaPlayer.prepare();
				lengthOfAudio = mediaPlayer.getDuration();
				prepared = true;
			}
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Unable to play this audio", Toast.LENGTH_LONG).show();
			return;
		}
		relupdatetime.setVisibility(View.VISIBLE);
		btn_play.setEnabled(false);
		btn_pause.setEnabled(true);
		btn_stop.setEnabled(true);
	}

	private void pauseAudio() {
		// pause is called only while playing; the buttons switch either way.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
		btn_play.setEnabled(true);
		btn_pause.setEnabled(false);
	}

	public void stopAudio() {
		if (prepared) {
			// After stop the player must be prepared again, so prepared is cleared and the next
			// play reloads the source from the start.
			mediaPlayer.stop();
			prepared = false;
		}
		btn_play.setEnabled(true);
		btn_pause.setEnabled(false);
		btn_stop.setEnabled(false);
		// Only the bar is reset; the time texts keep their last values.
		seekBar.setProgress(0);
	}

	private void updateSeekProgress() {
		// The lengthOfAudio check skips the division when the duration is 0 or negative.
		if (mediaPlayer.isPlaying() && lengthOfAudio > 0) {
			int position = mediaPlayer.getCurrentPosition();
			// Progress is a percentage: at 61,500 ms of 246,000 ms, (61500 / 246000) * 100 = 25.
			seekBar.setProgress((int) (((float) position / lengthOfAudio) * 100));
			// The first text counts down the time left, and the second shows the total.
			tv_updatetime.setText(minSec(lengthOfAudio - position));
			tv_totaltime.setText(minSec(lengthOfAudio));
			handler.postDelayed(seekProgressTask, 1000);
		}
	}

	private static String minSec(long ms) {
		long min = TimeUnit.MILLISECONDS.toMinutes(ms);
		// Minutes are whole and seconds are the remainder: 125,400 ms gives 2 min and 125 − 120 =
		// 5 sec.
		return String.format("%d min, %d sec", min, TimeUnit.MILLISECONDS.toSeconds(ms) - TimeUnit.MINUTES.toSeconds(min));
	}

	public boolean onTouch(View v, MotionEvent event) {
		// Seeking applies only while playing; the seek bar runs 0 to 100.
		if (mediaPlayer.isPlaying()) {
			// lengthOfAudio is divided first, in integers. For 246,000 ms each step is 2,460 ms,
			// so progress 50 seeks to 123,000 ms.
			mediaPlayer.seekTo((lengthOfAudio / 100) * ((SeekBar) v).getProgress());
		}
		// Returning false lets the SeekBar handle the touch itself and move its thumb.
		return false;
	}

	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// percent runs 0 to 100, the bar's own range, so it is used as it comes.
		seekBar.setSecondaryProgress(percent);
	}

	/**
	 * The player stays prepared at the end, so the next play starts again from the beginning
	 * without reloading; the seek bar keeps its last value.
	 */
	public void onCompletion(MediaPlayer mp) {
		btn_play.setEnabled(true);
		btn_pause.setEnabled(false);
		btn_stop.setEnabled(false);
	}

	/**
	 * Pauses on an incoming call and resumes afterwards if it was playing.
	 */
	PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			// Only a ringing call pauses. The flag records whether audio was playing, so the
			// return to idle resumes only in that case.
			if (state == TelephonyManager.CALL_STATE_RINGING) {
				if (mediaPlayer.isPlaying()) {
					callblocker = "yes";
				}
				pauseAudio();
			} else if (state == TelephonyManager.CALL_STATE_IDLE) {
				if (callblocker.equalsIgnoreCase("yes")) {
					// The flag is cleared after resuming, so a later idle state does not restart
					// playback.
					playAudio();
					callblocker = "no";
				}
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Reloaded so that bookmark clicks use the current login row.
		LoginData = db.getLoginDataOfUser();
		SetBookMark();
	}

	@Override
	public void onBackPressed() {
		// Sound ends at once here; the player itself is released in onDestroy.
		stopAudio();
		finish();
	}

	@Override
	protected void onDestroy() {
		// The call listener is removed and the pending refresh cancelled before release, so
		// neither one runs against a released player.
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		handler.removeCallbacks(seekProgressTask);
		mediaPlayer.release();
		super.onDestroy();
	}
}
