/*
 * Validator for requests without parameters: checkInput always passes, so the error resource 0
 * carries no meaning.
 */
package com.zalnomex.yjx.panic_buy;

import com.zalnomex.payment.BasePresenter;

public class NoOpInputValidator implements BasePresenter.InputValidator {
    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
