/*
 * Robolectric tests that launch MainActivity against a real MusicService and drive it through the
 * list, the button and the seek bar. Posted work, including the service's 50 ms tracker and the
 * activity's updater, runs as idle advances the main looper's clock, so every check of the bar
 * follows an idle. Each song played gets shadow media info keyed by its asset's descriptor, offset
 * and length.
 */
package com.renedev.hamakisongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renedev.hamakisongs.activities.MainActivity;
import com.renedev.hamakisongs.player.MusicService;

import app.model.Song;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Song[] songs = Song.getAllSongs();
    private ServiceController<MusicService> serviceController;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Binds a real MusicService and starts the activity that the manifest launches. */
    @Before
    public void launch() {
        serviceController = Robolectric.buildService(MusicService.class).create();
        // Registers this service's binder for bindService, so the activity's onStart binds to the
        // service built here.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicService.class), serviceController.get().onBind(null));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent comes from the manifest, so this fails if the launcher activity is no
        // longer MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        activity = controller.get();
        // Delivers the posted service connection and the updater's first pass.
        idle(0);
        // Media info is known for an asset's bytes only, so a song plays only from its own file.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
    }

    @After
    public void stopService() {
        // Destroying the service releases the player and clears the static
        // MusicService.currentSong, which would otherwise carry into the next test.
        serviceController.destroy();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ListView list() {
        return activity.findViewById(R.id.song_list);
    }

    /**
     * The media info, with duration durationMs and no preparation delay, is keyed by the same
     * descriptor, offset and length that MusicService.play passes to setDataSource, so prepare
     * finds it. The 100 ms idle lets the tracker and updater run, so later positions include those
     * 100 ms.
     */
    private void tapSong(int index, int durationMs) throws IOException {
        try (AssetFileDescriptor file = app.getAssets().openFd(songs[index].songResource)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength()),
                    new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        }
        shadowOf(list()).performItemClick(index);
        idle(100);
    }

    private void assertIcon(int drawable) {
        assertEquals(drawable, shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId());
    }

    private void assertIdle() {
        assertEquals("00:00", activity.positionText.getText().toString());
        assertEquals("00:00", activity.durationText.getText().toString());
        assertEquals(0, activity.seekBar.getProgress());
        assertIcon(R.drawable.ic_play_arrow);
    }

    @Test
    public void startsWithAnIdlePlaybackBar() {
        assertTrue(activity.musicService.isPaused);
        assertIdle();
    }

    @Test
    public void listsAllSongsInOrderWithArtNameAndArtist() {
        ListView list = list();
        // Passing null as the row to getView forces each row to be inflated fresh.
        assertEquals(40, list.getAdapter().getCount());
        for (int i = 0; i < songs.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(songs[i].songName, ((TextView) row.findViewById(R.id.song_name)).getText().toString());
            assertEquals(songs[i].artistName, ((TextView) row.findViewById(R.id.song_artist)).getText().toString());
            ImageView art = row.findViewById(R.id.song_art);
            assertEquals(songs[i].artResource, shadowOf(art.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingARowPlaysThatSongAndMarksIt() throws IOException {
        tapSong(7, 1000);
        assertEquals(songs[7], MusicService.currentSong);
        assertFalse(activity.musicService.isPaused);
        assertEquals(songs[7].songName, activity.actionBar.getTitle().toString());
        assertEquals(7, list().getCheckedItemPosition());
    }

    @Test
    public void aSongWhoseFileIsMissingStopsPlaybackAndDoesNotPlay() throws IOException {
        tapSong(4, 60_000);
        // Opening this asset fails, so play clears the state that song 4 had set and leaves the
        // player paused.
        activity.musicService.play(new Song("missing", "nobody", R.mipmap.hamaki, "music/missing.mp3"));
        assertNull(MusicService.currentSong);
        assertTrue(activity.musicService.isPaused);
    }

    @Test
    public void barFollowsTheSongInTime() throws IOException {
        tapSong(0, 3_725_000);
        idle(2_000);
        // 3_725_000 ms is 1 h 2 min 5 s, shown as 1:02:05. The 100 ms from tapSong plus 2_000 ms
        // puts progress near 2_100, with 100 ms of slack for the tracker's 50 ms steps.
        assertEquals("1:02:05", activity.durationText.getText().toString());
        assertEquals("00:02", activity.positionText.getText().toString());
        assertEquals(3_725_000, activity.seekBar.getMax());
        assertEquals(2_100, activity.seekBar.getProgress(), 100);
        assertIcon(R.drawable.ic_pause);
    }

    @Test
    public void playPauseButtonPausesAndResumesAndIsIgnoredBeforeASong() throws IOException {
        activity.playPauseButton.performClick();
        idle(0);
        assertNull(MusicService.currentSong);
        assertTrue(activity.musicService.isPaused);

        tapSong(1, 60_000);
        activity.playPauseButton.performClick();
        // The song was paused after about 100 ms of play, so the position still reads 00:00 a
        // second later.
        idle(1_000);
        assertTrue(activity.musicService.isPaused);
        assertIcon(R.drawable.ic_play_arrow);
        assertEquals("00:00", activity.positionText.getText().toString());

        activity.playPauseButton.performClick();
        // Resumed from about 100 ms, another 1_100 ms gives about 1_200 ms, shown as 00:01.
        idle(1_100);
        assertFalse(activity.musicService.isPaused);
        assertIcon(R.drawable.ic_pause);
        assertEquals("00:01", activity.positionText.getText().toString());
    }

    @Test
    public void draggingTheSeekBarSeeksTheSong() throws IOException {
        tapSong(2, 60_000);
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onProgressChanged(activity.seekBar, 30_000, true);
        // 30_000 ms plus 1_200 ms of playing gives 31_200 ms, shown as 00:31.
        idle(1_200);
        assertEquals("00:31", activity.positionText.getText().toString());
    }

    @Test
    public void endOfSongShowsPlayAndStoppingResetsTheBar() throws IOException {
        tapSong(3, 1_000);
        // The 1_000 ms song has ended after 100 plus 1_500 ms, so the completion callback has set
        // isPaused.
        idle(1_500);
        assertTrue(activity.musicService.isPaused);
        assertIcon(R.drawable.ic_play_arrow);

        controller.pause().stop();
        idle(0);
        assertNull(activity.musicService);
        assertIdle();
        assertEquals(app.getString(R.string.app_name), activity.actionBar.getTitle().toString());
        // After the updater's last pass nothing rewrites the text, so a second later the marker is
        // still there.
        activity.positionText.setText("x");
        idle(1_000);
        assertEquals("x", activity.positionText.getText().toString());
    }
}
