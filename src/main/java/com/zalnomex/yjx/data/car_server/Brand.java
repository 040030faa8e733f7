package com.zalnomex.yjx.data.car_server;

import android.support.annotation.Keep;

/**
 * Car brand of the catalog; initial is the first letter the brand list is grouped by.
 */
@Keep
public class Brand {

    private String id;
    private String name;
    private String imageUrl;
    private String initial;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
