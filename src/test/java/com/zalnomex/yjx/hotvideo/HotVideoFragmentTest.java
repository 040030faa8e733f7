package com.zalnomex.yjx.hotvideo;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_life.WebStoreActivity;
import com.zalnomex.yjx.hotvideo.details.HotVideoDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HotVideoFragmentTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    private static AppCompatActivity host() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HotVideoFragment()).commitNow();
        return activity;
    }

    private static int rowOf(RecyclerView list, String brief) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.runUntil(40, () -> false);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView text = row == null ? null : row.itemView.findViewById(R.id.tv_hot_video_brief);
            if (text != null && brief.contentEquals(text.getText())) return i;
        }
        return -1;
    }

    @Test
    public void hotVideosAreListedAndTheAdRowOpensItsPage() {
        AppCompatActivity activity = host();
        assertTrue(AppRun.runUntil(15000, () -> activity.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount() >= 5));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        int ad = rowOf(list, activity.getString(R.string.tv_ad));
        list.scrollToPosition(ad);
        AppRun.runUntil(100, () -> false);
        list.findViewHolderForAdapterPosition(ad).itemView.findViewById(R.id.layout_hot_video).performClick();
        List<Intent> started = AppRun.started(5000);
        assertEquals(WebStoreActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertTrue(started.get(0).getStringExtra("url").endsWith("/page/banner-oil"));
    }

    @Test
    public void pullToRefreshShowsTheFirstPageOnce() {
        AppCompatActivity activity = host();
        assertTrue(AppRun.runUntil(15000, () -> activity.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount() >= 5));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppRun.runUntil(500, () -> false);
        int shown = list.getAdapter().getItemCount();
        for (android.support.v4.app.Fragment page : activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager().getFragments()) {
            if (page instanceof HotVideoListFragment) ((HotVideoListFragment) page).loadData(true); // as the pull does
        }
        AppRun.runUntil(3000, () -> list.getAdapter().getItemCount() > shown);
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsAVideoAndOpensItsDetails() {
        host().findViewById(R.id.et_search).performClick();
        assertEquals(VideoSearchActivity.class.getName(), AppRun.startedNames(5000).get(0));
        VideoSearchActivity search = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("冰雪");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(15000, () -> results.getAdapter().getItemCount() == 1));
        AppRun.runUntil(100, () -> false);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_hotvideo_search).performClick();
        Intent details = AppRun.started(5000).get(0);
        assertEquals(HotVideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("V6", details.getStringExtra("videoId"));
    }
}
