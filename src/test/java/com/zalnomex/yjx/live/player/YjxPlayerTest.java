package com.zalnomex.yjx.live.player;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.hotvideo.details.HotVideoDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YjxPlayerTest {

    @Before
    public void setUp() throws Exception {
        AppRun.backend();
        AppRun.mediaHost();
    }

    @Test
    public void ioErrorsWhileLoadingAreRetriedThreeTimesThenShownAndTheRetryButtonPlays() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, -1));
        HotVideoDetailsActivity details = Robolectric.buildActivity(HotVideoDetailsActivity.class,
                HotVideoDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), "V3", "")).setup().get();
        View control = details.findViewById(R.id.media_controller);
        assertTrue(AppRun.runUntil(15000, () -> !players.isEmpty()));
        AppRun.runUntil(500, () -> false);
        int opened = players.size();
        for (int retry = 1; retry <= 3; retry++) {
            players.get(players.size() - 1).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            assertEquals(opened + retry, players.size());
        }
        assertTrue(control.findViewById(R.id.error_view).getVisibility() != View.VISIBLE);
        players.get(players.size() - 1).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertEquals(opened + 3, players.size());
        assertEquals(View.VISIBLE, control.findViewById(R.id.error_view).getVisibility());
        // the source answers again: retry loads it, and play plays it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        control.findViewById(R.id.retry_btn).performClick();
        assertTrue(AppRun.runUntil(5000, () -> control.findViewById(R.id.error_view).getVisibility() != View.VISIBLE));
        assertEquals(opened + 4, players.size());
        control.findViewById(R.id.media_controller_play_pause).performClick();
        assertTrue(AppRun.runUntil(2000, () -> YjxPlayer.getInstance().isPlaying()));
    }

    @Test
    public void onePressOfThePlayKeyStartsPlayback() {
        HotVideoDetailsActivity details = Robolectric.buildActivity(HotVideoDetailsActivity.class,
                HotVideoDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), "V3", "")).setup().get();
        View control = details.findViewById(R.id.media_controller);
        assertTrue(AppRun.runUntil(15000, () -> YjxPlayer.getInstance().getDuration() > 0));
        AppRun.runUntil(200, () -> false);
        control.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        control.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        assertTrue(AppRun.runUntil(2000, () -> YjxPlayer.getInstance().isPlaying()));
    }
}
