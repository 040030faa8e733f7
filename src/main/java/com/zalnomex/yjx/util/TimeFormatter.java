package com.zalnomex.yjx.util;

import android.content.Intent;

/**
 * The names some screens use for FormatUtil's helpers.
 */
public class TimeFormatter {

    /** "刚刚", "n分钟前", "n小时前", then the date: FormatUtil.formatRelativeTime. */
    public static String format(long millis) {
        return FormatUtil.formatRelativeTime(millis);
    }

    /** The phone number with its middle digits masked: FormatUtil.maskMiddle. */
    public static String formatPhoneNumber(String phoneNumber) {
        return FormatUtil.maskMiddle(phoneNumber);
    }

    /** The intent a tapped link opens: FormatUtil.buildIntent. */
    public static Intent parseUrl(String url) {
        return FormatUtil.buildIntent(url);
    }
}
