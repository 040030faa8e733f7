package com.zalnomex.yjx.car_server.bind.car;

import android.content.Intent;
import android.widget.EditText;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;
import com.zalnomex.yjx.car_server.illegal.CarIllegalActivity;
import com.zalnomex.yjx.data.user.UserCar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AuthCarActivityTest {

    private AuthCarActivity activity;

    @Before
    public void setUp() {
        CarLogin.demoUser();
        UserCar car = new UserCar();
        car.setPlateNumber("陕A12345");
        car.setEngineNumber("E12345");
        activity = Robolectric.buildActivity(AuthCarActivity.class,
                AuthCarActivity.createIntent(RuntimeEnvironment.getApplication(), car)).setup().get();
        assertEquals("A12345", ((EditText) activity.findViewById(R.id.plate_input)).getText().toString());
        ((EditText) activity.findViewById(R.id.phone_input)).setText(CarLogin.PHONE);
    }

    @Test
    public void smsCodeAuthenticatesTheCarThenTheSuccessPageOpensItsViolations() {
        String code = CarLogin.smsCode(() -> activity.findViewById(R.id.send).performClick());
        // the server prints the code before its answer reaches the screen, which then starts the countdown
        assertTrue(AppRun.runUntil(2000, () -> !activity.findViewById(R.id.send).isEnabled()));
        ((EditText) activity.findViewById(R.id.verification_code_input)).setText(code);
        activity.findViewById(R.id.auth).performClick();
        Intent success = AppRun.started(5000).get(0);
        assertEquals(AuthCarSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        AuthCarSuccessActivity page = Robolectric.buildActivity(AuthCarSuccessActivity.class, success).setup().get();
        page.findViewById(R.id.query_illegal_info).performClick();
        Intent illegal = AppRun.started(1000).get(0);
        assertEquals(CarIllegalActivity.class.getName(), illegal.getComponent().getClassName());
        assertEquals("陕A12345", ((UserCar) illegal.getParcelableExtra("user_car")).getPlateNumber());
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() {
        String code = CarLogin.smsCode(() -> activity.findViewById(R.id.send).performClick());
        ((EditText) activity.findViewById(R.id.verification_code_input)).setText((code.startsWith("1") ? "2" : "1") + code.substring(1));
        activity.findViewById(R.id.auth).performClick();
        assertTrue(AppRun.runUntil(5000, () -> ShadowToast.getLatestToast() != null));
        assertEquals("验证码验证失败", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.started(300).isEmpty());
        assertFalse(activity.isFinishing());
    }
}
