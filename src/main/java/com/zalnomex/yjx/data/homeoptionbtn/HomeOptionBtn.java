/*
 * Realm-persisted model of one home-screen option button, filled from the icon-list response or
 * the bundled defaults and read back sorted by position.
 */
package com.zalnomex.yjx.data.homeoptionbtn;

import android.content.Context;
import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.internal.Keep;

@Keep
public class HomeOptionBtn extends RealmObject {

    /**
     * Values for mustLogin; nothing in this class checks them, and the field holds whatever the
     * server or the defaults supply.
     */
    public static final int MUST_LOGIN = 0;
    public static final int NOT_LOGIN = 1;

    private long createDate;
    private String id;
    private String imageUrl;
    private String name;
    /**
     * Sort key: stored buttons are returned in ascending position order.
     */
    private int position;
    private String setUser;
    private String url;
    private int mustLogin;

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMustLogin(int mustLogin) {
        this.mustLogin = mustLogin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSetUser(String setUser) {
        this.setUser = setUser;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMustLogin() {
        return mustLogin;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getSetUser() {
        return setUser;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Treats imageUrl as a mipmap resource name in the app's package and returns its id, so
     * "ic_scan" gives the id of mipmap/ic_scan. An empty or null imageUrl returns 0 without a
     * lookup, and a name with no matching resource also gives 0.
     */
    public int getDefaultDrawableRes(Context context) {
        return TextUtils.isEmpty(getImageUrl()) ? 0 :
                context.getResources().getIdentifier(getImageUrl(), "mipmap", context.getPackageName());
    }
}
