package com.zalnomex.payment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The release channel, read from the manifest's UMENG_CHANNEL meta-data.
 */
public final class ChannelUtils {

    private static final String DEFAULT_CHANNEL = "default";

    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            if (channel != null && channel.toString().length() > 0) {
                return channel.toString();
            }
        } catch (Exception e) {
            Logger2.log(e);
        }
        return DEFAULT_CHANNEL;
    }
}
