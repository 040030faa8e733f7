/*
 * Wraps one illegal-record ID and exposes a pass/fail check with an error string resource, so the
 * presenter base class can validate it before a detail query.
 */
package com.zalnomex.yjx.car_server.illegal.consume;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

public class IllegalIdValidator implements BasePresenter.InputValidator {
    private String idNumber;
    private int errorStringRes;

    public IllegalIdValidator(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    @Override
    public int getErrorStringRes() {
        return this.errorStringRes;
    }

    @Override
    public boolean checkInput() {
        if (TextUtils.isEmpty(idNumber)){
            errorStringRes = R.string.error_illegal_id_empty;
            return false;
        }
        return true;
    }
}
