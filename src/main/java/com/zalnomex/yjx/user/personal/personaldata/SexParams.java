/*
 * Carries the sex value for UpdateSexUseCase; checkInput accepts every int, and the error resource
 * is zero.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import com.zalnomex.payment.BasePresenter;

public class SexParams implements BasePresenter.InputValidator {
    /**
     * Forwarded unchanged to updateSex.
     */
    private int sex;

    public SexParams(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
