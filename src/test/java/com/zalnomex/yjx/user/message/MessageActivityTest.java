package com.zalnomex.yjx.user.message;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.payment.PushMessageStore;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.user.set.AboutActivity;
import com.zalnomex.yjx.user.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /** Delivers a notice to the app as the push SDK does. */
    private static void push(String id, long sent) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"msgId\":\"" + id + "\",\"msgType\":2,\"msgSentTime\":" + sent
                        + ",\"msgContent\":\"{\\\"title\\\":\\\"" + id + "\\\",\\\"content\\\":\\\"c\\\"}\""
                        + ",\"msgScheme\":\"android-app://component=com.zalnomex.yjx%2f.user.set.AboutActivity;end\"}"));
    }

    private static View row(RecyclerView list, int n) {
        assertTrue(AppRun.runUntil(5000, () -> list.getChildCount() > n));
        return list.getChildAt(n);
    }

    @Test
    public void tapMarksReadAndOpensTheLinkAndEditModeDeletes() {
        UserRun.login();
        BaseActivity.activeDialogs.clear();
        push("MSG1", 4102444800001L);
        push("MSG2", 4102444800002L);
        AppRun.runUntil(200, () -> false);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.msg_recycler_view);

        View newest = row(list, 0);
        assertTrue(newest.findViewById(R.id.is_new).isShown());
        newest.findViewById(R.id.layout_message_title).performClick();
        assertEquals(Collections.singletonList(AboutActivity.class.getName()), AppRun.startedNames(500));
        assertEquals(1, PushMessageStore.getInstance().getMessages("MSG2", true).size());
        assertTrue(AppRun.runUntil(500, () -> !row(list, 0).findViewById(R.id.is_new).isShown()));

        int count = list.getAdapter().getItemCount();
        activity.findViewById(R.id.tv_title_right).performClick();
        row(list, 1).findViewById(R.id.layout_menu_delete).performClick();
        activity.findViewById(R.id.btn_msg_delete).performClick();
        assertTrue(AppRun.runUntil(5000, () -> PushMessageStore.getInstance().getMessages("MSG1", false).isEmpty()));
        assertTrue(AppRun.runUntil(2000, () -> list.getAdapter().getItemCount() == count - 1));

        // The server deleted it: the same message delivered again is refused (消息不存在) and stays.
        push("MSG1", 4102444800001L);
        assertTrue(AppRun.runUntil(2000, () -> !PushMessageStore.getInstance().getMessages("MSG1", false).isEmpty()));
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class).setup().get();
        again.findViewById(R.id.tv_title_right).performClick();
        row(again.findViewById(R.id.msg_recycler_view), 1).findViewById(R.id.layout_menu_delete).performClick();
        again.findViewById(R.id.btn_msg_delete).performClick();
        assertFalse(AppRun.runUntil(2000, () -> PushMessageStore.getInstance().getMessages("MSG1", false).isEmpty()));
    }
}
