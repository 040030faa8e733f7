/*
 * Wraps an order id as request input and rejects it when it is null or empty, recording which
 * error message to show.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;

public class OrderIdInput implements BasePresenter.InputValidator {

    private String orderId;
    /**
     * Stays 0 until checkInput fails or the setter is called, so read it only after checkInput has
     * returned false.
     */
    private int errorStringRes;

    public OrderIdInput(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public void setErrorStringRes(int errorStringRes) {
        this.errorStringRes = errorStringRes;
    }

    @Override
    public boolean checkInput() {
        if (StringUtils.isEmpty(orderId)) {
            errorStringRes = R.string.error_order_id_empty;
            return false;
        }
        return true;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
