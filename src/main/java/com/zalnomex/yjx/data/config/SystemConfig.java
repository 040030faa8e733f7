package com.zalnomex.yjx.data.config;

import android.support.annotation.Keep;

/**
 * One server switch: code names it (for example INSURANCE_SWITCH) and status "1" turns it on.
 */
@Keep
public class SystemConfig {

    private String code;
    private String status;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
