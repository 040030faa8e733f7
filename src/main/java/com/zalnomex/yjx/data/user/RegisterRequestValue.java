package com.zalnomex.yjx.data.user;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.IdCardUtils;

/**
 * 注册请求体: the phone number, the SMS code with its id, and the password typed twice.
 */
@Keep
public class RegisterRequestValue implements BasePresenter.InputValidator {

    private String account;
    private String msgVerifyCode;
    private String msgVerifyId;
    private String password;
    private String passwordConfirm;
    protected String alias;
    protected int visitType;
    private int errorResources;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMsgVerifyCode() {
        return msgVerifyCode;
    }

    public void setMsgVerifyCode(String msgVerifyCode) {
        this.msgVerifyCode = msgVerifyCode;
    }

    public String getMsgVerifyId() {
        return msgVerifyId;
    }

    public void setMsgVerifyId(String msgVerifyId) {
        this.msgVerifyId = msgVerifyId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordConfirm(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
    }

    public String getAlias() {
        return alias;
    }

    public int getVisitType() {
        return visitType;
    }

    @Override
    public boolean checkInput() {
        if (TextUtils.isEmpty(account)) {
            errorResources = R.string.error_phone_empty;
            return false;
        } else if (!IdCardUtils.isPhoneNumber(account)) {
            errorResources = R.string.tv_phoneNo_error;
            return false;
        } else if (TextUtils.isEmpty(msgVerifyCode)) {
            errorResources = R.string.error_auth_code_empty;
            return false;
        } else if (msgVerifyCode.length() != 6) {
            errorResources = R.string.error_verify_fail;
            return false;
        } else if (TextUtils.isEmpty(password)) {
            errorResources = R.string.error_params_empty;
            return false;
        } else if (!IdCardUtils.isValidPassword(password)) {
            errorResources = R.string.error_password_input;
            return false;
        } else if (!password.equals(passwordConfirm)) {
            errorResources = R.string.error_password_confirm;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorResources;
    }
}
