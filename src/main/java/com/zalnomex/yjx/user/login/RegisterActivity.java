/*
 * Registration screen. It binds the phone, SMS-code and two password fields, wires their callbacks
 * to the button states, and forwards verify-code and finish clicks to the presenter made by
 * buildPresenter. The presenter reads field values through the getters and pushes results back
 * through onVerifyCodeObtained and onRegisterSuccess. The stored verifyCode object is shared
 * state: its text is sent as the message verify id, and it must be non-empty before the finish
 * button turns on. A code therefore has to be requested before registration can be submitted.
 */
package com.zalnomex.yjx.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.sms.ObtainVerifyCode;
import com.zalnomex.yjx.util.IdCardUtils;

/**
 * 用户注册页面
 */

public class RegisterActivity extends BaseActivity implements RegisterContract2.View2{

    @BindView(R.id.et_phone_input)
    PhoneNumberInputView etPhoneNumber;
    @BindView(R.id.et_verify_code)
    VerifyCodeInputView etVerifyCode;
    @BindView(R.id.btn_verification_code)
    VerifyCodeButton btnVerifyCode;
    @BindView(R.id.et_password)
    PasswordInputView etPassword;
    @BindView(R.id.et_password_confirm)
    PasswordInputView etPasswordConfirm;
    @BindView(R.id.btn_finish)
    UserBottomButton btnFinish;

    private static final String EXTRA_PHONE_NUMBER = "phone_number";
    private static final int RESULT_CODE = 998;
    //保存短信验证码接口信息
    private ObtainVerifyCode verifyCode = new ObtainVerifyCode();

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must happen before initViews, which dereferences the bound fields.
        ButterKnife.bind(this);
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        ToolbarHelper.bind(this)
                .setTitle(getResources().getString(R.string.tv_register))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void initViews() {
        // The phone field reports true at 11 digits and false at 10. That flag alone toggles the
        // verify-code button, and the finish button is rechecked each time.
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
                ((RegisterContract2.Presenter) RegisterActivity.this.getPresenter()).requestVerifyCode();
                updateButtonState();
            }
        });
        // One callback serves the code field and both password fields. It ignores the flag and
        // only recomputes the finish button.
        etVerifyCode.setUserCallback(stateCallback);
        etPassword.setShowBtn(true);
        etPassword.setUserCallback(stateCallback);
        etPasswordConfirm.setShowBtn(true);
        etPasswordConfirm.setHint(R.string.hint_password_confirm);
        etPasswordConfirm.setUserCallback(stateCallback);
    }

    @OnClick({R.id.btn_finish})
    void OnClick(View view){
        switch (view.getId()){
            case R.id.btn_finish:
                //提交注册
                ((RegisterContract2.Presenter) getPresenter()).register();
                break;
        }
    }



    @Override
    public Context getActivityContext() {
        return this;
    }

    @NonNull
    public RegisterContract2.Presenter buildPresenter() {
        return new RegisterPresenter2(ServiceFactory.createObtainVerifyCodeUseCase(), ServiceFactory.createRegisterUseCaseAdapter());
    }

    @Override
    public String getAccount() {
        return etPhoneNumber.getText().toString();
    }

    @Override
    public String getMsgVerifyId() {
        return verifyCode == null ? "" : verifyCode.getText();
    }

    @Override
    public String getMsgVerifyCode() {
        return etVerifyCode.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public String getPasswordConfirm() {
        return etPasswordConfirm.getText().toString();
    }
    /**
     * 成功获取短信验证码
     */
    @Override
    public void onVerifyCodeObtained(ObtainVerifyCode verifyCode) {
        // A null response is ignored and the previous id is kept. The response's status and text
        // are logged.
        if (verifyCode != null) {
            this.verifyCode = verifyCode;
            Logger2.logInfo("acme_obtainVerifyCodeResponse", verifyCode.getStatus() + "***" + verifyCode.getText());
        }
    }
    /**
     * 注册成功，通知LoginActivity登录
     */
    @Override
    public void onRegisterSuccess() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The entered phone number goes back to the caller under EXTRA_PHONE_NUMBER, with
        // RESULT_CODE as the result code.
        intent.putExtra(EXTRA_PHONE_NUMBER, etPhoneNumber.getText().toString());
        setResult(RESULT_CODE, intent);
        finish();
    }

    LoadingListener stateCallback = new LoadingListener() {
        @Override
        public void setLoading(boolean loading) {
            updateButtonState();
        }
    };
    /**
     * 判断注册按钮状态
     */
    private void updateButtonState() {
        String phoneNo = etPhoneNumber.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();
        String password = etPassword.getText().toString();
        String passwordConfirm = etPasswordConfirm.getText().toString();

        // Every condition must hold: the phone passes IdCardUtils.isValid, the code is exactly 6
        // characters, each password is at least 6 characters, and the verify id is non-empty.
        // Example: code "12345" with both passwords "abcdef" keeps the button off until the sixth
        // code digit is typed. The two passwords are not compared with each other here.
        boolean isActive = IdCardUtils.isValid(phoneNo) && !TextUtils.isEmpty(verifyCode) && verifyCode.length() == 6
                && (!TextUtils.isEmpty(password) && password.length() >= 6) && (!TextUtils.isEmpty(passwordConfirm) && passwordConfirm.length() >= 6)
                && this.verifyCode != null && !TextUtils.isEmpty(this.verifyCode.getText());
        btnFinish.setActive(isActive);
    }
}
