package com.zalnomex.yjx.hotvideo.details;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.live.player.YjxPlayer;
import com.zalnomex.yjx.oil_card.ShopLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.zalnomex.yjx.data.hotvideo.HotVideoEpisode;
import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotVideoDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.backend();
        AppRun.mediaHost();
    }

    @Test
    public void detailsPlayTheFirstEpisodeAndTheUserPostsAComment() {
        ShopLogin.login();
        HotVideoDetailsActivity details = Robolectric.buildActivity(HotVideoDetailsActivity.class,
                HotVideoDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), "V2", "")).setup().get();
        TextView title = details.findViewById(R.id.tv_video_title);
        // the player gets its source once the episodes, loaded after the details, have come in
        assertTrue(AppRun.runUntil(15000, () -> "自动挡车的正确开法".contentEquals(title.getText())
                && details.findViewById(R.id.rv_episode) != null
                && ((RecyclerView) details.findViewById(R.id.rv_episode)).getAdapter().getItemCount() > 0));
        AppRun.runUntil(1000, () -> false);
        details.findViewById(R.id.media_controller_tv_play).performClick();
        assertTrue(AppRun.runUntil(15000, () -> YjxPlayer.getInstance().isPlaying()));
        details.findViewById(R.id.media_controller_play_pause).performClick();
        assertTrue(AppRun.runUntil(15000, () -> !YjxPlayer.getInstance().isPlaying()));

        details.findViewById(R.id.tv_video_totalcomment).performClick();
        assertTrue(AppRun.runUntil(15000, () -> details.findViewById(R.id.rv_comment) != null));
        RecyclerView comments = details.findViewById(R.id.rv_comment);
        ((TextView) details.findViewById(R.id.et_search)).setText("学到了");
        details.findViewById(R.id.tv_send).performClick();
        assertTrue(AppRun.runUntil(15000, () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() > 0));
        AppRun.runUntil(100, () -> false);
        assertEquals("学到了", ((TextView) comments.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.comment_content)).getText().toString());
    }

    @Test
    public void episodePickerReturnsTheChosenEpisodeToTheDetails() {
        HotVideoDetailsActivity details = Robolectric.buildActivity(HotVideoDetailsActivity.class,
                HotVideoDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), "V1", "")).setup().get();
        assertTrue(AppRun.runUntil(15000, () -> details.findViewById(R.id.tv_episoide_total) != null
                && ((RecyclerView) details.findViewById(R.id.rv_episode)).getAdapter().getItemCount() == 2));
        AppRun.started(10);
        details.findViewById(R.id.tv_episoide_total).performClick();
        Intent picker = AppRun.started(5000).get(0);
        assertEquals(HotVideoEpisodeActivity.class.getName(), picker.getComponent().getClassName());

        HotVideoEpisodeActivity episodes = Robolectric.buildActivity(HotVideoEpisodeActivity.class, picker).setup().get();
        RecyclerView grid = episodes.findViewById(R.id.rv_episode);
        AppRun.runUntil(200, () -> false);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_episoide_item).performClick();
        assertTrue(episodes.isFinishing());
        Intent chosen = shadowOf(episodes).getResultIntent();
        assertEquals("第2集 转弯", ((HotVideoEpisode) chosen.getSerializableExtra("episodeSelect")).getName());
    }
}
