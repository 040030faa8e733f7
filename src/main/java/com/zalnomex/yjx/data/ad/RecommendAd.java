package com.zalnomex.yjx.data.ad;

import android.support.annotation.Keep;

/**
 * Recommended activity on the home page: an icon, a title and a description, opening url when
 * tapped. mustLogin 0 means the page needs a logged-in user.
 */
@Keep
public class RecommendAd {

    private String title;
    private String description;
    private String image;
    private String url;
    private int mustLogin;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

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

    public int getMustLogin() {
        return mustLogin;
    }

    public void setMustLogin(int mustLogin) {
        this.mustLogin = mustLogin;
    }
}
