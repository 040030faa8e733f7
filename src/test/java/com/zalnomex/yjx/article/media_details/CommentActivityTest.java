package com.zalnomex.yjx.article.media_details;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.oil_card.ShopLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.backend();
        AppRun.mediaHost();
    }

    @Test
    public void commentWrittenOnTheEditorShowsInTheMediaComments() {
        ShopLogin.login();
        MediaDetailsActivity media = Robolectric.buildActivity(MediaDetailsActivity.class, MediaDetailsActivity.newIntent(
                RuntimeEnvironment.getApplication(), "A8", 2, "侧方停车实拍", 0)).setup().get();
        RecyclerView comments = media.findViewById(R.id.recycler_view);
        AppRun.runUntil(2000, () -> false);
        media.findViewById(R.id.comment_edit).performClick();
        Intent editor = AppRun.started(5000).get(0);
        assertEquals(CommentActivity.class.getName(), editor.getComponent().getClassName());

        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, editor).setup().get();
        View input = comment.findViewById(R.id.commend_input_layout);
        ((TextView) input.findViewById(R.id.comment_edit)).setText("拍得清楚");
        input.findViewById(R.id.send_btn).performClick();
        assertTrue(AppRun.runUntil(5000, comment::isFinishing));
        assertTrue(AppRun.runUntil(15000, () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1));
        AppRun.runUntil(100, () -> false);
        assertEquals("拍得清楚", ((TextView) comments.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void editorOpenedFromTheMediaSharesTheMediaLink() {
        MediaDetailsActivity media = Robolectric.buildActivity(MediaDetailsActivity.class, MediaDetailsActivity.newIntent(
                RuntimeEnvironment.getApplication(), "A9", 3, "交通广播精选", 0)).setup().get();
        AppRun.started(10);
        media.findViewById(R.id.comment_edit).performClick();
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, AppRun.started(5000).get(0)).setup().get();
        assertEquals(com.zalnomex.payment.ApiProvider.audioShareUrl + "A9", comment.getShareMedia().toUrl());
    }
}
