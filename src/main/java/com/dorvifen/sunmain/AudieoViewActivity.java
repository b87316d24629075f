/*
 * Shows one audio item picked by the VideoId intent extra. Its description, price and size come
 * from the local DBAdapter, its cover image from the Thumbnilpath URL, and a MediaPlayer plays it
 * under play, pause and stop buttons and a seek bar. onCreate picks the stream URL from the stored
 * resolution setting; each button click first tries to load and prepare that URL, then runs
 * playAudio, pauseAudio or stopAudio. playAudio also starts a one-minute CounterClass, and when it
 * finishes playback stops and a buy prompt closes the screen. A second tab lists other audio items
 * to open, a checkbox adds the item to the shared TabHostActiivty.checkoutdata selection, and a
 * phone-state listener pauses during an incoming call and resumes afterwards.
 */
package com.dorvifen.sunmain;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valbemex.main.bww.GenaralFetch;
import com.valbemex.main.bww.ImageLoader;
import com.valbemex.main.bww.R;
import com.valbemex.main.bww.TabHostActiivty;
import com.valbemex.main.bww.Utilities;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.VideoData;
import com.dorvifen.databases.DBAdapter;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the click handler for the three player buttons, the touch handler for the
 * seek bar, and the completion and buffering listener for its own MediaPlayer.
 */
