package com.zalnomex.yjx.user;

import android.widget.TextView;

import com.zalnomex.payment.AccountStore;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.user.login.LoginActivity;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test helpers for the account screens: the SMS code that the backend prints, and a login as the app does it. */
public final class UserRun {
    public static final String PHONE = "13800138000";

    private UserRun() {
    }

    /** Runs send and returns the SMS code that the backend then prints for the phone. */
    public static String smsCode(String phone, Runnable send) {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        try {
            send.run();
            Pattern code = Pattern.compile("SMS code for " + phone + ": (\\d{6})");
            AppRun.runUntil(5000, () -> code.matcher(seen.toString()).find());
            Matcher m = code.matcher(seen.toString());
            if (!m.find()) throw new AssertionError("no SMS code for " + phone);
            return m.group(1);
        } finally {
            System.setOut(out);
        }
    }

    /** Logs the demo user in through the login screen by SMS code. */
    public static void login() {
        AppRun.backend();
        AccountStore.getInstance().clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone_input)).setText(PHONE);
        String code = smsCode(PHONE, () -> login.findViewById(R.id.btn_verification_code).performClick());
        ((TextView) login.findViewById(R.id.et_verify_code)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
        // the account is stored on the network thread, before the screen sets the push alias, broadcasts and closes
        if (!AppRun.runUntil(5000, () -> AccountStore.getInstance().getAccount() != null && login.isFinishing())) throw new AssertionError("login failed");
    }
}
