/*
 * Data holder for one goods entry from the secKill detail endpoint, carrying an id, a gift marker,
 * a sale price, a shop name and a shop number.
 */
package com.zalnomex.yjx.data.order_confirm;

import io.realm.internal.Keep;

@Keep
public class GoodsDetails {

    private String id;
    /**
     * Kept as a String rather than a boolean, so it holds the response value as received.
     */
    private String isGifts;
    /**
     * A float, so decimal prices are held in binary floating point and may not be exact.
     */
    private float salePrice;
    private String shopName;
    private int shopNumber;

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGifts(String isGifts) {
        this.isGifts = isGifts;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopNumber(int shopNumber) {
        this.shopNumber = shopNumber;
    }

    public String getId() {
        return id;
    }

    public String getIsGifts() {
        return isGifts;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopNumber() {
        return shopNumber;
    }
}
