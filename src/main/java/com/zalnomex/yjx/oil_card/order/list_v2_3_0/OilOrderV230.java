/*
 * Holds one oil order as received for the order list, with plain getters and setters for its
 * fields plus a derived OilOrderState. setStatus is the only setter with a side effect: it
 * computes a state code from status and isAvailable and passes it to setState(int), which asks
 * OilOrderStates.create for the state object matching this order. calculateState reads no field
 * other than status and isAvailable, so changes to the other fields leave state as it was.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import io.realm.internal.Keep;

/**
 * 加油订单
 */

@Keep
public class OilOrderV230 {

    //订单状态
    private OilOrderState state;

    private String id;
    private String accountId;
    private int orderFrom;
    private String serialNo;
    /**
     * salePrice, itemTotalValue, discountAmount and payPrice are stored exactly as given; none of
     * them is computed from the others here.
     */
    private double salePrice;
    private double itemTotalValue;
    private double discountAmount;
    /**
     * couponId, expressCompany, trackingNo, bankSerialNo, sendStatus, mark, updateOrderUrl and
     * payType are typed Object, so they accept any value and are only stored, returned and printed
     * by toString.
     */
    private Object couponId;
    private String itemId;
    private String secKillId;
    private String activityId;
    private String oilDetail;
    private String phoneNo;
    private String sendAddress;
    private Object expressCompany;
    private Object trackingNo;
    private Object bankSerialNo;
    /**
     * Always set through setStatus so that state is recomputed; 1 is the only value calculateState
     * treats differently.
     */
    private int status;
    /**
     * payStatus and refund are stored only; calculateState reads neither of them.
     */
    private int payStatus;
    private double payPrice;
    private Object sendStatus;
    private int isState;
    private int stateTimes;
    private Object mark;
    private long createTime;
    private long payTime;
    private long finishTime;
    private long updateTime;
    //退款状态
    private int refund;
    private Object updateOrderUrl;
    private int isPromotion;
    //有效期 0 1
    private int isAvailable;
    //支付渠道
    private Object payType;


    /**
     * Sets the state object directly, bypassing the status-based calculation; a later setStatus
     * replaces it.
     */
    public void setState(OilOrderState state) {
        this.state = state;
    }

    /**
     * Returns null until setState or setStatus has run, for example on an order built without a
     * status.
     */
    public OilOrderState getState() {
        return state;
    }

    /**
     * Takes a code from calculateState (0, 1 or 2 when called from setStatus) and hands it,
     * together with this order, to OilOrderStates.create.
     */
    public void setState(int orderPlatform) {
        state = OilOrderStates.create(orderPlatform, this);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getItemTotalValue() {
        return itemTotalValue;
    }

    public void setItemTotalValue(double itemTotalValue) {
        this.itemTotalValue = itemTotalValue;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * The int overload widens to double, so setDiscountAmount(5) stores 5.0.
     */
    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Object getCouponId() {
        return couponId;
    }

    public void setCouponId(Object couponId) {
        this.couponId = couponId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSecKillId() {
        return secKillId;
    }

    public void setSecKillId(String secKillId) {
        this.secKillId = secKillId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getOilDetail() {
        return oilDetail;
    }

    public void setOilDetail(String oilDetail) {
        this.oilDetail = oilDetail;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public Object getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(Object expressCompany) {
        this.expressCompany = expressCompany;
    }

    public Object getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(Object trackingNo) {
        this.trackingNo = trackingNo;
    }

    public Object getBankSerialNo() {
        return bankSerialNo;
    }

    public void setBankSerialNo(Object bankSerialNo) {
        this.bankSerialNo = bankSerialNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        // The field is assigned before the calculation because calculateState reads status.
        this.status = status;
        // state is computed from the isAvailable held at this moment; a later setIsAvailable does
        // not recompute it, so set isAvailable first when both change.
        int newstate = calculateState();
        setState(newstate);
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public Object getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(Object sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getIsState() {
        return isState;
    }

    public void setIsState(int isState) {
        this.isState = isState;
    }

    public int getStateTimes() {
        return stateTimes;
    }

    public void setStateTimes(int stateTimes) {
        this.stateTimes = stateTimes;
    }

    public Object getMark() {
        return mark;
    }

    public void setMark(Object mark) {
        this.mark = mark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public Object getUpdateOrderUrl() {
        return updateOrderUrl;
    }

    public void setUpdateOrderUrl(Object updateOrderUrl) {
        this.updateOrderUrl = updateOrderUrl;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Object getPayType() {
        return payType;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    /**
     * Maps status and isAvailable to a state code: status 1 gives 0 when isAvailable is 0 and 2
     * for any other isAvailable, and every other status gives 1. For example, status 1 with
     * isAvailable 1 gives 2, while status 3 gives 1 whatever isAvailable is.
     */
    private int calculateState() {
        // isAvailable 0 counts as expired; any nonzero value counts as available, not just 1.
        boolean expired = isAvailable == 0;
        if (status == 1) {
            return expired ? 0 : 2;
        }
        return 1;
    }

    @Override
    public String toString() {
        // state is printed through its own toString, and isAvailable is the only int wrapped in
        // quotes.
        return "OilOrderV230{" +
                "state=" + state +
                ", id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", orderFrom=" + orderFrom +
                ", serialNo='" + serialNo + '\'' +
                ", salePrice=" + salePrice +
                ", itemTotalValue=" + itemTotalValue +
                ", discountAmount=" + discountAmount +
                ", couponId=" + couponId +
                ", itemId='" + itemId + '\'' +
                ", secKillId='" + secKillId + '\'' +
                ", activityId='" + activityId + '\'' +
                ", oilDetail='" + oilDetail + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", sendAddress='" + sendAddress + '\'' +
                ", expressCompany=" + expressCompany +
                ", trackingNo=" + trackingNo +
                ", bankSerialNo=" + bankSerialNo +
                ", status=" + status +
                ", payStatus=" + payStatus +
                ", payPrice=" + payPrice +
                ", sendStatus=" + sendStatus +
                ", isState=" + isState +
                ", stateTimes=" + stateTimes +
                ", mark=" + mark +
                ", createTime=" + createTime +
                ", payTime=" + payTime +
                ", finishTime=" + finishTime +
                ", updateTime=" + updateTime +
                ", refund=" + refund +
                ", updateOrderUrl=" + updateOrderUrl +
                ", isPromotion=" + isPromotion +
                ", isAvailable='" + isAvailable + '\'' +
                ", payType=" + payType +
                '}';
    }


}
