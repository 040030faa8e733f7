package com.zalnomex.yjx.data.forum;

import io.realm.internal.Keep;

/**
 * Kept by the Realm keep annotation so its field names survive shrinking; the fields are filled by
 * name from serialized data, so renaming one silently leaves it at its default.
 */
@Keep
public class Forum {

    private String id;//论坛编号

    private String name;//论坛名字

    /**
     * Plain int counters default to 0 when the source omits them, so 0 cannot tell "none" from
     * "missing".
     */
    private int followSum;//关注人数

    private long createdAt;//创建时间

    private int commentSum;//帖子数量

    private String channelBrief;//论坛简介

    private String backgroundURL;//论坛背景图片

    /**
     * Per-viewer state rather than a property of the forum; it reflects whoever fetched this
     * object and defaults to false.
     */
    private boolean follow;//是否已关注

    private boolean admin;//是否为管理员

    /**
     * No Chinese label like the other fields; the name is kept exactly as spelled because the
     * value is bound to it by name.
     */
    private String imthumbnailURL;

    /**
     * 获取论坛编号
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * 设置论坛编号
     *
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取论坛名字
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * 设置论坛名字
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取关注人数
     *
     * @return followSum
     */
    public int getFollowSum() {
        return followSum;
    }

    /**
     * 设置关注人数
     *
     * @param followSum
     */
    public void setFollowSum(int followSum) {
        this.followSum = followSum;
    }

    /**
     * 获取创建时间
     *
     * @return createdAt
     */
    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * 设置创建时间
     *
     * @param createdAt
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 获取帖子数量
     *
     * @return commentSum
     */
    public int getCommentSum() {
        return commentSum;
    }

    /**
     * 设置帖子数量
     *
     * @param commentSum
     */
    public void setCommentSum(int commentSum) {
        this.commentSum = commentSum;
    }

    /**
     * 获取论坛简介
     *
     * @return channelBrief
     */
    public String getChannelBrief() {
        return channelBrief;
    }

    /**
     * 设置论坛简介
     *
     * @param channelBrief
     */
    public void setChannelBrief(String channelBrief) {
        this.channelBrief = channelBrief;
    }

    /**
     * 获取论坛背景图片
     *
     * @return backgroundURL
     */
    public String getBackgroundURL() {
        return backgroundURL;
    }

    /**
     * 设置论坛背景图片
     *
     * @param backgroundURL
     */
    public void setBackgroundURL(String backgroundURL) {
        this.backgroundURL = backgroundURL;
    }

    /**
     * 获取是否已关注
     *
     * @return follow
     */
    public boolean isFollow() {
        return follow;
    }

    /**
     * 设置是否已关注
     *
     * @param follow
     */
    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    /**
     * 获取是否为管理员
     *
     * @return admin
     */
    public boolean isAdmin() {
        return admin;
    }

    /**
     * 设置是否为管理员
     *
     * @param admin
     */
    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public String getImthumbnailURL() {
        return imthumbnailURL;
    }

    public void setImthumbnailURL(String imthumbnailURL) {
        this.imthumbnailURL = imthumbnailURL;
    }
}
