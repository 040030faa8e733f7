package com.zalnomex.yjx.oil_card;

import android.content.Intent;
import android.widget.TextView;

import com.zalnomex.payment.AccountStore;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.user.login.LoginActivity;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test helper: logs the demo user in through the login screen, with the SMS code that the backend prints. */
public final class ShopLogin {
    public static final String PHONE = "13800138000";

    private ShopLogin() {
    }

    /** The intent of the activity of that class that the app starts, waiting up to ms; the others started are dropped. */
    public static Intent started(Class<?> activity, long ms) {
        Intent[] found = new Intent[1];
        AppRun.runUntil(ms, () -> {
            for (Intent intent : AppRun.started(0)) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) found[0] = intent;
            }
            return found[0] != null;
        });
        if (found[0] == null) throw new AssertionError(activity.getName() + " not started");
        return found[0];
    }

    public static void login() {
        AppRun.backend();
        Account account = AccountStore.getInstance().getAccount();
        if (account != null && PHONE.equals(account.getPhoneNumber())) return;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        Matcher code;
        try {
            ((TextView) login.findViewById(R.id.et_phone_input)).setText(PHONE);
            login.findViewById(R.id.btn_verification_code).performClick();
            Pattern sms = Pattern.compile("SMS code for " + PHONE + ": (\\d+)");
            AppRun.runUntil(5000, () -> sms.matcher(printed.toString()).find());
            code = sms.matcher(printed.toString());
        } finally {
            System.setOut(out);
        }
        if (!code.find()) throw new IllegalStateException("no SMS code");
        ((TextView) login.findViewById(R.id.et_verify_code)).setText(code.group(1));
        login.findViewById(R.id.btn_login).performClick();
        if (!AppRun.runUntil(5000, () -> AccountStore.getInstance().getAccount() != null
                && PHONE.equals(AccountStore.getInstance().getAccount().getPhoneNumber()) && login.isFinishing())) {
            throw new IllegalStateException("login failed");
        }
        AppRun.started(10);
    }
}
