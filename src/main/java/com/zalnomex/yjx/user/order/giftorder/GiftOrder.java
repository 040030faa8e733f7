/*
 * A gift order of the user (Gson bean from the gift-order query): goods name and price, pay status
 * (1 unpaid, 2 paying, 3 paid, 4 failed), pay type (0 CCB card, 1 UnionPay, 2 WeChat, 3 Alipay,
 * 4 mini program), send status (1 waiting, 2 sending, 3 sent) and creation time (ms).
 */
package com.zalnomex.yjx.user.order.giftorder;

public class GiftOrder {
    private String id;
    private String goodsName;
    private double goodsPrice;
    private int payStatus;
    private int payType;
    private int sendStatus;
    private long createTime;
    private String phoneNumber;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPayType() {
        return payType;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
