package com.zalnomex.yjx.user.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalnomex.payment.AccountStore;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.user.UserRun;
import com.zalnomex.yjx.data.user.Account;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final List<String> broadcasts = new ArrayList<>();
    private LoginActivity login;

    @Before
    public void setUp() {
        AppRun.backend();
        AccountStore.getInstance().clear();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBroadcastHelper.create((in, token) -> broadcasts.add(in + " " + token)).register(login);
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Clicks the SMS button of the screen for the phone and returns the code that the backend sent. */
    private static String smsCode(Activity a, String phone) {
        type(a, R.id.et_phone_input, phone);
        return UserRun.smsCode(phone, () -> a.findViewById(R.id.btn_verification_code).performClick());
    }

    private void submit(String expectedToast) {
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppRun.runUntil(5000, () -> expectedToast.equals(ShadowToast.getTextOfLatestToast())
                || AccountStore.getInstance().getAccount() != null));
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
    }

    private void assertLoggedIn(String phone) {
        assertTrue(AppRun.runUntil(5000, () -> AccountStore.getInstance().getAccount() != null && !broadcasts.isEmpty()));
        Account account = AccountStore.getInstance().getAccount();
        assertEquals(phone, account.getAccount());
        assertEquals("true " + account.getTk(), broadcasts.get(0));
        assertTrue(login.isFinishing());
    }

    /** Fills the screen that login started for a result, submits it and hands its result back to login. */
    private void finishStarted(Class<? extends Activity> type, String phone, String password) {
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, started.intent).setup().get();
        String code = smsCode(screen, phone);
        type(screen, R.id.et_verify_code, code);
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_password_confirm, password);
        screen.findViewById(R.id.btn_finish).performClick();
        assertTrue(AppRun.runUntil(5000, screen::isFinishing));
        shadowOf(login).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(phone, ((TextView) login.findViewById(R.id.et_phone_input)).getText().toString());
        assertTrue(login.findViewById(R.id.et_password).isShown());
    }

    @Test
    public void smsCodeLogsInAndAWrongCodeShowsTheServerError() {
        String code = smsCode(login, UserRun.PHONE);
        TextView button = login.findViewById(R.id.btn_verification_code);
        assertTrue(AppRun.runUntil(2000, () -> button.getText().toString().startsWith("重新获取")));
        type(login, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        submit("验证码验证失败");
        assertFalse(login.isFinishing());
        type(login, R.id.et_verify_code, code);
        login.findViewById(R.id.btn_login).performClick();
        assertLoggedIn(UserRun.PHONE);
    }

    @Test
    public void setPasswordThenLogInByPassword() {
        login.findViewById(R.id.tv_password_set).performClick();
        finishStarted(PasswordSetActivity.class, UserRun.PHONE, "secret1");
        type(login, R.id.et_password, "secret2");
        submit("账号或密码错误");
        type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertLoggedIn(UserRun.PHONE);
    }

    @Test
    public void registerGivesThePhoneBackToLogIn() {
        login.findViewById(R.id.tv_register).performClick();
        finishStarted(RegisterActivity.class, "13911112222", "pass123");
        type(login, R.id.et_password, "pass123");
        login.findViewById(R.id.btn_login).performClick();
        assertLoggedIn("13911112222");
    }
}
