package com.zalnomex.payment;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing for the log file names.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Parses the leading part of text with pattern (strict unless lenient); returns 0 when it does
     * not parse.
     */
    public static long parseTime(String text, String pattern, boolean lenient) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(lenient);
        Date date = text == null ? null : format.parse(text, new ParsePosition(0));
        return date == null ? 0 : date.getTime();
    }
}
