package com.zalnomex.yjx.user.personal;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zalnomex.payment.AccountStore;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.home.MainActivity;
import com.zalnomex.yjx.user.UserRun;
import com.zalnomex.yjx.user.car.CarInfoActivity;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCouponActivity;
import com.zalnomex.yjx.user.login.LoginActivity;
import com.zalnomex.yjx.user.login.LoginBroadcastHelper;
import com.zalnomex.yjx.user.personal.personaldata.PersonalDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {

    @Test
    public void rowsAskForLoginFirstThenOpenTheirScreen() {
        AppRun.backend();
        AccountStore.getInstance().clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.navigator_my).performClick();
        assertTrue(AppRun.runUntil(1000, () -> main.findViewById(R.id.tv_nickname) != null));
        TextView name = main.findViewById(R.id.tv_nickname);
        assertEquals("登录/注册", name.getText().toString());
        AppRun.popAdOpened(3000);
        AppRun.started(300);

        main.findViewById(R.id.layout_mycar).performClick();
        assertEquals(Collections.singletonList(LoginActivity.class.getName()), AppRun.startedNames(300));
        controller.pause();
        UserRun.login();
        assertEquals(Collections.singletonList(CarInfoActivity.class.getName()), AppRun.startedNames(300));
        controller.resume();
        assertTrue(AppRun.runUntil(3000, () -> name.getText().toString().equals(AccountStore.getInstance().getAccount().getNickName())));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_car_num)).getText().toString());

        main.findViewById(R.id.layout_coupon).performClick();
        AppRun.runUntil(100, () -> false);
        main.findViewById(R.id.layout_name).performClick();
        assertEquals(java.util.Arrays.asList(NewCouponActivity.class.getName(), PersonalDataActivity.class.getName()),
                AppRun.startedNames(300));
    }

    @Test
    public void editIconShowsOnlyWhileLoggedIn() {
        UserRun.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigator_my).performClick();
        String nick = AccountStore.getInstance().getAccount().getNickName();
        assertTrue(AppRun.runUntil(3000, () -> main.findViewById(R.id.tv_nickname) != null
                && ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString().equals(nick)));
        TextView name = main.findViewById(R.id.tv_nickname);
        Drawable edit = name.getCompoundDrawables()[2];
        assertTrue(edit != null && edit.getBounds().width() > 0);

        LoginBroadcastHelper.sendLogoutBroadcast(main);
        assertTrue(AppRun.runUntil(1000, () -> name.getText().toString().equals("登录/注册")));
        assertNull(name.getCompoundDrawables()[2]);
    }
}
