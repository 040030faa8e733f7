package com.zalnomex.yjx.car_server;

import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.user.UserCar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarAlertActivityTest {

    @Test
    public void showsTheAnnualInspectionReminderOfTheCar() {
        CarLogin.demoUser();
        UserCar car = new UserCar();
        car.setPlateNumber("陕A12345");
        car.setEngineNumber("E12345");
        CarAlertActivity activity = Robolectric.buildActivity(CarAlertActivity.class,
                CarAlertActivity.newIntent(RuntimeEnvironment.getApplication(), car)).setup().get();
        TextView annual = activity.findViewById(R.id.annual_verification);
        assertTrue(AppRun.runUntil(5000, () -> annual.getText().toString().matches("年审 .* 还剩20天")));
    }

    @Test
    public void theAuthPromptOfAnUnboundCarOpensCarAuthentication() {
        CarLogin.demoUser();
        UserCar car = new UserCar();
        car.setPlateNumber("陕A12345");
        car.setEngineNumber("E12345");
        CarAlertActivity activity = Robolectric.buildActivity(CarAlertActivity.class,
                CarAlertActivity.newIntent(RuntimeEnvironment.getApplication(), car)).setup().get();
        com.zalnomex.yjx.car_server.illegal.CarAlertLayout layout = activity.findViewById(R.id.car_alert_layout);
        layout.setCarInfo("E12345", "陕A12345", false);
        activity.findViewById(R.id.auth_car_tv).performClick();
        assertEquals(com.zalnomex.yjx.car_server.bind.car.AuthCarActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
