/*
 * Pairs the registration screen's view and presenter: the presenter reads the account, verify code
 * and id, password and confirmation from View2, and reports back through onVerifyCodeObtained,
 * onRegisterSuccess and the inherited message calls.
 */
package com.zalnomex.yjx.user.login;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.sms.ObtainVerifyCode;

public interface RegisterContract2 {

  interface View2 extends MvpView, ActivityContextProvider, MessageView {
    void onVerifyCodeObtained(ObtainVerifyCode obtainVerifyCode);

    String getAccount();

    String getMsgVerifyId();

    String getMsgVerifyCode();

    String getPassword();

    String getPasswordConfirm();

    void onRegisterSuccess();
  }

  interface Presenter extends MvpPresenter<View2> {

    void requestVerifyCode();

    void register();
  }
}
