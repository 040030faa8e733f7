/*
 * Base for React Native screens: on init it applies a translucent status bar on Lollipop and newer
 * and registers a login broadcast listener that forwards each login-state change to JavaScript as
 * a token_change event, and on destroy it unregisters that listener. It also shows errors through
 * the inherited error view and reports ApiProvider's debug flag as its debug mode.
 */
package com.zalnomex.payment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.ErrorView;
import com.zalnomex.react.view.RNActivity;
import com.zalnomex.yjx.user.login.LoginBroadcastHelper;
import com.zalnomex.yjx.util.ErrorViewMapper;

public abstract class RnBaseActivity extends RNActivity {

    private static final String TAG = "YjxRnActivity";

    /**
     * 登录监听
     */
    private LoginBroadcastHelper loginBroadcastHelper;

    /**
     * The base activity is set up first, then the status bar, then the login receiver, whose
     * registration destroyActivity undoes; the helper field is non-null only after this has run.
     */
    protected void initActivity(@Nullable Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        applyTranslucentStatusBar(this);
        registerLoginReceiver();
    }

    public void applyTranslucentStatusBar(Activity activity) {
        // Translucency is applied only on API 21 and above; earlier versions leave the status bar
        // untouched.
        if (isLollipopOrAbove()) {
            SettingsStore.setStatusBarTranslucent(activity, isStatusBarTranslucent());
        }
    }


    public boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public boolean isStatusBarTranslucent() {
        // Subclasses can return false to keep an opaque status bar on API 21 and above.
        return true;
    }

    private void registerLoginReceiver() {
        loginBroadcastHelper = LoginBroadcastHelper.create(new LoginBroadcastHelper.LoginStateListener() {
            @Override
            public void onLoginStateChanged(boolean isLogin, String msg) {
                // Only msg is forwarded, as the token value; the isLogin flag does not reach
                // JavaScript.
                sendTokenChange(msg);
            }
        });
        loginBroadcastHelper.register(this);
    }

    private void sendTokenChange(String token) {
        WritableMap params = Arguments.createMap();
        params.putString("token", token);
        // JavaScript listeners receive the event under this name, with the value under the token
        // key.
        sendEvent("token_change", params);
    }

    public void showError(Throwable error) {
        final LceViewConfig config = ErrorViewMapper.toErrorView(error, this);
        // Each call maps the throwable to its own config, shows it, then installs a retry listener
        // bound to that config.
        errorView.show(config, null);

        errorView.setOnErrorProcessListener(new ErrorView.OnErrorProcessListener() {
            @Override
            public void onErrorProcess() {
                // A retry runs the config's empty action when it has one; otherwise the whole app
                // is reloaded.
                if (config.getEmptyAction() != null) {
                    config.getEmptyAction().run();
                } else {
                    reloadApp();
                }
            }
        });
    }

    @Override
    protected void destroyActivity() {
        super.destroyActivity();
        // Unregistering assumes initActivity ran and created the helper; the field is then cleared
        // so the listener, which references this activity, can be released.
        loginBroadcastHelper.unregister(this);
        loginBroadcastHelper = null;
    }

    @Override
    protected boolean isDebugMode() {
        return ApiProvider.debugMode;
    }
}
