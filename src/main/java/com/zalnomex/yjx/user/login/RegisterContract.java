/*
 * Register-screen MVP contract. The presenter offers code requests and submission; the view hands
 * back each form field as a string and receives the code response and the created account. The
 * presenter reads the fields through these getters when it builds a request.
 */
package com.zalnomex.yjx.user.login;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.sms.ObtainVerifyCode;
import com.zalnomex.yjx.data.user.Account;

/**
 * MVP模式--注册页面
 */

public interface RegisterContract {
    interface Presenter extends MvpPresenter<View2> {
        void requestVerifyCode();
        void submitRegistration();
    }

    interface View2 extends MvpView, ActivityContextProvider, MessageView {
        void onVerifyCodeObtained(ObtainVerifyCode verifyCode);
        void onAccountObtained(Account account);
        String getPhoneNumber();
        String getMsgVerifyCode();
        String getMsgVerifyId();
        String getPassword();
        String getPasswordConfirm();
    }
}
