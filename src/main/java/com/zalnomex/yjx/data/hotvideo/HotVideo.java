package com.zalnomex.yjx.data.hotvideo;

import io.realm.internal.Keep;

/**
 * An item of the hot video list and of the watch history. type 1 is a video, opened by id and
 * contentJson; type 3 is an ad, shown with adImg and opening adUrl. The misspelled key itemTittle
 * matches the server. videoHistoryTime is when the user last watched it (history only).
 */
@Keep
public class HotVideo {
    private String id;
    private int type;
    private String itemTittle;
    private String itemBrief;
    private String videoImage;
    private String contentJson;
    private int views;
    private long createAt;
    private String adUrl;
    private String adImg;
    private long videoHistoryTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getItemTittle() {
        return itemTittle;
    }

    public void setItemTittle(String itemTittle) {
        this.itemTittle = itemTittle;
    }

    public String getItemBrief() {
        return itemBrief;
    }

    public void setItemBrief(String itemBrief) {
        this.itemBrief = itemBrief;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public long getVideoHistoryTime() {
        return videoHistoryTime;
    }

    public void setVideoHistoryTime(long videoHistoryTime) {
        this.videoHistoryTime = videoHistoryTime;
    }
}
