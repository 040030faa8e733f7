/*
 * Carries an order id as request input. Its validation hook returns false and a zero error
 * resource without reading the id.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import com.zalnomex.payment.BasePresenter;

public class OrderInput implements BasePresenter.InputValidator {
    String orderId;

    @Override
    public boolean checkInput() {
        return false;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
