/*
 * Carries the single int status that IntValueTask sends to getOilOrdersByStatus; checkInput always
 * passes and getErrorStringRes returns 0 because no value is rejected.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import com.zalnomex.payment.BasePresenter;

/**
 * 订单状态画面的入参
 *
 */
public class IntValueInput implements BasePresenter.InputValidator {
    //订单状态类型
    private int value;

    public IntValueInput(int value) {
        this.value = value;
    }


    @Override
    public boolean checkInput() {
        //不需要校验
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }


}
