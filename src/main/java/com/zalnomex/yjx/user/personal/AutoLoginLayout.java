/*
 * Wraps a clickable row so its action runs only for a logged-in user. setLoginListener stores the
 * action and calls performLoginAction: with an account in AccountStore the action runs at once,
 * otherwise the login screen opens and the action waits. A login broadcast received while attached
 * then runs the pending action, and a logout broadcast discards it. The broadcast receiver exists
 * only between onAttachedToWindow and onDetachedFromWindow.
 */
package com.zalnomex.yjx.user.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.yjx.user.login.LoginBroadcastHelper;

/**
 * 自动进行登陆处理的自定义布局
 */
public class AutoLoginLayout extends RelativeLayout {

    /**
     * Pending action. It stays set after it runs, so a later login broadcast runs it again until a
     * logout or a detach clears it.
     */
    private Reloader loginListener;
    private LoginBroadcastHelper loginBroadcastHelper;

    public AutoLoginLayout(Context context) {
        super(context);
    }

    public AutoLoginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loginBroadcastHelper = LoginBroadcastHelper.create(new LoginBroadcastHelper.LoginStateListener() {
            @Override
            public void onLoginStateChanged(boolean login, String account) {
                if (login && loginListener != null) {
                    loginListener.reload();
                } else {
                    loginListener = null;
                }
            }
        });
        loginBroadcastHelper.register(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        loginBroadcastHelper.unregister(getContext());
        loginBroadcastHelper = null;
        loginListener = null;
        super.onDetachedFromWindow();
    }

    /**
     * 判断登陆状态，如果已经登陆，则进入，否则跳转到登陆界面等待，登陆成功后自动进行
     */
    public void setLoginListener(Reloader reloader) {
        this.loginListener = reloader;
        performLoginAction();
    }

    public void performLoginAction() {
        if (AccountStore.getInstance().getAccount() != null) {
            if (loginListener != null) loginListener.reload();
        } else {
            /* hold logic util login success */
            ActivityLauncher.openLogin(getContext());
        }
    }

}