public class AudieoViewActivity extends AppCompatActivity implements
		View.OnClickListener, View.OnTouchListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnBufferingUpdateListener {

	/**
	 * Set to this in onCreate, so it refers to the most recently created instance of this screen.
	 */
	public static AudieoViewActivity audieoViewActivity;
	private static ProgressDialog progressDialog;

	private AZApp app;

	String ScreenName;

	/**
	 * Only printed in onCreate; the id actually used for lookups is the VideoId extra held in
	 * VideoId.
	 */
	public static String VIDEO_ID = "";
	String VideoId;

	TextView tv_maintitle;
	TextView tv_subtitle;
	TextView tv_title;
	private SoundPool soundPool;
	private int soundID;
	private ArrayList<VideoData> searchdata = new ArrayList<VideoData>();
	String cat;
	private CheckBox btnPay;
	private RadioGroup radioGroup1;
	RadioButton rd_aboutus;
	RadioButton rd_nextwatch;
	LinearLayout layaboutus;
	LinearLayout laynextwatch;
	ListView listViewSMS;
	Context context;

	Utilities utilities;
	public ImageLoader imageLoader;
	private TextView title;
	ImageView img_back;
	ImageView img_search;
	ImageView img_share;
	private DBAdapter db;
	ImageView img_download;
	RelativeLayout relupdatetime;
	private TextView tv_price;
	TextView tv_totaltime;
	Button btnAssessment;
	public int NUM_ITEMS_PAGE = 50;
	/**
	 * Both in milliseconds: finalTime is the track duration read after prepare(), and timeElapsed
	 * is the player position at the latest update.
	 */
	private double timeElapsed = 0, finalTime = 0;
	private TextView tv_pleasenote;
	private String imei;
	private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
	String MethodName = "";
	boolean loaded = false;
	// ////////////////////////////////////------SeekBar-------------------/////////
	private MediaPlayer mediaPlayer;
	private Button btn_play, btn_pause, btn_stop;
	private Button[] btns;
	/**
	 * Track duration in milliseconds, set after a successful prepare(); onTouch and
	 * updateSeekProgress divide by it to map between the 0–100 seek bar and the player position.
	 */
	private int noOfBtns, lengthOfAudio;
	private SeekBar seekBar;
	TextView tv_updatetime;
	Bitmap bitmap;
	/**
	 * Created on the UI thread, so seekProgressTask posted through it runs on the UI thread and
	 * can touch the seek bar and text views.
	 */
	private final Handler handler = new Handler();
	public Dialog pdialog;
	/**
	 * Created in onCreate before any path can call timer.start or timer.cancel, including the
	 * early return taken when the phone permission is missing.
	 */
	CounterClass timer;

	/**
	 * Reposted by updateSeekProgress itself, so the seek bar refreshes once a second while
	 * playback lasts; onDestroy removes it.
	 */
	private final Runnable seekProgressTask = new Runnable() {
		@Override
		public void run() {
			updateSeekProgress();
		}
	};
	boolean Bookmark = false;
	ImageView share_option;
	private ArrayList<VideoData> vdObj = new ArrayList<VideoData>();
	/**
	 * Replaced in onCreate by the value stored through db.getResType(); only "Low" selects the
	 * low-quality path.
	 */
	String ResType = "High"; // Auto/Low/High
	/**
	 * Stream URL handed to MediaPlayer.setDataSource on each button click; it stays "NULL" if
	 * onCreate returns early for a missing permission.
	 */
	String VideoPathPlay = "NULL";
	String Thumbnilpath = "NULL";
	ImageView coverimage;
	Bundle extras;
	Intent intent;
	ProgressDialog pDialog;
	/**
	 * Set to "yes" only when a call starts ringing during playback, so the idle callback knows to
	 * resume; comparisons ignore case, so "No" and "no" mean the same.
	 */
	public String callblocker = "";
	Tracker mTracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audieo_view);

		// Published before anything else so other code can reach this screen through the static
		// field.
		audieoViewActivity = this;
		
		app = (AZApp) getApplication();
		db = app.getDb();
		mTracker = app.getDefaultTracker();

		context = this;
		utilities = new Utilities(context);

		callblocker = "No";

		tv_maintitle = (TextView) findViewById(R.id.tv_maintitle);
		tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
		layaboutus = (LinearLayout) findViewById(R.id.layaboutus);
		laynextwatch = (LinearLayout) findViewById(R.id.laynextwatch);
		radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
		listViewSMS = (ListView) findViewById(R.id.listViewSMS);
		title = (TextView) findViewById(android.support.v4.R.id.title);
		// The view with id img_search is held as img_share, and the view with id img_share becomes
		// the bookmark toggle in the next line; the clicks below follow these fields, not the ids.
		img_share = (ImageView) findViewById(R.id.img_search);
		img_bookmark = (ImageView) findViewById(R.id.img_share);
		tv_pleasenote = (TextView) findViewById(R.id.tv_pleasenote);
		tv_updatetime = (TextView) findViewById(R.id.tv_updatetime);
		tv_price = (TextView) findViewById(R.id.tv_price);
		share_option = (ImageView) findViewById(R.id.share_option);
		coverimage = (ImageView) findViewById(R.id.result);
		// --------------------------------Seek Bar----------------------------------//
		tv_totaltime = (TextView) findViewById(R.id.tv_totaltime);
		relupdatetime = (RelativeLayout) findViewById(R.id.relupdatetime);
		// Remaining-time row stays hidden until playAudio first shows it.
		relupdatetime.setVisibility(View.GONE);
		// --------------------------------Seek Bar----------------------------------//
		btnAssessment = (Button) findViewById(R.id.btnAssessment);
		btnPay = (CheckBox) findViewById(R.id.btnPay);

		btn_play = (Button) findViewById(R.id.btn_play);
		btn_play.setOnClickListener(this);
		btn_pause = (Button) findViewById(R.id.btn_pause);
		btn_pause.setOnClickListener(this);
		// Pause and stop start disabled and only become usable after playAudio.
		btn_pause.setEnabled(false);
		btn_stop = (Button) findViewById(R.id.btn_stop);
		btn_stop.setOnClickListener(this);
		btn_stop.setEnabled(false);
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		seekBar.setOnTouchListener(this);
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnCompletionListener(this);

		rd_aboutus = (RadioButton) findViewById(R.id.rd_aboutus);
		rd_nextwatch = (RadioButton) findViewById(R.id.rd_nextwatch);

		// The three extras are read only if a bundle exists; without one VideoId, ScreenName and
		// Thumbnilpath keep their defaults, and ScreenName is later dereferenced.
		extras = getIntent().getExtras();
		if (extras != null) {
			VideoId = extras.getString("VideoId");
			ScreenName = extras.getString("ScreenName");
			Thumbnilpath = extras.getString("Thumbnilpath");
		}

		System.out.println("VideoId Test 1 : " + VideoId);
		
		mTracker.setScreenName("Tool~"+VideoId);
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());

		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Without READ_PHONE_STATE the method stops here after creating the timer, so the rest of
		// the setup below never runs, VideoPathPlay stays "NULL", and no call listener is
		// registered.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			Toast.makeText(AudieoViewActivity.this, "Not provided required permission.", Toast.LENGTH_SHORT).show();
			timer = new CounterClass(1 * 60 * 1000, 1000);
			return;
		}else{
			imei = telephonyManager.getDeviceId();
		}

		imageLoader = new ImageLoader(context);
		btnAssessment.setVisibility(View.GONE);
		tv_pleasenote.setPaintFlags(tv_pleasenote.getPaintFlags()
				| Paint.UNDERLINE_TEXT_FLAG);

		// "High", "Auto" and any unrecognised value all read VideopathHQ; only "Low" reads
		// VideopathLQ.
		ResType = db.getResType();
		if (ResType.equalsIgnoreCase("High")) {
			VideoPathPlay = db.getVideoPath(VideoId, "VideopathHQ");
		} else if (ResType.equalsIgnoreCase("Low")) {
			VideoPathPlay = db.getVideoPath(VideoId, "VideopathLQ");
		} else if (ResType.equalsIgnoreCase("Auto")) {
			VideoPathPlay = db.getVideoPath(VideoId, "VideopathHQ");
		} else {
			VideoPathPlay = db.getVideoPath(VideoId, "VideopathHQ");
		}
		System.out.println("VideoPathPlay  : " + VideoPathPlay);
		// Downloads the cover on a worker thread; LoadImage shows its own progress dialog until
		// the bitmap arrives or fails.
		new LoadImage().execute(Thumbnilpath);

		share_option.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Sharing needs the first record in searchdata for its description; with an empty
				// list the click does nothing.
				if (searchdata.size() > 0) {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

					// Add data to the intent, the receiving app will decide
					// what to do with it.
					i.putExtra(Intent.EXTRA_SUBJECT, "BWW app");
					String quote = "Check out this amazing BWW app : "
							+ db.getAppURL()
							+ "\n Tool code : "
							+ VideoId
							+ "\n Tool Description : "
							+ searchdata.get(0).getSmallDescription();

					i.putExtra(Intent.EXTRA_TEXT, quote);
					startActivity(Intent.createChooser(i, "Share link!"));
					// Playback is reset as the chooser opens, so audio does not keep running
					// behind the share target.
					stopAudio();
				}

			}
		});

		LoginData.clear();
		// The login record, when present, lets the screen view be reported again keyed by user id
		// and tool id.
		LoginData = db.getLoginDataOfUser();
		if (LoginData.size() > 0) {
			
			mTracker.setScreenName(LoginData.get(0).getUserid()+"~"+VideoId);
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
		System.out.println("testtime : " + "00:01:00");
		// Sixty seconds in one-second ticks; it starts only when playAudio runs and its onFinish
		// ends the preview.
		timer = new CounterClass(1 * 60 * 1000, 1000);

		img_bookmark.setVisibility(View.GONE);
		// Picks the red or plain bookmark icon from the local bookmark table before any click.
		SetBookMark();
		img_bookmark.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (utilities.isInternetAvailable()) {
					// The local table decides direction: an existing bookmark is removed, a
					// missing one is added; both tasks only change the table if AZApp reports
					// "Success".
					Bookmark = db.getMyBookMark(VideoId);
					if (Bookmark) {

						new AsyncDataUnBookmark().execute();

					} else if (!Bookmark) {
						new AsyncDataBookmark().execute();
					}
				} else {

					showTempAlertActivity(AudieoViewActivity.this,
							"Please check your internet connection");

				}
			}
		});

		tv_pleasenote.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(
						AudieoViewActivity.this);
				builder.setMessage(context.getResources()
						.getString(R.string.disclimer).toString());
				builder.setIcon(R.drawable.call_contact);
				builder.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();

							}
						});

				// Showing a dialog on a finishing activity would fail, so the disclaimer is shown
				// only while the screen is alive.
				if (!AudieoViewActivity.this.isFinishing()) {
					builder.show();
				}

			}
		});

		img_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// Items opened from the all-media list hide the selection checkbox; every other
		// ScreenName, including "Video" from the list below, shows it.
		if (ScreenName.equalsIgnoreCase("AllMediaType")) {
			btnPay.setVisibility(View.GONE);
		} else {
			btnPay.setVisibility(View.VISIBLE);
		}
		btnPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				CheckBox cb = (CheckBox) buttonView;
				if (TabHostActiivty.checkoutdata == null) {
					TabHostActiivty.checkoutdata = new ArrayList<VideoData>();
				}
				if (cb.isChecked()) {
					// The contains checks keep the shared list free of duplicates; checking an
					// item already present, or unchecking one that is absent, changes nothing and
					// shows no toast.
					if (!TabHostActiivty.checkoutdata
							.contains(searchdata.get(0))) {

						searchdata.get(0).setIsselected(true);
						TabHostActiivty.checkoutdata.add(searchdata.get(0));
						btnPay.setText(getString(R.string.checkremove));
						Toast.makeText(AudieoViewActivity.this,
								"Tool has been Added to Selection",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					if (TabHostActiivty.checkoutdata.contains(searchdata.get(0))) {

						searchdata.get(0).setIsselected(false);
						TabHostActiivty.checkoutdata.remove(searchdata.get(0));
						btnPay.setText(getString(R.string.checkselection));
						Toast.makeText(AudieoViewActivity.this,
								"Tool has been Removed from Selection",
								Toast.LENGTH_SHORT).show();
					}

				}

			}
		});

		btnPay.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/geometricnor.ttf"));
		tv_subtitle.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/geometricnor.ttf"));
		tv_pleasenote.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/geometricbold.ttf"));
		rd_aboutus.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/geometricnor.ttf"));
		rd_nextwatch.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/geometricnor.ttf"));
		btnAssessment.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/geometricbold.ttf"));
		tv_price.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/geometricbold.ttf"));

		tv_maintitle.setVisibility(View.VISIBLE);
		tv_maintitle.setText(context.getResources()
				.getString(R.string.about_this_talk).toString().trim());

		System.out.println("VIDEO_ID  : " + VIDEO_ID);
		layaboutus.setVisibility(View.VISIBLE);
		searchdata.clear();
		// Reloads the single record for VideoId; when no row matches, the description, price and
		// checkbox state keep their layout defaults.
		searchdata = db.getDataByVideoId(VideoId);
		if (searchdata.size() > 0) {

			tv_subtitle.setText(searchdata.get(0).getDescription());
			tv_price.setText("Credit : " + searchdata.get(0).getPrice()
					+ " , Size of audio  : "
					+ searchdata.get(0).getSizeOfVideo());

			if (TabHostActiivty.checkoutdata == null) {
				TabHostActiivty.checkoutdata = new ArrayList<VideoData>();
			}
			// An item already in the shared selection is marked selected so the checkbox and its
			// label start in the checked state.
			if (TabHostActiivty.checkoutdata.contains(searchdata.get(0))) {

				searchdata.get(0).setIsselected(true);
			}
			if (searchdata.get(0).isselected()) {
				btnPay.setText(getString(R.string.checkremove));
				btnPay.setChecked(true);
			} else {
				btnPay.setText(getString(R.string.checkselection));
				btnPay.setChecked(false);
			}
		}

		radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				switch (checkedId) {
					case R.id.rd_aboutus:
						// Switching back re-reads the record for VideoId because the other tab
						// replaces searchdata with the full audio list.
						searchdata = db.getDataByVideoId(VideoId);
						if (searchdata.size() > 0) {
							layaboutus.setVisibility(View.VISIBLE);
							laynextwatch.setVisibility(View.GONE);
							tv_maintitle.setVisibility(View.VISIBLE);
							tv_maintitle
									.setText(context.getResources()
											.getString(R.string.about_this_talk)
											.toString().trim());

							tv_subtitle
									.setText(searchdata.get(0).getDescription());
						}
						break;
					case R.id.rd_nextwatch:
						layaboutus.setVisibility(View.GONE);
						laynextwatch.setVisibility(View.VISIBLE);
						searchdata.clear();
						// searchdata now holds every audio item and is what loadList hands to the
						// adapter.
						searchdata = db.getListVideo("Audio");
						if (searchdata.size() > 0) {
							loadList(0);
						}

						listViewSMS
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {

										// The tapped row is matched back to its record by its
										// short-description text, so two items sharing a
										// description resolve to whichever the query returns
										// first.
										TextView tv_small_des = (TextView) view
												.findViewById(R.id.tv_small_des);
										String description = tv_small_des
												.getText().toString();
										vdObj = db.getVideoDataByDes(description,
												"Description");

										if (vdObj.size() > 0) {

											// Marks the tapped item as recently viewed before
											// leaving the screen.
											db.updateForRecent(vdObj.get(0)
													.getVideoId());

											System.out.println("Media Type Video: "
													+ vdObj.get(0).getMediaType());

											// Current playback is reset before any new screen
											// starts so two players do not overlap.
											stopAudio();

											if (vdObj.get(0)
													.getMediaType()
													.equalsIgnoreCase("youtube")) {
												// YouTube items are not opened from this screen.
											} else if (vdObj.get(0)
													.getMediaType()
													.equalsIgnoreCase("mp4")) {
												Intent intent = new Intent(
														context,
														VideoViewActivity.class);
												intent.putExtra(
														"VideoId",
														vdObj.get(0).getVideoId());
												intent.putExtra("ScreenName",
														"Video");
												intent.putExtra("Thumbnilpath", vdObj.get(0).getVideothumbnil());
												context.startActivity(intent);
											}else if (vdObj.get(0)
													.getMediaType()
													.equalsIgnoreCase("mp3")) {
												// mp3 items open a fresh instance of this screen
												// with ScreenName "Video", so the selection checkbox
												// is visible there.
												Intent intent = new Intent(
														context,
														AudieoViewActivity.class);
												intent.putExtra(
														"VideoId",
														vdObj.get(0).getVideoId());
												intent.putExtra("ScreenName",
														"Video");
												intent.putExtra("Thumbnilpath", vdObj.get(0).getVideothumbnil());
												context.startActivity(intent);
											}

										}

									}
								});

						break;
				}
			}

		});
		// Call-state changes from here on go to phoneStateListener; onDestroy unregisters it with
		// LISTEN_NONE.
		TelephonyManager phoneService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (phoneService != null) {
			phoneService.listen(phoneStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);
		}
	}
	/**
	 * Non-cancelable prompt shown when the preview timer ends; both buttons cancel the timer,
	 * reset playback and close the screen, so the answer does not change the outcome here.
	 */
	private void checkforCallPayment(String messagePayment) {

		android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(
				AudieoViewActivity.this);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setMessage(messagePayment);
		alertDialogBuilder.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						timer.cancel();
						stopAudio();
						dialog.cancel();
						finish();
					}
				});
		alertDialogBuilder.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						timer.cancel();
						stopAudio();
						dialog.cancel();
						finish();

					}
				});
		if (!AudieoViewActivity.this.isFinishing()) {
			alertDialogBuilder.show();
		}
	}

	/**
	 * Two-entry menu: item 0 opens Setting, and item 1 builds a GenaralFetch with the stored user
	 * id and password, only when a login record exists.
	 */
	protected void displayalertforchoice(View view) {

		final ItemSetting[] items = new ItemSetting[] {
				new ItemSetting("Settings"), new ItemSetting("Refresh") };
		ListAdapter adapter = new ArrayAdapter<ItemSetting>(context,
				android.R.layout.select_dialog_item, android.R.id.text1, items) {
			public View getView(int position, View convertView, ViewGroup parent) {
				// User super class to create the View
				View v = super.getView(position, convertView, parent);
				TextView tv = (TextView) v.findViewById(android.R.id.text1);

				// Converts 5 dp to pixels rounded to nearest, for example density 2.0 gives 10.5
				// truncated to 10 px.
				tv.setCompoundDrawablePadding((int) (5 * context
						.getResources().getDisplayMetrics().density + 0.5f));
				return v;
			}
		};

		new AlertDialog.Builder(context).setAdapter(adapter,
				new DialogInterface.OnClickListener() {

					@SuppressWarnings("unused")
					@Override
					public void onClick(DialogInterface dialog, int item) {

						if (item == 0) {

							final Intent intent = new Intent(
									AudieoViewActivity.this, Setting.class);

							startActivity(intent);
						}
						if (item == 1) {
							if (LoginData.size() > 0) {
								GenaralFetch gf = new GenaralFetch(context,
										LoginData.get(0).getUserid(),
										LoginData.get(0).getPassword());

							}
						}
					}
				}).show();
	}

	TelephonyManager telephonyManager;
	/**
	 * percent is the share of the stream downloaded, shown as the seek bar's secondary progress on
	 * the same 0–100 scale.
	 */
	public void onBufferingUpdate(MediaPlayer arg0, int percent) {
		seekBar.setSecondaryProgress(percent);
	}
	/**
	 * At track end the controls return to the idle layout: only play is enabled.
	 */
	public void onCompletion(MediaPlayer mp) {
		btn_play.setEnabled(true);
		btn_pause.setEnabled(false);
		btn_stop.setEnabled(false);
	}
	/**
	 * While playing, any touch seeks to the bar's percentage of the track: for a 250,050 ms track
	 * at progress 40, 250,050 / 100 is 2,500 by integer division, so the seek goes to 100,000 ms.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (mediaPlayer.isPlaying()) {
			SeekBar sb = (SeekBar) v;
			int playPositionInMillisecconds = (lengthOfAudio / 100)	* sb.getProgress();
			mediaPlayer.seekTo(playPositionInMillisecconds);
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			float volume = actualVolume / maxVolume;
			// Is the sound loaded already?
			if (loaded) {
				soundPool.play(soundID, volume, volume, 1, 0, 1f);
				Log.e("Test", "Played sound");
			}
		}
		// Returning false lets the SeekBar still handle the touch itself and move its thumb.
		return false;
	}

	/**
	 * Handles all three player buttons: it first tries to load and prepare VideoPathPlay, then
	 * dispatches on the clicked button's id.
	 */
	public void onClick(View v) {

		try{
			btn_play.setEnabled(false);
			System.out.println("Click VideoPathPlay : " + VideoPathPlay);
			// On a player that already holds a source, MediaPlayer throws IllegalStateException
			// here; the empty catch below absorbs it so pause and stop still reach the switch.
			mediaPlayer.setDataSource(VideoPathPlay);
			mediaPlayer.prepare();
			lengthOfAudio = mediaPlayer.getDuration();
			finalTime = mediaPlayer.getDuration();
			seekBar.setClickable(false);
		}catch (IllegalStateException e){

		}catch (Exception e){
			e.printStackTrace();
			mediaPlayer.reset();
			btn_play.setEnabled(true);
			Toast.makeText(AudieoViewActivity.this, "Unable to load audio.", Toast.LENGTH_SHORT).show();
			return;
		}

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
		// Starts the once-a-second refresh loop; it does nothing unless the player is now playing.
		updateSeekProgress();
	}

	/**
	 * Updates the seek bar and time labels from the player position, then reschedules itself; once
	 * playback pauses, stops or completes, the isPlaying check ends the loop.
	 */
	private void updateSeekProgress() {
		if (mediaPlayer.isPlaying()) {
			// Position over duration times 100 gives the bar value: 60,000 ms of a 240,000 ms
			// track gives 25.
			seekBar.setProgress((int) (((float) mediaPlayer
					.getCurrentPosition() / lengthOfAudio) * 100));
			timeElapsed = mediaPlayer.getCurrentPosition();
			// Remaining time is shown as whole minutes plus leftover seconds: 185,000 ms gives 3
			// min and 185 − 180 = 5 sec.
			double timeRemaining = finalTime - timeElapsed;
			System.out.println("Timing : "
					+ String.format(
					"%d min, %d sec",
					TimeUnit.MILLISECONDS
							.toMinutes((long) timeRemaining),
					TimeUnit.MILLISECONDS
							.toSeconds((long) timeRemaining)
							- TimeUnit.MINUTES
							.toSeconds(TimeUnit.MILLISECONDS
									.toMinutes((long) timeRemaining))));
			tv_updatetime.setText(String.format(
					"%d min, %d sec",
					TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
					TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining)
							- TimeUnit.MINUTES
							.toSeconds(TimeUnit.MILLISECONDS
									.toMinutes((long) timeRemaining))));
			tv_totaltime
					.setText(String.format(
							"%d min, %d sec",
							TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
							TimeUnit.MILLISECONDS.toSeconds((long) finalTime)
									- TimeUnit.MINUTES
									.toSeconds(TimeUnit.MILLISECONDS
											.toMinutes((long) finalTime))));
			handler.postDelayed(seekProgressTask, 1000); // 1sec

		}
	}


	/**
	 * Also used by the share, list, back and timer paths to end playback and restore the idle
	 * button layout.
	 */
	public void stopAudio() {
		// reset() rather than stop(): back in Idle, the next Play's setDataSource and prepare work.
		mediaPlayer.reset();
		btn_play.setEnabled(true);
		btn_pause.setEnabled(false);
		btn_stop.setEnabled(false);
		seekBar.setProgress(0);
	}
	/**
	 * Keeps the prepared source, so the next play click's setDataSource throws the absorbed
	 * IllegalStateException and start() resumes from the paused position.
	 */
	private void pauseAudio() {
		mediaPlayer.pause();
		btn_play.setEnabled(true);
		btn_pause.setEnabled(false);
	}
	/**
	 * Requires a prepared or paused player. Each call starts the preview CountDownTimer again, so
	 * after a pause it counts a fresh full minute.
	 */
	public void playAudio() {
		mediaPlayer.start();
		timeElapsed = mediaPlayer.getCurrentPosition();
		relupdatetime.setVisibility(View.VISIBLE);
		btn_play.setEnabled(false);
		btn_pause.setEnabled(true);
		btn_stop.setEnabled(true);
		timer.start();
	}

	/**
	 * On ringing, a disabled play button means audio is running, so the flag is set before
	 * pausing; when the line goes idle, playback resumes only if that flag was set, then the flag
	 * is cleared.
	 */
	PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			if (state == TelephonyManager.CALL_STATE_RINGING) {
                /*If phone ringing*/
				if (!btn_play.isEnabled()) {
					callblocker = "yes";
				}
				pauseAudio();

			} else if (state == TelephonyManager.CALL_STATE_IDLE) {
                /*If phone idle*/
				if (callblocker.equalsIgnoreCase("yes")) {
					playAudio();
					callblocker = "no";
				}
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	};

	@Override
	public void onBackPressed() {
		// The timer is cancelled first so its onFinish cannot show the buy prompt after the screen
		// closes.
		timer.cancel();
		stopAudio();

		finish();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reloads the login record and bookmark icon each time the screen returns, since another
		// screen may have changed them.
		LoginData = db.getLoginDataOfUser();
		SetBookMark();
	}

	@Override
	protected void onDestroy() {
		TelephonyManager phoneService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (phoneService != null) {
			phoneService.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
		handler.removeCallbacks(seekProgressTask);
		timer.cancel();
		mediaPlayer.release();
		super.onDestroy();
	}

	/**
	 * Shows a non-cancelable alert with a single OK button that only closes it.
	 */
	public void showTempAlertActivity(Context context, String message) {

		android.support.v7.app.AlertDialog.Builder adb = new android.support.v7.app.AlertDialog.Builder(
				context);
		adb.setCancelable(false);
		adb.setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();

					}
				});

		adb.create();
		adb.show();
	}

	/**
	 * Custom dialog whose OK button resets the sign-up status and status message kept in AZApp to
	 * the string "null" before closing.
	 */
	private void CustomViewCallback(String msg) {
		final Dialog myDialog = new Dialog(this);
		myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myDialog.setContentView(R.layout.custom_dialog);
		myDialog.setCancelable(true);

		TextView txtMessage = (TextView) myDialog
				.findViewById(R.id.txtmessage);
		txtMessage.setText(msg);

		Button oKButton = (Button) myDialog.findViewById(R.id.ButtonOk);

		oKButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				app.setSignUpStatus("null");
				app.setStatusMessage("null");
				myDialog.dismiss();

			}
		});

		myDialog.show();

	}

	// -----------------------BookMark---------------------------//
	ImageView img_bookmark;

	/**
	 * The icon reflects only the local bookmark table, not the server.
	 */
	public void SetBookMark() {
		Bookmark = db.getMyBookMark(VideoId);
		System.out.println("Bookmark : " + Bookmark + "Videoid : " + VideoId);
		if (Bookmark) {
			System.out.println("test1 : ");
			img_bookmark.setImageResource(R.drawable.iconbookmark_red);
		} else if (!Bookmark) {
			System.out.println("test 2 : ");
			img_bookmark.setImageResource(R.drawable.iconbookmark);
		}
	}

	// /////////-----------------List view---------------------/////////////
	private void loadList(int number) {

		// The adapter wraps the current searchdata list itself, so later replacements of
		// searchdata do not change a list already on screen.
		final SMSListAdapter adapter = new SMSListAdapter(searchdata);
		listViewSMS.setAdapter(adapter);

	}

	/**
	 * Caches row views in the row's tag so recycled rows skip the findViewById lookups.
	 */
	static class ViewHolder {

		private TextView tv_small_des;
		private TextView tv_toolcode;
		private ImageView im;
		private CheckBox chkboxbtn;
	}

	public class SMSListAdapter extends BaseAdapter {

		private Context mContext;
		ArrayList<VideoData> stockMasters = new ArrayList<VideoData>();

		public SMSListAdapter(ArrayList<VideoData> stockMasters) {

			this.stockMasters = stockMasters;
		}
		@Override
		public int getCount() {
			return stockMasters.size();
		}

		@Override
		public Object getItem(int category) {
			return category;
		}

		@Override
		public long getItemId(int category) {
			return category;
		}

		@Override
		public View getView(int category, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// Inflates and sets up a row only when no recycled view is supplied; tool code and
			// checkbox are hidden once at creation and stay hidden on reuse.
			if (convertView == null) {

				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(
						R.layout.listview_each_item_search_new, null);

				holder = new ViewHolder();
				holder.tv_small_des = (TextView) convertView
						.findViewById(R.id.tv_small_des);
				holder.tv_toolcode = (TextView) convertView
						.findViewById(R.id.tv_toolcode);
				holder.tv_toolcode.setVisibility(View.INVISIBLE);
				holder.im = (ImageView) convertView.findViewById(R.id.snap);
				holder.chkboxbtn = (CheckBox) convertView
						.findViewById(R.id.chkSelected);
				holder.chkboxbtn.setVisibility(View.INVISIBLE);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.tv_small_des.setTypeface(Typeface.createFromAsset(context
					.getAssets(), "fonts/geometricnor.ttf"));
			holder.tv_toolcode.setTypeface(Typeface.createFromAsset(context
					.getAssets(), "fonts/geometricnor.ttf"));

			holder.tv_small_des.setText(stockMasters.get(category)
					.getSmallDescription());

			// A thumbnail stored as the text "null" in any letter case shows the bundled default
			// image instead of a download.
			if (!stockMasters.get(category).getVideothumbnil()
					.equalsIgnoreCase("null")) {
				imageLoader.DisplayImage(stockMasters.get(category)
						.getVideothumbnil(), holder.im, "Video");
			} else {
				holder.im.setImageResource(R.drawable.default_thumbnil);
			}

			return convertView;
		}
	}

	// -----------------------------Insert Bookmark-------------------------//
	private class AsyncDataBookmark extends AsyncTask<Void, Void, String> {

		/**
		 * The outcome comes from app.getBookmarkStatus(): "Success" records the bookmark locally
		 * and refreshes the icon, "Failed" shows a toast, and any other value shows an alert.
		 */
		@Override
		protected void onPostExecute(String result) {

			if (pdialog.isShowing()) {
				pdialog.dismiss();
			}
			String status = app.getBookmarkStatus();
			if (status.equalsIgnoreCase("Success")) {
				System.out.println("deleteA_MyBookMarkWithVideoId VideoId : "
						+ VideoId);
				db.insertBookMark(VideoId);
				SetBookMark();
			} else if (status.equalsIgnoreCase("Failed")) {
				Toast.makeText(getApplicationContext(),
						"Please after some time ", Toast.LENGTH_LONG).show();
			} else {
				showTempAlertActivity(AudieoViewActivity.this,
						"Unable to process your request ,Please try again later. ");

			}

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// Stored in the shared pdialog field, which onPostExecute of either bookmark task
			// dismisses.
			pdialog = ProgressDialog.show(context, "", "please wait");
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			String BookMark = LoginData.get(0).getId().toString() + "|#" + imei
					+ "|#" + VideoId;

			return " Complete!";
		}
	}

	// ------------------------Delete BookMark------------------------//
	private class AsyncDataUnBookmark extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPostExecute(String result) {

			if (pdialog.isShowing()) {
				pdialog.dismiss();
			}
			// Mirrors the insert task: "Success" deletes the local bookmark and refreshes the
			// icon, "Failed" shows a toast, and any other value shows an alert.
			String status = app.getUnBookmarkStatus();
			if (status.equalsIgnoreCase("Success")) {
				System.out.println("deleteA_MyBookMarkWithVideoId VideoId : "
						+ VideoId);
				db.deleteA_MyBookMarkWithVideoId(VideoId);
				SetBookMark();
			} else if (status.equalsIgnoreCase("Failed")) {
				Toast.makeText(getApplicationContext(),
						"Please after some time ", Toast.LENGTH_LONG).show();
			} else {
				showTempAlertActivity(AudieoViewActivity.this,
						"Unable to process your request ,Please try again later.");

			}

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			pdialog = ProgressDialog.show(context, "", "please wait");
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			String UnBookMark = LoginData.get(0).getId().toString() + "|#"
					+ imei + "|#" + VideoId;

			return " Complete!";
		}
	}
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public class CounterClass extends CountDownTimer {

		public CounterClass(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			System.out.println("Done Boss");

			stopAudio();
			timer.cancel();
			checkforCallPayment("Do you want to buy this audio ?");
		}

		@Override
		@SuppressLint("NewApi")
		@TargetApi(Build.VERSION_CODES.GINGERBREAD)
		public void onTick(long millisUntilFinished) {

			// Splits the remaining milliseconds into hours, minutes and seconds: 59,000 ms gives
			// "00:00:59".
			String hms = String.format(
					"%02d:%02d:%02d",
					TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
					TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
							- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
							.toHours(millisUntilFinished)),
					TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
							- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
							.toMinutes(millisUntilFinished)));
		}
	}
	/**
	 * Fetches the cover image from the URL passed to execute and shows it in coverimage, with a
	 * progress dialog while loading.
	 */
	private class LoadImage extends AsyncTask<String, String, Bitmap> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AudieoViewActivity.this);
			pDialog.setMessage("Please Wait....");
			pDialog.show();
		}
		@Override
		protected Bitmap doInBackground(String... args) {
			try {
				// Any failure, such as a bad URL or an undecodable stream, is printed and leaves
				// bitmap at its previous value, null on the first run.
				bitmap = BitmapFactory.decodeStream((InputStream) new URL(
						args[0]).getContent());

			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmap;
		}
		@Override
		protected void onPostExecute(Bitmap image) {
			// The progress dialog is dismissed whether or not a bitmap arrived; only a non-null
			// result replaces the cover.
			if (image != null) {
				coverimage.setImageBitmap(image);
				if (pDialog != null && pDialog.isShowing()) {
					pDialog.dismiss();
				}
			} else {
				if (pDialog != null && pDialog.isShowing()) {
					pDialog.dismiss();
				}
			}
		}
	}

}
