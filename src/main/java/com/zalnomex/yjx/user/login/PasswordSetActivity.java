/*
 * Set-password screen, started from the login screen's "set password" link. The user enters the
 * phone, requests an SMS code and types the new password twice; RegisterPresenter sends them
 * through the password-set use case. On success the phone goes back to the login screen under
 * "phone_number" with result 996, and the login screen switches to its password tab.
 */
package com.zalnomex.yjx.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.sms.ObtainVerifyCode;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.util.IdCardUtils;

/**
 * 设置密码页面
 */
public class PasswordSetActivity extends BaseActivity implements RegisterContract.View2 {

    private static final String EXTRA_PHONE_NUMBER = "phone_number";
    private static final int RESULT_CODE = 996;

    PhoneNumberInputView etPhoneNumber;
    VerifyCodeInputView etVerifyCode;
    VerifyCodeButton btnVerifyCode;
    PasswordInputView etPassword;
    PasswordInputView etPasswordConfirm;
    UserBottomButton btnFinish;

    private ObtainVerifyCode verifyCode = new ObtainVerifyCode();

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new RegisterPresenter(ServiceFactory.createObtainVerifyCodeUseCase(), ServiceFactory.createPasswordSetUseCase());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        etPhoneNumber = (PhoneNumberInputView) findViewById(R.id.et_phone_input);
        etVerifyCode = (VerifyCodeInputView) findViewById(R.id.et_verify_code);
        btnVerifyCode = (VerifyCodeButton) findViewById(R.id.btn_verification_code);
        etPassword = (PasswordInputView) findViewById(R.id.et_password);
        etPasswordConfirm = (PasswordInputView) findViewById(R.id.et_password_confirm);
        btnFinish = (UserBottomButton) findViewById(R.id.btn_finish);

        ToolbarHelper.bind(this)
                .setTitle(getResources().getString(R.string.title_password_set))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        etPhoneNumber.setUserCallback(new LoadingListener() {
            @Override
            public void setLoading(boolean loading) {
                btnVerifyCode.setActive(loading);
                updateButtonState();
            }
        });
        btnVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegisterContract.Presenter) getPresenter()).requestVerifyCode();
            }
        });
        etVerifyCode.setUserCallback(stateCallback);
        etPassword.setShowBtn(true);
        etPassword.setUserCallback(stateCallback);
        etPasswordConfirm.setShowBtn(true);
        etPasswordConfirm.setHint(R.string.hint_password_confirm);
        etPasswordConfirm.setUserCallback(stateCallback);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegisterContract.Presenter) getPresenter()).submitRegistration();
            }
        });
    }

    LoadingListener stateCallback = new LoadingListener() {
        @Override
        public void setLoading(boolean loading) {
            updateButtonState();
        }
    };

    private void updateButtonState() {
        String verifyCode = etVerifyCode.getText().toString();
        boolean isActive = IdCardUtils.isValid(getPhoneNumber()) && verifyCode.length() == 6
                && getPassword().length() >= 6 && getPasswordConfirm().length() >= 6
                && !TextUtils.isEmpty(getMsgVerifyId());
        btnFinish.setActive(isActive);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onVerifyCodeObtained(ObtainVerifyCode verifyCode) {
        if (verifyCode != null) {
            this.verifyCode = verifyCode;
            Logger2.logInfo("acme_obtainVerifyCodeResponse", verifyCode.getStatus() + "***" + verifyCode.getText());
            updateButtonState();
        }
    }

    /**
     * 密码设置成功，把手机号交回登录页
     */
    @Override
    public void onAccountObtained(Account account) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(EXTRA_PHONE_NUMBER, getPhoneNumber());
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    public String getPhoneNumber() {
        return etPhoneNumber.getText().toString();
    }

    @Override
    public String getMsgVerifyCode() {
        return etVerifyCode.getText().toString();
    }

    @Override
    public String getMsgVerifyId() {
        return verifyCode == null ? "" : verifyCode.getText();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public String getPasswordConfirm() {
        return etPasswordConfirm.getText().toString();
    }
}
