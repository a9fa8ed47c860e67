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

import java.util.Arrays;
import java.util.Locale;

/**
 * Refreshes the playback views every 50 ms while a music service is bound,
 * and resets them once it is gone.
 */
public final class PlaybackTimeUpdater implements Runnable {
    public final MainActivity activity;

    public PlaybackTimeUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MusicService musicService = activity.musicService;
        if (musicService != null) {
            Song currentSong = MusicService.currentSong;
            // The title comes from the static current song and is null when there is none.
            String persistedSongName = currentSong != null ? currentSong.songName : null;

            // Duration is treated as milliseconds and split into whole hours, minutes and
            // seconds. 3,725,000 ms gives 1, 2, 5 and shows "1:02:05", while 185,000 ms shows
            // "03:05" with no hour field.
            int i = musicService.duration / 1000;
            int i2 = i / 3600;
            int i3 = (i % 3600) / 60;
            int i4 = i % 60;
            Object[] objArr = i2 > 0 ? new Object[]{Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)} : new Object[]{Integer.valueOf(i3), Integer.valueOf(i4)};
            String format = String.format(Locale.getDefault(), i2 > 0 ? "%d:%02d:%02d" : "%02d:%02d", Arrays.copyOf(objArr, objArr.length));
            TextView txtDuration = activity.durationText;
            if (txtDuration != null) {
                txtDuration.setText(format);
            }

            // Same split as for the duration, applied to the current position.
            int i5 = musicService.currentPosition / 1000;
            int i6 = i5 / 3600;
            int i7 = (i5 % 3600) / 60;
            int i8 = i5 % 60;
            Object[] objArr2 = i6 > 0 ? new Object[]{Integer.valueOf(i6), Integer.valueOf(i7), Integer.valueOf(i8)} : new Object[]{Integer.valueOf(i7), Integer.valueOf(i8)};
            String format2 = String.format(Locale.getDefault(), i6 > 0 ? "%d:%02d:%02d" : "%02d:%02d", Arrays.copyOf(objArr2, objArr2.length));
            TextView txtPosition = activity.positionText;
            if (txtPosition != null) {
                txtPosition.setText(format2);
            }

            SeekBar seekBar = activity.seekBar;
            if (seekBar != null) {
                // Max is set before progress below because SeekBar clamps progress to its max. In
                // the other order, a position beyond the previous track's length would be cut
                // down.
                seekBar.setMax(musicService.duration);
                seekBar.setProgress(musicService.currentPosition);
            }

            ActionBar actionBar = activity.actionBar;
            if (actionBar != null) {
                actionBar.setTitle(persistedSongName);
            }

            ImageButton imageButton = activity.playPauseButton;
            if (musicService.isPaused) {
                if (imageButton != null) {
                    imageButton.setImageResource(R.drawable.ic_play_arrow);
                }
            } else if (imageButton != null) {
                imageButton.setImageResource(R.drawable.ic_pause);
            }

            activity.refreshPlaybackViews();
            Handler handler = activity.handler;
            // Reposting itself keeps the refresh loop going every 50 ms for as long as each pass
            // finds the service bound.
            handler.postDelayed(this, 50L);
            return;
        }

        // With no service, every view goes back to its idle state: zeroed times, the app name as
        // title and the play icon.
        TextView txtDuration2 = activity.durationText;
        if (txtDuration2 != null) {
            txtDuration2.setText(R.string.zero_zero);
        }
        TextView txtPosition2 = activity.positionText;
        if (txtPosition2 != null) {
            txtPosition2.setText(R.string.zero_zero);
        }
        ActionBar actionBar2 = activity.actionBar;
        if (actionBar2 != null) {
            actionBar2.setTitle(R.string.app_name);
        }
        SeekBar playbackSeekBar21 = activity.seekBar;
        if (playbackSeekBar21 != null) {
            playbackSeekBar21.setProgress(0);
        }
        ImageButton imageButton2 = activity.playPauseButton;
        if (imageButton2 != null) {
            imageButton2.setImageResource(R.drawable.ic_play_arrow);
        }
        Handler handler2 = activity.handler;
        // Dropping any pending post ends the loop; it runs again only when something posts this
        // runnable anew.
        handler2.removeCallbacks(this);
    }
}
