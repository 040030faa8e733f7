/*
 * Serializable order holder, with amount, order number, merchant id and remark kept as strings,
 * passed between activities as an intent extra. PayWaySelectActivity reads it back with
 * getSerializableExtra and hands it to each pay client.
 */
package com.zalnomex.pay.winstarpay;

import java.io.Serializable;

/**
 * @Description: 下单信息实体
 */

public class PayOrder implements Serializable{

    private String amount; //金额
    private String orderNo; //订单号
    private String merchantId; //商户号
    private String remark; //备注

    public PayOrder(){

    }

    /**
     * Leaves remark null; setRemark fills it when needed.
     */
    public PayOrder(String merchantId,String orderNo,String amount){
        this.merchantId = merchantId;
        this.orderNo = orderNo;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
