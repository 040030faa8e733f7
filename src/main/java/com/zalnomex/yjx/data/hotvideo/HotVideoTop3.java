package com.zalnomex.yjx.data.hotvideo;

import io.realm.internal.Keep;

/**
 * One of the three top hot videos shown above the list; opened by id and contentJson.
 */
@Keep
public class HotVideoTop3 {
    private String id;
    private String itemTittle;
    private String videoImage;
    private String contentJson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemTittle() {
        return itemTittle;
    }

    public void setItemTittle(String itemTittle) {
        this.itemTittle = itemTittle;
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
}
