/*
 * Holds a login request and validates it for BasePresenter. checkInput tests the account first,
 * then either the SMS code or the password depending on isSMSLogin. It stops at the first failure
 * and stores that string resource for getErrorStringRes. alias, msgVerifyId and visitType are
 * carried but never checked. The support Keep annotation stops code shrinking from removing or
 * renaming the class.
 */
package com.zalnomex.yjx.data.user;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.IdCardUtils;

/**
 * 登录请求体
 */
@Keep
public class LoginRequestValue implements BasePresenter.InputValidator {

    private String account;
    private String password;
    private String msgVerifyCode;
    private String msgVerifyId;
    private String alias;
    /**
     * 是否短信验证码登录
     */
    private boolean isSMSLogin;
    private int visitType;
    private int errorResources;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isSMSLogin() {
        return isSMSLogin;
    }

    public void setSMSLogin(boolean SMSLogin) {
        isSMSLogin = SMSLogin;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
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

    public int getVisitType() {
        return visitType;
    }

    public void setVisitType(int visitType) {
        this.visitType = visitType;
    }

    @Override
    public boolean checkInput() {
        if (TextUtils.isEmpty(account)) {
            errorResources = R.string.error_phone_empty;
            return false;
        } else if (!IdCardUtils.isPhoneNumber(account)) {
            errorResources = R.string.tv_phoneNo_error;
            return false;
        }

        // Only one credential is checked: with SMS login the password may be empty, and with
        // password login the code is ignored.
        if (isSMSLogin) {
            if (TextUtils.isEmpty(msgVerifyCode)) {
                errorResources = R.string.error_auth_code_empty;
                return false;
            }

            // Reached only after the empty check, so msgVerifyCode is non-null. The code must be
            // exactly six characters, not necessarily digits; for example, "12345" has length 5
            // and sets error_verify_fail.
            if (msgVerifyCode.length() != 6) {
                errorResources = R.string.error_verify_fail;
                return false;
            }
        } else {
            if (TextUtils.isEmpty(password)) {
                errorResources = R.string.error_params_empty;
                return false;
            }

            if (!IdCardUtils.isValidPassword(password)) {
                errorResources = R.string.error_password_input;
                return false;
            }
        }
        // errorResources is never cleared on success, so after a failed check followed by a
        // passing one, getErrorStringRes still returns the earlier error; it is 0 before any
        // failure.
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorResources;
    }
}
