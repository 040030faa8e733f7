package com.zalnomex.yjx.data.hotvideo;

import io.realm.internal.Keep;

/**
 * A comment under a hot video. The name shown is nickName, else the masked phoneNumber. agree
 * tells whether the current user has praised it; the screen sets it and agreeCount after a praise.
 */
@Keep
public class HotVideoComment {
    private String id;
    private String avatar;
    private String nickName;
    private String phoneNumber;
    private String content;
    private long createdAt;
    private boolean agree;
    private int agreeCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }

    public int getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }
}
