package com.zalnomex.yjx.forum.commend;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;
import com.zalnomex.yjx.forum.topic.TopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    /** Opens forum F2 and taps its first topic, as the topic list does. */
    private static Intent firstTopicOfF2() {
        AppRun.backend();
        TopicActivity forum = Robolectric.buildActivity(TopicActivity.class,
                TopicActivity.newIntent(RuntimeEnvironment.getApplication(), "F2")).setup().get();
        CarLogin.clickRow(forum.findViewById(R.id.recycler_view), 0);
        Intent detail = AppRun.started(500).get(0);
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    private static TopicDetailActivity openFirstTopicOfF2() {
        return Robolectric.buildActivity(TopicDetailActivity.class, firstTopicOfF2()).setup().get();
    }

    @Test
    public void topicDetailShowsTheTopicAndItsCommends() {
        TopicDetailActivity activity = openFirstTopicOfF2();
        TextView content = activity.findViewById(R.id.topic_detail).findViewById(R.id.content);
        assertTrue(content.getText().toString().contains("热车"));
        RecyclerView commends = activity.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> commends.getAdapter().getItemCount() > 0));
    }

    @Test
    public void commendIsPostedAndLiked() {
        CarLogin.demoUser();
        TopicDetailActivity activity = openFirstTopicOfF2();
        RecyclerView commends = activity.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> commends.getAdapter().getItemCount() > 0));
        int count = commends.getAdapter().getItemCount();
        ((EditText) activity.findViewById(R.id.comment_edit)).setText("同感");
        activity.findViewById(R.id.send).performClick();
        assertTrue(AppRun.runUntil(5000, () -> commends.getAdapter().getItemCount() == count + 1));
        AppRun.runUntil(2000, () -> commends.findViewHolderForAdapterPosition(0) != null);
        commends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_layout).performClick();
        assertTrue(AppRun.runUntil(5000, () -> commends.findViewHolderForAdapterPosition(0) != null && "1".equals(
                ((TextView) commends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_count)).getText().toString())));
    }

    @Test
    public void recreatedScreenKeepsOneCommendList() {
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, firstTopicOfF2())
                .setup().recreate().get();
        int lists = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommendListFragment) lists++;
        }
        assertEquals(1, lists);
        TextView content = activity.findViewById(R.id.topic_detail).findViewById(R.id.content);
        assertTrue(content.getText().toString().contains("热车"));
    }
}
