package com.zalnomex.yjx.util;

import android.content.Context;

/**
 * The name some screens use for EventTracker.
 */
public class Analytics {

    public static void onEvent(Context context, String event, String label) {
        EventTracker.trackEvent(context, event, label, null);
    }
}
