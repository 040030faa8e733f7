/*
 * Validator that accepts every input. getErrorStringRes returns the resource id last set, or 0 if
 * none was set.
 */
package com.zalnomex.yjx.welcome;

import com.zalnomex.payment.BasePresenter;

public class ValidatedInput implements BasePresenter.InputValidator {

    @Override
    public int getErrorStringRes() {
        return errorRes;
    }

    private int errorRes;

    public void setErrorStringRes(int res) {
        errorRes = res;
    }

    @Override
    public boolean checkInput() {
        return true;
    }
}
