package com.zalnomex.yjx.hotvideo.history;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.hotvideo.details.HotVideoDetailsActivity;
import com.zalnomex.yjx.oil_card.ShopLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WatchHistoryLceActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.backend();
        AppRun.mediaHost();
    }

    private static void watch(String videoId) {
        HotVideoDetailsActivity details = Robolectric.buildActivity(HotVideoDetailsActivity.class,
                HotVideoDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), videoId, "")).setup().get();
        AppRun.runUntil(15000, () -> ((android.widget.TextView) details.findViewById(R.id.tv_video_title)).length() > 0);
        // The play button reports to the screen once the episodes have come in: until the server holds the
        // record, the video is played again.
        assertTrue(AppRun.runUntil(15000, () -> {
            details.findViewById(R.id.media_controller_tv_play).performClick();
            return recorded(videoId);
        }));
    }

    /** Whether the server's watch history, loaded the way the history screen loads it, holds the video. */
    @SuppressWarnings("unchecked")
    private static boolean recorded(String videoId) {
        java.util.concurrent.atomic.AtomicReference<java.util.List<com.zalnomex.yjx.data.hotvideo.HotVideo>> got =
                new java.util.concurrent.atomic.AtomicReference<>();
        com.zalnomex.payment.ServiceFactory.createLoadHistoryUseCase().subscribe(
                new rx.Subscriber<java.util.List<com.zalnomex.yjx.data.hotvideo.HotVideo>>() {
                    @Override public void onNext(java.util.List<com.zalnomex.yjx.data.hotvideo.HotVideo> list) { got.set(list); }
                    @Override public void onError(Throwable e) { got.set(java.util.Collections.emptyList()); }
                    @Override public void onCompleted() { }
                }, null);
        AppRun.runUntil(5000, () -> got.get() != null);
        return got.get() != null && got.get().stream().anyMatch(v -> videoId.equals(v.getId()));
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_positive).performClick();
    }

    @Test
    public void watchedVideosAreListedOneIsDeletedThenAllAreCleared() {
        ShopLogin.login();
        watch("V5");
        watch("V6");
        WatchHistoryLceActivity history = Robolectric.buildActivity(WatchHistoryLceActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_watch_history);
        assertTrue(AppRun.runUntil(15000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2));
        int before = list.getAdapter().getItemCount();

        AppRun.runUntil(100, () -> false);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menu_delete).performClick();
        confirm();
        assertTrue(AppRun.runUntil(15000, () -> list.getAdapter().getItemCount() == before - 1));

        history.findViewById(R.id.tv_title_right).performClick();
        confirm();
        assertTrue(AppRun.runUntil(15000, () -> history.findViewById(R.id.hotvideo_history_empty).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, list.getVisibility());
    }
}
