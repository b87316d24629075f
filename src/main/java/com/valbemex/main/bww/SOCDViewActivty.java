/*
 * Plays one audio talk and lets the user download it, with its media paths, description and tool
 * code read from the local database for the id passed in the launching intent. onCreate wires the
 * views, loads the cover image in the background and registers a call-state listener that pauses
 * playback on an incoming call and resumes it afterwards. The Play, Pause and Stop buttons all go
 * through onClick, which prepares the shared MediaPlayer before dispatching, and
 * updateSeekProgress then reposts itself every second to move the seek bar and the time labels
 * while audio plays. The download path posts a usage record to a web service and hands the
 * encrypted media URL to the system DownloadManager. Static helpers stream AES encryption or
 * decryption through a shared key, derive a PBKDF2 key and delete directory trees.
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
import com.dorvifen.data.SOCDetail;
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

public class SOCDViewActivty extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    //Class Level variable//
    Button btnAssessment;
    CheckBox btnPay;
    LinearLayout layaboutus, laynextwatch;
    RadioButton rd_aboutus, rd_nextwatch;
    private RadioGroup radioGroup1;
    ListView listViewSMS;
    private TextView tv_pleasenote;
    private Button btn_play, btn_pause, btn_stop;
    ImageView img_download;
    private SeekBar seekBar;
    private Utilities utilities;
    TextView tv_price;
    TextView tv_maintitle, tv_subtitle;
    private SoundPool soundPool;
    private int soundID;
    private MediaPlayer mediaPlayer;
    boolean loaded = false;
    private int lengthOfAudio;
    private double timeElapsed = 0, finalTime = 0;
    private Button[] btns;
    private int noOfBtns;
    private Handler handler = new Handler();
    Bundle extras;
    TextView tv_updatetime, tv_totaltime;
    String VideoId;
    String ScreenName;
    String ada_no;
    String tool_id;
    String small_description;
    String str1 = "1";
    String platform = "Android";
    //Login details
    private String imei;
    private TelephonyManager telephonyManager;
    ImageView img_search, img_share, img_back;
    ImageView img_bookmark, share_option;
    RelativeLayout relupdatetime;
    private ArrayList<SOCDetail> searchdata = new ArrayList<SOCDetail>();
    /**
     * Playback length in milliseconds from getDuration, read by onTouch to turn a 0 to 100 seek
     * position into a millisecond offset.
     */
    public int NUM_ITEMS_PAGE = 50;
    // singleton app class
    private AZApp app;
    private TextView title;
    String cat;
    private ArrayList<VideoData> vdObj = new ArrayList<VideoData>();
    public Dialog pdialog;
    boolean Bookmark = false;
    private DBAdapter db;
    ProgressDialog pDialog;
    Bitmap bitmap;
    ImageView coverimage;
    public ImageLoader imageLoader;
    /**
     * Plain media URL that onClick hands to setDataSource, read from the "mediaurl" column in
     * onCreate.
     */
    String VideoPathPlay = "NULL", ResType = "High";
    private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
    String MethodName = "", Thumbnilpath = "NULL";
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    Context context;
    int id = 1;
    public static final int progress_bar_type = 0;
    JsonWebService jw;
    TextView tv_title;
    /**
     * Static, so encrypt and decrypt read it too; onCreate replaces this default with the
     * R.string.AES_encryption_Key resource, so the static helpers use that value only after an
     * instance has been created.
     */
    private static String key = "1234567891234567";
    private static final String method = "AES";
    DownloadManager manager = null;
    /**
     * Encrypted media URL, read from the "encmediaurl" column, that DownloadMusicfromInternet
     * passes to the DownloadManager.
     */
    String VideoPathPlayENC = "NULL";
    /**
     * Set to "yes" only when a call rings during playback, and checked case-insensitively on idle
     * so playback resumes only after a call that interrupted it.
     */
    public String callblocker = "";
    Intent intent;
    public static String VIDEO_ID = "";

    /**
     * Sets up the screen from the "VideoId", "ScreenName" and "Thumbnilpath" extras. ScreenName is
     * compared without a null check, so the intent must carry it. The database lookups at the end
     * fill searchdata, and both the download and share handlers rely on it.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audieo_view);
        app = (AZApp) getApplication();
        db = app.getDb();
        context = this;
        utilities = new Utilities(context);
        // Overwrites the static key, so every later encrypt or decrypt call in the process uses
        // the resource value.
        key = context.getResources().getString(R.string.AES_encryption_Key);
        callblocker = "No";

        jw = new JsonWebService(context);
        manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        tv_maintitle = (TextView) findViewById(R.id.tv_maintitle);
        tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
        layaboutus = (LinearLayout) findViewById(R.id.layaboutus);
        laynextwatch = (LinearLayout) findViewById(R.id.laynextwatch);
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        listViewSMS = (ListView) findViewById(R.id.listViewSMS);
        title = (TextView) findViewById(R.id.title);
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
        // Pause and Stop start disabled and are turned on only by playAudio, so the first press
        // that reaches the player is Play.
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
        extras = getIntent().getExtras();
        if (extras != null) {
            VideoId = extras.getString("VideoId");
            ScreenName = extras.getString("ScreenName");
            Thumbnilpath = extras.getString("Thumbnilpath");
        }
        System.out.println("VideoId Test 1 : " + VideoId);

        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // getDeviceId throws SecurityException when the phone-state permission is not granted;
        // imei is then left null.
        try {
            imei = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }
        imageLoader = new ImageLoader(context);
        btnAssessment.setVisibility(View.GONE);

        tv_pleasenote.setPaintFlags(tv_pleasenote.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
        // The same VideoId selects two columns: the plain URL streamed here and the encrypted URL
        // used for offline download below.
        VideoPathPlay = db.getMyleaderVideoPathforSoCd(VideoId, "mediaurl");

        System.out.println("VideoPathPlay  : " + VideoPathPlay);

        String thumb_url = Thumbnilpath;
        new LoadImage().execute(thumb_url);
        VideoPathPlayENC = db.getMyleaderVideoPathforSoCd(VideoId, "encmediaurl");

        LoginData.clear();
        LoginData = db.getLoginDataOfUser();

//      Please note event of Ok.		
        tv_pleasenote.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        SOCDViewActivty.this);
                builder.setMessage(
                        SOCDViewActivty.this.context.getResources().getString(
                                R.string.disclimer).toString()).setIcon(
                        R.drawable.call_contact);
                builder.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.show();
            }
        });

        img_share.setVisibility(View.VISIBLE);
        // The listener is attached to the view bound to R.id.img_search. It checks external
        // storage, creates the socd folder and a cache folder, asks the user to confirm, and only
        // then starts the download task. mkdir creates just the last path segment, so the socd
        // folder appears only if BWWDownload_Audio already exists.
        img_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View information) {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    File sdCardDir = new File(Environment
                            .getExternalStorageDirectory()
                            .getAbsolutePath()
                            + "/BWWDownload_Audio/socd");
                    File sdCardDir1 = new File(getCacheDir() + "/androidosTempbackusvfiles");
                    try {
                        // mkdir returns false when the directory already exists, so "not created"
                        // is also printed on every download after the first.
                        if (sdCardDir.mkdir()) {
                            System.out.println("Directory created");
                        } else {
                            System.out.println("Directory is not created");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (sdCardDir1.mkdir()) {
                            System.out.println("Directory created");
                        } else {
                            System.out.println("Directory is not created");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (utilities.isInternetAvailable()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                SOCDViewActivty.this);
                        builder.setMessage(
                                "Please ensure that you have connected to the  3G,4G or"
                                        + " Wi-Fi  network  and battery should be more than 40% for downloading "
                                        + "the files.Once download is completed it would be seen in your (SOCD Offline) section. "
                                        + "Press proceed to continue.")
                                .setIcon(R.drawable.call_contact);
                        builder.setPositiveButton("Proceed",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                            new DownloadMusicfromInternet()
                                                    .execute();
                                    }
                                });
                        builder.setNegativeButton("Back",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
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

        // When the screen is opened from "AllMediaType" the pay checkbox is hidden; for any other
        // screen name it is shown.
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
        tv_maintitle
                .setText(context.getResources()
                        .getString(R.string.about_this_talk)
                        .toString().trim());
        System.out.println("VIDEO_ID  : " + VIDEO_ID);
        layaboutus.setVisibility(View.VISIBLE);
        searchdata.clear();
        // Only the first matching row is used. ada_no comes from the first login row, so login
        // data must exist whenever a subscription row is found.
        searchdata = db.getMyA_Socdsubscribe(VideoId);
        if (searchdata.size() > 0) {
            tv_subtitle.setText(searchdata.get(0)
                    .getDesc());
            ada_no = db.getLoginDataOfUser().get(0).getUserid();
            tool_id = searchdata.get(0).getToolcode();
            small_description = searchdata.get(0).getSmalldesc();
            System.out.println("Details About ada number " + ada_no);
            System.out.println("Details About Tool id " + tool_id);
            System.out.println("Details About small Description "
                    + small_description);
        }
        share_option.setOnClickListener(new View.OnClickListener() {
            public void onClick(View information) {
                // Sharing does nothing when no subscription row was found. After the chooser
                // starts, stopAudio resets the player so audio does not keep playing behind the
                // share sheet.
                if (searchdata.size() > 0) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "BWW app");
                    sharingIntent
                            .putExtra(
                                    Intent.EXTRA_TEXT,
                                    "Check out this amazing BWW app : "
                                            + db.getAppURL()
                                            + "\n"
                                            + " Tool code : "
                                            + VideoId
                                            + "\n"
                                            + " Tool Description : "
                                            + searchdata
                                            .get(0)
                                            .getDesc());
                    startActivity(Intent.createChooser(sharingIntent,
                            "Share link!"));
                    stopAudio();
                }
            }
        });
        radioGroup1.setVisibility(View.GONE);

        // This local variable shadows the field. onDestroy unregisters the same listener object
        // through the field obtained earlier in onCreate.
        TelephonyManager telephonyManager=(TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if(telephonyManager != null){
            telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
        }

    }

    /**
     * Shows a two-item menu: position 0 opens Setting, and position 1 constructs a GenaralFetch
     * with the first stored user's id and password. It does nothing on Refresh when no login row
     * is loaded.
     */
    protected void displayalertforchoice(View v) {
        ItemSetting[] items = new ItemSetting[2];
        items[0] = new ItemSetting("Settings");
        items[1] = new ItemSetting("Refresh");
        ArrayAdapter<ItemSetting> adapter = new ArrayAdapter<ItemSetting>(context,
                android.R.layout.select_dialog_item, android.R.id.text1, items) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                // Padding of 5dp converted to pixels
                int r5 = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
                tv.setCompoundDrawablePadding(r5);
                return v;
            }
        };

        new AlertDialog.Builder(context)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Intent i = new Intent(SOCDViewActivty.this, Setting.class);
                            startActivity(i);
                        }
                        if (which == 1) {
                            if (LoginData.size() > 0) {
                                GenaralFetch fetchData = new GenaralFetch(context,
                                        LoginData.get(0).getUserid(), LoginData.get(0).getPassword());
                            }

                        }
                    }
                }).show();

    }

    /**
     * List adapter over VideoData rows, showing each row's small description and thumbnail.
     * getItem and getItemId both return the position, so callers get an index rather than the
     * VideoData object.
     */
    public class SMSListAdapter extends BaseAdapter {
        private Context mContext;

        public SMSListAdapter(ArrayList<VideoData> self_videos) {
            this.stockMasters = self_videos;
        }

        ArrayList<VideoData> stockMasters = new ArrayList<VideoData>();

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

        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            // Each call inflates a new row view from listview_each_item_search_new and fills it
            // from stockMasters at that position.
            LayoutInflater inflater = (LayoutInflater) SOCDViewActivty.this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.listview_each_item_search_new,
                    null);
            final TextView tv_small_des = (TextView) rowView
                    .findViewById(R.id.tv_small_des);
            ImageView snap = (ImageView) rowView.findViewById(R.id.snap);
            tv_small_des.setTypeface(Typeface.createFromAsset(
                    SOCDViewActivty.this.context.getAssets(), "fonts/geometricnor.ttf"));
            tv_small_des.setText(stockMasters.get(position)
                    .getSmallDescription());
            // The thumbnail field holds the literal text "null" when there is no image, and the
            // default drawable is shown then; a real Java null here would throw.
            if (!stockMasters.get(position).getVideothumbnil()
                    .equalsIgnoreCase("null")) {
                imageLoader.DisplayImage(stockMasters.get(position)
                        .getVideothumbnil(), snap, "Video");
            } else {
                snap.setImageResource(R.drawable.default_thumbnil);
            }
            return rowView;
        }
    }

    /**
     * Queues the encrypted audio with the system DownloadManager. The task returns as soon as the
     * request is enqueued, so failed covers only building or enqueueing the request; progress and
     * completion are left to the DownloadManager notification.
     */
    class DownloadMusicfromInternet extends AsyncTask<Void, Void, Void> {
        private boolean failed = false;

        @Override
        protected void onPreExecute() {
            Toast.makeText(getApplicationContext(), "Downloading..",
                    Toast.LENGTH_LONG).show();
            // The usage record is posted in its own task, started before the download request, and
            // its result is not awaited or checked.
            new ASyncdetailsTask().execute(ada_no, tool_id,
                    small_description, str1, platform);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                DownloadManager.Request request = new DownloadManager.Request(
                        Uri.parse(VideoPathPlayENC));
                if (Build.VERSION.SDK_INT >= 11) {
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }
                // The file is named after the first subscription row's tool code, for example
                // "T9.mp3" under BWWDownload_Audio/socd. An empty searchdata throws here, which
                // the catch turns into the "Download failed" toast.
                request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "BWWDownload_Audio/socd/" + searchdata.get(0).getToolcode() + ".mp3")));
                manager.enqueue(request);
                
            } catch (Exception e) {
                failed = true;
                Log.e("Error: ", "Download request failed", e);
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
            if (failed) {
                Toast.makeText(getApplicationContext(), "Download failed",
                        Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Ignores its execute arguments and rebuilds the record from the activity fields, joined
         * with "|#". For example, ada_no "A1", tool_id "T9" and small_description "Intro" give
         * "A1|#T9|#0 MB|#Intro|#1|#Android".
         */
        private class ASyncdetailsTask extends
                AsyncTask<String, String, String> {

            @Override
            protected String doInBackground(String... params) {
                String str = ada_no + "|#" + tool_id + "|#0 MB|#"
                        + small_description + "|#" + str1 + "|#" + platform;
                jw.postJSONfordeatils(str,
                        getString(R.string.RestJsonURL));
                return null;
            }
        }
    }

    /**
     * percent is the buffered share from 0 to 100. It is drawn as secondary progress on the same 0
     * to 100 scale that updateSeekProgress uses for the primary progress.
     */
    public void onBufferingUpdate(MediaPlayer arg0, int percent) {

        seekBar.setSecondaryProgress(percent);
    }

    /**
     * Playback finished, so only Play is enabled. The player stays prepared, and a later start
     * plays again from the beginning.
     */
    public void onCompletion(MediaPlayer arg0) {
        btn_play.setEnabled(true);
        btn_pause.setEnabled(false);
        btn_stop.setEnabled(false);
    }

    /**
     * While audio plays, any touch event on the seek bar seeks to the bar's current progress. The
     * millisecond offset uses integer division first: for a 185000 ms track at progress 40, 185000
     * / 100 = 1850, and 1850 * 40 = 74000 ms. Returning false lets the SeekBar still handle the
     * touch and move its thumb.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (mediaPlayer.isPlaying()) {
            SeekBar sb = (SeekBar) v;
            int playPositon = (lengthOfAudio / 100) * sb.getProgress();

            mediaPlayer.seekTo(playPositon);
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            float actualVolume = (float) audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = (float) audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = actualVolume / maxVolume;
            // Is the sound loaded already?
            if (loaded) {
                soundPool.play(soundID, volume, volume, 1, 0, 1f);
                Log.e("Test", "Played sound");
            }
        }

        return false;
    }

    /**
     * Shared handler for Play, Pause and Stop. Every press first tries setDataSource and prepare.
     * On a player that already has a source this throws IllegalStateException, which the empty
     * catch swallows so the switch still runs; that is how Pause, Stop and a resumed Play reach
     * the player. An IOException resets the player, re-enables Play and returns without
     * dispatching.
     */
    public void onClick(View src) {
        try {

            // Play is disabled before dispatch. pauseAudio and stopAudio enable it again, and
            // playAudio keeps it disabled.
            btn_play.setEnabled(false);

            System.out.println("VideoPathPlay 123 : " + VideoPathPlay);
            mediaPlayer.setDataSource(VideoPathPlay);

            mediaPlayer.prepare();
            lengthOfAudio = mediaPlayer.getDuration();
            finalTime = mediaPlayer.getDuration();
            seekBar.setClickable(false);

        } catch (IOException e) {
            mediaPlayer.reset();
            btn_play.setEnabled(true);
            Toast.makeText(context, "Unable to play this audio", Toast.LENGTH_LONG).show();
            return;
        } catch (Exception e) {
        }
        switch (src.getId()) {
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
        // Starts the once-per-second refresh, which stops on its own once the player is no longer
        // playing.
        updateSeekProgress();

    }

    /**
     * Sets the bar to the elapsed share of the track and shows the time left and the total, then
     * reposts itself one second later while playing. For a 185000 ms track at 46250 ms, the
     * progress is 46250 / 185000 * 100 = 25. The remaining 138750 ms shows as 2 min and 138 - 120
     * = 18 sec, and the total shows as 3 min 5 sec.
     */
    private void updateSeekProgress() {
        if (mediaPlayer.isPlaying()) {
            seekBar.setProgress((int) (((float) mediaPlayer
                    .getCurrentPosition() / lengthOfAudio) * 100));
            timeElapsed = mediaPlayer.getCurrentPosition();

            double timeRemaining = finalTime - timeElapsed;

            System.out.println("Timing : "
                    + String.format(
                    "%d min, %d sec",
                    TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
                    TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining)
                            - TimeUnit.MINUTES
                            .toSeconds(TimeUnit.MILLISECONDS
                                    .toMinutes((long) timeRemaining)))
            );

            tv_updatetime
                    .setText(String.format(
                            "%d min, %d sec",
                            TimeUnit.MILLISECONDS
                                    .toMinutes((long) timeRemaining),
                            TimeUnit.MILLISECONDS
                                    .toSeconds((long) timeRemaining)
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

            // Running this thread after 1000 milliseconds
            handler.postDelayed(seekProgressUpdater, 1000);

        }

    }

    /**
     * Also used by the share handler, back press and the phone listener path. It returns the
     * buttons to the Play-only state and clears the bar.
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
     * Stop stays enabled, so a paused track can still be reset. Play is enabled, and its click
     * resumes from the paused position, because the failed setDataSource is swallowed and start
     * continues.
     */
    private void pauseAudio() {
        mediaPlayer.pause();
        btn_play.setEnabled(true);
        btn_pause.setEnabled(false);

    }

    /**
     * Reveals the time labels on first play. Pause and Stop become available, and Play stays
     * disabled until playback is paused, stopped or completed.
     */
    private void playAudio() {
        timeElapsed = mediaPlayer.getCurrentPosition();
        relupdatetime.setVisibility(View.VISIBLE);
        mediaPlayer.start();
        btn_play.setEnabled(false);
        btn_pause.setEnabled(true);
        btn_stop.setEnabled(true);

    }

    /**
     * Posted through handler, so each run happens on the main thread where the views can be
     * updated.
     */
    private Runnable seekProgressUpdater = new Runnable() {
        public void run() {
            updateSeekProgress();
        }
    };

    @Override
    public void onBackPressed() {
        // Resets the player before finishing so audio does not continue after the screen closes.
        stopAudio();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the login rows on every resume, so the Refresh option uses the credentials
        // currently stored.
        LoginData = db.getLoginDataOfUser();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending refresh first so it cannot call the player after release, then stops
        // call-state callbacks before the player is released.
        handler.removeCallbacks(seekProgressUpdater);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Fetches the cover image from the thumbnail URL while a progress dialog is shown, and
     * dismisses the dialog whether or not an image arrived. Any failure, including a null URL, is
     * printed, and the bitmap field's current value is returned instead.
     */
    private class LoadImage extends AsyncTask<String, String, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(SOCDViewActivty.this);
            pDialog.setMessage("Please Wait....");
            pDialog.show();
        }

        protected Bitmap doInBackground(String... args) {
            try {
                InputStream in = (InputStream) new URL(args[0]).getContent();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap image) {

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

    /**
     * Shows a message in the custom_dialog layout. Pressing OK resets the app's sign-up status and
     * status message to the text "null" before closing.
     */
    private void CustomViewCallback(String msgstatus) {
        final Dialog myDialog = new Dialog(SOCDViewActivty.this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.custom_dialog);
        myDialog.setCancelable(true);
        TextView cern = (TextView) myDialog.findViewById(R.id.txtmessage);
        cern.setText(msgstatus);
        Button button = (Button) myDialog.findViewById(R.id.ButtonOk);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                app.setSignUpStatus("null");
                app.setStatusMessage("null");
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Builds the AES key directly from the bytes of keystr in the platform default charset. AES
     * accepts only 16, 24 or 32 bytes, so any other length fails later in Cipher.init.
     */
    public static SecretKeySpec keyGen(String keystr) throws NoSuchAlgorithmException {
        // Get the KeyGenerator
        KeyGenerator kgen = KeyGenerator.getInstance(method);
        kgen.init(128);

        byte[] b = keystr.getBytes();

        SecretKeySpec skey = new SecretKeySpec(b, method);
        return skey;

    }

    // method to encrypt the data and store to file
    public static void encrypt(InputStream is, OutputStream os) {
        encryptOrDecrypt(Cipher.ENCRYPT_MODE, is, os);
    }

    // method to decrypt the data and store to file
    public static void decrypt(InputStream is, OutputStream os) {
        encryptOrDecrypt(Cipher.DECRYPT_MODE, is, os);
    }

    /**
     * Encryption wraps the input stream so plaintext read from is comes out encrypted into os.
     * Decryption wraps the output stream so bytes from is are decrypted as they are written. Both
     * paths end in doCopy, which closes both streams. Any failure is only printed, so the method
     * returns normally either way, and any other mode value does nothing.
     */
    public static void encryptOrDecrypt(int mode, InputStream is, OutputStream os) {

        try {
            Cipher cipher = Cipher.getInstance(method);

            if (mode == Cipher.ENCRYPT_MODE) {
                cipher.init(Cipher.ENCRYPT_MODE, keyGen(key));
                CipherInputStream cis = new CipherInputStream(is, cipher);
                doCopy(cis, os);
            } else if (mode == Cipher.DECRYPT_MODE) {
                cipher.init(Cipher.DECRYPT_MODE, keyGen(key));
                CipherOutputStream cos = new CipherOutputStream(os, cipher);
                doCopy(is, cos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // method to copy the cipherstream or data to file or cipher out stream
    public static void doCopy(InputStream is, OutputStream os)
            throws IOException {
        // Copies in 8 KB chunks until read returns -1, then flushes. The nested finally closes os
        // and then is, and is is closed even when closing os throws.
        byte[] bytes = new byte[8 * 1024];
        int count;
        try {
            while ((count = is.read(bytes)) != -1) {
                os.write(bytes, 0, count);
            }
            os.flush();
        } finally {
            try {
                os.close();
            } finally {
                is.close();
            }
        }

    }

    // method to generate an key using a given password
    public static SecretKey generateKey(char[] passPhrase, byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {

        // Derives a 256-bit key with PBKDF2 over HMAC-SHA1 using 1000 iterations of the passphrase
        // and salt; the same passphrase and salt always give the same key.
        final int iterations = 1000;
        final int outputKeyLength = 256;

        SecretKeyFactory secretKeyFactory = SecretKeyFactory
                .getInstance("PBKDF2WithHmacSHA1");
        KeySpec keySpec = new PBEKeySpec(passPhrase, salt, iterations,
                outputKeyLength);
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        return secretKey;
    }
    /**
     * Deletes depth first, emptying each directory before deleting it, because File.delete fails
     * on a non-empty directory. The first child that cannot be deleted stops the walk and returns
     * false, leaving the entries already removed deleted. A plain file is just deleted.
     */
    public static boolean deleteNon_EmptyDir(File path) {
        if (path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteNon_EmptyDir(new File(path, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return path.delete();
    }
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber)
        {
            // Play being disabled means audio is playing, so only then is the call marked for
            // resume; pauseAudio runs on every ring.
            if (state == TelephonyManager.CALL_STATE_RINGING)
            {
                if(!btn_play.isEnabled()) {
                    callblocker="yes";
                }
                pauseAudio();

            }
            else if (state == TelephonyManager.CALL_STATE_IDLE)
            {
                // Resumes only a playback that a ringing call interrupted, then clears the flag so
                // later idle events do nothing.
                if(callblocker.equalsIgnoreCase("yes"))
                {
                    playAudio();
                    callblocker = "no";
                }
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };
  
}
