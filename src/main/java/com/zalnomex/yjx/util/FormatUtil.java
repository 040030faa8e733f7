/*
 * Static helpers that turn raw values into display text and Intents. It colors keywords, splits
 * ";end"-separated URI lists into Intents, and parses or formats dates in GMT or device time. It
 * also writes relative ages, masks the middle of a string, groups characters in fours and formats
 * numbers. The date helpers share one rule: a parse failure gives 0 and a format failure gives an
 * empty string.
 */
package com.zalnomex.yjx.util;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.zalnomex.payment.MyApp;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.UrlParser;
import com.zalnomex.yjx.car_life.WebStoreActivity;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 *
 * 格式化工具
 *
 */
public class FormatUtil {
    private static final String TAG = "StringUtil";

    /**
     * Only the first occurrence of each keyword is colored. For "abcabc" with "bc", indices 1 to 3
     * are colored. Null or empty keywords are skipped, and a null original returns null.
     */
    public static SpannableString highlightKeywords(String original, int highlightColor, String... keywords) {
        if (original == null) {
            return null;
        }
        SpannableString spannable = new SpannableString(original);
        for (String key : keywords) {
            if (key == null || key.isEmpty()) {
                continue;
            }
            int indexOrigin = original.indexOf(key);
            if (indexOrigin >= 0) {
                int len = key.length();
                spannable.setSpan(new ForegroundColorSpan(highlightColor), indexOrigin, indexOrigin + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static Intent[] parseIntents(String uris) {
        if (StringUtils.isEmpty(uris)) {
            Log.e(TAG, "parseIntents uris is null");
            return null;
        }
        // Split with limit 0 drops trailing empty strings, so "a;endb;end" yields ["a", "b"].
        // Input made of only ";end" yields none and returns null.
        String[] uriList = uris.split(";end", 0);
        if (uriList.length == 0) {
            return null;
        }
        Intent[] intents = new Intent[uriList.length];
        for (int i = 0; i < uriList.length; ++i) {
            String uri = uriList[i];
            if (uri.startsWith("android-app://")) {
                uri = uri + ";end";
            }
            intents[i] = buildIntent(uri);
        }
        return intents;
    }

    public static Intent buildIntent(String url) {
        Intent intent;
        // The "http" prefix also matches https. NEW_TASK is needed because the activity is started
        // from the application context, not an Activity.
        if (url.startsWith("http")) {
            intent = new Intent(MyApp.getInstance().getApplicationContext(), WebStoreActivity.class);
            intent.putExtra("url",url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // 解析成Intent
            intent = UrlParser.parseIntent(url);
        }
        return intent;
    }

    /**
     * Any parse exception is swallowed and 0 is returned, so a failure looks the same as the
     * epoch. Without useGmt the device time zone is used.
     */
    public static long parseDate(String time, String timeType,boolean useGmt) {
        long millis = 0;
        DateFormat dateFormat = new SimpleDateFormat(timeType, Locale.US);
        if (useGmt) {
            // 时间都是服务器时间，服务器在没有指定时区时都是采用格林威尼治时间
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        try {
            Date date = dateFormat.parse(time);
            millis = date.getTime();
        } catch (Exception e) {
        }
        return millis;
    }

    /**
     * 格式化时间
     */
    public static String formatDate(long millis, String timeType,boolean needTimeZone) {
        String time = "";
        DateFormat dateFormat = new SimpleDateFormat(timeType, Locale.US);
        if (needTimeZone)
            // 时间都是服务器时间，服务器在没有指定时区时都是采用格林威尼治时间
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date date = new Date(millis);
            time = dateFormat.format(date);
        } catch (Exception e) {
            Logger2.error("解析时间失败 millis:%s, timeType:%s", e, millis,timeType);
        }
        return time;
    }

    /**
     * Works in whole seconds. Future times give a negative delta and read "刚刚". A delta of 3700 s
     * gives "1小时前". Past 365 days the year is shown too, and both date forms use the device time
     * zone.
     */
    public static String formatRelativeTime(long millis) {
        long time = millis / 1000;
        long currentTime = System.currentTimeMillis() / 1000;
        long delta = currentTime - time;
        if (delta < 60) {
            return "刚刚";
        } else if (delta < 60 * 60) {
            int minute = (int) (delta / 60);
            return minute + "分钟前";
        } else if (delta < 60 * 60 * 24) {
            int hour = (int) (delta / (60 * 60));
            return hour + "小时前";
        } else if (delta < 60 * 60 * 24 * 365) {
            return formatDate(millis, "MM-dd",false);
        } else {
            return formatDate(millis, "yyyy-MM-dd",false);
        }
    }

    public static String maskMiddle(String original) {
        if (original == null || original.length() < 4) {
            return original;
        }
        char[] array = original.toCharArray();
        int start = 0;
        int count = 4;
        int length = array.length;
        // For an 11-character "13812345678", start = 11/2 - 2 = 3 and the end is 7, giving
        // "138****5678". At length 4 or 5, start is 0 and the first four characters are masked.
        start = length / 2 - 2;

        start = Math.max(0, start);
        count = Math.min(start + count, length);

        for (int i = start; i < count; i++) {
            char c = '*';
            array[i] = c;
        }
        return String.valueOf(array);
    }

    /**
     * Keeps the first ten characters, the length of a yyyy-MM-dd date. Shorter or null input is
     * returned as is.
     */
    public static String truncateToDate(String date) {
        if (date == null || date.length() < "1970-01-01".length()) {
            return date;
        }
        return date.substring(0, "1970-01-01".length());
    }

    /**
     * DecimalFormat uses the default locale's symbols and half-even rounding.
     */
    public static String formatNumber(double number, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        return format.format(number);
    }

    public static String formatMoney(double number) {
        // For example, 3.456 gives "3.46" and 0.5 gives "0.50".
        return formatNumber(number, "#0.00");
    }

    public static String spaceEveryFour(String account) {
        if (account == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < account.length(); i++) {
            sb.append(account.charAt(i));
            // A space follows every fourth character, so "12345678" gives "1234 5678 " with a
            // trailing space.
            if ((i + 1) % 4 == 0) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * Both ends are formatted in device time and joined by an em dash.
     */
    public static String formatDateRange(long from, long to) {
        return formatDate(from, "yyyy.MM.dd",false) + " — " + formatDate(to, "yyyy.MM.dd",false);
    }

}
