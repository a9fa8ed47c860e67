/*
 * Runs as a self-rescheduling tick on the activity's handler. While the activity holds a music
 * service, it reads that service's duration, position and pause flag plus the static current song.
 * It writes these into the time labels, seek bar, action bar title and play/pause icon, calls
 * refreshPlaybackViews, and posts itself again 50 ms later. Once the service reference is null, it
 * resets those views and removes its queued posts, which ends the loop until something posts it
 * again.
 */
package app.ui.playback;

import android.os.Handler;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.renedev.hamakisongs.R;
import com.renedev.hamakisongs.activities.MainActivity;
import com.renedev.hamakisongs.player.MusicService;

import app.model.Song;

import java.util.Locale;

/**
 * Refreshes the playback views every 50 ms while a music service is bound,
 * and resets them once it is gone.
 */
public final class PlaybackTimeUpdater implements Runnable {
    /**
     * Source of every view and of the handler; fields are read afresh on each tick, so a view or
     * service set later is picked up.
     */
    public final MainActivity activity;

    public PlaybackTimeUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MusicService musicService = activity.musicService;
        if (musicService != null) {
            Song currentSong = MusicService.currentSong;
            String songName = currentSong != null ? currentSong.songName : null;

            // Milliseconds become whole seconds with the remainder dropped, then split. For
            // example, 3,725,000 ms gives 3725 s, which is 1 h, 2 min, 5 s and prints as 1:02:05.
            // By contrast, 185,000 ms has 0 hours and prints in the two-field form 03:05.
            int durationTotalSeconds = musicService.duration / 1000;
            int durationHours = durationTotalSeconds / 3600;
            int durationMinutes = (durationTotalSeconds % 3600) / 60;
            int durationSeconds = durationTotalSeconds % 60;
            Object[] durationFields = durationHours > 0 ? new Object[]{durationHours, durationMinutes, durationSeconds} : new Object[]{durationMinutes, durationSeconds};
            String formattedDuration = String.format(Locale.getDefault(), durationHours > 0 ? "%d:%02d:%02d" : "%02d:%02d", durationFields);
            TextView durationText = activity.durationText;
            if (durationText != null) {
                durationText.setText(formattedDuration);
            }

            // Same split and format as the duration, applied to the current position.
            int positionTotalSeconds = musicService.currentPosition / 1000;
            int positionHours = positionTotalSeconds / 3600;
            int positionMinutes = (positionTotalSeconds % 3600) / 60;
            int positionSeconds = positionTotalSeconds % 60;
            Object[] positionFields = positionHours > 0 ? new Object[]{positionHours, positionMinutes, positionSeconds} : new Object[]{positionMinutes, positionSeconds};
            String formattedPosition = String.format(Locale.getDefault(), positionHours > 0 ? "%d:%02d:%02d" : "%02d:%02d", positionFields);
            TextView positionText = activity.positionText;
            if (positionText != null) {
                positionText.setText(formattedPosition);
            }

            SeekBar seekBar = activity.seekBar;
            if (seekBar != null) {
                // Max and progress are both in milliseconds and are set on every tick, so the bar
                // follows a new track's length.
                seekBar.setMax(musicService.duration);
                seekBar.setProgress(musicService.currentPosition);
            }

            ActionBar actionBar = activity.actionBar;
            if (actionBar != null) {
                // songName is null here when no current song is set.
                actionBar.setTitle(songName);
            }

            ImageButton playPauseButton = activity.playPauseButton;
            if (musicService.isPaused) {
                if (playPauseButton != null) {
                    playPauseButton.setImageResource(R.drawable.ic_play_arrow);
                }
            } else if (playPauseButton != null) {
                playPauseButton.setImageResource(R.drawable.ic_pause);
            }

            activity.refreshPlaybackViews();
            Handler handler = activity.handler;
            // Posting after the view updates schedules the next tick 50 ms after this one ends,
            // not at a fixed rate.
            handler.postDelayed(this, 50L);
            return;
        }

        // No service: show the zero_zero string and the app name, put the seek bar at 0, and show
        // a play icon.
        TextView durationText = activity.durationText;
        if (durationText != null) {
            durationText.setText(R.string.zero_zero);
        }
        TextView positionText = activity.positionText;
        if (positionText != null) {
            positionText.setText(R.string.zero_zero);
        }
        ActionBar actionBar = activity.actionBar;
        if (actionBar != null) {
            actionBar.setTitle(R.string.app_name);
        }
        SeekBar seekBar = activity.seekBar;
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
        ImageButton playPauseButton = activity.playPauseButton;
        if (playPauseButton != null) {
            playPauseButton.setImageResource(R.drawable.ic_play_arrow);
        }
        Handler handler = activity.handler;
        // Drops any queued copy of this runnable, so no further ticks run.
        handler.removeCallbacks(this);
    }
}
