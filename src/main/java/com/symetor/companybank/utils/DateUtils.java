package com.symetor.companybank.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats of the bank service and the ID-card scanner.
 */
public class DateUtils {
    public static final String dateFormatTimeStamp = "yyyyMMddHHmmssSSS";
    /** Dates read from an ID card, e.g. 19900131. */
    public static final String dateFormatYMD3 = "yyyyMMdd";

    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /** Returns null when the text does not match the format. */
    public static Calendar strToCalendar(String text, String format) {
        try {
            Date date = new SimpleDateFormat(format, Locale.CHINA).parse(text);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /** Two digits: 3 gives "03". */
    public static String fillZero(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
