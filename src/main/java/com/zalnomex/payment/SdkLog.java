/*
 * Static logging helpers for the SDK: each one-argument method passes a null tag to its
 * two-argument form, and those bodies, like error(String), trace and flush, are empty, so calls
 * produce no output.
 */
package com.zalnomex.payment;

import android.text.TextUtils;

/**
 * 日志输出
 */
public class SdkLog {
    /**
     * 最大日志长度
     */
    private static final int MAX_LOG_LENGTH = 3000;
    /**
     * SDK日志标签
     */
    private static final String TAG = "CCB_SDK_LOG";

    /**
     * 是否启用日志输出
     */
    public static final boolean DEBUG_ENABLED = false;

    public static void info(String message) {
        info(null, message);
    }

    public static void info(String tag, String message) {
    }

    public static void debug(String message) {
        debug(null, message);
    }

    public static void debug(String tag, String message) {
    }

    public static void warn(String message) {
        warn(null, message);
    }

    public static void warn(String tag, String message) {
    }

    public static void error(String message) {
    }

    /**
     * Goes to the two-argument error with a null tag, not to error(String).
     */
    public static void wtf(String message) {
        error(null, message);
    }

    public static void error(String tag, String message) {
    }

    public static void trace(String message) {
    }

    public static void flush() {
    }

    private static String formatTag(String tag) {
        // A non-empty tag such as "Net" gives "CCB_SDK_LOG: Net ", while a null or empty tag gives
        // just TAG.
        return !TextUtils.isEmpty(tag) ? TAG + ": " + tag + " " : TAG;
    }
}
