package com.zalnomex.yjx.car_server.inspection;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalnomex.pay.winstarpay.PayWaySelectActivity;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;
import com.zalnomex.yjx.data.car_server.InspectionModel;
import com.zalnomex.yjx.user.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InspectionCommitActivityTest {

    @Test
    public void bookingPicksStationAndTimeThenPaysAtTheCashier() {
        CarLogin.demoUser();
        InspectionCommitActivity commit = Robolectric.buildActivity(InspectionCommitActivity.class,
                InspectionCommitActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        Spinner cars = commit.findViewById(R.id.car_spinner);
        assertTrue(AppRun.runUntil(5000, () -> cars.getCount() > 0));
        ((EditText) commit.findViewById(R.id.person_name_input)).setText("王小明");
        ((EditText) commit.findViewById(R.id.phone_input)).setText(CarLogin.PHONE);

        commit.findViewById(R.id.inspection_address).performClick();
        assertTrue(AppRun.runUntil(5000, () -> shadowOf(commit).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult station = shadowOf(commit).getNextStartedActivityForResult();
        InspectionAddressChooseActivity choose = Robolectric.buildActivity(InspectionAddressChooseActivity.class, station.intent).setup().get();
        CarLogin.clickRow(choose.findViewById(R.id.inspection_choose_address_rv), 0);
        shadowOf(commit).receiveResult(station.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("西安市第一机动车检测站", ((TextView) commit.findViewById(R.id.inspection_address)).getText().toString());

        commit.findViewById(R.id.time).performClick();
        ShadowActivity.IntentForResult time = shadowOf(commit).getNextStartedActivityForResult();
        ChooseTimeActivity chooser = Robolectric.buildActivity(ChooseTimeActivity.class, time.intent).setup().get();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 7);
        while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) day.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) chooser.findViewById(R.id.date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // picking a day moves straight to the time step
        ((TimePicker) chooser.findViewById(R.id.time_picker)).setHour(10);
        chooser.findViewById(R.id.confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        shadowOf(commit).receiveResult(time.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        AppRun.started(100);
        commit.findViewById(R.id.next).performClick();
        Intent pay = AppRun.started(2000).get(0);
        assertEquals(InspectionPayActivity.class.getName(), pay.getComponent().getClassName());
        InspectionPayActivity confirm = Robolectric.buildActivity(InspectionPayActivity.class, pay).setup().get();
        assertEquals("陕A12345", ((TextView) confirm.findViewById(R.id.tv_car_no)).getText().toString());
        assertEquals("合计：￥180.00", ((TextView) confirm.findViewById(R.id.tv_order_amount)).getText().toString()); // seed: the station's fee
        confirm.findViewById(R.id.inspection_confirm).performClick();
        assertEquals(PayWaySelectActivity.class.getName(), AppRun.started(5000).get(0).getComponent().getClassName());
    }

    @Test
    public void expiredSessionOnSubmitAsksToLogInAgain() {
        AppRun.backend();
        AccountStore.getInstance().clear(); // the session has run out
        InspectionModel model = new InspectionModel();
        model.setPartnerId("IP1");
        model.setPhoneNo(CarLogin.PHONE);
        model.setPlateNumber("陕A12345");
        model.setDutyTime(System.currentTimeMillis() + 7L * 86400000);
        model.setInspectionLocation("西安市第一机动车检测站");
        InspectionPayActivity confirm = Robolectric.buildActivity(InspectionPayActivity.class,
                InspectionPayActivity.createIntent(RuntimeEnvironment.getApplication(), model)).setup().get();
        confirm.findViewById(R.id.inspection_confirm).performClick();
        assertTrue(AppRun.runUntil(5000, () -> ShadowToast.getLatestToast() != null));
        assertEquals(confirm.getString(R.string.token_error), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), AppRun.started(1000).get(0).getComponent().getClassName());
    }
}
