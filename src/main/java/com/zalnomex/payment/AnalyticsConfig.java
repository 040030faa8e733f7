/*
 * Keeps process-wide static analytics settings: app key, channel, user id, report policy and
 * feature flags. Getters fill an empty field on first use, first from ChannelUtils and then from
 * AppPreferences. The user-id and report-policy setters also write the new value to
 * AppPreferences. initAppKey settles the app key at startup and logs a warning when the sources
 * disagree.
 */
package com.zalnomex.payment;

import android.content.Context;
import android.text.TextUtils;

/**
 * 统计分析基础设置
 */
public class AnalyticsConfig {

    static double[] location = null;
    private static String appKey = null;
    private static String channel = null;
    private static String userId = null;
    public static int sdkType;
    public static String customAppKey = null;
    public static String customChannel = null;
    /**
     * Zero means "not loaded yet". getReportPolicy reloads from AppPreferences whenever it is
     * zero.
     */
    private static int reportPolicy = 0;
    public static String processName = "";
    public static String secretKey = "";
    public final static boolean IS_DEBUG_MODE = false;
    public final static boolean IS_LOG_ENABLED = false;
    public static boolean eventEnabled = true;
    public static boolean sessionEnabled = true;
    public static long sessionTimeout = 30000;
    public static boolean crashEnabled = false;

    static void setCrashEnabled(boolean enabled) {
        crashEnabled = enabled;
    }
    /**
     * Order is: the ChannelUtils key, then the key passed in. Example: ChannelUtils gives "A" and
     * "B" is passed, so appKey is "A" and a warning is logged. Example: ChannelUtils gives
     * nothing, preferences hold "A" and "B" is passed, so it warns, saves "B" and uses "B".
     */
    static void initAppKey(Context ctx, String key) {
        // context may be null
        if (ctx == null) {
            // Without a context neither source can be read, so the argument is used and nothing is
            // saved.
            appKey = key;
            return;
        }
        String tmpKey = ChannelUtils.getAppKey(ctx); // 从Manifest读取
        if (!TextUtils.isEmpty(tmpKey)) {
            appKey = tmpKey;
            // The ChannelUtils value wins even on a mismatch; the argument is not saved on this
            // path.
            if (!tmpKey.equals(key)) {
                UmengLog.warn("Appkey和AndroidManifest.xml中配置的不一致 ");
            }
        } else {
            String v = AppPreferences.getInstance(ctx).getAppKey();
            // 没有从配置文件中, 读取到App Key
            if (!TextUtils.isEmpty(v)) {
                if (!v.equals(key)) {
                    UmengLog.warn("Appkey和上次配置的不一致 ");
                    // The stored key is replaced only when it differs, so an equal key causes no
                    // write.
                    AppPreferences.getInstance(ctx).saveAppKey(key);
                }
            } else {
                // 直接使用
                AppPreferences.getInstance(ctx).saveAppKey(key);
            }
            appKey = key;
        }
    }

    static void setChannel(String channel) {
        AnalyticsConfig.channel = channel;
    }

    /**
     * Runs the fallback chain on every call while appKey is empty, so the result can still be null
     * or empty.
     */
    public static String getAppKey(Context ctx) {
        if (TextUtils.isEmpty(appKey)) {
            appKey = ChannelUtils.getAppKey(ctx);
            if (TextUtils.isEmpty(appKey)) {
                appKey = AppPreferences.getInstance(ctx).getAppKey();
            }
        }
        return appKey;
    }

    /**
     * Has no preferences fallback. A value set through setChannel is never overwritten here unless
     * it is empty.
     */
    public static String getAppChannel(Context ctx) {
        if (TextUtils.isEmpty(AnalyticsConfig.channel)) {
            AnalyticsConfig.channel = ChannelUtils.getChannel(ctx);
        }
        return AnalyticsConfig.channel;
    }

    /**
     * Returns a fixed string; ctx is not used.
     */
    public static String getSdkVersion(Context ctx) {
        return "6.0.4";
    }

    public static double[] getLocation() {
        return location;
    }

    /**
     * Null or empty ids are ignored, so this cannot clear an existing user id.
     */
    static void setUserId(Context ctx, String id) {
        if (!TextUtils.isEmpty(id)) {
            AnalyticsConfig.userId = id;
            AppPreferences.getInstance(ctx).saveUserId(AnalyticsConfig.userId);
        }
    }

    public static String getUserId(Context ctx) {
        if (TextUtils.isEmpty(AnalyticsConfig.userId)) {
            AnalyticsConfig.userId = AppPreferences.getInstance(ctx).getUserId();
        }
        return AnalyticsConfig.userId;
    }

    static void setReportPolicy(Context ctx, int interval) {
        AnalyticsConfig.reportPolicy = interval;
        AppPreferences.getInstance(ctx).saveReportPolicy(AnalyticsConfig.reportPolicy);
    }

    /**
     * A stored policy of zero makes every call read AppPreferences again.
     */
    public static int getReportPolicy(Context ctx) {
        int interval = 0;
        if (AnalyticsConfig.reportPolicy == interval) {
            AnalyticsConfig.reportPolicy = AppPreferences.getInstance(ctx).getReportPolicy();
        }
        return AnalyticsConfig.reportPolicy;
    }
}
