package com.zalnomex.yjx.data.hotvideo;

import io.realm.internal.Keep;

/**
 * A hot video found by title search; opened by id and contentJson.
 */
@Keep
public class SearchVideo {
    private String id;
    private String itemTittle;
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

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }
}
