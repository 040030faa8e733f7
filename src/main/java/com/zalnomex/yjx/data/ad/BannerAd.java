/*
 * Banner advertisement record stored with Realm and returned as a list by the banner API. It holds
 * two link fields, a display position, int flags and two long timestamps, each with a plain getter
 * and setter.
 */
package com.zalnomex.yjx.data.ad;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.Keep;

@Keep
public class BannerAd extends RealmObject {

    /**
     * TRUE is 0 and FALSE is 1, so compare int flags with these constants; treating nonzero as
     * true gives the wrong answer.
     */
    public static final int TRUE = 0;
    public static final int FALSE = 1;

    private String adUrl;
    private long createDate;
    @PrimaryKey
    private String id;
    private int isShow;
    private int position;
    private String url;

    private int placeholder;

    private int mustLogin;
    /**
     * This class never updates it on its own; it changes only through setLastShowTime.
     */
    private long lastShowTime;

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
    }

    public int getMustLogin() {
        return mustLogin;
    }

    public void setMustLogin(int mustLogin) {
        this.mustLogin = mustLogin;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }
}
