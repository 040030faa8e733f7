/*
 * Data holder for one video's detail record, returned by HotVideoService's detail request. Each
 * field has a plain getter and setter with no checks or defaults beyond Java's, so values arrive
 * exactly as the response supplies them. Missing strings stay null and missing numbers stay 0.
 */
package com.zalnomex.yjx.data.hotvideo;

import io.realm.internal.Keep;

/**
 * Realm's Keep annotation marks the class for shrinking rules that honour it, so class and member
 * names are not removed or renamed. This matters whenever fields are matched to response keys by
 * name.
 */
@Keep
public class HotVideoDetails {
    private String id;
    private String videoImage;
    /**
     * Spelled itemTittle, like the tittle query key in HotVideoService. The getter and setter
     * follow that spelling, so renaming any of them changes the name the field is matched by.
     */
    private String itemTittle;
    private String accountId;
    private String accountFlag;
    private String channelId;
    /**
     * type, isHot and isRecommend are plain ints rather than booleans, and this class does not
     * check their range.
     */
    private int type;
    private int views;
    private int isHot;
    private int isRecommend;
    /**
     * createAt and updateDate are longs, which hold values beyond the int range.
     */
    private long createAt;
    private long updateDate;
    /**
     * Kept as a raw string, because nothing in this class parses the JSON text.
     */
    private String contentJson;
    private String itemBrief;
    /**
     * The ad fields are independent of one another: setting one does not fill or clear the others.
     */
    private String adUrl;
    private int adPageNo;
    private String adImg;
    private String remark;
    /**
     * Defaults to 0 when the response leaves it out, which cannot be told apart from a real zero
     * count.
     */
    private int totalComment;

    public String getAccountFlag() {
        return accountFlag;
    }

    public void setAccountFlag(String accountFlag) {
        this.accountFlag = accountFlag;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public int getAdPageNo() {
        return adPageNo;
    }

    public void setAdPageNo(int adPageNo) {
        this.adPageNo = adPageNo;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getItemBrief() {
        return itemBrief;
    }

    public void setItemBrief(String itemBrief) {
        this.itemBrief = itemBrief;
    }

    public String getItemTittle() {
        return itemTittle;
    }

    public void setItemTittle(String itemTittle) {
        this.itemTittle = itemTittle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
