package com.zalnomex.yjx.data.oil_card;

import io.realm.internal.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * A fuel card product of the shop: shopPrice is the face value, salePrice what it sells for.
 * tags are the corner badges (only the first is shown) and gifts what comes with the card.
 */
@Keep
public class OilCard implements Serializable {
    private String id;
    private double shopPrice;
    private double salePrice;
    private List<Tag> tags;
    private List<Gift> gifts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    /**
     * A badge image of the product.
     */
    @Keep
    public static class Tag implements Serializable {
        private String tagImgUrl;

        public String getTagImgUrl() {
            return tagImgUrl;
        }

        public void setTagImgUrl(String tagImgUrl) {
            this.tagImgUrl = tagImgUrl;
        }
    }

    /**
     * A gift that comes with the card: its name, how many times it can be used and its details.
     */
    @Keep
    public static class Gift implements Serializable {
        private String shopName;
        private int shopNumber;
        private String shopDetail;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getShopNumber() {
            return shopNumber;
        }

        public void setShopNumber(int shopNumber) {
            this.shopNumber = shopNumber;
        }

        public String getShopDetail() {
            return shopDetail;
        }

        public void setShopDetail(String shopDetail) {
            this.shopDetail = shopDetail;
        }
    }
}
