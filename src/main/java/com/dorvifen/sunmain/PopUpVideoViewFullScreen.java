/*
 * Plays one video full-screen from a path stored in the database and limits non-subscribers to a
 * one-minute preview. onCreate reads VideoId and SeekTime from the intent extras and picks the
 * path column from the subscription preference and the stored resolution. It then shows a
 * buffering dialog and hands the URI to the VideoView. When the player is prepared it seeks,
 * starts and, for non-subscribers, starts the CounterClass timer, whose onFinish stops playback
 * and shows a purchase dialog that closes the screen. A PhoneStateListener registered in onCreate
 * and removed in onDestroy pauses playback on an incoming call and resumes it afterwards.
 */
package com.dorvifen.sunmain;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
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
import com.dorvifen.newchanges.PreferenceProvider;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PopUpVideoViewFullScreen extends AppCompatActivity {
    VideoView videoview;
    Bundle extras;
    String VideoId;
    /**
     * Start position in milliseconds passed to VideoView.seekTo; it stays 0 when the SeekTime
     * extra is absent, since Bundle.getInt defaults to 0.
     */
    private int seektime = 0;
    ProgressDialog pDialog;
    String ResType = "High";
    /**
     * Stays "NULL" for a non-subscriber when the stored resolution matches none of High, Low or
     * Auto.
     */
    String VideoPathPlay = "NULL";
    Context context;
    private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
    String MethodName = "",cat;
    /**
     * Set to "yes" only when a ringing call interrupts active playback, so the idle state restarts
     * the video only in that case; it is compared case-insensitively.
     */
    public String callblocker = "";
    Tracker mTracker;
    TelephonyManager telephonyManager;
    Utilities utilities;
    private String imei;
    private DBAdapter db;
    private AZApp app;
    private boolean isSubscribed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceProvider.initialize(this);
        setContentView(R.layout.view_video_full_screen);
        app = (AZApp)getApplication();
        db=app.getDb();
        mTracker = app.getDefaultTracker();
        context = this;
        utilities = new Utilities(context);
        callblocker = "no";
        extras = getIntent().getExtras();
        if (extras != null) {
            VideoId = extras.getString("VideoId");
            seektime = extras.getInt("SeekTime");
        }
        mTracker.setScreenName("Tool~" + VideoId);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Resolution token saved by the Setting screen; it selects which path column is read for
        // non-subscribers.
        ResType = db.getResType();

        // Subscribers get the "mediafullpath" column whatever the resolution; otherwise High and
        // Auto both map to the HQ column and Low to the LQ column.
        if (PreferenceProvider.contains("subactivestatus") &&
                PreferenceProvider.get("subactivestatus").equals("1")){
            isSubscribed = true;
            VideoPathPlay = db.getVideoPath(VideoId, "mediafullpath");
        }else {
            isSubscribed = false;
            if (ResType.equalsIgnoreCase("High")) {
                VideoPathPlay = db.getVideoPath(VideoId, "VideopathHQ");
            } else if (ResType.equalsIgnoreCase("Low")) {
                VideoPathPlay = db.getVideoPath(VideoId, "VideopathLQ");
            } else if (ResType.equalsIgnoreCase("Auto")) {
                VideoPathPlay = db.getVideoPath(VideoId, "VideopathHQ");
            }
        }

        System.out.println("VideoPathPlay  : " + VideoPathPlay);
        System.out.println("testtime : " + "00:01:00");
        // Built here, before the player can be prepared, because onPrepared, onBackPressed and the
        // purchase dialog all use timer; 60000 ms in total with a tick every 1000 ms gives the
        // one-minute preview.
        timer = new CounterClass(60000, 1000);

        System.out.println("seektime Test 1 : " + seektime);
        videoview = (VideoView) findViewById(R.id.youtube_player);
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("Video Streaming");
        pDialog.setMessage("Buffering...");
        pDialog.setIndeterminate(false);
        pDialog.show();

        // A failure while parsing or setting the URI is logged instead of closing the activity.
        try {
            MediaController mediacontroller = new MediaController(PopUpVideoViewFullScreen.this);
            mediacontroller.setAnchorView(videoview);
            Uri video = Uri.parse(VideoPathPlay);
            videoview.setMediaController(mediacontroller);
            videoview.setVideoURI(video);
            videoview.setKeepScreenOn(true);
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        videoview.requestFocus();


        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                pDialog.dismiss();
                videoview.seekTo(seektime);
                videoview.start();
                // Non-subscribers only get a one-minute preview
                if (!isSubscribed) {
                    timer.start();
                }
            }
        });
        TelephonyManager systemService = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        if (systemService != null) {
            systemService.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        TelephonyManager systemService = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        if (systemService != null) {
            systemService.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    /**
     * Ringing always pauses the video. Whether it was running is remembered in callblocker, so
     * that returning to idle restarts only a video the call interrupted.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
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

    private void checkforCallPayment(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(msg);
        // Both buttons stop the countdown and close the screen.
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                timer.cancel();
                dialog.cancel();
                finish();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                timer.cancel();
                dialog.cancel();
                finish();
            }
        });
        // Skips the dialog when the activity is already finishing, since a dialog cannot attach to
        // a window that is going away.
        if (!isFinishing()){
            builder.show();
        }
    }

    CounterClass timer;

    @SuppressLint("NewApi")
    @TargetApi(9)
    public class CounterClass extends CountDownTimer {
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            System.out.println("Done Boss");
            videoview.stopPlayback();
            timer.cancel();
            checkforCallPayment("Do you want to buy this video ?");
        }

        @TargetApi(9)
        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {

            // Splits the remaining time into hours, minutes within the hour and seconds within the
            // minute; for 59000 ms this gives 0, 0 and 59, formatted as "00:00:59".
            String hms = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            );
        }
    }

    @Override
    public void onBackPressed() {
        // Cancelling here keeps onFinish from stopping playback and showing the dialog after the
        // user has left.
        timer.cancel();
        finish();
    }
}
