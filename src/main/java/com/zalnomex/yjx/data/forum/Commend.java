package com.zalnomex.yjx.data.forum;

import io.realm.internal.Keep;

import java.io.Serializable;

/**
 * A reply under a forum topic; agree tells whether the current user has liked it and agreeNumber
 * how many have.
 */
@Keep
public class Commend implements Serializable {
    private String id;
    private String avatar;
    private String nickName;
    private String content;
    private long createAt;
    private int agreeNumber;
    private boolean agree;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public int getAgreeNumber() {
        return agreeNumber;
    }

    public void setAgreeNumber(int agreeNumber) {
        this.agreeNumber = agreeNumber;
    }

    public boolean isAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }
}
