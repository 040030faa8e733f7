package com.dradalix.jsbrigetest.Utils;

import android.util.Log;

/**
 * Log shortcuts of the bridge demo.
 */
public class Logger {
    public static boolean enabled = true;

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
