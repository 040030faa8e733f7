/*
 * Data holder for one media item of an article, as returned in the list from
 * ArticleApi.getEpisodes; newsId ties the item to its article. Every getter and setter reads or
 * writes its field directly, with no validation or derived values. Unset fields keep Java
 * defaults: null for strings, 0 for the counts and times, and false for userAgree.
 */
package com.zalnomex.yjx.data.article;

import android.support.annotation.Keep;

@Keep
public class Episode {

    private String id;
    /**
     * type is a raw int; this class defines no constants for its values.
     */
    private int type;
    /**
     * The counters are plain ints set from outside. Nothing here increments them, and agreeCount
     * and userAgree change only through their setters.
     */
    private int shareCount;
    private int viewsCount;
    private int agreeCount;
    private int reportedCount;
    private int deleteFlag;
    private String newsId;
    private String remark;
    private String url;
    /**
     * url and fullUrl, like thumbnail and fullThumbnail, are separate fields; neither is computed
     * from the other.
     */
    private String fullUrl;
    private String thumbnail;
    private String fullThumbnail;
    /**
     * createAt, updateDate and playTime are longs, and this class fixes no unit for them.
     */
    private long createAt;
    private long updateDate;
    private long playTime;
    private String title;
    private boolean userAgree;

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public int getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getFullThumbnail() {
        return fullThumbnail;
    }

    public void setFullThumbnail(String fullThumbnail) {
        this.fullThumbnail = fullThumbnail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getReportedCount() {
        return reportedCount;
    }

    public void setReportedCount(int reportedCount) {
        this.reportedCount = reportedCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isUserAgree() {
        return userAgree;
    }

    public void setUserAgree(boolean userAgree) {
        this.userAgree = userAgree;
    }

    public int getViewsCount() {
        return viewsCount;
    }

    public void setViewsCount(int viewsCount) {
        this.viewsCount = viewsCount;
    }
}
