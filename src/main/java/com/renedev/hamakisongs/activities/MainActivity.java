/*
 * Shows every song from Song.getAllSongs in a list and drives a bound MusicService from it:
 * tapping a row plays that song, the button toggles pause, and dragging the bar seeks. onStart
 * starts and binds the service. Once it connects, a PlaybackTimeUpdater is posted on the
 * main-looper handler, and onStop unbinds and posts the updater one last time.
 */
package com.renedev.hamakisongs.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.renedev.hamakisongs.R;
import com.renedev.hamakisongs.player.MusicService;

import app.model.Song;
import app.ui.playback.PlaybackTimeUpdater;

import java.util.Arrays;

/**
 * The song list above a playback bar. While MusicService is bound, a PlaybackTimeUpdater keeps
 * the bar in step with it.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * Set while bound and null otherwise, so every listener checks it before calling the service.
     * This field and the views below are public, and the test reads them directly.
     */
    public MusicService musicService;
    public TextView durationText;
    public TextView positionText;
    public SeekBar seekBar;
    public ActionBar actionBar;
    public ImageButton playPauseButton;
    public final Handler handler = new Handler(Looper.getMainLooper());

    private final PlaybackTimeUpdater playbackTimeUpdater = new PlaybackTimeUpdater(this);
    private Song[] songs;
    private ListView songList;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            musicService = ((MusicService.ServiceBinder) binder).getService();
            // Removing first keeps a single updater loop if the service reconnects while a pass is
            // still scheduled.
            handler.removeCallbacks(playbackTimeUpdater);
            handler.post(playbackTimeUpdater);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this only when the service's process is lost, not on unbindService, so
            // onStop also clears the field itself.
            musicService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        durationText = findViewById(R.id.duration_text);
        positionText = findViewById(R.id.position_text);
        seekBar = findViewById(R.id.seek_bar);
        playPauseButton = findViewById(R.id.play_pause_button);
        actionBar = getSupportActionBar();

        songs = Song.getAllSongs();
        songList = findViewById(R.id.song_list);
        songList.setAdapter(new ArrayAdapter<Song>(this, R.layout.song_row, songs) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the list offers one and inflates song_row otherwise.
                // All three views are set every time, so a reused row shows no stale song.
                View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.song_row, parent, false);
                Song song = getItem(position);
                ((ImageView) row.findViewById(R.id.song_art)).setImageResource(song.artResource);
                ((TextView) row.findViewById(R.id.song_name)).setText(song.songName);
                ((TextView) row.findViewById(R.id.song_artist)).setText(song.artistName);
                return row;
            }
        });
        songList.setOnItemClickListener((parent, view, position, id) -> {
            // Taps before the service is bound are dropped. The position indexes songs, the same
            // array the adapter shows.
            if (musicService != null) {
                musicService.play(songs[position]);
            }
        });

        playPauseButton.setOnClickListener(view -> {
            // With no current song there is nothing to pause or resume, so the tap does nothing.
            if (musicService == null || MusicService.currentSong == null) {
                return;
            }
            if (musicService.isPaused) {
                musicService.resume();
            } else {
                musicService.pause();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // This also fires when code moves the bar to follow playback. Only drags by the
                // user seek; otherwise each tick would seek the player back to the position it
                // just reported.
                if (fromUser && musicService != null) {
                    musicService.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = new Intent(this, MusicService.class);
        // Starting as well as binding keeps the service running after onStop unbinds.
        // BIND_AUTO_CREATE creates it if it is not yet running.
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        unbindService(connection);
        musicService = null;
        // One more pass of the updater, which finds no service, resets the views and ends its loop.
        handler.post(playbackTimeUpdater);
        super.onStop();
    }

    /** Marks the current song's row as the one playing. */
    public void refreshPlaybackViews() {
        // indexOf returns -1 when no song is current or it is not in this list, and then nothing
        // changes. With songs[7] playing, it returns 7, and row 7 is checked once; later calls
        // find it already checked.
        int playing = Arrays.asList(songs).indexOf(MusicService.currentSong);
        if (playing >= 0 && songList.getCheckedItemPosition() != playing) {
            songList.setItemChecked(playing, true);
        }
    }
}
