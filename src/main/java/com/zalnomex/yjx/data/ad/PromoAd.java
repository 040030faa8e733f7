package com.zalnomex.yjx.data.ad;

import android.support.annotation.Keep;

/**
 * Home promotion ad: url is the image, adUrl the page it opens. mustLogin 0 means the page needs
 * a logged-in user. Ads sort by position, the slot order the server gives them.
 */
@Keep
public class PromoAd implements Comparable<PromoAd> {

    private String url;
    private String adUrl;
    private int mustLogin;
    private int position;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public int getMustLogin() {
        return mustLogin;
    }

    public void setMustLogin(int mustLogin) {
        this.mustLogin = mustLogin;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int compareTo(PromoAd another) {
        return position < another.position ? -1 : (position == another.position ? 0 : 1);
    }
}
