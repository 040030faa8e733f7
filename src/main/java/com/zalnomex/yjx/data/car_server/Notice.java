package com.zalnomex.yjx.data.car_server;

import android.support.annotation.Keep;

/**
 * Headline notice of the home page: a tag, the text and the page it opens. mustLogin 0 means the
 * page needs a logged-in user.
 */
@Keep
public class Notice {

    private String tags;
    private String content;
    private String url;
    private int mustLogin;

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMustLogin() {
        return mustLogin;
    }

    public void setMustLogin(int mustLogin) {
        this.mustLogin = mustLogin;
    }
}
