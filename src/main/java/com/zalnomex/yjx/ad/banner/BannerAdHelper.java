package com.zalnomex.yjx.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.Logger2;
import com.zalnomex.yjx.util.FormatUtil;

/**
 * Opens the link of an ad, notice or service button: an http(s) link in the web screen, an
 * android-app command as the intents it names. A link that needs a logged-in user opens the
 * login screen instead while nobody is logged in.
 */
public class BannerAdHelper {
    private final Context context;

    public BannerAdHelper(Context context) {
        this.context = context;
    }

    public void openUrl(String url, boolean mustLogin) {
        openLink(context, url, mustLogin);
    }

    public void openAd(String adUrl, boolean mustLogin) {
        openLink(context, adUrl, mustLogin);
    }

    public static void openLink(Context context, String url, boolean mustLogin) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mustLogin && AccountStore.getInstance().getAccount() == null) {
            ActivityLauncher.openLogin(context);
            return;
        }
        try {
            Intent[] intents = FormatUtil.parseIntents(url);
            if (intents != null) {
                if (!(context instanceof Activity)) {
                    intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivities(intents);
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }
}
