package com.zalnomex.yjx.data.car_server;

import com.zalnomex.yjx.util.FormatUtil;

import io.realm.internal.Keep;

import java.util.Calendar;

@Keep
public class Alert {
    /**
     * Type code for a compulsory-insurance deadline. Any value other than INSPECTION is labelled
     * as insurance.
     */
    public static final int INSURANCE = 0;
    public static final int INSPECTION = 1;
    /**
     * 86,400,000 ms. This fits in an int; the division below is done in double.
     */
    public static final int DAY_MILLIS = 24 * 60 * 60 * 1000;

    private long endDate;
    private int type;

    public Alert(long endDate, int type) {
        this.endDate = endDate;
        this.type = type;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getEndDateAsSmartDateString() {
        return FormatUtil.formatDate(endDate, "yyyy-MM-dd", false);
    }

    public String getTypeAsString() {
        return type == INSPECTION ? "年审" : "交强险";
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Days from now until endDate, rounded down when endDate falls at a later hour of the day than
     * now, else up. The result is negative once endDate has passed.
     */
    public long getSurplusDay() {
        final double day = (endDate - System.currentTimeMillis()) / (double) DAY_MILLIS;
        if (getHourOfDay(System.currentTimeMillis()) < getHourOfDay(endDate)) {
            return (long) Math.floor(day);
        } else {
            return (long) Math.ceil(day);
        }
    }

    /**
     * Uses the default time zone of the device.
     */
    private int getHourOfDay(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);

        return cal.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * A hint is shown only for 1 to 29 remaining days. Day 0 and past dates never show one.
     */
    public boolean isShowHint() {
        long surplusDay = getSurplusDay();
        return surplusDay < 30L && surplusDay > 0;
    }

    /**
     * True once getSurplusDay is negative.
     */
    public boolean isExpires() {
        return getSurplusDay() < 0;
    }

    public String getNavigateHint() {
        return type == INSPECTION ? "年审\n代办" : "保险\n续期";
    }
}
