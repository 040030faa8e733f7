/*
 * Runs the login screen in two modes, SMS code and password, selected by tab. Input views report
 * changes through LoadingListener callbacks, which recompute whether the login button is active;
 * the phone field also toggles the code button. Code requests and login submissions go to the
 * LoginContract2 presenter. The presenter reads the field values back through the getters here and
 * answers through onSmsCodeObtained and onLoginSuccess. A login broadcast closes the screen, and a
 * result from registration or password setup refills the phone field on the password tab.
 */
package com.zalnomex.yjx.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.ComponentProvider;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.sms.ObtainVerifyCode;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.util.IdCardUtils;

public class LoginActivity extends BaseActivity implements LoginContract2.View2 {
    /**
     * Request codes for startActivityForResult. onActivityResult checks only the result codes, not
     * which request produced them.
     */
    private static final int REQUEST_REGISTER = 999;
    private static final int RESULT_REGISTERED = 998;
    private static final int REQUEST_PASSWORD_SET = 997;
    private static final int RESULT_PASSWORD_SET = 996;
    /**
     * Extra read from the returned Intent to refill the phone field.
     */
    private static final String PHONE_NUMBER_KEY = "phone_number";


    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @BindView(R.id.tv_register) TextView tvRegister;
    @BindView(R.id.view_tab_sms) LoginTabView tabSMS;
    @BindView(R.id.view_tab_password) LoginTabView tabPassword;
    @BindView(R.id.btn_verification_code) VerifyCodeButton btnVerCode;
    @BindView(R.id.et_phone_input) PhoneNumberInputView etPhoneNumber;
    @BindView(R.id.et_verify_code) VerifyCodeInputView etVerCode;
    @BindView(R.id.et_password) PasswordInputView etPassword;
    @BindView(R.id.line_password_input) View linePasswordInput;
    @BindView(R.id.line_vercode_input) View lineVercodeInput;
    @BindView(R.id.btn_login) UserBottomButton btnLogin;
    @BindView(R.id.layout_vercode) RelativeLayout layoutVercode;
    @BindView(R.id.tv_password_set) TextView tvPasswordSet;

    private LoginBroadcastHelper broadcastHelper;
    /**
     * Final and constant-initialised, so these are compile-time constants, which switchTab's case
     * labels require.
     */
    private final int smsTabIndex = 0;
    private final int passwordTabIndex = 1;

    /**
     * Starts as a default response so that getMsgVerifyId and updateLoginButton can read it before
     * any code is requested. onSmsCodeObtained replaces it.
     */
    private ObtainVerifyCode verifyCode = new ObtainVerifyCode();

    /**
     * Shared by the code and password fields. The flag is ignored, and the button state is
     * recomputed from the field texts.
     */
    LoadingListener inputCallback = new LoadingListener() {
        @Override
        public void setLoading(boolean loading) {
            updateLoginButton();
        }
    };


    @NonNull @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, because the bound fields are null before it.
        initListeners();

