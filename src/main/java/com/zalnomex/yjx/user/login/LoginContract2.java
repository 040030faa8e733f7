/*
 * Pairs the login screen's view and presenter: the presenter pulls the account, password and SMS
 * fields from View2 and answers through onSmsCodeObtained, onLoginSuccess and the inherited
 * message and context calls.
 */
package com.zalnomex.yjx.user.login;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.sms.ObtainVerifyCode;
import com.zalnomex.yjx.data.user.Account;

public interface LoginContract2 {

  interface View2 extends MvpView, ActivityContextProvider, MessageView {
    void onSmsCodeObtained(ObtainVerifyCode obtainVerifyCode);

    void onLoginSuccess(Account account);

    /**
     * LoginPresenter reads this to choose between the SMS code fields and the password when it
     * builds a login request.
     */
    boolean isSmsLogin();

    void resetVerifyCodeCountdown();

    String getAccount();

    String getMsgVerifyCode();

    String getMsgVerifyId();

    String getPassword();
  }

  interface Presenter extends MvpPresenter<LoginContract2.View2> {
    void requestLogin();

    /**
     * 获取短信验证码
     */
    void requestSmsCode(String account);

    /**
     * 登录
     */
    void requestPasswordLogin();
  }
}
