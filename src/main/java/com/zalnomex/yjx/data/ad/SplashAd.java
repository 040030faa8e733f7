package com.zalnomex.yjx.data.ad;

import android.support.annotation.Keep;

/**
 * Splash screen ad: url is the image to show, adurl the page opened when it is tapped (the server
 * key is all lower case).
 */
@Keep
public class SplashAd {

    private String url;
    private String adurl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdurl() {
        return adurl;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }
}
