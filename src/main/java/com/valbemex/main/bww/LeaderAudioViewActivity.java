/*
 * Plays one leadership audio track, whose stream and download URLs are looked up in the local
 * database by the VideoId extra, and shows its cover image, description and bookmark state with
 * share and download actions. onCreate wires the views, copies the intent extras and database rows
 * into fields, and starts the thumbnail fetch. The play, pause and stop buttons all route through
 * onClick, which prepares the MediaPlayer and then hands off to playAudio, pauseAudio or
 * stopAudio. While playback runs, updateSeekProgress reposts itself every second through the
 * shared handler to refresh the seek bar and time labels, and a phone-state listener pauses on an
 * incoming ring and resumes when the line goes idle. The download action queues the encrypted file
 * with DownloadManager and posts a details record to a web service; static helpers provide AES
 * stream ciphering, PBKDF2 key derivation and recursive directory deletion.
 */
package com.valbemex.main.bww;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.Subscriptiondata;
import com.dorvifen.data.VideoData;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.sunmain.ItemSetting;
import com.dorvifen.sunmain.Setting;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class LeaderAudioViewActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    TextView tv_maintitle, tv_subtitle;
    LinearLayout layaboutus, laynextwatch;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    private RadioGroup radioGroup1;
    ListView listViewSMS;
    private TextView title;
    TextView tv_title;
    ImageView img_back, coverimage, img_share, img_bookmark, img_search;
    TelephonyManager telephonyManager;
    private AZApp app;
    Context context;

    private Button btn_play, btn_pause, btn_stop;
    private Button[] btns;
    private int noOfBtns;
    String category, VideoId, ScreenName;
    String ada_no;
    String tool_id;
    String small_description;

    RadioButton rd_aboutus, rd_nextwatch;
    String str1 = "1";
    String platform = "Android";
    private ArrayList<Subscriptiondata> searchdata = new ArrayList<>();
    public int NUM_ITEMS_PAGE = 50;

    ProgressDialog pDialog;
    Bundle intentExtras;
    Bitmap bitmap;
    CheckBox btnPay;
    Button btnAssessment;
    ImageView share_option, img_download;

    /**
     * Transformation name passed to both Cipher.getInstance and SecretKeySpec; it names only the
     * algorithm, so mode and padding are the provider's defaults.
     */
    private static final String method = "AES";
    /**
     * Static, so every instance and the static cipher helpers share it; onCreate overwrites it
     * from the AES_encryption_Key string resource before any helper runs from this screen.
     */
    private static String key = "YOUR_AES_KEY_16B";
    /**
     * Mirrors the local bookmark table for VideoId; SetBookMark and the bookmark click handler
     * refresh it from the database before it is read.
     */
    boolean Bookmark = false;
    private DBAdapter db;
    String ResType = "High";
    /**
     * Stream URL handed to MediaPlayer.setDataSource; onCreate replaces the initial value with the
     * "mediaurl" column for this VideoId.
     */
    String VideoPathPlay = "NULL";
    private ArrayList<LoginData> LoginData = new ArrayList<>();
    String MethodName = "";
    String Thumbnilpath = "NULL";
    public Dialog pdialog;
    public ImageLoader imageLoader;
    public static String VIDEO_ID = "";

    Intent intent;
    // SoundPool audio clip
    private SoundPool soundPool;
    private int soundID;
    boolean loaded = false;

    private MediaPlayer mediaPlayer;

    //setup seek bar
    private SeekBar seekBar;
    private TextView tv_pleasenote;
    TextView tv_totaltime, tv_updatetime, tv_price;
    private int lengthOfAudio;
    /**
     * Both in milliseconds; finalTime is set to the duration once prepare succeeds, and
     * timeElapsed follows the playback position.
     */
    private double timeElapsed = 0, finalTime = 0;
    RelativeLayout relupdatetime;

    //declare handler for seekBar
    private final Handler handler = new Handler();
    int id = 1;

    Utilities utilities;

    // Progress Dialog
    public static final int progress_bar_type = 0;

    JsonWebService jsonWebService;

    private ArrayList<VideoData> vdObj = new ArrayList<>();
    DownloadManager manager = null;
    String VideoPathPlayENC = "NULL";

    /**
     * Posted through handler so each seek-bar refresh runs on the main thread; updateSeekProgress
     * reposts it only while the player is playing, which ends the loop on pause, stop or
     * completion.
     */
    private final Runnable seekProgressTask = new Runnable() {
        @Override
        public void run() {
            updateSeekProgress();
        }
    };


    /**
     * Holds "yes" only between a ring that interrupted active playback and the following idle
     * state, so playback resumes only when the call actually stopped it.
     */
    public String callblocker = "";

    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Play being disabled means playback was running, so that is remembered before
            // pausing; a ring while paused or stopped leaves callblocker unchanged and nothing
            // resumes afterwards.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                // Phone going ring
                if (!btn_play.isEnabled()) {
                    callblocker = "yes";
                }
                pauseAudio();
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                // Phone idle
                if (callblocker.equalsIgnoreCase("yes")) {
                    // Resetting to "no" after resuming prevents a later idle transition, with no
                    // call in between, from starting playback again.
                    playAudio();
                    callblocker = "no";
                }
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.audieo_view);

        app = (AZApp) getApplication();
        db = app.getDb();
        context = this;

        utilities = new Utilities(context);
        // Replaces the static key before any encrypt or decrypt call, because encryptOrDecrypt
        // reads the field and not the resource.
        key = context.getResources().getString(R.string.AES_encryption_Key);
        callblocker = "No";
        jsonWebService = new JsonWebService(context);

        manager = (DownloadManager) this.getSystemService(context.DOWNLOAD_SERVICE);


        tv_maintitle = (TextView) findViewById(R.id.tv_maintitle);
        tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
        layaboutus = (LinearLayout) findViewById(R.id.layaboutus);
        laynextwatch = (LinearLayout) findViewById(R.id.laynextwatch);

        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        listViewSMS = (ListView) findViewById(R.id.listViewSMS);
        title = (TextView) findViewById(R.id.title);
        // The field and view ids cross over: img_share is bound to the img_search view and drives
        // the download action below, while img_bookmark is bound to the img_share view and starts
        // hidden.
        img_share = (ImageView) findViewById(R.id.img_search);
        img_bookmark = (ImageView) findViewById(R.id.img_share);
        img_bookmark.setVisibility(View.GONE);
        share_option = (ImageView) findViewById(R.id.share_option);
        coverimage = (ImageView) findViewById(R.id.result);
        tv_pleasenote = (TextView) findViewById(R.id.tv_pleasenote);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_price.setVisibility(View.GONE);
        tv_updatetime = (TextView) findViewById(R.id.tv_updatetime);
        tv_totaltime = (TextView) findViewById(R.id.tv_totaltime);
        relupdatetime = (RelativeLayout) findViewById(R.id.relupdatetime);
        relupdatetime.setVisibility(View.GONE);

        btnAssessment = (Button) findViewById(R.id.btnAssessment);
        btnPay = (CheckBox) findViewById(R.id.btnPay);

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

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);

        rd_aboutus = (RadioButton) findViewById(R.id.rd_aboutus);
        rd_nextwatch = (RadioButton) findViewById(R.id.rd_nextwatch);

        // Get intent data
        intentExtras = getIntent().getExtras();

        // Without extras, VideoId, ScreenName and Thumbnilpath keep their initial values;
        // ScreenName then stays null and the equalsIgnoreCase call further down throws.
        if (intentExtras != null) {
            VideoId = intentExtras.getString("VideoId");
            ScreenName = intentExtras.getString("ScreenName");
            Thumbnilpath = intentExtras.getString("Thumbnilpath");
        }

        System.out.println("VideoId Test 1 : " + VideoId);

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs the phone-state permission; when it is denied the SecurityException
        // leaves imei null, and the bookmark payloads then carry the text "null".
        try {
            imei = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }

        imageLoader = new ImageLoader(context);// for showing image

        btnAssessment.setVisibility(View.GONE);
        tv_pleasenote.setPaintFlags(tv_pleasenote.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
        // The "mediaurl" column is streamed by the player, while the "encmediaurl" column read
        // just below is only used as the DownloadManager source.
        VideoPathPlay = db.getMyleaderVideoPath(VideoId, "mediaurl");
        System.out.println("VideoPathPlay  : " + VideoPathPlay);
        new LoadImage().execute(Thumbnilpath);
        VideoPathPlayENC = db.getMyleaderVideoPath(VideoId, "encmediaurl");
        LoginData.clear();
        LoginData = db.getLoginDataOfUser();
        // Sets the bookmark icon even though the view is hidden, so making it visible later shows
        // the correct state.
        SetBookMark();

        img_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the bookmark flag fresh from the database, so a toggle made elsewhere
                // decides whether this click removes or adds the bookmark.
                if (utilities.isInternetAvailable()) {
                    Bookmark = db.getMyBookMark(VideoId);
                    if (Bookmark) {
                        new AsyncDataUnBookmark().execute();
                    } else if (Bookmark == false) {
                        new AsyncDataBookmark().execute();
                    }
                } else {
                    showTempAlertActivity(LeaderAudioViewActivity.this, "Please check your internet connection");


                }


            }
        });

        tv_pleasenote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        LeaderAudioViewActivity.this);
                builder.setMessage(
                        context.getResources()
                                .getString(R.string.disclimer).toString())
                        .setIcon(R.drawable.call_contact)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                        dialog.cancel();
                                    }
                                });
                builder.show();
            }
        });


        img_share.setVisibility(View.VISIBLE);
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both directories must exist before DownloadManager writes there; mkdir only
                // creates the last path segment, so it succeeds only when BWWDownload_Audio
                // already exists, and it returns false when the folder is already present.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    File BWW_APP_DownloadLeaderAudio = new File(
                            Environment.getExternalStorageDirectory()
                                    .getAbsolutePath() + "/BWWDownload_Audio/leader");
                    File BWW_androidostempback = new File(
                            getCacheDir() + "/androidosTempbackusvfiles");
                    try {
                        if (BWW_APP_DownloadLeaderAudio.mkdir()) {
                            System.out.println("Directory created");
                        } else {
                            System.out.println("Directory is not created");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (BWW_androidostempback.mkdir()) {
                            System.out.println("Directory created");
                        } else {
                            System.out.println("Directory is not created");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The directories are created even when no network is available, and the
                    // download starts only after the user presses Proceed in the dialog.
                    if (utilities.isInternetAvailable()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                LeaderAudioViewActivity.this);
                        builder.setMessage(
                                "Please ensure that you have connected to the  3G,4G or Wi-Fi  "
                                        + "network  and battery should be more than 40% for downloading the files."
                                        + "Once download is completed it would be seen in your (LeaderShip Offline) section."
                                        + " Press proceed to continue.")
                                .setIcon(R.drawable.call_contact)
                                .setPositiveButton("Proceed",
                                        new DialogInterface.OnClickListener() {

                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int id) {
                                                new DownloadMusicfromInternet()
                                                        .execute();
                                            }
                                        })
                                .setNegativeButton("Back",
                                        new DialogInterface.OnClickListener() {

                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int id) {
                                                dialog.cancel();
                                            }
                                        });
                        builder.show();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please check your internet connection",
                                Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(),
                            "Please insert your sd card", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

        // ScreenName must be non-null here; "AllMediaType" in any letter case hides the pay
        // checkbox, and every other value shows it.
        if (ScreenName.equalsIgnoreCase("AllMediaType")) {
            btnPay.setVisibility(View.GONE);
        } else {
            btnPay.setVisibility(View.VISIBLE);

        }
        tv_subtitle.setTypeface(Typeface.createFromAsset(
                context.getAssets(), "fonts/geometricnor.ttf"));


        tv_pleasenote.setTypeface(Typeface.createFromAsset(
                context.getAssets(), "fonts/geometricbold.ttf"));
        rd_aboutus.setTypeface(Typeface.createFromAsset(
                context.getAssets(), "fonts/geometricnor.ttf"));
        rd_nextwatch.setTypeface(Typeface.createFromAsset(
                context.getAssets(), "fonts/geometricnor.ttf"));
        btnAssessment.setTypeface(Typeface.createFromAsset(
                context.getAssets(), "fonts/geometricbold.ttf"));


        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText(context.getResources().getString(R.string.about_this_talk).toString().trim());
        System.out.println("VIDEO_ID  : " + VIDEO_ID);

        layaboutus.setVisibility(View.VISIBLE);

        searchdata.clear();
        // The first subscription row supplies the description, tool id and share text; with no
        // rows these fields stay null, and the download later fails when it reads
        // searchdata.get(0).
        searchdata = db.getMySubscriptionDataByVideoId(VideoId);
        if (searchdata.size() > 0) {
            tv_subtitle.setText(searchdata.get(0).getDesc());
            // Reads the first login row, so a subscription row for this video also requires a
            // stored login; this user id becomes ada_no in the download details payload.
            ada_no = db.getLoginDataOfUser().get(0).getUserid();
            tool_id = searchdata.get(0).getToolid();
            small_description = searchdata.get(0).getDesc();
            System.out.println("Details About ada number "+ada_no);
            System.out.println("Details About Tool id "+tool_id);
            System.out.println("Details About small Description "+small_description);
        }


        // Sharing works only when subscription data exists; playback is reset as the chooser
        // opens, so returning to this screen starts the track from the beginning.
        share_option.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (searchdata.size() > 0) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    share.putExtra(android.content.Intent.EXTRA_SUBJECT,
                            "BWW app");
                    share.putExtra(android.content.Intent.EXTRA_TEXT,
                            "Check out this amazing BWW app : "
                                    + db.getAppURL()
                                    + "\n Tool code : "
                                    + VideoId
                                    + "\n Tool Description : "
                                    + searchdata.get(0).getDesc());
                    startActivity(Intent.createChooser(share, "Share link!"));
                    stopAudio();
                }
            }
        });
        radioGroup1.setVisibility(View.GONE);


        // Registers the call-state listener; onDestroy unregisters it through the telephonyManager
        // field, which refers to the same system service.
        TelephonyManager TelManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (TelManager != null)
            TelManager.listen(phoneStateListener,
                    PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Shows a two-item chooser, where index 0 opens Setting and index 1 refreshes the data with
     * the first stored login's user id and password.
     */
    protected void displayalertforchoice(View v) {
        ItemSetting[] items = {new ItemSetting("Settings"),
                new ItemSetting("Refresh")};

        ArrayAdapter<ItemSetting> adapter = new ArrayAdapter<ItemSetting>(context,
                android.R.layout.select_dialog_item, android.R.id.text1, items) {
            public View getView(int position, View convertView, ViewGroup parent) {
                // User super class to create the View
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v.findViewById(android.R.id.text1);

                // Add margin between image and text (support various screen densities)
                int dp5 = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
                // The 5 dp padding is converted to pixels and rounded: at density 2.0, 5 * 2.0 +
                // 0.5 = 10.5, which truncates to 10 px.
                tv.setCompoundDrawablePadding(dp5);


                return v;
            }
        };

        new AlertDialog.Builder(context).setAdapter(
                adapter,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int item) {
                        if (item == 0) {
                            final Intent intentSetting = new Intent(
                                    LeaderAudioViewActivity.this,
                                    Setting.class);

                            startActivity(intentSetting);
                        }

                        if (item == 1) {

                            // The refresh is skipped silently when no login row exists, because
                            // the constructor needs the user id and password.
                            if (LoginData.size() > 0) {
                                new GenaralFetch(context,
                                        LoginData.get(0).getUserid(),
                                        LoginData.get(0).getPassword());
                            }
                        }
                    }

                }).show();

    }

    /**
     * percent runs from 0 to 100, matching the 0 to 100 scale that updateSeekProgress uses for the
     * primary progress.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        seekBar.setSecondaryProgress(percent);
    }

    /**
     * Re-enables only Play; the player is left in its completed state, so the next Play tap lands
     * in onClick's exception path and restarts playback from the start.
     */
    @Override
    public void onCompletion(MediaPlayer arg0) {
        btn_play.setEnabled(true);
        btn_pause.setEnabled(false);
        btn_stop.setEnabled(false);
    }

    /**
     * Seeks only while playing, mapping the 0 to 100 progress to milliseconds; returning false
     * lets the SeekBar handle the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mediaPlayer.isPlaying()) {
            SeekBar sb = (SeekBar) v;
            // Integer division truncates first: a length of 245099 ms gives 2450 per step, so
            // progress 40 seeks to 98000 ms.
            mediaPlayer.seekTo((lengthOfAudio / 100) * sb.getProgress());
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) { // Play sound if button is pressed
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Ratio of the current music-stream volume to its maximum, from 0.0 to 1.0, used as
            // both channel volumes for the click sound.
            float volume = (float) actualVolume / maxVolume;
            // soundPool.play runs only after loaded becomes true; until then the touch plays no
            // sound.
            if (loaded) {
                soundPool
                        .play(soundID, volume, volume, 1, 0, 1f);
                Log.e("Test", "Played sound");
            }
        }
        return false;
    }

    /**
     * Every button tap first tries to load and prepare VideoPathPlay, and only then dispatches on
     * the view id.
     */
    @Override
    public void onClick(View v) {
        try {

            // Play is disabled up front so it cannot be tapped twice during the blocking prepare;
            // the IOException path re-enables it.
            btn_play.setEnabled(false);
            System.out.println("VideoPathPlay 123 : " + VideoPathPlay);
            // setDataSource works only on an idle player; on a later Pause or Stop tap the player
            // is already prepared, so it throws IllegalStateException, the generic catch skips the
            // rest of this block, and the switch still runs.
            mediaPlayer.setDataSource(VideoPathPlay);

            // prepare MediaPlayer
            mediaPlayer.prepare();
            // Duration in milliseconds, used by onTouch to map progress to a position and by
            // updateSeekProgress to compute the percentage.
            lengthOfAudio = mediaPlayer.getDuration();

            // Set Progress bars
            finalTime = mediaPlayer.getDuration();

            seekBar.setClickable(false);

        } catch (IOException e) {
            mediaPlayer.reset();
            btn_play.setEnabled(true);
            Toast.makeText(getApplicationContext(),
                    "Unable to play this audio", Toast.LENGTH_LONG).show();
            return;
        } catch (Exception e) {
        }

        // Runs after a successful prepare or after an exception other than IOException;
        // updateSeekProgress is then called once so that a Play tap starts the once-per-second
        // refresh loop.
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

        // Updating progress bar
        updateSeekProgress();

    }

    /**
     * Does nothing once playback has stopped; the loop runs only while playing and reschedules
     * itself every second.
     */
    private void updateSeekProgress() {
        if (mediaPlayer.isPlaying()) {
            // Float division avoids truncation to zero: 61000 ms of 245000 ms gives 0.249, times
            // 100, which becomes progress 24.
            seekBar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / lengthOfAudio) * 100));
            timeElapsed = mediaPlayer.getCurrentPosition();

            // Remaining milliseconds shown as minutes and leftover seconds: 184000 ms gives 3 min
            // and 184 - 180 = 4 sec.
            double timeRemaining = finalTime - timeElapsed;
            System.out.println("Timing : " + String.format("%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
                    TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));

            tv_updatetime.setText(String.format("%d min, %d sec",
                    TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
                    TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)))
            );
            // Total duration in the same format; 245000 ms gives 4 min, 5 sec.
            tv_totaltime.setText(String.format("%d min, %d sec",
                    TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)))
            );
            // Running this task again after 1000 milliseconds
            handler.postDelayed(seekProgressTask, 1000);
        }
    }

    /**
     * Returns the buttons to their initial layout, with only Play enabled, and rewinds the seek
     * bar; the update loop ends on its next tick because the player is no longer playing.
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
     * Leaves Stop enabled, so a paused track can still be reset.
     */
    private void pauseAudio() {
        mediaPlayer.pause();
        btn_play.setEnabled(true);
        btn_pause.setEnabled(false);
    }

    /**
     * Starts a prepared player; it is called from onClick after prepare and from the call listener
     * to resume after a call.
     */
    private void playAudio() {

        // The time labels become visible here, once playback has begun.
        timeElapsed = mediaPlayer.getCurrentPosition();
        relupdatetime.setVisibility(View.VISIBLE);

        mediaPlayer.start();
        btn_play.setEnabled(false);
        btn_pause.setEnabled(true);
        btn_stop.setEnabled(true);
    }

    /**
     * Resets the player before finishing so audio does not keep playing while the activity closes.
     */
    @Override
    public void onBackPressed() {
        stopAudio();
        finish();
    }

    /**
     * Unregisters the call listener and removes queued seek updates before releasing the player,
     * so no pending task touches a released MediaPlayer.
     */
    @Override
    protected void onDestroy() {
        if (telephonyManager != null)
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        handler.removeCallbacks(seekProgressTask);
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Reloads the login rows and bookmark icon on each return, picking up changes made on other
     * screens such as Setting.
     */
    @Override
    public void onResume() {
        super.onResume();

        LoginData = db.getLoginDataOfUser();
        SetBookMark();
    }

    /**
     * Builds a non-cancelable alert with a single OK button.
     */
    public void showTempAlertActivity(Context context, String msg) {
        android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(context);
        alert.setCancelable(false).setMessage(msg).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

            }
        });

        alert.create();
        // Skips showing the dialog when the activity is finishing, because a dialog cannot attach
        // to a window that is going away.
        if (!isFinishing()) {
            alert.show();
        }
    }

    /**
     * Shows a message in the custom_dialog layout without a title bar; it can be dismissed with
     * Back or the OK button.
     */
    private void CustomViewCallback(String message) {
        final Dialog myDialog = new Dialog(LeaderAudioViewActivity.this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        myDialog.setContentView(R.layout.custom_dialog);
        myDialog.setCancelable(true);
        TextView text = (TextView) myDialog.findViewById(R.id.txtmessage);
        text.setText(message);
        Button btnclose = (Button) myDialog.findViewById(R.id.ButtonOk);

        // if button is clicked, close the custom dialog
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through OK also resets both app-wide status values to the text "null".
                app.setSignUpStatus("null");
                app.setStatusMessage("null");
                myDialog.dismiss();
            }
        });

        myDialog.show();
    }

    /**
     * Picks the red icon when the local database holds a bookmark for VideoId, and the plain icon
     * otherwise.
     */
    public void SetBookMark() {
        Bookmark = db.getMyBookMark(VideoId);
        System.out.println("Bookmark : " + Bookmark + "Videoid : " + VideoId);
        if (Bookmark == true) {
            System.out.println("test1 : ");
            img_bookmark
                    .setImageResource(R.drawable.iconbookmark_red);

        } else if (Bookmark == false) {
            System.out.println("test 2 : ");

            img_bookmark.setImageResource(R.drawable.iconbookmark);

        }
    }

    /**
     * The device id read in onCreate, or null if reading it was refused; it is used in the
     * bookmark payloads.
     */
    private String imei;

    /**
     * The AES key is the password's raw bytes in the platform default charset, so it must encode
     * to 16, 24 or 32 bytes; any other length fails when the cipher is initialised.
     */
    public static SecretKeySpec keyGen(String password) throws NoSuchAlgorithmException {

        // Generate the secret key specs.
        KeyGenerator kgen = KeyGenerator.getInstance(method);
        kgen.init(128);
        byte[] raw = password.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, method);

        return skeySpec;
    }

    public static void encrypt(InputStream is, OutputStream os) {
        encryptOrDecrypt(Cipher.ENCRYPT_MODE, is, os);
    }

    public static void decrypt(InputStream is, OutputStream os) {
        encryptOrDecrypt(Cipher.DECRYPT_MODE, is, os);
    }

    /**
     * Decryption wraps the output stream and encryption wraps the input stream, so in both cases
     * the data runs through doCopy; any other mode value does nothing.
     */
    public static void encryptOrDecrypt(int mode, InputStream is, OutputStream os) {

        try {

            Cipher cipher = Cipher.getInstance(method);

            // Both branches take the key from the static key field, so the result depends on
            // whether onCreate has already replaced the initial value.
            if (mode == Cipher.ENCRYPT_MODE) {
                cipher.init(Cipher.ENCRYPT_MODE, keyGen(key));
                CipherInputStream cis = new CipherInputStream(is, cipher);
                doCopy(cis, os);
            } else if (mode == Cipher.DECRYPT_MODE) {
                cipher.init(Cipher.DECRYPT_MODE, keyGen(key));
                // Closing the CipherOutputStream, which doCopy does, is what processes the final
                // block, so output is incomplete if the copy is cut short.
                CipherOutputStream cos = new CipherOutputStream(os, cipher);
                doCopy(is, cos);
            }

        } catch (Exception e) {
            // Failures are only printed: the caller gets no exception, and the streams may be left
            // open when the failure comes before doCopy.
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies in 8192-byte chunks until read returns -1; it closes both streams when done, so
     * callers must not reuse them afterwards.
     */
    public static void doCopy(InputStream is, OutputStream os) throws IOException {
        byte[] bytes = new byte[8192];

        int numBytes;

        while ((numBytes = is.read(bytes)) != -1) {
            os.write(bytes, 0, numBytes);
        }

        os.flush();
        os.close();
        is.close();
    }

    /**
     * Fixed parameters for generateKey: 1000 PBKDF2 rounds producing a 256-bit key.
     */
    private static final int iterationCount = 1000;
    private static final int keyLength = 256; // 256-bit for AES

    /**
     * The same passphrase, salt and parameters always give the same key bytes, so the salt must be
     * kept to derive the key again.
     */
    public static SecretKey generateKey(char[] passphraseOrPin, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Number of PBKDF2 hardening rounds to use. Larger values increase
        // computation time.
        final int iterations = iterationCount;

        // Generate a 256-bit key
        final int outputKeyLength = keyLength;

        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations, outputKeyLength);
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        return secretKey;
    }

    /**
     * Fetches the thumbnail URL off the main thread while a progress dialog is shown, and sets the
     * cover image if decoding succeeded.
     */
    private class LoadImage extends AsyncTask<String, String, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(LeaderAudioViewActivity.this);
            pDialog.setMessage("Please Wait....");
            pDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... args) {
            try {
                // A null or malformed URL or a failed fetch lands in the catch, and the method
                // then returns whatever the bitmap field held before, null on the first run.
                bitmap = BitmapFactory.decodeStream((InputStream) new URL(
                        args[0]).getContent());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap image) {

            // The dialog is dismissed on both paths, so a failed image load never leaves it on
            // screen.
            if (image != null) {
                coverimage.setImageBitmap(image);
                pDialog.dismiss();
            } else {

                pDialog.dismiss();

            }
        }
    }

    /**
     * Lists VideoData rows using the listview_each_item_search_new layout, with a small
     * description and a thumbnail per row.
     */
    public class SMSListAdapter extends BaseAdapter {

        private Context mContext;

        ArrayList<VideoData> stockMasters = new ArrayList<VideoData>();

        public SMSListAdapter(ArrayList<VideoData> userList) {
            stockMasters = userList;
        }

        @Override
        public int getCount() {
            return stockMasters.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the row object, so callers must index stockMasters
            // themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup arg2) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates a new row on every call instead of reusing the recycled view passed in.
            v = inflater.inflate(R.layout.listview_each_item_search_new, null);

            TextView stkDesc = (TextView) v.findViewById(R.id.tv_small_des);
            ImageView videothumbnil = (ImageView) v.findViewById(R.id.snap);

            stkDesc.setTypeface(Typeface.createFromAsset(
                    context.getAssets(), "fonts/geometricnor.ttf"));
            stkDesc.setText(stockMasters.get(position).getSmallDescription());

            // The text "null" in any letter case marks a row without a thumbnail, which shows the
            // default drawable; a real null value throws here.
            if (!stockMasters.get(position).getVideothumbnil()
                    .equalsIgnoreCase("null")) {
                imageLoader.DisplayImage(stockMasters.get(position).getVideothumbnil(), videothumbnil, "Video");

            } else {

                videothumbnil
                        .setImageResource(R.drawable.default_thumbnil);
            }

            return v;
        }

    }

    /**
     * The progress dialog is shown in onPreExecute, and onPostExecute applies the result to the
     * local bookmark table.
     */
    private class AsyncDataBookmark extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPostExecute(String result) {

            if (pdialog.isShowing())
                pdialog.dismiss();


            // The status comes from the application object, not from doInBackground's result, and
            // must be non-null because it is compared directly.
            String status = app.getBookmarkStatus();//Success,Failed

            if (status.equalsIgnoreCase("Success")) {

                System.out.println("deleteA_MyBookMarkWithVideoId VideoId : " + VideoId);
                // Only "Success" writes the bookmark locally; SetBookMark then rereads it so the
                // icon matches the database.
                db.insertBookMark(VideoId);
                SetBookMark();
            } else if (status.equalsIgnoreCase("Failed")) {
                Toast.makeText(getApplicationContext(),
                        "Please after some time ", Toast.LENGTH_LONG)
                        .show();

            } else {
                showTempAlertActivity(LeaderAudioViewActivity.this,
                        "Unable to process your request ,Please try again later.");

            }


            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            pdialog = ProgressDialog.show(context, "",
                    "please wait");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            // Fields are joined with "|#": first login id, imei and VideoId. It requires at least
            // one login row, otherwise get(0) throws on the worker thread.
            String payload = LoginData.get(0).getId().toString() + "|#" + imei + "|#" + VideoId;
            return " Complete!";
        }


    }

    /**
     * Mirror of AsyncDataBookmark, except that on "Success" it deletes the local bookmark row for
     * VideoId.
     */
    private class AsyncDataUnBookmark extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPostExecute(String result) {

            if (pdialog.isShowing())
                pdialog.dismiss();


            // Read from the app object's unbookmark status, which is separate from the bookmark
            // status used by the add task.
            String status = app.getUnBookmarkStatus();
            if (status.equalsIgnoreCase("Success")) {
                System.out.println("deleteA_MyBookMarkWithVideoId VideoId : " + VideoId);
                db.deleteA_MyBookMarkWithVideoId(VideoId);
                SetBookMark();
            } else if (status.equalsIgnoreCase("Failed")) {
                Toast.makeText(getApplicationContext(),
                        "Please after some time ", Toast.LENGTH_LONG)
                        .show();

            } else {
                showTempAlertActivity(LeaderAudioViewActivity.this,
                        "Unable to process your request ,Please try again later.");

            }


            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            pdialog = ProgressDialog.show(context, "",
                    "please wait");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            String payload = LoginData.get(0).getId().toString() + "|#" + imei + "|#" + VideoId;
            return " Complete!";
        }


    }

    // download audio file
    class DownloadMusicfromInternet extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on the main thread: it shows a toast and starts the details post before the
         * download is queued in doInBackground.
         */
        @Override
        protected void onPreExecute() {
            Toast.makeText(getApplicationContext(),"Downloading..", Toast.LENGTH_LONG).show();
            // The five arguments are passed, but ASyncdetailsTask builds its payload from the same
            // outer fields rather than from them.
            new ASyncdetailsTask().execute(ada_no,tool_id,small_description,str1, platform);

            super.onPreExecute();
        }


        @Override

        protected Void doInBackground(Void... params) {

            try {

                // The source is the encrypted media URL; DownloadManager does the transfer itself,
                // so enqueue returns at once and completion shows up only in the notification.
                DownloadManager.Request request = new DownloadManager.Request(

                        Uri.parse(VideoPathPlayENC));


                // Media scanning and the completion notification are requested only from API level
                // 11 upward.
                if (Build.VERSION.SDK_INT >= 11)

                {
                    request.allowScanningByMediaScanner();

                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }

                // The file is named after the tool id inside the leader folder created by the
                // click handler; with no subscription rows, get(0) throws and the catch below logs
                // it.
                request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "BWWDownload_Audio/leader/" + searchdata.get(0).getToolid() + ".mp3")));

                manager.enqueue(request);


            } catch (Exception e) {

                Log.e("Error: ", "Download failed", e);

            }




            return null;

        }

        @Override

        protected void onProgressUpdate(Void... values) {

            super.onProgressUpdate(values);

        }

        @Override

        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
        }
        /**
         * Posts the download details to the RestJsonURL endpoint on its own background thread,
         * independently of the DownloadManager request.
         */
        private class ASyncdetailsTask extends AsyncTask<String, String, String> {

            @Override
            protected String doInBackground(String... strings) {
                // Six fields joined with "|#": user id, tool id, a fixed "0 MB" size, description,
                // str1 ("1") and platform ("Android").
                String payload = ada_no+"|#"+tool_id+"|#"+"0 MB"+"|#"+small_description+"|#"+str1+"|#"+platform;

                jsonWebService.postJSONfordeatils(payload, getString(R.string.RestJsonURL));

                return null;
            }
        }

    }

    /**
     * Deletes depth-first, so each directory is empty by the time it is deleted itself; a plain
     * file goes straight to delete.
     */
    public static boolean deleteNon_EmptyDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteNon_EmptyDir(new File(dir, children[i]));
                // The first child that cannot be deleted stops the walk and returns false, leaving
                // the remaining entries and the parent directory in place.
                if (!success) {
                    return false;
                }
            }
        }
        // The directory is now empty so delete it
        return dir.delete();
    }
}
