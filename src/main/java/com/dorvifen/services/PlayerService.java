/*
 * Plays one remote audio stream at a time from a started service that cannot be bound. Each start
 * intent carrying an "audioUrl" extra releases any current player, then builds a new MediaPlayer
 * that prepares in the background and starts itself once ready. onDestroy stops and frees the
 * player.
 */
package com.dorvifen.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

public class PlayerService extends Service implements View.OnClickListener, View.OnTouchListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {

    private MediaPlayer mediaPlayer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent == null) {
            // A null intent arrives when the system restarts this sticky service after killing it;
            // with no URL, nothing is played.
            return START_STICKY;
        }
        String audioURL = intent.getStringExtra("audioUrl");
        if (mediaPlayer != null) {
            // Releasing the previous player first means a new start request replaces the old
            // stream instead of playing over it.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        try {
            mediaPlayer.setDataSource(audioURL);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // prepareAsync returns at once and playback begins in the onPrepared callback above,
            // so the main thread is not held while the stream buffers.
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {



    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind and can only control the service with start and
        // stop requests.
        return null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }
}
