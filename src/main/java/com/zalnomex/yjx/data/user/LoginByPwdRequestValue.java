package com.zalnomex.yjx.data.user;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.IdCardUtils;

/**
 * 账号密码登录请求体; alias and visitType are not set by this login and go out as null and 0.
 */
@Keep
public class LoginByPwdRequestValue implements BasePresenter.InputValidator {

    private String account;
    private String password;
    private String alias;
    private int visitType;
    private int errorResources;

    public LoginByPwdRequestValue(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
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
        } else if (TextUtils.isEmpty(password)) {
            errorResources = R.string.error_params_empty;
            return false;
        } else if (!IdCardUtils.isValidPassword(password)) {
            errorResources = R.string.error_password_input;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorResources;
    }
}
