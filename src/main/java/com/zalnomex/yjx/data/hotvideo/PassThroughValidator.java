/*
 * Carries a text value through the validator interface without checking it. checkInput always
 * returns true and getErrorStringRes always returns 0, even for null or empty text.
 */
package com.zalnomex.yjx.data.hotvideo;

import com.zalnomex.payment.BasePresenter;

/**
 * 不做校验，始终通过
 */

public class PassThroughValidator implements BasePresenter.InputValidator {
    private String text;
    private int errorRes;

    public PassThroughValidator(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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
