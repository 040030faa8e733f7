package com.zalnomex.yjx.data.car_server;

import android.support.annotation.Keep;

/**
 * Car series of a brand; its picture also stands for the models of the series.
 */
@Keep
public class Series {

    private String id;
    private String name;
    private String picUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
