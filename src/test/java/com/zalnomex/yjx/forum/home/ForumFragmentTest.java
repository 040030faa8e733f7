package com.zalnomex.yjx.forum.home;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;
import com.zalnomex.yjx.forum.home.all.NewsForumActivity;
import com.zalnomex.yjx.forum.topic.TopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForumFragmentTest {

    @Test
    public void pullLoadsRecommendedForumsAndHotTopicsAndAllForumsOpens() {
        AppRun.backend();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ForumFragment fragment = new ForumFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onRefreshBegin((PtrFrameLayout) host.findViewById(R.id.ptr_frame_layout));
        RecyclerView recommend = host.findViewById(R.id.recommend_forum_layout).findViewById(R.id.recycler_view);
        RecyclerView hot = host.findViewById(R.id.hot_topic_layout).findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> recommend.getAdapter().getItemCount() == 2 && hot.getAdapter().getItemCount() > 0));
        host.findViewById(R.id.all_forum).performClick();
        Intent all = AppRun.started(500).get(0);
        assertEquals(NewsForumActivity.class.getName(), all.getComponent().getClassName());
        NewsForumActivity list = Robolectric.buildActivity(NewsForumActivity.class, all).setup().get();
        RecyclerView forums = list.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> forums.getAdapter().getItemCount() == 3));
        CarLogin.clickRow(forums, 2);
        assertEquals(Collections.singletonList(TopicActivity.class.getName()), AppRun.startedNames(500));
    }

    @Test
    public void bannerIsShownAgainWhenTheViewIsRecreated() {
        AppRun.backend();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ForumFragment fragment = new ForumFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(1, ((ViewGroup) host.findViewById(R.id.banner_frame)).getChildCount());
    }
}
