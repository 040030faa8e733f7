package com.zalnomex.yjx.data.car_server;

import android.support.annotation.DrawableRes;

import java.io.Serializable;

/**
 * What the inspection result page shows: its title, an icon, a message and the confirm button text.
 */
public class InspectionResult implements Serializable {

    private String title;
    @DrawableRes
    private int iconRes;
    private String messageTitle;
    private String messageSubtitle;
    private String confirmHint;

    public InspectionResult(String title, @DrawableRes int iconRes, String messageTitle,
                            String messageSubtitle, String confirmHint) {
        this.title = title;
        this.iconRes = iconRes;
        this.messageTitle = messageTitle;
        this.messageSubtitle = messageSubtitle;
        this.confirmHint = confirmHint;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageSubtitle() {
        return messageSubtitle;
    }

    public String getConfirmHint() {
        return confirmHint;
    }
}
