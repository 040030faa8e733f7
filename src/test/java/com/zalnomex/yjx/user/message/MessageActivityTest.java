package com.zalnomex.yjx.user.message;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.payment.PushMessageStore;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.oil_card.order.OilOrderListActivity;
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
                        + ",\"msgContent\":\"{\\\"title\\\":\\\"" + id + "\\\",\\\"content\\\":\\\"c\\\"}\"}"));
    }

    private static View row(RecyclerView list, int n) {
        assertTrue(AppRun.runUntil(5000, () -> list.getChildCount() > n));
        return list.getChildAt(n);
    }

    private static int stored(String id, boolean read) {
        return PushMessageStore.getInstance().getMessages(id, read).size();
    }

    @Test
    public void deliveredMessagesListNewestFirstATapMarksReadAndOpensTheLinkAndEditModeDeletes() {
        UserRun.login();
        // The push stand-in hands on what the backend holds for the user: seed MSG1 年检提醒, MSG2 油卡到账.
        assertTrue(AppRun.runUntil(5000, () -> stored("MSG1", false) == 1 && stored("MSG2", false) == 1));
        BaseActivity.activeDialogs.clear();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.msg_recycler_view);

        View newest = row(list, 0);
        assertEquals("本月油卡返还已到账", ((TextView) newest.findViewById(R.id.tv_msg_title)).getText().toString());
        assertTrue(newest.findViewById(R.id.is_new).isShown());
        newest.findViewById(R.id.layout_message_title).performClick();
        assertEquals(Collections.singletonList(OilOrderListActivity.class.getName()), AppRun.startedNames(500));
        assertEquals(1, stored("MSG2", true));
        assertTrue(AppRun.runUntil(500, () -> !row(list, 0).findViewById(R.id.is_new).isShown()));

        activity.findViewById(R.id.tv_title_right).performClick();
        row(list, 1).findViewById(R.id.layout_menu_delete).performClick();
        activity.findViewById(R.id.btn_msg_delete).performClick();
        assertTrue(AppRun.runUntil(5000, () -> stored("MSG1", false) == 0));
        assertTrue(AppRun.runUntil(2000, () -> list.getAdapter().getItemCount() == 1));

        // Logging in again brings the deleted one not back and the other not twice (it stays read).
        UserRun.login();
        AppRun.runUntil(1000, () -> false);
        assertEquals(0, stored("MSG1", false));
        assertEquals(1, stored("MSG2", true));

        // The server deleted it: the same message delivered again is refused (消息不存在) and stays.
        push("MSG1", 4102444800001L);
        assertTrue(AppRun.runUntil(2000, () -> stored("MSG1", false) == 1));
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class).setup().get();
        again.findViewById(R.id.tv_title_right).performClick();
        row(again.findViewById(R.id.msg_recycler_view), 0).findViewById(R.id.layout_menu_delete).performClick();
        again.findViewById(R.id.btn_msg_delete).performClick();
        assertFalse(AppRun.runUntil(2000, () -> stored("MSG1", false) == 0));
    }
}
