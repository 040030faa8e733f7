package com.zalnomex.yjx.home.recommend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;
import com.zalnomex.yjx.forum.topic.TopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** No screen hosts HomeRecommendLayout; it is set up here the way a host would: added to a screen, then loadData. */
@RunWith(RobolectricTestRunner.class)
public class HomeRecommendLayoutTest {

    @Test
    public void recommendedForumsLoadAndATapOpensTheForum() {
        AppRun.backend();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeRecommendLayout layout = new HomeRecommendLayout(host);
        host.setContentView(layout);
        layout.loadData();
        assertTrue(AppRun.runUntil(5000, () -> layout.getRecyclerView().getAdapter().getItemCount() == 2));
        View row = CarLogin.row(layout.getRecyclerView(), 0);
        assertEquals("车友闲聊", ((TextView) row.findViewById(R.id.recommend_title)).getText().toString());
        row.performClick();
        Intent forum = AppRun.started(500).get(0);
        assertEquals(TopicActivity.class.getName(), forum.getComponent().getClassName());
        assertEquals("F1", forum.getStringExtra("forum_id"));
    }
}
