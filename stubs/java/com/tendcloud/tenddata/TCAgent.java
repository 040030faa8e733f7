/* Stand-in for the TalkingData SDK (com.tendcloud.tenddata, not served): an analytics service is not rebuilt; this one logs each call to logcat when LOG_ON is set. */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {
    private static final String TAG = "TCAgent";

    public static boolean LOG_ON = false;

    private static void log(String text) {
        if (LOG_ON) {
            Log.d(TAG, text);
        }
    }

    public static void init(Context context, String appId, String channelId) {
        log("init appId=" + appId + " channel=" + channelId);
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
        log("reportUncaughtExceptions=" + enabled);
    }

    public static void onPageStart(Context context, String pageName) {
        log("onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        log("onPageEnd " + pageName);
    }

    public static void onEvent(Context context, String eventId, String eventLabel, Map<String, ?> map) {
        log("onEvent " + eventId + " " + eventLabel + " " + map);
    }
}
