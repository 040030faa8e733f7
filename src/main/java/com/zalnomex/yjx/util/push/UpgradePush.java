package com.zalnomex.yjx.util.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.zalnomex.payment.Logger2;

import ezy.boost.update.UpdateInfo;
import ezy.boost.update.d;
import ezy.boost.update.g;
import ezy.boost.update.i;
import ezy.boost.update.l;
import ezy.boost.update.o;
import ezy.boost.update.p;

public class UpgradePush extends BasePush {

    public static final int TYPE = 3;
    public static final int UPDATE_REQUEST_CODE = 0x9003;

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
    public void cancelNotification(Context context) {
        try {
            p.ʽ(context)
                    .ʻ("test")
                    .ʼ(true)
                    .ʻ(new g() {
                        @Override
                        public void ʻ(d updater, String jsonString) {
                            // the update description comes with the push message itself
                            updater.ʻ(message.getMsgContent());
                        }
                    })
                    .ʻ(new i() {
                        @Override
                        public UpdateInfo ʻ(String json) throws Exception {
                            UpdateInfo info = new Gson().fromJson(json, UpdateInfo.class);
                            info.hasUpdate = info.versionCode > 90;
                            info.isAutoInstall = true;
                            if (TextUtils.isEmpty(info.mdStr))
                                info.mdStr = String.valueOf(System.currentTimeMillis());
                            return info;
                        }
                    })
                    .ʻ(UPDATE_REQUEST_CODE)
                    .ʻ(new l() {
                        @Override
                        public void ʻ(o e) {
                            Logger2.error(e.getMessage());
                        }
                    })
                    .ʻ();
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    @Override
    public Intent buildIntent(String scheme) {
        return null;
    }
}
