package com.zalnomex.yjx.data.article;

import android.support.annotation.Keep;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * A comment under an article. content comes URL-encoded from the server; agreed tells whether the
 * current user has liked it.
 */
@Keep
public class Comment {
    private String id;
    private String avatar;
    private String nickName;
    private String phone;
    private String content;
    private long createdAt;
    private int agreeCount;
    private boolean agreed;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public int getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    /**
     * The nick name, else the phone number with its middle four digits hidden.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(nickName) || phone == null || phone.length() < 11) {
            return nickName;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The content decoded from its URL form; content that is not URL-encoded comes back as it is.
     */
    public String getContentUrlDecoded() {
        if (content == null) {
            return null;
        }
        try {
            return URLDecoder.decode(content, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return content;
        }
    }
}
