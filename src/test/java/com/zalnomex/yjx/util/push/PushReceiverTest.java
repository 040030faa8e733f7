package com.zalnomex.yjx.util.push;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.payment.PushMessageStore;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.home.MainActivity;
import com.zalnomex.yjx.user.message.MessageActivity;
import com.zalnomex.yjx.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    @Before
    public void setUp() {
        AppRun.backend();
        BaseActivity.activeDialogs.clear();
    }

    /** Delivers a custom message to the app as the JPush SDK does. */
    private static void push(String id, int type, String content, String scheme) {
        String json = "{\"msgId\":\"" + id + "\",\"msgType\":" + type + ",\"msgContent\":" + quote(content)
                + ",\"msgScheme\":" + quote(scheme) + ",\"msgSentTime\":" + System.currentTimeMillis() + "}";
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, json));
        AppRun.runUntil(200, () -> false);
    }

    private static String quote(String s) {
        return "\"" + s.replace("\"", "\\\"") + "\"";
    }

    private static boolean stored(String id) {
        List<com.welrevo.mvpbase.third_party.push.PushMessage> unread = PushMessageStore.getInstance().getMessages(id, false);
        return unread != null && unread.size() == 1;
    }

    @Test
    public void messageIsStoredAndNotifiedWhileNoScreenShows() {
        push("M-notify", 0, "{\"title\":\"标题\",\"content\":\"内容\"}", "android-app://component=com.zalnomex.yjx%2f.user.message.MessageActivity;end");
        assertTrue(stored("M-notify"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("标题", shadowOf(notification).getContentTitle().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WelcomeActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void shownScreenGetsADialogThatOpensTheMessageLink() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.started(500);
        push("M-dialog", NoticePush.TYPE, "{\"title\":\"公告\",\"content\":\"限行通知\"}",
                "android-app://component=com.zalnomex.yjx%2f.user.message.MessageActivity;end");
        assertTrue(stored("M-dialog"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("限行通知", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertEquals(MessageActivity.class.getName(), AppRun.startedNames(300).get(0));
        assertTrue(PushMessageStore.getInstance().getMessages("M-dialog", true).size() == 1);

        push("M-upgrade", UpgradePush.TYPE, "{\"versionCode\":91,\"versionName\":\"3.3.0\",\"url\":\"http://127.0.0.1/yjx.apk\"}", "");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
