package com.zalnomex.yjx.data.promo;

import io.realm.internal.Keep;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * An activity of the promo list: its image, the page it opens and its start and end time (ms). An
 * activity whose end time has passed is invalid and shown greyed out.
 */
@Keep
public class Promo {
    private String image;
    private String url;
    private long startTime;
    private long endTime;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getStartTimeString() {
        return format(startTime);
    }

    public String getEndTimeString() {
        return format(endTime);
    }

    public boolean isInvalid() {
        return endTime < System.currentTimeMillis();
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
