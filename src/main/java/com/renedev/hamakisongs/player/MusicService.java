/*
 * Wraps one MediaPlayer that plays songs from the app's assets and mirrors its state into public
 * fields for a bound activity. play prepares a song and calls resume, which starts the player and
 * a main-thread tracker. pause, seekTo and the completion callback set the fields themselves,
 * because the tracker stops once the player stops.
 */
package com.renedev.hamakisongs.player;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import app.model.Song;

import java.io.IOException;

/**
 * Plays one song at a time from the app's assets. duration and currentPosition (ms) follow the
 * player while it plays, for the views to read; isPaused is true whenever nothing plays.
 */
public final class MusicService extends Service implements MediaPlayer.OnCompletionListener {
    /**
     * Static, so it is shared beyond one service instance; onDestroy clears it.
     */
    public static Song currentSong;
    public int duration;
    public int currentPosition;
    public boolean isPaused = true;

    private final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Copies the player's position every 50 ms until it stops playing.
    private final Runnable positionTracker = new Runnable() {
        @Override
        public void run() {
            // Copied before the check, so the last pass records where playback stopped.
            currentPosition = player.getCurrentPosition();
            if (player.isPlaying()) {
                handler.postDelayed(this, 50L);
            }
        }
    };

    /** Hands the bound activity the service itself. */
    public final class ServiceBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player.setOnCompletionListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder();
    }

    /** Plays the asset that song.songResource names from its start; nothing plays if it can't be opened. */
    public void play(Song song) {
        // reset lets a new data source be set whether or not a song was loaded. isPaused stays
        // true until resume runs.
        player.reset();
        isPaused = true;
        // try-with-resources closes the descriptor when this block ends, after prepare has run.
        try (AssetFileDescriptor file = getAssets().openFd(song.songResource)) {
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            player.prepare();
        } catch (IOException e) {
            Log.e("MusicService", "Cannot play " + song.songResource, e);
            currentSong = null;
            duration = 0;
            currentPosition = 0;
            return;
        }
        currentSong = song;
        duration = player.getDuration();
        resume();
    }

    public void pause() {
        player.pause();
        isPaused = true;
        currentPosition = player.getCurrentPosition();
    }

    public void resume() {
        player.start();
        isPaused = false;
        // Removing first leaves one tracker loop even if resume is called while a pass is still
        // scheduled.
        handler.removeCallbacks(positionTracker);
        handler.post(positionTracker);
    }

    public void seekTo(int position) {
        player.seekTo(position);
        // Set at once, so the views show the new position before the next tracker pass.
        currentPosition = position;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        isPaused = true;
        // The tracker has stopped, so the end position is set here for the bar to show the song as
        // finished.
        currentPosition = duration;
    }

    @Override
    public void onDestroy() {
        // The tracker is removed before release; otherwise it could call getCurrentPosition on a
        // released player.
        handler.removeCallbacks(positionTracker);
        player.release();
        currentSong = null;
        super.onDestroy();
    }
}
