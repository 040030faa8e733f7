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

import static org.junit.Assert.assertTrue;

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
        assertTrue(AppRun.runUntil(5000, () -> annual.getText().toString().matches("年审 .* 还剩(19|20)天")));
    }
}