        registerBroadcastReceiver();
    }

    private void initListeners() {
        btnVerCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVerifyCode();
            }
        });
        etPhoneNumber.setUserCallback(new LoadingListener() {
            @Override
            public void setLoading(boolean loading) {
                // The phone field's flag drives the code button directly; the login button is then
                // rechecked.
                btnVerCode.setActive(loading);
                updateLoginButton();
            }
        });
        etVerCode.setUserCallback(inputCallback);
        etPassword.setUserCallback(inputCallback);

        tabSMS.setTabName(getResources().getString(R.string.tv_SMS_login));
        tabPassword.setTabName(getResources().getString(R.string.tv_password_login));

        // Gives the screen a known starting tab and button state.
        switchTab(smsTabIndex);
    }

    void cancelLogin() {
        // Listeners for login state receive a logout broadcast before the screen closes.
        LoginBroadcastHelper.sendLogoutBroadcast(this);
        finish();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();

        LoginBroadcastHelper.sendLogoutBroadcast(this);
        finish();
    }

    @OnClick({R.id.layout_sms_tab, R.id.view_tab_sms, R.id.layout_password_tab, R.id.view_tab_password,
    R.id.btn_login, R.id.tv_register, R.id.tv_password_set, R.id.layout_left})
    void onClick(View v) {
        // The tab layout ids and the tab view ids both switch tabs, so a tap on either one works.
        switch (v.getId()) {
            case R.id.layout_sms_tab:
            case R.id.view_tab_sms:
                switchTab(smsTabIndex);
                break;
            case R.id.view_tab_password:
            case R.id.layout_password_tab:
                switchTab(passwordTabIndex);
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.tv_register:
                // Results from the register and password-setup screens come back through
                // onActivityResult.
                startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
                break;
            case R.id.tv_password_set:
                startActivityForResult(new Intent(this, PasswordSetActivity.class), REQUEST_PASSWORD_SET);
                break;
            case R.id.layout_left:
                cancelLogin();
                break;
        }
    }

    @NonNull public LoginContract2.Presenter providePresenter() {
        return new LoginPresenter(ServiceFactory.createObtainVerifyCodeUseCase(),
                ServiceFactory.createLoginUseCase(),
                ServiceFactory.createLoginByPwdUseCase());
    }

    /**
     * Tab mode is read from whether the SMS tab is the selected one, not from a stored index.
     */
    @Override public boolean isSmsLogin() {
        return tabSMS.isSelectedState();
    }

    private void requestVerifyCode() {
        String phone = etPhoneNumber.getText().toString();
        ((LoginContract2.Presenter) getPresenter()).requestSmsCode(phone);
    }

    @Override public void onSmsCodeObtained(ObtainVerifyCode verifyCode) {
        // A null response keeps the earlier one, so getMsgVerifyId still returns the previous
        // verify id.
        if (verifyCode != null) {
            this.verifyCode = verifyCode;
            Logger2.log("wsd_obtainVerifyCodeResponse",this.verifyCode.getStatus()+"***"+this.verifyCode.getText());
        }
    }

    @Override public void onLoginSuccess(Account account) {
        // A null account keeps the screen open. Otherwise the push alias is set to the account id
        // and the token is broadcast before the screen closes.
        if (account != null) {
            //绑定别名
            ComponentProvider.getPushClient(this).setAlias(account.getId());
            LoginBroadcastHelper.sendLoginBroadcast(this, account.getTk());
            finish();
        }
    }

    @Override
    public void resetVerifyCodeCountdown() {
        // Implemented only by hiding the progress indicator.
        hideProgress();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    private void switchTab(int index) {
        // Each tab shows its own input row and divider and hides the other tab's. The
        // password-setup link is visible only on the SMS tab.
        switch (index) {
            case smsTabIndex:
                tabSMS.setSelectedState(true);
                tabPassword.setSelectedState(false);
                layoutVercode.setVisibility(View.VISIBLE);
                lineVercodeInput.setVisibility(View.VISIBLE);
                etPassword.setVisibility(View.GONE);
                linePasswordInput.setVisibility(View.GONE);
                tvPasswordSet.setVisibility(View.VISIBLE);
                break;
            case passwordTabIndex:
                tabSMS.setSelectedState(false);
                tabPassword.setSelectedState(true);
                layoutVercode.setVisibility(View.GONE);
                lineVercodeInput.setVisibility(View.GONE);
                etPassword.setVisibility(View.VISIBLE);
                etPassword.setShowBtn(true);
                linePasswordInput.setVisibility(View.VISIBLE);
                tvPasswordSet.setVisibility(View.GONE);
                break;
        }
        // Rechecked on every switch because each tab has its own activation rule.
        updateLoginButton();
    }

    private void updateLoginButton() {
        String phoneNumber = etPhoneNumber.getText().toString();
        String vcode = etVerCode.getText().toString();

        // Example: an 11-digit number that passes isValidPhoneNumber, the code "123456" and a
        // response with non-empty text make SMS login active. A 5-digit code, or no code response
        // yet, keeps it inactive.
        boolean smsLoginActive = !TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11
                && IdCardUtils.isValidPhoneNumber(phoneNumber) && !TextUtils.isEmpty(vcode) && vcode.length() == 6 &&
                verifyCode != null && !TextUtils.isEmpty(verifyCode.getText());

        // Password mode checks the phone length but not isValidPhoneNumber, and needs at least 6
        // password characters; for example "abcde" keeps the button off.
        boolean passwordLoginActive = !TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11
                && !TextUtils.isEmpty(etPassword.getText().toString()) && etPassword.getText().toString().length() >= 6;

        // The mode is read from the SMS tab's selected state, the same way isSmsLogin reads it.
        if(tabSMS.isSelectedState()) {
            btnLogin.setActive(smsLoginActive);
        } else {
            btnLogin.setActive(passwordLoginActive);
        }
    }

    @Override public String getAccount() {
        return etPhoneNumber.getText().toString();
    }

    @Override public String getMsgVerifyCode() {
        return etVerCode.getText().toString();
    }

    @Override public String getMsgVerifyId() {
        // Taken from the last code response stored by onSmsCodeObtained.
        return verifyCode.getText();
    }

    @Override public String getPassword() {
        return etPassword.getText().toString();
    }

    private void registerBroadcastReceiver() {
        // Only a logged-in notice closes the screen; logged-out notices are ignored.
        broadcastHelper = LoginBroadcastHelper.create(new LoginBroadcastHelper.LoginStateListener() {
            @Override
            public void onLoginStateChanged(boolean loggedIn, String token) {
                if(loggedIn) {
                    finish();
                }
            }
        });
        // Registered in onCreate and unregistered in onDestroy, which ties the receiver to the
        // Activity's lifetime.
        broadcastHelper.register(this);
    }

    private void submitLogin() {
        // The tab decides which presenter call runs. Both calls read their inputs back through the
        // getters above.
        if (tabSMS.isSelectedState()) {
            ((LoginContract2.Presenter) getPresenter()).requestLogin();
        } else {
            ((LoginContract2.Presenter) getPresenter()).requestPasswordLogin();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either result code is accepted from either request, as long as the Intent carries the
        // phone extra. Example: RESULT_REGISTERED with a phone extra clears every field, fills in
        // the phone number and shows the password tab.
        if ((resultCode == RESULT_REGISTERED || resultCode == RESULT_PASSWORD_SET) && data.hasExtra(PHONE_NUMBER_KEY)) {
            // Cleared first so that no old code or password remains beside the new number.
            clearInputs();
            etPhoneNumber.setText(data.getStringExtra(PHONE_NUMBER_KEY));
            switchTab(passwordTabIndex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        broadcastHelper.unregister(this);
    }

    private void clearInputs() {
        etPhoneNumber.setText("");
        etVerCode.setText("");
        etPassword.setText("");
    }
}
