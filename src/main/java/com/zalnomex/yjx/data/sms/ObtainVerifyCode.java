package com.zalnomex.yjx.data.sms;

import io.realm.internal.Keep;

/**
 * Answer of the SMS code request: text is the verify id that goes with the code the user received.
 */
@Keep
public class ObtainVerifyCode {
    private String status;
    private String text;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
