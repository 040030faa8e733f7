/*
 * Request object that carries the phone number whose gift orders are fetched. Its check always
 * passes and reports error resource 0, so every load goes ahead.
 */
package com.zalnomex.yjx.user.order.giftorder;

import com.zalnomex.payment.BasePresenter;

public class GiftOrderQuery implements BasePresenter.InputValidator {
    private String phoneNumber;

    public GiftOrderQuery(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    @Override
    public boolean checkInput() {
        return true;
    }
}
