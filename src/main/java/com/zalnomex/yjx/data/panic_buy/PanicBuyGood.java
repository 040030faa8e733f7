package com.zalnomex.yjx.data.panic_buy;

import io.realm.internal.Keep;

/**
 * A seckill good. id is the seckill id, shopId the product; state "0" means it is still on sale and
 * "1" that it is sold out. price is the normal price shown struck through.
 */
@Keep
public class PanicBuyGood {
    private String id;
    private String shopId;
    private String shopName;
    private String state;
    private double secKillPrice;
    private double price;
    private int saledNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public double getSecKillPrice() {
        return secKillPrice;
    }

    public void setSecKillPrice(double secKillPrice) {
        this.secKillPrice = secKillPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSaledNumber() {
        return saledNumber;
    }

    public void setSaledNumber(int saledNumber) {
        this.saledNumber = saledNumber;
    }
}
