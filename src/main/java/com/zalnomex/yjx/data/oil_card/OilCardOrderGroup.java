package com.zalnomex.yjx.data.oil_card;

import io.realm.internal.Keep;

import java.util.List;

/**
 * A fuel card set-meal order. Its cards (oilCardOrders) are loaded on demand and set by the list,
 * so they are not read from the server. sendState "1" means the order has been given away. Two
 * groups with the same orderId are equal, which the list uses to find a row by order id.
 */
@Keep
public class OilCardOrderGroup {
    public OilCardOrderGroup() {
    }

    public OilCardOrderGroup(String orderId) {
        this.orderId = orderId;
    }

    private String orderId;
    private String sendState;
    private double totalPrice;
    private double surplusPrice;
    private int surplusNumber;
    private transient List<OilCardOrder> oilCardOrders;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSendState() {
        return sendState;
    }

    public void setSendState(String sendState) {
        this.sendState = sendState;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getSurplusPrice() {
        return surplusPrice;
    }

    public void setSurplusPrice(double surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public int getSurplusNumber() {
        return surplusNumber;
    }

    public void setSurplusNumber(int surplusNumber) {
        this.surplusNumber = surplusNumber;
    }

    public List<OilCardOrder> getOilCardOrders() {
        return oilCardOrders;
    }

    public void setOilCardOrders(List<OilCardOrder> oilCardOrders) {
        this.oilCardOrders = oilCardOrders;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OilCardOrderGroup)) return false;
        OilCardOrderGroup that = (OilCardOrderGroup) o;
        return orderId != null ? orderId.equals(that.orderId) : that.orderId == null;
    }

    @Override
    public int hashCode() {
        return orderId != null ? orderId.hashCode() : 0;
    }
}
