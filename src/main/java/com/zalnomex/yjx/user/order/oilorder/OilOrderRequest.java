/*
 * Holds the order id for a detail request and validates it. checkInput rejects a null or empty id
 * and records the error string resource. That resource is 0 until a check fails and is never
 * reset, so read it only right after checkInput returns false.
 */
package com.zalnomex.yjx.user.order.oilorder;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

public class OilOrderRequest implements BasePresenter.InputValidator {

    private String orderId;
    private int errorStringRes;

    public OilOrderRequest(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    @Override
    public boolean checkInput() {
        boolean isInputValid = true;
        if (TextUtils.isEmpty(orderId)) {
            errorStringRes = R.string.error_server;
            isInputValid = false;
        }
        return isInputValid;
    }

}
