/*
 * Computes the timestamp of the next yearly recurrence of a date, treating a recurrence up to one
 * day past as still current.
 */
package com.zalnomex.yjx.util;

import android.text.format.DateUtils;

import java.util.Calendar;

/**
 * 纪念日工具
 *
 */
public class AnniversaryUtil {
    /**
     * 求出下次纪念日的时间戳
     */
    public static long nextOccurrence(long date) {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());

        Calendar anniversary = Calendar.getInstance();
        anniversary.setTimeInMillis(date);

        // Moves the date into the current year, e.g. 2015-03-10 becomes 2024-03-10 when today is
        // 2024-03-12.
        if (anniversary.get(Calendar.YEAR) < today.get(Calendar.YEAR))
            anniversary.add(Calendar.YEAR, today.get(Calendar.YEAR) - anniversary.get(Calendar.YEAR));
        if ((today.getTimeInMillis() - anniversary.getTimeInMillis())
                > DateUtils.DAY_IN_MILLIS) {
            int nextYear = anniversary.get(Calendar.YEAR) + 1;
            // Re-adding from the original date stops a Feb 29 clamped to Feb 28 (2023) from
            // staying clamped in 2024.
            anniversary.setTimeInMillis(date);
            anniversary.add(Calendar.YEAR, nextYear - anniversary.get(Calendar.YEAR));
        }

        return anniversary.getTimeInMillis();
    }
}
