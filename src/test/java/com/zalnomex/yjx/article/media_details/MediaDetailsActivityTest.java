package com.zalnomex.yjx.article.media_details;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.hotvideo.details.HotVideoPlayCrossActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.backend();
        AppRun.mediaHost();
    }

    private static MediaDetailsActivity open(String id, int type, String title) {
        return Robolectric.buildActivity(MediaDetailsActivity.class, MediaDetailsActivity.newIntent(
                RuntimeEnvironment.getApplication(), id, type, title, 0)).setup().get();
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void videoShowsItsEpisodesAnotherIsPickedFromTheListAndGoesFullScreen() {
        MediaDetailsActivity media = open("A7", 2, "倒车入库视频教学");
        RecyclerView strip = media.findViewById(R.id.rv_episode);
        assertTrue(AppRun.runUntil(15000, () -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 2));
        assertTrue(AppRun.runUntil(15000, () -> text(media.findViewById(R.id.media_desc)).contains("倒车入库（上）")));

        media.findViewById(R.id.tv_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView all = dialog.findViewById(R.id.rv_episode);
        AppRun.runUntil(200, () -> false);
        all.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(AppRun.runUntil(15000, () -> text(media.findViewById(R.id.media_desc)).contains("倒车入库（下）")));

        AppRun.started(10);
        media.findViewById(R.id.iv_cross_screen).performClick();
        android.content.Intent cross = AppRun.started(5000).get(0);
        assertEquals(HotVideoPlayCrossActivity.class.getName(), cross.getComponent().getClassName());
        Robolectric.buildActivity(HotVideoPlayCrossActivity.class, cross).setup();
    }

    @Test
    public void audioPlaysThroughTheServiceAndTheButtonPausesAndResumes() {
        MediaDetailsActivity media = open("A9", 3, "交通广播精选");
        RecyclerView strip = media.findViewById(R.id.rv_episode);
        assertTrue(AppRun.runUntil(15000, () -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 1));
        assertTrue(AppRun.runUntil(15000, () -> AudioPlayHelper.getInstance().isPlaying()));
        media.findViewById(R.id.iv_play_btn).performClick();
        assertTrue(AppRun.runUntil(15000, () -> !AudioPlayHelper.getInstance().isPlaying()));
        media.findViewById(R.id.iv_play_btn).performClick();
        assertTrue(AppRun.runUntil(15000, () -> AudioPlayHelper.getInstance().isPlaying()));
    }

    @Test
    public void audioEpisodeStripIsTitledAsEpisodes() {
        MediaDetailsActivity media = open("A9", 3, "交通广播精选");
        assertEquals("选集", ((TextView) media.findViewById(R.id.layout_episode).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void mediaWithoutEpisodesShowsAnEmptyStripAndNoError() {
        MediaDetailsActivity media = open("A1", 2, "冬季用车五个小技巧");
        RecyclerView strip = media.findViewById(R.id.rv_episode);
        AppRun.runUntil(3000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, strip.getAdapter().getItemCount());
    }
}
