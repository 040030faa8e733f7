package com.zalnomex.yjx.data.oil_card;

import io.realm.internal.Keep;

/**
 * The gift state of an order that is being given away; toQueryParams makes the query string of the
 * red packet page that the share link opens.
 */
@Keep
public class OilGift {
    private String id;
    private String orderId;
    private double shopPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String toQueryParams() {
        return "?id=" + id + "&orderId=" + orderId;
    }
}
