/*
 * Sends and receives the app's login-state broadcasts through the LocalBroadcastManager. A login
 * carries the account token; a logout carries none. Each listener gets its own helper from create,
 * registers it with register and releases it with unregister on the same context.
 */
package com.zalnomex.yjx.user.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class LoginBroadcastHelper {

    public static final String ACTION_LOGIN = "com.zalnomex.yjx.user.login.success";
    public static final String ACTION_LOGOUT = "com.zalnomex.yjx.user.logout";
    public static final String EXTRA_TOKEN = "token";

    private final LoginStateListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            listener.onLoginStateChanged(ACTION_LOGIN.equals(intent.getAction()),
                    intent.getStringExtra(EXTRA_TOKEN));
        }
    };

    private LoginBroadcastHelper(LoginStateListener listener) {
        this.listener = listener;
    }

    public static LoginBroadcastHelper create(LoginStateListener listener) {
        return new LoginBroadcastHelper(listener);
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(ACTION_LOGIN);
        filter.addAction(ACTION_LOGOUT);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public void unregister(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static void sendLoginBroadcast(Context context, String token) {
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(ACTION_LOGIN).putExtra(EXTRA_TOKEN, token));
    }

    public static void sendLogoutBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_LOGOUT));
    }

    public interface LoginStateListener {
        /**
         * @param login   true after a login, false after a logout
         * @param account the token sent with the login, null on logout
         */
        void onLoginStateChanged(boolean login, String account);
    }
}
