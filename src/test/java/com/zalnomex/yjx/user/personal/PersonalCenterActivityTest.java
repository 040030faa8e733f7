package com.zalnomex.yjx.user.personal;

import android.app.Activity;
import android.widget.TextView;

import com.zalnomex.payment.AccountStore;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.bind.driver_license.QueryDriverLicenseActivity;
import com.zalnomex.yjx.user.UserRun;
import com.zalnomex.yjx.user.login.LoginActivity;
import com.zalnomex.yjx.user.login.LoginBroadcastHelper;
import com.zalnomex.yjx.user.message.MessageActivity;
import com.zalnomex.yjx.user.set.SetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {

    private static Activity start() {
        return Robolectric.buildActivity(PersonalCenterActivity.class,
                PersonalCenterActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAccountAndRowsOpenTheirScreens() {
        UserRun.login();
        AppRun.started(300);
        Activity screen = start();
        String nick = AccountStore.getInstance().getAccount().getNickName();
        assertTrue(AppRun.runUntil(3000, () -> text(screen, R.id.tv_nickname).contains(nick)));
        assertEquals("1", text(screen, R.id.tv_car_num));

        screen.findViewById(R.id.layout_message).performClick();
        AppRun.runUntil(100, () -> false);
        screen.findViewById(R.id.iv_setting).performClick();
        AppRun.runUntil(100, () -> false);
        screen.findViewById(R.id.layout_driverlicense).performClick();
        assertEquals(Arrays.asList(MessageActivity.class.getName(), SetActivity.class.getName(),
                        QueryDriverLicenseActivity.class.getName()),
                AppRun.startedNames(300));
    }

    @Test
    public void loggedOutItAsksForLogin() {
        AppRun.backend();
        AccountStore.getInstance().clear();
        Activity screen = start();
        screen.findViewById(R.id.layout_coupon).performClick();
        AppRun.runUntil(100, () -> false);
        screen.findViewById(R.id.iv_portrait).performClick();
        assertEquals(Arrays.asList(LoginActivity.class.getName(), LoginActivity.class.getName()),
                AppRun.startedNames(300));
    }

    @Test
    public void loginAndLogoutBroadcastsRedrawTheAccount() {
        AppRun.backend();
        AccountStore.getInstance().clear();
        Activity screen = start();
        UserRun.login();
        String nick = AccountStore.getInstance().getAccount().getNickName();
        assertTrue(AppRun.runUntil(3000, () -> text(screen, R.id.tv_nickname).contains(nick)));

        LoginBroadcastHelper.sendLogoutBroadcast(screen);
        assertTrue(AppRun.runUntil(1000, () -> text(screen, R.id.tv_nickname).equals(screen.getString(R.string.user_login_tip))));
        assertEquals("", text(screen, R.id.tv_car_num));
    }
}
