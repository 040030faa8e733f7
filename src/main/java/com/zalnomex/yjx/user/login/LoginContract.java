/*
 * Declares the login screen's MVP pair. Neither interface adds methods, so the view offers only
 * the inherited context and message abilities.
 */
package com.zalnomex.yjx.user.login;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

/**
 * MVP模式--主页面
 */

public interface LoginContract {
    interface View2 extends MvpView, ActivityContextProvider, MessageView {
    }

    interface Presenter extends MvpPresenter<View2>
    {
    }
}
