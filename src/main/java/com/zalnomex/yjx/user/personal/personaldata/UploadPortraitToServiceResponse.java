/*
 * Carries one portrait URL string, read and written through a plain getter and setter.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import io.realm.internal.Keep;

@Keep
public class UploadPortraitToServiceResponse {
    private String portraitUrl;

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }
}
