/*
 * Plays one downloaded audio track from the app's cache directory and shows its description, a
 * bookmark toggle, a share action and a paged list of other audio items. onCreate reads the track
 * id and options from the intent extras, builds the cached file path, loads description rows from
 * the local database and starts a cover image download. The play, pause and stop buttons drive a
 * single MediaPlayer through onClick, and updateSeekProgress reschedules itself every second while
 * playback runs. A phone state listener pauses on an incoming ring and resumes when the call ends,
 * and leaving through back or destroy resets the player and deletes the whole cache folder that
 * held the track.
 */
package com.dorvifen.sunmain;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valbemex.main.bww.Utilities;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.Subscriptiondata;
import com.dorvifen.data.VideoData;
import com.dorvifen.databases.DBAdapter;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MyDownloadsAudieoViewActivity extends AppCompatActivity implements

View.OnClickListener ,View.OnTouchListener, MediaPlayer.OnCompletionListener,MediaPlayer.OnBufferingUpdateListener
{

	/**
	 * Static and shared by every instance; this class only reads it, for a log line in onCreate.
	 */
	public static String VIDEO_ID = "";
	/**
	 * Both in milliseconds: finalTime is the track duration taken at the first successful prepare,
	 * and timeElapsed is the playback position, so the remaining time shown is finalTime minus
	 * timeElapsed.
	 */
	private double timeElapsed = 0, finalTime = 0;
	private SeekBar seekBar;
	private TextView tv_updatetime;
	private static final String key = "YOUR_AES_KEY_HERE";
	private static final String method = "AES";
	/**
	 * Created while the activity is constructed on the main thread, so updateRunnable runs there
	 * and may touch views.
	 */
	private Handler handler = new Handler();
	String cat,ResType="High",Thumbnilpath="NULL";
	Tracker mTracker;
	private AZApp app;
	ProgressDialog pDialog;
	public Dialog pdialog;
    /**
     * Set to "yes" only when a call rings while Play is disabled, meaning audio was playing or
     * loading; the idle call state resumes playback only for "yes". Comparisons ignore case, so
     * the "No" set in onCreate and the "no" set after resuming act the same.
     */
    public String callblocker = "";
    TelephonyManager telephonyManager;
	private DBAdapter db;
	String VideoId,ScreenName,isleader;
	TextView tv_price,tv_totaltime,tv_maintitle,tv_subtitle;
	private TextView title;
	/**
	 * onTouch plays the sound pool effect only while this is true.
	 */
	boolean loaded= false;
	private Button[] btns;
	ListView listViewSMS;
	private TextView tv_pleasenote;
	private int noOfBtns;
	LinearLayout layaboutus,laynextwatch;
	RelativeLayout relupdatetime;
	CheckBox btnPay;
	Button btnAssessment;
	RadioButton rd_aboutus, rd_nextwatch;
	Utilities utilities;
	private MediaPlayer mediaPlayer;

    private SoundPool soundPool;
    private int soundID;
    private Button btn_play, btn_pause, btn_stop;
    /**
     * Track length in milliseconds from the first successful prepare; onTouch and
     * updateSeekProgress both divide by it to map between the 0 to 100 bar scale and player
     * positions.
     */
    private int lengthOfAudio;
    private RadioGroup radioGroup1;
    /**
     * Only one of these two lists gets description rows: searchdata when isleader is null,
     * searchdataL otherwise, and the share action picks its text by the same test.
     */
    private ArrayList<VideoData> searchdata = new ArrayList<VideoData>();
    private ArrayList<Subscriptiondata> searchdataL = new ArrayList<Subscriptiondata>();
    /**
     * Rows per page in the list of other audio; Btnfooter and loadList both slice by it.
     */
    public int NUM_ITEMS_PAGE = 50;
    Context context;
    boolean Bookmark = false;
	ImageView img_share,img_bookmark,img_back,img_search,img_download,coverimage,share_option;
	Bitmap bitmap;
	Intent intent;
	private NotificationManager mNotifyManager;
	private NotificationCompat.Builder mBuilder;
	Bundle intentExtras;
	public static final int progress_bar_type = 0; 
	/**
	 * Absolute path of the cached mp3, built in onCreate and handed to MediaPlayer on the first
	 * button click.
	 */
	String VideoPathPlay="NULL";
	private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
	private String imei;
	public ImageLoader imageLoader;
	String MethodName = "";
	int id = 1;
	/**
	 * Rows matching the description text of the list item last tapped.
	 */
	private ArrayList<VideoData> vdObj = new ArrayList<VideoData>();
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audieo_view);
		app = (AZApp) getApplication();
		db = app.getDb();
		mTracker = app.getDefaultTracker();
		context =     MyDownloadsAudieoViewActivity.this;
		utilities = new Utilities(context);
		callblocker = "No";
		tv_maintitle= (TextView) findViewById(R.id.tv_maintitle);
		tv_subtitle= (TextView) findViewById(R.id.tv_subtitle);
		layaboutus= (LinearLayout) findViewById(R.id.layaboutus);
		laynextwatch= (LinearLayout) findViewById(R.id.laynextwatch);
		radioGroup1 = (RadioGroup)findViewById(R.id.radioGroup1);
		listViewSMS = (ListView)findViewById(R.id.listViewSMS);
		title = (TextView)findViewById(android.support.v4.R.id.title);
		// img_share holds the view with id img_search and img_bookmark the one with id img_share;
		// both are hidden further down in onCreate.
		img_share = (ImageView) findViewById(R.id.img_search);
		img_bookmark = (ImageView) findViewById(R.id.img_share);
		tv_pleasenote= (TextView) findViewById(R.id.tv_pleasenote);
		tv_updatetime = (TextView)findViewById(R.id.tv_updatetime);
		tv_totaltime = (TextView)findViewById(R.id.tv_totaltime);	
		relupdatetime = (RelativeLayout)findViewById(R.id.relupdatetime);
		// Hidden until playAudio shows the elapsed and total time row.
		relupdatetime.setVisibility(View.GONE);
		btnAssessment = (Button)findViewById(R.id.btnAssessment);
		btnPay = (CheckBox)findViewById(R.id.btnPay);

		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_price.setVisibility( RelativeLayout.GONE);

        btn_play = (Button) findViewById(R.id.btn_play);
		btn_play.setOnClickListener(this);



		btn_pause = (Button) findViewById(R.id.btn_pause);
		btn_pause.setOnClickListener(this);
		// Pause and Stop start disabled, so Play is the only usable control until playback starts.
		btn_pause.setEnabled(false);



		btn_stop = (Button) findViewById(R.id.btn_stop);
		btn_stop.setOnClickListener(this);
		btn_stop.setEnabled(false); 

		share_option = (ImageView)findViewById(R.id.share_option);

		coverimage = (ImageView)findViewById(R.id.result);



		seekBar = (SeekBar) findViewById(R.id.seekBar);
		seekBar.setOnTouchListener(this);

		// One player serves the whole activity: onClick loads the source lazily, stopAudio resets
		// it to Idle, and onDestroy releases it.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnCompletionListener(this);
	 
        rd_aboutus= (RadioButton) findViewById(R.id.rd_aboutus);
        rd_nextwatch= (RadioButton) findViewById(R.id.rd_nextwatch);
		// isleader decides later which table describes the track: null selects media data and any
		// value selects subscription data.
		intentExtras= getIntent().getExtras();
		if (intentExtras != null)
		{	
			VideoId = intentExtras.getString("VideoId");
			ScreenName= intentExtras.getString("ScreenName");
			isleader = intentExtras.getString("isleader");
			Thumbnilpath = intentExtras.getString("Thumbnilpath");
			
		}
		
		// A second screen view with the user id follows further down when a stored login exists.
		mTracker.setScreenName("DTool~"+VideoId );
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		
		System.out.println("VideoId Test 1 : "+VideoId);
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Reading the device id needs the phone state permission; a SecurityException leaves imei
		// null, which string joining in the bookmark tasks turns into the text null.
		try {
			imei = telephonyManager.getDeviceId();
		} catch (SecurityException e) {
			imei = null;
		}
        imageLoader =new ImageLoader(context);

		btnAssessment.setVisibility(View.GONE);
		tv_pleasenote.setPaintFlags(tv_pleasenote.getPaintFlags()    | Paint.UNDERLINE_TEXT_FLAG);
		File extStore = null;


		// For VideoId "A12" this gives <cache dir>/androidosTempbackusvfiles/A12.mp3. Existence is
		// not checked here; a missing file shows up at the first click as a failed setDataSource
		// and the "Unable to play this audio" toast.
		extStore = new File(getCacheDir() + "/androidosTempbackusvfiles/" + VideoId+".mp3");
	
        VideoPathPlay = extStore.getAbsolutePath().toString().trim();

		System.out.println("VideoPathPlay  : "+VideoPathPlay);
        LoginData.clear();
        // The first row, when present, is treated as the signed-in user by the tracker and the
        // bookmark tasks.
        LoginData = db.getLoginDataOfUser();

		if(LoginData.size() > 0){
			mTracker.setScreenName("D"+LoginData.get(0).getUserid()+"~"+VideoId);
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}

		img_bookmark.setVisibility(View.GONE);
        // Thumbnilpath is fetched as a URL; a value that is not a valid URL throws inside
        // LoadImage, is caught there, and leaves the cover unchanged.
        new LoadImage().execute(Thumbnilpath);
        
		// Sets the bookmark icon from the database before any click can toggle it.
		SetBookMark();
		img_bookmark.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(utilities.isInternetAvailable()){
					
					// Re-reads the stored state at click time, so the toggle follows the database
					// even if the field is stale.
					Bookmark = db.getMyBookMark(VideoId);
					if(Bookmark ){
						AsyncDataUnBookmark adbn = new AsyncDataUnBookmark();
						adbn.execute();
					}else if(!Bookmark ){
						AsyncDataBookmark adb = new AsyncDataBookmark();
						adb.execute();
					}	
				}else{
					showTempAlertActivity(MyDownloadsAudieoViewActivity.this, "Please check your internet connection");
				}
			}
		});

		tv_pleasenote.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
		 
				AlertDialog.Builder alert = new AlertDialog.Builder(MyDownloadsAudieoViewActivity.this);
				alert.setMessage(context
						.getResources().getString(R.string.disclimer).toString());
				alert.setIcon(R.drawable.call_contact);
				alert.setPositiveButton("Ok",  new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, final int which) {
                        dialog.cancel();
					}
				});

				alert.show();
			}
		});  

		img_share.setVisibility(View.GONE);
		// The "AllMediaType" screen hides the pay checkbox; every other screen name shows it.
		if(ScreenName.equalsIgnoreCase("AllMediaType"))
		{
			btnPay.setVisibility(View.GONE);
		}else{
			btnPay.setVisibility(View.VISIBLE);
		}
		
		share_option.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				share.putExtra(Intent.EXTRA_SUBJECT, "Learnify app");
				
				// Uses the description list that matches isleader; if the matching list is empty
				// and the other is empty too, the click does nothing. stopAudio resets the player,
				// so after sharing, Play reloads the file from the start.
				if(isleader == null && searchdata.size()>0){
	 					   share.putExtra(Intent.EXTRA_TEXT, "Check out this amazing Learnify app : " + db.getAppURL()+"\n Tool code : "+VideoId+"\n Tool Description : "+searchdata.get(0).getSmallDescription());
						   startActivity(Intent.createChooser(share, "Share link!"));
						   stopAudio();
				}else  if( searchdataL.size()>0){
					   share.putExtra(Intent.EXTRA_TEXT, "Check out this amazing Learnify app : " + db.getAppURL()+"\n Tool code : "+VideoId+"\n Tool Description : "+searchdataL.get(0).getDesc());
					   startActivity(Intent.createChooser(share, "Share link!"));
					   stopAudio();
				} 
				
			}
		});
		
		
		tv_subtitle.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		tv_pleasenote.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricbold.ttf"));
		rd_aboutus.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		rd_nextwatch.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		btnAssessment.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		
		tv_maintitle.setVisibility( RelativeLayout.VISIBLE);
		tv_maintitle.setText(context
									.getResources().getString(R.string.about_this_talk).toString().trim());
		
		System.out.println("VIDEO_ID  : "+VIDEO_ID);
										
		layaboutus.setVisibility(View.VISIBLE);
		searchdata.clear();
		searchdataL.clear();
		// Fills the subtitle from whichever table isleader selects; with no matching row the
		// subtitle keeps its layout text.
		if(isleader == null){
			searchdata = db.getMyMediaDataByVideoId(VideoId);
			if(searchdata.size()>0){
			tv_subtitle.setText(searchdata.get(0).getDescription());
			}
		}else{
			searchdataL = db.getMySubscriptionDataByVideoId(VideoId);
			if(searchdataL.size() >0){
				tv_subtitle.setText(searchdataL.get(0).getDesc());
			}
		}
		
		// The group starts hidden; its listener below switches between the description panel and
		// the paged list.
		radioGroup1.setVisibility(View.GONE);
        radioGroup1.setOnCheckedChangeListener (
                new RadioGroup.OnCheckedChangeListener () {
                    public void onCheckedChanged( RadioGroup group, int checkedId)
                    {
                        switch (checkedId)
                        {
                            case R.id.rd_aboutus:




								// This branch always reads media data, whatever isleader holds.
								searchdata =	db.getMyMediaDataByVideoId(VideoId);
								if(searchdata.size()>0){
									layaboutus.setVisibility(View.VISIBLE);
									laynextwatch.setVisibility(View.GONE);
									tv_maintitle.setVisibility( RelativeLayout.VISIBLE);
									tv_maintitle.setText(context
											.getResources().getString(R.string.about_this_talk).toString().trim());
									tv_subtitle.setText(searchdata.get(0).getDescription());
								}


                                break;
                            case R.id.rd_nextwatch:


								layaboutus.setVisibility(View.GONE);
								laynextwatch.setVisibility(View.VISIBLE);
								searchdata.clear();
								// Loads every stored "Audio" row, then builds the page buttons and
								// shows page 0 with its button highlighted.
								searchdata = db.getListVideo("Audio");
								if (searchdata.size() > 0) {


									Btnfooter();
									loadList(0);
									CheckBtnBackGroud(0);

								}

								// Finds the tapped row by its visible description text and opens
								// it by media type: mp4 opens VideoViewActivity, mp3 opens this
								// activity again, and youtube or any other type does nothing.
								listViewSMS.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
															View clickedView, int position, long rowId) {
										TextView taskTextView = (TextView) clickedView.findViewById(R.id.tv_small_des);
										 String String_des = taskTextView.getText().toString();

										vdObj = db.getVideoDataByDes(String_des, "Description");

										if (vdObj.size() > 0) {

											System.out.println("Media Type Video: " + vdObj.get(0).getMediaType());
											if (!vdObj.get(0).getMediaType().equalsIgnoreCase("youtube")) {

												if (vdObj.get(0).getMediaType().equalsIgnoreCase("mp4")) {
													Intent intent = new Intent(context, VideoViewActivity.class);
													intent.putExtra("VideoId", vdObj.get(0).getVideoId());
													intent.putExtra("ScreenName", "Video");
													context.startActivity(intent);
												}else if (vdObj.get(0).getMediaType().equalsIgnoreCase("mp3")) {
													Intent intent = new Intent(context, MyDownloadsAudieoViewActivity.class);
													intent.putExtra("VideoId", vdObj.get(0).getVideoId());
													intent.putExtra("ScreenName", "Video");
													context.startActivity(intent);
												}

											}
										}

									}

								});



                                break;
                            default:
                                break;
                        }
                    }
                }
        );


		// Registers for call state changes; onDestroy unregisters the same listener through the
		// telephonyManager field, which refers to the same system service.
		TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if(mgr != null) {
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
		
	}


	/**
	 * Shows a two-item menu: item 0 opens Setting, and item 1 builds a GenaralFetch with the first
	 * stored user's id and password, only when a login row exists.
	 */
	protected void displayalertforchoice(View v) {

		ItemSetting[] items = new ItemSetting[]
				{new ItemSetting("Settings"),new ItemSetting("Refresh")};

		ArrayAdapter<ItemSetting> adapter = new ArrayAdapter<ItemSetting>
				(context, android.R.layout.select_dialog_item, android.R.id.text1, items)



		{
			public View getView(int position, View convertView, ViewGroup parent) {
				//Use super class to create the View
				View v = super.getView(position, convertView, parent);
				TextView tv = (TextView)v.findViewById(android.R.id.text1);

				//Add margin between image and text (support various screen densities)
				int dp5 = (int) (5 * MyDownloadsAudieoViewActivity.this.context.getResources().getDisplayMetrics().density + 0.5f);
				tv.setCompoundDrawablePadding(dp5);

				return v;
			}
		};

		new AlertDialog.Builder(context).setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item)
			{



				if(item == 0)
				{
					Intent intent = new Intent(MyDownloadsAudieoViewActivity.this, Setting.class);
					startActivity(intent);
				}

				if(item == 1)
				{

					if(LoginData.size() > 0){
						GenaralFetch gf = new GenaralFetch(context, LoginData.get(0).getUserid() , LoginData.get(0).getPassword());
					}
				}

			}
		}).show();

	}


	/**
	 * Only a ring while Play is disabled marks playback for resumption, so a track paused by the
	 * user before the call stays paused when the call ends.
	 */
	PhoneStateListener    phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			if (state == TelephonyManager.CALL_STATE_RINGING) {

				if(!btn_play.isEnabled())
				{
					callblocker = "yes";
				}

				if(mediaPlayer.isPlaying()) {
					pauseAudio();
				}
				//Incoming call: Pause music
			} else if(state == TelephonyManager.CALL_STATE_IDLE) {

				if(callblocker.equalsIgnoreCase("yes")) {

					// Resuming also restarts the one-second update loop, which stopped when the
					// ring paused the player.
					playAudio();
					updateSeekProgress();
					callblocker="no";


				}

			}
			super.onCallStateChanged(state, incomingNumber);
		}};

	@Override
	public void onBufferingUpdate(MediaPlayer arg0, int percent) 
	{

		// Buffer percent goes straight onto the secondary progress, the same 0 to 100 scale
		// updateSeekProgress uses for the main progress.
		seekBar.setSecondaryProgress(percent);
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		// The player stays in its completed state rather than being reset, so the next Play
		// click's setDataSource throws IllegalStateException, which onClick absorbs, and start()
		// plays again from the beginning.
		btn_play.setEnabled(true);
		btn_pause.setEnabled(false);
		btn_stop.setEnabled(false);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (mediaPlayer.isPlaying()) 
		{
			SeekBar sb = (SeekBar) v;
			// The division comes first in integers: a 125,050 ms track gives 1,250 ms per step, so
			// progress 40 seeks to 50,000 ms. Seeking happens only while playing.
			int playPositionInMillisecconds = (lengthOfAudio / 100) * sb.getProgress();
			mediaPlayer.seekTo(playPositionInMillisecconds);
		}

		 if (event.getAction() == MotionEvent.ACTION_DOWN) 
			{
				AudioManager audioManager = (AudioManager) getSystemService(this.AUDIO_SERVICE);
				// Volume is the music stream's current level as a fraction of its maximum, such as
				// 6 of 15 giving 0.4, used for both channels.
				float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				float volume = actualVolume / maxVolume;
				// Is the sound loaded already?
				if (loaded) 
				{
					soundPool.play(soundID, volume, volume, 1, 0, 1f);
					Log.e("Test", "Played sound");
					
				}
			}
		// Returning false leaves the touch to the SeekBar, so the thumb still moves.
		return false;
	}

	@Override
	public void onClick(View view) {
		try {
			// Disabled on every button click; the pause and stop paths, and the load-failure path
			// below, turn it back on.
			btn_play.setEnabled(false);
			System.out.println("VideoPathPlay 123 : "+VideoPathPlay);
			// This runs on every button click, not just Play. Once a source is set, MediaPlayer
			// rejects a second setDataSource with an IllegalStateException, and the catch
			// absorbs it. So only the first click loads the file and reads the duration; later
			// clicks go straight to the switch below.
			mediaPlayer.setDataSource(VideoPathPlay);
			// Prepares synchronously on the main thread, so a slow file load blocks the screen
			// until it finishes.
			mediaPlayer.prepare();

			lengthOfAudio = mediaPlayer.getDuration();
			finalTime = mediaPlayer.getDuration();
			
			seekBar.setClickable(false);
		} catch (Exception e) {
			// Any failure other than the already-loaded case resets the player so the next click
			// can load again, and returns before the switch so no control acts on an unprepared
			// player.
			if(!(e instanceof IllegalStateException)) {
				mediaPlayer.reset();
				btn_play.setEnabled(true);
				Toast.makeText(getApplicationContext(), "Unable to play this audio", Toast.LENGTH_LONG).show();
				return;
			}
			 
		}

		try {
			switch (view.getId()) {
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
			// Starts the one-second loop only when the switch left the player playing; after pause
			// or stop it does nothing.
			updateSeekProgress();
		} catch (Exception ex) {
		}
	}

	private void updateSeekProgress() {
		if (mediaPlayer.isPlaying()) {
			// Float division before scaling: 30,000 ms into a 120,000 ms track gives progress 25.
			seekBar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / lengthOfAudio) * 100));
			timeElapsed = mediaPlayer.getCurrentPosition();
			double timeRemaining = finalTime - timeElapsed;


		 
			
			System.out.println("Timing : "+ String.format("%d min, %d sec",
					
							TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
							TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining)
									-
									TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));
			
			// Remaining time split into whole minutes and leftover seconds: 95,000 ms gives "1
			// min, 35 sec".
			tv_updatetime.setText(String.format("%d min, %d sec",

					TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
					TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining)
							-
							TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));
			
			tv_totaltime.setText(String.format("%d min, %d sec",

					TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
					TimeUnit.MILLISECONDS.toSeconds((long) finalTime)
							-
							TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));
			

			// Repeat yourself again in 1000ms
			handler.postDelayed(updateRunnable, 1000);
		}
	}

	private Runnable updateRunnable = new Runnable() {
		@Override
		public void run() {
			updateSeekProgress();
		}
	};

	/**
	 * Shared by the stop button, share, back and destroy paths; it also makes the update loop end,
	 * since the player no longer reports playing.
	 */
	private void stopAudio() {
		// reset() rather than stop(): back in Idle, the next Play's setDataSource and prepare work.
		mediaPlayer.reset();
		btn_play.setEnabled(true);
		btn_pause.setEnabled(false);
		btn_stop.setEnabled(false);
		seekBar.setProgress(0);
	}

	/**
	 * Stop stays enabled, so a paused track can still be stopped and reset.
	 */
	private void pauseAudio() {
		mediaPlayer.pause();

		btn_play.setEnabled(true);
		btn_pause.setEnabled(false);

	}

	private void playAudio() {
		// Playback continues from the current position, which is the start after a fresh prepare
		// or the paused spot after a pause.
		mediaPlayer.start();
		timeElapsed = mediaPlayer.getCurrentPosition();
		
		relupdatetime.setVisibility(View.VISIBLE);
		btn_play.setEnabled(false);
		btn_pause.setEnabled(true);
		btn_stop.setEnabled(true);
	}

	/**
	 * Resets the player before deleting the cache folder so the cached track can be removed, then
	 * finishes; onDestroy runs the same deletion again.
	 */
	@Override 
	public void onBackPressed() {
		 stopAudio();
		 boolean deletedboolean;
	     deletedboolean = deleteNon_EmptyDir(new File(getCacheDir() + "/androidosTempbackusvfiles")); 
	     if(!deletedboolean) {
	         System.out.println("Deletion of directory failed!");
	  
	     }

	    finish();
	}
	
	/**
	 * Deletes depth first and stops at the first child that fails, returning false. A directory is
	 * first renamed to its path plus the current milliseconds, and that renamed copy is deleted;
	 * if the rename fails, the original path is deleted instead. A plain file is deleted directly,
	 * and a path that does not exist returns false.
	 */
	public static boolean deleteNon_EmptyDir(File filesourse) {
        File too = new File(filesourse.getAbsolutePath()+System.currentTimeMillis());
        if(filesourse.isDirectory() && filesourse != null) {
                String[] children = filesourse.list();
                if(children != null) {
                        for (int i = 0; i < children.length; i++)            {
                                boolean success = deleteNon_EmptyDir(new File(filesourse, children[i]));
                                if(!success) {
                                      return false;
                                }
                        }
                }
                if(filesourse.renameTo(too)) {
                        return too.delete();
                }
        }
        return filesourse.delete();
}
	
	/**
	 * Reloads the login rows and the bookmark icon, so changes made on other screens show on
	 * return.
	 */
	@Override
	public void onResume() {
		super.onResume();
		LoginData =db.getLoginDataOfUser();
		SetBookMark();
	}

	/**
	 * Order matters: reset and unregister the call listener, drop any pending progress update, and
	 * only then release the player, so no callback touches a released player.
	 */
	@Override
	public void onDestroy() {
		  stopAudio(); 
		  telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		  handler.removeCallbacks(updateRunnable);
		  mediaPlayer.release();
		  super.onDestroy();
		 
		  boolean deletedboolean;
	      deletedboolean = deleteNon_EmptyDir(new File(getCacheDir() + "/androidosTempbackusvfiles")); 
	      if(!deletedboolean) {
	          System.out.println("Deletion of directory failed!");
	   
	      }
	}
	

	@Override
	public void onPause() 
	{
		super.onPause(); 
	}
	
	/**
	 * The dialog cannot be cancelled by back or outside touch; only OK closes it.
	 */
	public void showTempAlertActivity(Context context, String alert)
	{
		android.support.v7.app.AlertDialog.Builder b = new android.support.v7.app.AlertDialog.Builder(context);
		b.setCancelable(false);
		b.setMessage(alert).setPositiveButton(
				"OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		android.support.v7.app.AlertDialog al = b.create();
		al.show();
	}

	/**
	 * The OK button stores the text "null" as the app's sign-up status and status message before
	 * closing the dialog.
	 */
	private void CustomViewCallback(String text){
		final Dialog myDialog = new Dialog(this);
		myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myDialog.setContentView(R.layout.custom_dialog);
		myDialog.setCancelable(true);
		TextView txtmessage=(TextView)myDialog.findViewById(R.id.txtmessage);
		txtmessage.setText(text);
		Button buttonOk = (Button) myDialog.findViewById(R.id.ButtonOk);
		buttonOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				app.setSignUpStatus("null");
				app.setStatusMessage("null");
				myDialog.dismiss();

			}
		});
		myDialog.show();
	}
	// Show the stored bookmark state of the current tool
	public void SetBookMark() {
		Bookmark =  db.getMyBookMark(VideoId);
		System.out.println("Bookmark : "+Bookmark +"Videoid : "+VideoId);
		if(Bookmark ){
			System.out.println("test1 : ");
			img_bookmark.setImageResource(R.drawable.iconbookmark_red);
		}else if(!Bookmark ){
			System.out.println("test 2 : ");
			img_bookmark.setImageResource(R.drawable.iconbookmark);
		}
	}


	/**
	 * Rounds the page count up: 120 rows at 50 per page leave 20 over, giving 3 buttons, while 100
	 * rows give exactly 2. Old buttons are removed first, and each new button loads its own page
	 * index.
	 */
	private void Btnfooter() {
		if(searchdata.size()% NUM_ITEMS_PAGE==0)
			noOfBtns=  searchdata.size()/ NUM_ITEMS_PAGE ;
		else
			noOfBtns=searchdata.size()/ NUM_ITEMS_PAGE+1 ;

		LinearLayout ll = (LinearLayout)findViewById(R.id.btnLay);
		ll.removeAllViews();
		btns=new Button[noOfBtns];
		for(int i=0;i<noOfBtns;i++){
			btns[i]=new Button(this);
			btns[i].setBackgroundColor(getResources().getColor(android.R.color.transparent));
			btns[i].setText(""+(i+1));
			LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			ll.addView(btns[i], lp);
			final int j = i;
			btns[j].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					loadList(j);
					CheckBtnBackGroud(j);

				}

			});

		}
	}

	/**
	 * Writes "Page 2 of 3" for index 1 with three pages, colours the selected button blue and the
	 * rest black, and underlines them all.
	 */
	private void CheckBtnBackGroud(int index){

		title.setText("Page "+(index+1)+" of "+noOfBtns);
		for (int i = 0; i < noOfBtns; i++) {
			if (i == index) {
				btns[index].setTextColor(getResources().getColor(android.R.color.holo_blue_bright));
				btns[index].setPaintFlags(btns[index].getPaintFlags()    | Paint.UNDERLINE_TEXT_FLAG);
			} else {
				btns[i].setPaintFlags(btns[i].getPaintFlags()    | Paint.UNDERLINE_TEXT_FLAG);
				btns[i].setBackgroundColor(getResources().getColor(android.R.color.transparent));
				btns[i].setTextColor(getResources().getColor(android.R.color.black));
			}
		}
	}

	/**
	 * Copies one page slice into a new adapter: page index 2 at 50 per page takes rows 100 to 149,
	 * stopping early at the end of searchdata.
	 */
	private void loadList(int number){

		ArrayList<VideoData> sort = new ArrayList<VideoData>();

		int start = number * NUM_ITEMS_PAGE;
		for(int i=start;i<(start)+ NUM_ITEMS_PAGE;i++){
			if(i<searchdata.size()){
				sort.add(searchdata.get(i));
			}else{
				break;
			}
		}


		SMSListAdapter adapter = new SMSListAdapter(sort);
		listViewSMS.setAdapter(adapter);

	}

	/**
	 * Backs the list of other audio; getView inflates a new row on every call instead of reusing
	 * the passed view, and getItem returns the position rather than the row.
	 */
	public class   SMSListAdapter extends BaseAdapter{

		public SMSListAdapter(ArrayList<VideoData> sort) {
			this.stockMasters=sort;
		}

		ArrayList<VideoData> stockMasters=new ArrayList<VideoData>();
		private Context mContext;

		@Override
		public int getCount() {
			return stockMasters.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup viewGroup) {

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View itemView = inflater.inflate(R.layout.listview_each_item_search_new, null);

			TextView tv_small_des = (TextView) itemView.findViewById(R.id.tv_small_des);
			ImageView snap = (ImageView) itemView.findViewById(R.id.snap);

			tv_small_des.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));

			tv_small_des.setText(stockMasters.get(position).getSmallDescription());

			// A thumbnail equal to the text "null", in any case, gets the default image instead of
			// a download.
			if (!stockMasters.get(position).getVideothumbnil().equalsIgnoreCase("null")) {


				MyDownloadsAudieoViewActivity.this.imageLoader.DisplayImage(stockMasters.get(position).getVideothumbnil(), snap, "Video");

			} else {
				snap.setImageResource(R.drawable.default_thumbnil);


			}

			return itemView;
		}
	}
	/**
	 * Shows a progress dialog, then on completion reads the bookmark status held by the app:
	 * "Success" stores the bookmark locally and refreshes the icon, "Failed" shows a toast, and
	 * any other value shows an alert. It shares pdialog with the unbookmark task.
	 */
	private class AsyncDataBookmark extends AsyncTask<Void, Void, String>
	{
		@Override
		protected void onPostExecute(String result)
		{
			if(pdialog.isShowing()){
				pdialog.dismiss();
			}
			String status = app.getBookmarkStatus();

			if (status.equalsIgnoreCase("Success")) {
				System.out.println("deleteA_MyBookMarkWithVideoId VideoId : "+VideoId);
				db.insertBookMark(VideoId);
				SetBookMark();

			} else if (status.equalsIgnoreCase("Failed")) {


				Toast.makeText(getApplicationContext(),
						"Please after some time ", Toast.LENGTH_LONG).show();

			} else {
				showTempAlertActivity(MyDownloadsAudieoViewActivity.this, "Unable to process your request ,Please try again later.");
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute(){

			pdialog = ProgressDialog.show(context, "", "please wait");

			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params)
		{

			// Reads LoginData.get(0), so a stored login row is required; the user id, imei and
			// track id are joined with "|#".
			String ActualString=LoginData.get(0).getId().toString()+"|#" +imei + "|#" +VideoId  ;

			return " Complete!";
		}
	}
	/**
	 * Mirrors the bookmark task with the unbookmark status held by the app; on "Success" it
	 * deletes the local bookmark for this track before refreshing the icon.
	 */
	private class AsyncDataUnBookmark extends AsyncTask<Void, Void, String>
	{
		@Override
		protected void onPostExecute(String result)
		{
			if(pdialog.isShowing()){
				pdialog.dismiss();
			}
			String status = app.getUnBookmarkStatus();

			if (status.equalsIgnoreCase("Success")) {
				System.out.println("deleteA_MyBookMarkWithVideoId VideoId : "+VideoId);
				db.deleteA_MyBookMarkWithVideoId(VideoId);
				SetBookMark();

			} else if (status.equalsIgnoreCase("Failed")) {


				Toast.makeText(getApplicationContext(),
						"Please after some time ", Toast.LENGTH_LONG).show();

			} else {
				showTempAlertActivity(MyDownloadsAudieoViewActivity.this, "Unable to process your request ,Please try again later.");
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() 
		{

			pdialog = ProgressDialog.show(context, "", "please wait");

			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) 
		{

			String ActualString=LoginData.get(0).getId().toString()+"|#" +imei + "|#" +VideoId  ;

			return " Complete!";
		}
	}




	/**
	 * Downloads the cover on a background thread and shows it; the progress dialog is dismissed
	 * whether or not an image arrived.
	 */
	private class LoadImage extends AsyncTask<String, String, Bitmap> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(MyDownloadsAudieoViewActivity.this);
			pDialog.setMessage("Please Wait....");
			pDialog.show();
		}
		protected Bitmap doInBackground(String... args) {
			try {
				InputStream in = (InputStream)new URL(args[0]).getContent();
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// The decoded image goes into the bitmap field, so if the download throws, the task
			// returns whatever that field already holds, which is null on the first run.
			return bitmap;
		}
		protected void onPostExecute(Bitmap image) {

			if(image != null){
				coverimage.setImageBitmap(image);

				if(pDialog != null && pDialog.isShowing()){
					pDialog.dismiss();
				}
			}else{

				if(pDialog != null && pDialog.isShowing()){
					pDialog.dismiss();
				}
 
			}
		}
	}


}
