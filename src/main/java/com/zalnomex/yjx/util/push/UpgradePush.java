/*
 * Handles app-upgrade pushes whose content is an update-description JSON. It shows no text and
 * posts no notification itself. cancelNotification drives UpdateManager with two pieces: a checker
 * that hands over the pushed content instead of fetching anything, and a parser that turns it into
 * UpdateInfo and decides whether an update applies.
 */
package com.zalnomex.yjx.util.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.zalnomex.payment.Logger2;

import ezy.boost.update.ICheckAgent;
import ezy.boost.update.IUpdateChecker;
import ezy.boost.update.IUpdateParser;
import ezy.boost.update.OnFailureListener;
import ezy.boost.update.UpdateError;
import ezy.boost.update.UpdateInfo;
import ezy.boost.update.UpdateManager;

public class UpgradePush extends BasePush {

    public static final int TYPE = 3;
    /**
     * Hex 0x9003 is 36867, so it doesn't clash with the decimal ids 9000 to 9002 used by the other
     * handlers.
     */
    public static final int UPDATE_REQUEST_CODE = 0x9003;

    /**
     * True when versionCode is above the version code of the installed app.
     */
    public static boolean isNewerThanInstalled(Context context, int versionCode)
            throws PackageManager.NameNotFoundException {
        // For example, with installed versionCode 12, a push carrying 13 gives true, while 12 or
        // 11 gives false.
        return versionCode > context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    public UpgradePush(PushMessage pushMessage) {
        super(pushMessage);
    }

    @Override
    public String getTitle(Context context) {
        return null;
    }

    @Override
    public String getContent(Context context) {
        return null;
    }

    @Override
    public void notifyUser(Context context) {

    }

    @Override
    public void cancelNotification(final Context context) {
        try {
            UpdateManager.create(context)
                    .setUrl("test")
                    .setManual(true)
                    .setChecker(new IUpdateChecker() {
                        @Override
                        public void check(ICheckAgent updater, String jsonString) {
                            // the update description comes with the push message itself
                            updater.setInfo(message.getMsgContent());
                        }
                    })
                    .setParser(new IUpdateParser() {
                        @Override
                        public UpdateInfo parse(String json) throws Exception {
                            UpdateInfo info = new Gson().fromJson(json, UpdateInfo.class);
                            // A missing package makes this throw, and the exception leaves parse.
                            info.hasUpdate = isNewerThanInstalled(context, info.versionCode);
                            info.isAutoInstall = true;
                            if (TextUtils.isEmpty(info.md5))
                                info.md5 = String.valueOf(System.currentTimeMillis());
                            return info;
                        }
                    })
                    .setNotifyId(UPDATE_REQUEST_CODE)
                    .setOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(UpdateError e) {
                            Logger2.error(e.getMessage());
                        }
                    })
                    .check();
        } catch (Exception e) {
            // Errors raised while building or starting the check are logged here; failures
            // reported later go to the listener above.
            Logger2.error(e);
        }
    }

    @Override
    public Intent buildIntent(String scheme) {
        return null;
    }
}
