/*
 * Carries a purchase quantity through BasePresenter's input check without testing it: checkInput
 * always returns true and getErrorStringRes always 0, so any int, including zero or negative,
 * passes.
 */
package com.zalnomex.yjx.data.panic_buy;

import com.zalnomex.payment.BasePresenter;

/**
 * 数量校验
 */

public class PanicBuyQuantityInput implements BasePresenter.InputValidator {

    private int quantity;

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    public PanicBuyQuantityInput(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
