/*
 * Handles notice pushes with the same JSON shape as the default handler, a "title" and a "content"
 * string, but under message type 2 and with its own notification id. Title and content are read
 * from one cached parse. The system notification only opens the welcome screen; reaching the
 * message's scheme goes through the dialog built by cancelNotification.
 */
package com.zalnomex.yjx.util.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.PushMessageStore;
import com.zalnomex.yjx.util.dialog.DialogBuilder;
import com.zalnomex.yjx.util.FormatUtil;
import com.zalnomex.yjx.welcome.WelcomeActivity;

public class NoticePush extends BasePush {

    public static final int TYPE = 2;


    /**
     * Separate from 9000 and 9001, so a notice replaces only an earlier notice still in the tray.
     * Because of setOnlyAlertOnce, that replacement arrives without sound or vibration.
     */
    private static final int NOTIFY_ID = 9002;

    /**
     * Set on the first successful parse and never cleared.
     */
    private JsonObject cachedContent;

    public NoticePush(PushMessage pushMessage) {
        super(pushMessage);
    }

    private JsonObject parseContent() {
        if (cachedContent == null) {
            cachedContent = new Gson().fromJson(message.getMsgContent(), JsonObject.class);
        }
        return cachedContent;
    }

    @Override
    public String getTitle(Context context) {
        String title = null;
        try {
            title = parseContent().get("title").getAsString();
        } catch (Exception e) {
            // A null parse, a missing key and a non-string value are all caught alike, and each
            // returns null.
            Logger2.warn("push message title not empty!!");
        }
        return title;
    }

    @Override
    public String getContent(Context context) {
        String content = null;
        try {
            content = parseContent().get("content").getAsString();
        } catch (Exception e) {
            Logger2.warn("push message content not empty!!");
        }
        return content;
    }

    @Override
    public void notifyUser(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 0 and no flags: the tap target is always the welcome screen, not the
        // message scheme.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, WelcomeActivity.newIntent(context), 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentText(getContent(null))
                .setContentTitle(getTitle(null))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(false)
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true);
        manager.notify(NOTIFY_ID, builder.build());
    }

    @Override
    public void cancelNotification(Context context) {
        new DialogBuilder(context)
                .setTitle(getTitle(null))
                .setMessage(getContent(null))
                .setPositiveText(R.string.look)
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PushMessageStore.getInstance().markAsRead(message.getMsgId(), true);
                            // Any exception from marking read or starting the activity, including
                            // a null intent from buildIntent, is logged rather than thrown.
                            v.getContext().startActivity(buildIntent(message.getMsgScheme()));
                        } catch (Exception e) {
                            Logger2.error(e);
                        }
                    }
                })
                .setNegativeText(R.string.cancel)
                .show();
    }

    @Override
    public Intent buildIntent(String scheme) {
        // The scheme passed in here is the message's own scheme, converted by FormatUtil.
        return FormatUtil.buildIntent(scheme);
    }
}
