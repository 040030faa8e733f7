/*
 * Input of ObtainVerifyCodeUseCase: the phone number the SMS code goes to, the code type (register
 * sets "2") and the optional signature. checkInput validates the phone number.
 */
package com.zalnomex.yjx.user.login;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.IdCardUtils;

public class ObtainVerifyCodeRequestValue implements BasePresenter.InputValidator {

    private String phoneNo;
    private String type = "1";
    private String autograph;
    private int errorStringRes;

    public ObtainVerifyCodeRequestValue(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    @Override
    public boolean checkInput() {
        if (TextUtils.isEmpty(phoneNo)) {
            errorStringRes = R.string.error_phone_empty;
            return false;
        } else if (!IdCardUtils.isPhoneNumber(phoneNo)) {
            errorStringRes = R.string.tv_phoneNo_error;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }
}
