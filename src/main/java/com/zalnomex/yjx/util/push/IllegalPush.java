/*
 * Handles traffic-violation pushes whose content JSON maps onto Illegal. The title is a fixed
 * string and the text names the car's plate. The notification opens the welcome screen. The
 * dialog's positive button marks the message read and opens the violation screen for that car's
 * engine number and plate, ignoring the message scheme.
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
import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.PushMessageStore;
import com.zalnomex.yjx.car_server.illegal.CarIllegalActivity;
import com.zalnomex.yjx.util.dialog.DialogBuilder;
import com.zalnomex.yjx.user.order.illegalorder.Illegal;
import com.zalnomex.yjx.welcome.WelcomeActivity;

public class IllegalPush extends BasePush {

    public static final int TYPE = 1;

    /**
     * Own tray slot: a new violation push replaces the previous violation notification but not
     * default or notice ones.
     */
    private static final int NOTIFY_ID = 9001;

    /**
     * Filled by parseIllegal on first use; buildIntent does not use it and parses the content
     * again.
     */
    private Illegal cachedIllegal;

    public IllegalPush(PushMessage pushMessage) {
        super(pushMessage);
    }

    @Override
    public String getTitle(Context context) {
        return "违法提示!";
    }

    @Override
    public String getContent(Context context) {
        // There is no catch here: content that parses to null makes this throw, and a null plate
        // is formatted as the text "null".
        return String.format("您的爱车%s有一条新的违法", parseIllegal().getPlateNumber());
    }

    public Illegal parseIllegal() {

        if (cachedIllegal == null) {
            cachedIllegal = new Gson().fromJson(message.getMsgContent(), Illegal.class);
        }
        return cachedIllegal;
    }

    @Override
    public void notifyUser(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, WelcomeActivity.newIntent(context), 0);
        // Unlike the JSON handlers, this passes the real context to the getters, which ignore it
        // anyway.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentText(getContent(context))
                .setContentTitle(getTitle(context))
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
                .setTitle(getTitle(context))
                .setMessage(getContent(context))
                .setPositiveText(R.string.look)
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Read state is saved before the activity starts, so a failing start
                            // still leaves the message read.
                            PushMessageStore.getInstance().markAsRead(message.getMsgId(), true);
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
        Illegal illegal = new Gson().fromJson(message.getMsgContent(), Illegal.class);
        String plateNumber = illegal.getPlateNumber();
        // only the last six characters of the plate are passed on
        if (plateNumber != null && plateNumber.length() > 6) {
            // For example, "ABC12345" (8 characters) becomes "C12345". Plates of six or fewer
            // characters, or null, pass unchanged.
            plateNumber = plateNumber.substring(plateNumber.length() - 6);
        }
        // The scheme argument is not used, and the engine number is passed exactly as parsed.
        return CarIllegalActivity.newIntentForNumbers(illegal.getEngineNumber(), plateNumber);
    }
}
