/*
 * Validates an order id before any order request is sent, recording an error message resource when
 * StringUtils.isEmpty reports the id as empty.
 */
package com.zalnomex.yjx.oil_card.order;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;

public class OrderIdInput2 implements BasePresenter.InputValidator {
    private String orderId;
    /**
     * Stays 0 until checkInput fails; getErrorRes and getErrorStringRes both return this same
     * value, and setErrorRes can overwrite it.
     */
    private int errorRes;

    public OrderIdInput2(String orderId) {
        this.orderId = orderId;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public void setErrorRes(int errorRes) {
        this.errorRes = errorRes;
    }

    @Override
    public boolean checkInput() {
        if (StringUtils.isEmpty(orderId)){
            errorRes = R.string.error_order_id_empty;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorRes;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
