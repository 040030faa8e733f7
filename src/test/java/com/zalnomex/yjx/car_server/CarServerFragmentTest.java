package com.zalnomex.yjx.car_server;

import android.widget.TextView;

import com.zalnomex.payment.AccountStore;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.bind.car.BindCarActivity;
import com.zalnomex.yjx.home.MainActivity;
import com.zalnomex.yjx.user.UserRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CarServerFragmentTest {

    @Before
    public void setUp() {
        AppRun.backend();
        AccountStore.getInstance().clear();
    }

    private static TextView carTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.navigator_car_server).performClick();
        AppRun.runUntil(300, () -> false);
        AppRun.popAdOpened(3000);
        AppRun.started(1); // the pop-up ad and the permission request
        return activity.findViewById(R.id.car_alert);
    }

    @Test
    public void carTabShowsTheFirstCarsInspectionAlertAndOpensItsAlerts() {
        UserRun.login();
        TextView alert = carTab();
        assertTrue(AppRun.runUntil(3000, () -> alert.getText().toString().matches("陕[A-Z0-9]+  年审 .* 还剩\\d+天")));
        alert.performClick();
        assertEquals(CarAlertActivity.class.getName(), AppRun.startedNames(300).get(0));
    }

    @Test
    public void withoutACarTheAlertLineLeadsToBindingOne() {
        TextView alert = carTab();
        assertTrue(AppRun.runUntil(3000, () -> alert.getText().toString().equals(alert.getContext().getString(R.string.car_alert_no_car))));
        alert.performClick();
        assertEquals(BindCarActivity.class.getName(), AppRun.startedNames(300).get(0));
    }
}
