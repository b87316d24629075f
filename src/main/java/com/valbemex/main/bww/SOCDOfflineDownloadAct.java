/*
 * Plays a cached MP3 for one tool code passed in the launching intent, and shows its cover image
 * and its description from the local database. onCreate reads the extras, builds the playback path
 * under the app cache directory, starts an AsyncTask that fetches the thumbnail, and registers a
 * call-state listener. The play, pause and stop buttons all route through onClick, which prepares
 * the player and then switches on the button pressed. The enabled state of the three buttons also
 * serves as the playback state, and the call listener reads it to decide whether to resume after a
 * call. While audio plays, updateSeekProgress reschedules itself every second on the shared
 * handler, and both a back press and onDestroy remove the cache directory that holds the audio.
 */
package com.valbemex.main.bww;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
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

import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.SOCDetail;
import com.dorvifen.data.VideoData;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.sunmain.ItemSetting;
import com.dorvifen.sunmain.Setting;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SOCDOfflineDownloadAct extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener {
    /**
     * Taken from the application object in onCreate; it supplies the login rows, the subscribed
     * tool details and the app URL used in the share text.
     */
    private DBAdapter db;
    String VideoId;
    private Button buttons[];
    Bundle b;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    private MediaPlayer mediaPlayer;
    private TextView title;
    private TextView tv_pleasenote;
    private int noOfBtns;
    ImageView img_search, img_share, img_back;
    Utilities utilities;
    private SeekBar seekBar;
    ProgressDialog pDialog;
    TextView tv_updatetime, tv_totaltime;
    Bitmap bitmap;
    RelativeLayout relupdatetime;
    String issocd;
    Intent intent;
    ImageView coverimage;
    LinearLayout layaboutus, laynextwatch;
    TextView tv_maintitle, tv_subtitle;
    private RadioGroup radioGroup1;
    RadioButton rd_aboutus, rd_nextwatch;

    ListView listViewSMS;
    private ArrayList<SOCDetail> searchdata = new ArrayList<SOCDetail>();
    public int NUM_ITEMS_PAGE = 50;

    private Button btn_play, btn_pause, btn_stop;
    boolean Bookmark = false;
    ImageView img_download, img_bookmark;


    String ResType = "High";
    /**
     * Absolute path of the cached MP3 for VideoId, set in onCreate; every press of a player button
     * passes it to setDataSource.
     */
    String VideoPathPlay = "NULL";

    Button btnAssessment;
    CheckBox btnPay;
    TextView tv_price, tv_title;
    TelephonyManager telephonyManager;
    private String imei;
    private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
    String cat, ScreenName;
    private AZApp app;
    String MethodName = "";
    boolean loaded = false;
    private SoundPool soundPool;
    private int soundID;
    /**
     * Both values are in milliseconds; finalTime is set from the player's duration in onClick, and
     * timeElapsed from the current position.
     */
    private double timeElapsed = 0, finalTime = 0;
    int id = 1;
    Tracker mTracker;
    public ImageLoader imageLoader;
    Context context;
    ImageView share_option;
    /**
     * Whole duration in milliseconds, used as the divisor when converting between seek-bar percent
     * and player position; it stays 0 until a prepare succeeds.
     */
    private int lengthOfAudio;
    private static final String method = "AES";
    /****************** Dialog box ********************/
    public Dialog pdialog;

    /**
     * Created on the UI thread, so seekRunnable runs there and may touch views; onDestroy removes
     * any pending post.
     */
    private final Handler handler = new Handler();
    public static String VIDEO_ID = "";
    public static final int progress_bar_type = 0;

    /**
     * Refreshes the seek bar and time labels while playing
     */
    private final Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            updateSeekProgress();
        }
    };
    private static final String key = "YOUR_16_CHAR_KEY";

    private ArrayList<VideoData> vdObj = new ArrayList<VideoData>();
    String Thumbnilpath = "NULL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audieo_view);

        // The application object must be read first, because the database and the analytics
        // tracker below both come from it.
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
        title = (TextView) findViewById(R.id.title);

        img_share = (ImageView) findViewById(R.id.img_search);

        img_bookmark = (ImageView) findViewById(R.id.img_share);
        img_bookmark.setVisibility(View.GONE);
        tv_pleasenote = (TextView) findViewById(R.id.tv_pleasenote);
        tv_updatetime = (TextView) findViewById(R.id.tv_updatetime);
        tv_totaltime = (TextView) findViewById(R.id.tv_totaltime);
        relupdatetime = (RelativeLayout) findViewById(R.id.relupdatetime);
        relupdatetime.setVisibility(View.GONE);


        btnAssessment = (Button) findViewById(R.id.btnAssessment);
        btnPay = (CheckBox) findViewById(R.id.btnPay);

        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_price.setVisibility(View.GONE);


        btn_play = (Button) findViewById(R.id.btn_play);
        btn_play.setOnClickListener(this);
        btn_pause = (Button) findViewById(R.id.btn_pause);
        btn_pause.setOnClickListener(this);
        btn_pause.setEnabled(false);
        btn_stop = (Button) findViewById(R.id.btn_stop);
        btn_stop.setOnClickListener(this);
        btn_stop.setEnabled(false);
        share_option = (ImageView) findViewById(R.id.share_option);


        coverimage = (ImageView) findViewById(R.id.result);


        radioGroup1.setVisibility(View.GONE);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnTouchListener(this);
        mediaPlayer = new MediaPlayer();

        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);


        rd_aboutus = (RadioButton) findViewById(R.id.rd_aboutus);
        rd_nextwatch = (RadioButton) findViewById(R.id.rd_nextwatch);

        // When the intent carries no extras, VideoId, ScreenName, issocd and Thumbnilpath keep
        // their defaults, null for the first three.
        b = getIntent().getExtras();
        if (b != null) {
            VideoId = b.getString("VideoId");
            ScreenName = b.getString("ScreenName");
            issocd = b.getString("issocd");
            Thumbnilpath = b.getString("Thumbnilpath");

        }

        // First screen view is keyed by tool code only; a second, keyed by user id, follows once
        // login data is known.
        mTracker.setScreenName("DTool~" + VideoId);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        System.out.println("VideoId Test 1 : " + VideoId);

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId throws SecurityException without the phone-state permission, and imei then
        // stays null.
        try {
            imei = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }

        imageLoader = new ImageLoader(context);

        btnAssessment.setVisibility(View.GONE);
        tv_pleasenote.setPaintFlags(tv_pleasenote.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The file name is the tool code plus ".mp3", so VideoId "T12" gives T12.mp3 inside this
        // cache subdirectory, the same directory that onBackPressed and onDestroy delete.
        File mediaStorage = new File(getCacheDir() + "/android" + "osTempback" + "us" + "vfiles", VideoId
                + ".mp3");
        VideoPathPlay = mediaStorage.getAbsolutePath().toString().trim();

        System.out.println("VideoPathPlay  : " + VideoPathPlay);

        // The list is replaced by the database result, and only its first row's user id goes into
        // the second screen view.
        LoginData.clear();
        LoginData = db.getLoginDataOfUser();
        if (LoginData.size() > 0) {
            mTracker.setScreenName("D" + LoginData.get(0).getUserid() + "~" + VideoId);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        // The thumbnail path is fetched as a URL off the main thread; the progress dialog shows
        // until the bitmap arrives or the fetch fails.
        new LoadImage().execute(Thumbnilpath);

        tv_pleasenote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SOCDOfflineDownloadAct.this);
                builder.setMessage(context.getResources().getString(R.string.disclimer).toString());
                builder.setIcon(R.drawable.call_contact);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });


        img_share.setVisibility(View.GONE);
        // The purchase checkbox is hidden only when the caller's screen name is "AllMediaType",
        // compared case-insensitively.
        if (ScreenName.equalsIgnoreCase("AllMediaType")) {
            btnPay.setVisibility(View.GONE);
        } else {
            btnPay.setVisibility(View.VISIBLE);
        }

        share_option.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "BWW app");

                String sharebody = "";

                // Text is attached only for a tool screen with a loaded detail row; otherwise the
                // chooser opens with just the subject.
                if (issocd != null) {
                    if (searchdata.size() > 0) {
                        sharebody = "Check out this amazing BWW app : " + db.getAppURL() + "\n Tool code : " + VideoId + "\n Tool Description : " + searchdata.get(0).getDesc();
                        sendIntent.putExtra(Intent.EXTRA_TEXT, sharebody);
                    }
                }
                startActivity(Intent.createChooser(sendIntent, "Share link!"));
            }
        });


        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf");
        Typeface tf_bold = Typeface.createFromAsset(context.getAssets(), "fonts/geometricbold.ttf");

        tv_subtitle.setTypeface(tf);
        tv_pleasenote.setTypeface(tf_bold);
        rd_aboutus.setTypeface(tf);
        rd_nextwatch.setTypeface(tf);
        btnAssessment.setTypeface(tf);

        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText(context.getResources().getString(R.string.about_this_talk).toString().trim());
        System.out.println("VIDEO_ID  : " + VIDEO_ID);
        layaboutus.setVisibility(View.VISIBLE);
        // Details are loaded only when the "issocd" extra is present, and the first row's
        // description fills the subtitle.
        searchdata.clear();
        if (issocd != null) {
            searchdata = db.getMyA_Socdsubscribe(VideoId);
            if (searchdata.size() > 0) {
                tv_subtitle.setText(searchdata.get(0).getDesc());
            }
        }
        // Call-state events drive phoneStateListener, which pauses on ringing and may resume on
        // idle.
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

        if (telephonyManager != null)
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    protected void displayalertforchoice(View view) {
        // Item order matters: the click handler treats index 0 as Settings and index 1 as Refresh.
        String[] planets = new String[]{"Settings", "Refresh"};
        ItemSetting[] items = new ItemSetting[]{new ItemSetting(planets[0]), new ItemSetting(planets[1])};

        ArrayAdapter<ItemSetting> adapter = new ArrayAdapter<ItemSetting>(context, android.R.layout.select_dialog_item,
                android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                TextView tv = (TextView) v.findViewById(android.R.id.text1);

                // Converts 5dp to pixels, rounding by adding 0.5 before truncation; density 2.625
                // gives 13.125 + 0.5 = 13.625, so 13 px.
                tv.setCompoundDrawablePadding((int) (context.getResources().getDisplayMetrics().density * 5 + 0.5f));
                return v;
            }
        };

        new AlertDialog.Builder(context).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Refresh does nothing when no login row is stored, because it needs the first
                // user's id and password.
                if (which == 0) {
                    Intent mintent = new Intent(SOCDOfflineDownloadAct.this, Setting.class);
                    startActivity(mintent);
                }
                if (which == 1) {
                    if (LoginData.size() > 0) {
                        new GenaralFetch(context, LoginData.get(0).getUserid(), LoginData.get(0).getPassword());
                    }
                }
            }
        }).show();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer arg0, int percent) {
        // percent is 0 to 100, matching the seek bar scale that updateSeekProgress uses for
        // primary progress.
        seekBar.setSecondaryProgress(percent);
    }

    @Override
    public void onCompletion(MediaPlayer playerHandler) {
        // Returns the buttons to the stopped layout, so the call listener sees play as enabled and
        // will not resume.
        btn_play.setEnabled(true);
        btn_pause.setEnabled(false);
        btn_stop.setEnabled(false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The seek bar runs 0 to 100, and with integer division a 185,000 ms track gives 1,850 ms
        // per step, so progress 40 seeks to 74,000 ms; seeking happens only while playing.
        if (mediaPlayer.isPlaying()) {
            SeekBar sb = (SeekBar) v;
            int playPositionInMillisecconds = (lengthOfAudio / 100) * sb.getProgress();
            mediaPlayer.seekTo(playPositionInMillisecconds);
        }
        // The click sound plays only on the press, at the music stream's relative volume, e.g. 9
        // of 15 gives 0.6, and only after the loaded flag is set.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = actualVolume / maxVolume;
            // Is the sound loaded does it already play?
            if (loaded) {
                soundPool.play(soundID, volume, volume, 1, 0, 1f);
                Log.e("Test", "Played sound");
            }
        }
        // Returning false leaves the event unconsumed, so the SeekBar still moves its thumb
        // itself.
        return false;

    }

    @Override
    public void onClick(View view) {
        // Each press sets the source and prepares again; any exception, such as when the player
        // already holds a source, is ignored so the button switch below still runs.
        try {
            System.out.println("VideoPathPlay 123 : " + VideoPathPlay);
            mediaPlayer.setDataSource(VideoPathPlay);
            mediaPlayer.prepare();
            lengthOfAudio = mediaPlayer.getDuration();
            finalTime = mediaPlayer.getDuration();
            seekBar.setClickable(false);
        } catch (Exception exp12) {

        }

        // After the button action, one progress update restarts the once-a-second refresh if the
        // player is now playing.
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
            updateSeekProgress();
        } catch (Exception eccd) {
        }
    }


    private void updateSeekProgress() {
        // Nothing is updated or rescheduled when the player is paused or stopped, which ends the
        // refresh loop until the next button press.
        if (mediaPlayer.isPlaying()) {

            // Position as a percent of length: 74,000 of 185,000 ms gives 40.
            seekBar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / lengthOfAudio) * 100));
            timeElapsed = mediaPlayer.getCurrentPosition();
            // Remaining time is split into whole minutes plus leftover seconds: 111,000 ms gives 1
            // min and 111 − 60 = 51 sec.
            double timeRemaining = finalTime - timeElapsed;
            System.out.println("Timing : " + String.format("%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining), TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining)
                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));

            // Update updatetime
            tv_updatetime.setText(String.format("%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
                    TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));

            tv_totaltime.setText(String.format("%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) finalTime)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));
            // Self-rescheduling step that keeps the labels current while playing.
            handler.postDelayed(seekRunnable, 1000);
        }
    }

    /**
     * Downloads the cover image from a URL string, showing a modal progress dialog for the whole
     * fetch.
     */
    private class LoadImage extends AsyncTask<String, String, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(SOCDOfflineDownloadAct.this);
            pDialog.setMessage("Please Wait....");
            pDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... args) {
            try {
                // The URL content is cast to an InputStream and decoded; any failure is only
                // printed.
                bitmap = BitmapFactory
                        .decodeStream((InputStream) new URL(args[0])
                                .getContent());

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns the shared bitmap field, which after a failed first fetch is still null.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap image) {

            // The dialog is dismissed in both branches, and the cover is set only for a decoded
            // image.
            if (image != null) {
                coverimage.setImageBitmap(image);
                pDialog.dismiss();
            } else {
                pDialog.dismiss();
            }
        }
    }

    private void stopAudio() {
        // reset() rather than stop(): back in Idle, the next Play's setDataSource and prepare work.
        mediaPlayer.reset();
        btn_play.setEnabled(true);
        btn_pause.setEnabled(false);
        btn_stop.setEnabled(false);
        seekBar.setProgress(0);
    }

    /**
     * Stop stays enabled, so a paused track can still be reset.
     */
    private void pauseAudio() {
        mediaPlayer.pause();
        btn_play.setEnabled(true);
        btn_pause.setEnabled(false);
    }

    /**
     * Turning play off and pause and stop on marks the state as playing, which the call listener
     * reads on ringing.
     */
    private void playAudio() {

        mediaPlayer.start();
        timeElapsed = mediaPlayer.getCurrentPosition();
        relupdatetime.setVisibility(View.VISIBLE);

        btn_play.setEnabled(false);
        btn_pause.setEnabled(true);
        btn_stop.setEnabled(true);


    }


    @Override
    public void onBackPressed() {

        // Stops and resets the player before deleting the cached audio, then closes the activity.
        stopAudio();
        File dir = new File(getCacheDir() + "/android" + "osTempback"
                + "us" + "vfiles");

        boolean success = deleteNon_EmptyDir(dir);
        if (!success) {
            System.out.println("Deletion of directory failed!");
        }

        finish();
    }

    /**
     * Deletes a directory depth first: each child is deleted recursively, and the first child that
     * fails makes the whole call return false. An emptied directory is renamed to its path plus
     * the current time in milliseconds and the renamed entry is deleted; if the rename fails it is
     * deleted under its own name. A plain file is deleted directly.
     */
    public static boolean deleteNon_EmptyDir(File path) {
        //now rename the directory using a naming convention
        File to = new File(path.getAbsolutePath() + System.currentTimeMillis());

        if (path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteNon_EmptyDir(new File(path, children[i]));
                if (!success) {
                    //Here the path cannot be deleted
                    return false;
                }
            }
            //self renaming to temp name to avoid problem arising 
            //while deleting from the OS
            if (path.renameTo(to)) {
                // The result of deleting the renamed directory is what the caller sees.
                return to.delete();
            }
        }
        //Deleting the file
        return path.delete();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads login rows on every resume, so Refresh uses the current stored user.
        LoginData = db.getLoginDataOfUser();


    }


    @Override
    public void onDestroy() {
        // Teardown order: reset the player, drop pending seek updates, stop call events, release
        // the player, then delete the cached audio directory.
        stopAudio();
        handler.removeCallbacks(seekRunnable);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        mediaPlayer.release();
        super.onDestroy();
        File dir = new File(getCacheDir() + "/android" + "osTempback"
                + "us" + "vfiles");

        // A failed delete is only logged; the activity is destroyed either way.
        boolean success = deleteNon_EmptyDir(dir);
        if (!success) {
            System.out.println("Deletion of directory failed!");
        }

    }

    /**
     * Holds "yes" when a ringing call paused active playback; it is compared case-insensitively
     * and cleared to "no" after resuming.
     */
    public String callblocker = "";
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Ringing always pauses, but resumption is armed only if play was disabled, meaning
            // audio was playing at that moment.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                // Phone is ringing
                if (btn_play.isEnabled() == false) {
                    callblocker = "yes";
                }
                pauseAudio();

            } else if (state == TelephonyManager.CALL_STATE_IDLE) {

                // Back to idle resumes only playback that the call interrupted; a user's own pause
                // is left alone.
                if (callblocker.equalsIgnoreCase("yes")) {
                    playAudio();
                    callblocker = "no";
                }
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * Shows a cancelable, untitled dialog with the given message and one OK button.
     */
    private void CustomViewCallback(String str_message) {
        final Dialog myDialog = new Dialog(this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.custom_dialog);
        myDialog.setCancelable(true);
        TextView textmessage = (TextView) myDialog.findViewById(R.id.txtmessage);
        textmessage.setText(str_message);
        Button ButtonOk = (Button) myDialog.findViewById(R.id.ButtonOk);

        ButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK also resets the app-wide sign-up status and status message to the string
                // "null" before closing.
                app.setSignUpStatus("null");
                app.setStatusMessage("null");
                myDialog.dismiss();

            }
        });
        myDialog.show();
    }


    @Override
    public void onPause() {

        // No playback state is saved here; audio keeps playing while the activity is paused.
        super.onPause();

    }


}
