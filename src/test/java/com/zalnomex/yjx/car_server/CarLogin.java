package com.zalnomex.yjx.car_server;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.data.user.LoginRequestValue;
import com.zalnomex.yjx.user.login.ObtainVerifyCodeRequestValue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.observers.TestSubscriber;

/** Test helpers: logs the demo user in as the app does (SMS code from the backend, then the login call, whose account TokenInterceptor stores). */
public final class CarLogin {
    public static final String PHONE = "13800138000";

    private CarLogin() {
    }

    public static void demoUser() {
        AppRun.backend();
        LoginRequestValue login = new LoginRequestValue();
        login.setAccount(PHONE);
        login.setSMSLogin(true);
        login.setMsgVerifyCode(smsCode(() -> ServiceFactory.createObtainVerifyCodeUseCase()
                .subscribe(new TestSubscriber<>(), new ObtainVerifyCodeRequestValue(PHONE))));
        ServiceFactory.createLoginUseCase().subscribe(new TestSubscriber<>(), login);
        AppRun.runUntil(5000, () -> AccountStore.getInstance().getAccount() != null);
    }

    /** Runs send and returns the SMS code that the backend then prints for the demo phone. */
    public static String smsCode(Runnable send) {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        try {
            send.run();
            Pattern code = Pattern.compile("SMS code for " + PHONE + ": (\\d{6})");
            AppRun.runUntil(5000, () -> code.matcher(seen.toString()).find());
            Matcher m = code.matcher(seen.toString());
            return m.find() ? m.group(1) : null;
        } finally {
            System.setOut(out);
        }
    }

    /** Clicks row n of a RecyclerView once it shows. */
    public static void clickRow(View list, int n) {
        row(list, n).performClick();
    }

    public static View row(View list, int n) {
        RecyclerView rv = (RecyclerView) list;
        if (!AppRun.runUntil(10000, () -> rv.getChildCount() > n)) throw new AssertionError("no row " + n + " of " + rv.getAdapter().getItemCount());
        return rv.getChildAt(n);
    }
}
