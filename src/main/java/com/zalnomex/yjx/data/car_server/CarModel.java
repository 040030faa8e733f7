package com.zalnomex.yjx.data.car_server;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Car model of a series; madeAt is the model year the list is grouped by. Serializable so the
 * chosen model can go back to the bind screen in an intent.
 */
@Keep
public class CarModel implements Serializable {

    private String id;
    private String name;
    private String shortName;
    private String image;
    private int madeAt;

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

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getMadeAt() {
        return madeAt;
    }

    public void setMadeAt(int madeAt) {
        this.madeAt = madeAt;
    }
}
