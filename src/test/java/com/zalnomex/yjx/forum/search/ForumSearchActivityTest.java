package com.zalnomex.yjx.forum.search;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;
import com.zalnomex.yjx.forum.topic.TopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForumSearchActivityTest {

    @Test
    public void keywordFindsTheForumThatOpens() {
        AppRun.backend();
        ForumSearchActivity activity = Robolectric.buildActivity(ForumSearchActivity.class,
                ForumSearchActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) activity.findViewById(R.id.key_input)).setText("自驾");
        activity.findViewById(R.id.search).performClick();
        RecyclerView results = activity.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> results.getAdapter().getItemCount() == 1));
        CarLogin.clickRow(results, 0);
        assertEquals(Collections.singletonList(TopicActivity.class.getName()), AppRun.startedNames(500));
    }
}
