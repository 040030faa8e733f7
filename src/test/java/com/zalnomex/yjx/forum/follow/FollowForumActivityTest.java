package com.zalnomex.yjx.forum.follow;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;
import com.zalnomex.yjx.forum.topic.TopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FollowForumActivityTest {

    @Test
    public void forumFollowedFromItsPageIsListedAndUnfollowed() {
        CarLogin.demoUser();
        TopicActivity forum = Robolectric.buildActivity(TopicActivity.class,
                TopicActivity.newIntent(RuntimeEnvironment.getApplication(), "F2")).setup().get();
        Menu menu = ((Toolbar) forum.findViewById(R.id.tool_bar)).getMenu();
        String follow = forum.getString(R.string.unfollow_status);
        assertTrue(AppRun.runUntil(5000, () -> follow.contentEquals(menu.findItem(R.id.action_send).getTitle())));
        menu.performIdentifierAction(R.id.action_send, 0);
        String followed = forum.getString(R.string.follow_status);
        assertTrue(AppRun.runUntil(5000, () -> followed.contentEquals(menu.findItem(R.id.action_send).getTitle())));
        assertFalse(com.zalnomex.payment.ApiProvider.createForumRepository().followForum("F2").toBlocking().first());

        FollowForumActivity activity = Robolectric.buildActivity(FollowForumActivity.class,
                FollowForumActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        activity.onRefreshBegin((PtrFrameLayout) activity.findViewById(R.id.ptr_frame_layout));
        RecyclerView mine = activity.findViewById(R.id.my_forum_layout).findViewById(R.id.recycler_view);
        RecyclerView followedList = activity.findViewById(R.id.follow_forum_layout).findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> mine.getAdapter().getItemCount() == 1 && followedList.getAdapter().getItemCount() == 1));
        AppRun.runUntil(2000, () -> followedList.findViewHolderForAdapterPosition(0) != null);
        followedList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unfollow).performClick();
        assertTrue(AppRun.runUntil(5000, () -> followedList.getAdapter().getItemCount() == 0));
        assertEquals(0, com.zalnomex.payment.ApiProvider.createForumRepository().getFollowForums().toBlocking().first().size());
    }
}
