package com.zalnomex.yjx.car_server.illegal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;
import com.zalnomex.yjx.car_server.bind.driver_license.BindSafeCardActivity;
import com.zalnomex.yjx.car_server.bind.driver_license.MyDriverLicenseDetailActivity;
import com.zalnomex.yjx.car_server.illegal.consume.IllegalDetailActivity;
import com.zalnomex.yjx.car_server.illegal.consume.WebPayActivity;
import com.zalnomex.yjx.data.user.UserCar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarIllegalActivityTest {

    @Test
    public void handleNowAsksForTheSafeCardThenOpensTheDetailAndPayPage() throws Exception {
        CarLogin.demoUser();
        UserCar car = new UserCar();
        car.setPlateNumber("陕A12345");
        car.setEngineNumber("E12345");
        CarIllegalActivity activity = Robolectric.buildActivity(CarIllegalActivity.class,
                CarIllegalActivity.newIntent(RuntimeEnvironment.getApplication(), car, false)).setup().get();
        View list = activity.findViewById(R.id.illegal_fragment).findViewById(R.id.recycler_view);
        CarLogin.row(list, 0);
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        TextView deduct = activity.findViewById(R.id.deduct); // the summary is worked out off the main thread after the list
        assertTrue(AppRun.runUntil(5000, () -> deduct.getText().toString().equals("3分")));

        CarLogin.row(list, 0).findViewById(R.id.illegal_consume).performClick();
        assertTrue(AppRun.runUntil(5000, () -> ShadowDialog.getLatestDialog() != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        Intent bind = AppRun.started(2000).get(0);
        assertEquals(BindSafeCardActivity.class.getName(), bind.getComponent().getClassName());

        BindSafeCardActivity card = Robolectric.buildActivity(BindSafeCardActivity.class, bind).setup().get();
        ((EditText) card.findViewById(R.id.et_safecard_number)).setText("6217000010001234567");
        ((EditText) card.findViewById(R.id.tv_phone_number)).setText(CarLogin.PHONE);
        String code = CarLogin.smsCode(() -> card.findViewById(R.id.btn_ver_code).performClick());
        assertTrue(AppRun.runUntil(5000, () -> !card.findViewById(R.id.btn_ver_code).isClickable()));
        ((EditText) card.findViewById(R.id.et_ver_code)).setText(code);
        ((CheckBox) card.findViewById(R.id.cb_isRead)).setChecked(true);
        card.findViewById(R.id.bind_bt).performClick();
        assertTrue(AppRun.runUntil(5000, card::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());

        CarLogin.row(list, 0).findViewById(R.id.illegal_consume).performClick();
        Intent detail = AppRun.started(5000).get(0);
        assertEquals(IllegalDetailActivity.class.getName(), detail.getComponent().getClassName());
        IllegalDetailActivity pay = Robolectric.buildActivity(IllegalDetailActivity.class, detail).setup().get();
        TextView holder = pay.findViewById(R.id.litigant_name);
        assertTrue(AppRun.runUntil(5000, () -> holder.getText().toString().equals("王小明")));
        pay.findViewById(R.id.confirm).performClick();
        Intent web = AppRun.started(5000).get(0);
        assertEquals(WebPayActivity.class.getName(), web.getComponent().getClassName());
        // the server's pay form loads and posts itself; Robolectric runs no script, so the test does what the
        // paid page does: it calls onPayComplete on the page's androidInterface object
        WebPayActivity webPay = Robolectric.buildActivity(WebPayActivity.class, web).setup().get();
        ShadowWebView page = shadowOf(webView(webPay.getWindow().getDecorView()));
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("<form name=\"payform\""));
        Object js = page.getJavascriptInterface("androidInterface");
        Method done = js.getClass().getMethod("onPayComplete");
        done.setAccessible(true);
        done.invoke(js);
        assertTrue(webPay.isFinishing());
        shadowOf(pay).receiveResult(web, shadowOf(webPay).getResultCode(), null);
        assertEquals(CarIllegalActivity.class.getName(), AppRun.started(1000).get(0).getComponent().getClassName());
        assertTrue(pay.isFinishing());

        // my licence shows the bound card's licence; changing the authentication unbinds it and asks for a card again
        MyDriverLicenseDetailActivity mine = Robolectric.buildActivity(MyDriverLicenseDetailActivity.class).setup().get();
        TextView name = mine.findViewById(R.id.name);
        assertTrue(AppRun.runUntil(5000, () -> name.getText().toString().equals("王小明")));
        mine.findViewById(R.id.query_other).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertEquals(BindSafeCardActivity.class.getName(), AppRun.started(5000).get(0).getComponent().getClassName());
    }

    @Test
    public void violationsStayListedOnceAfterTheScreenIsRecreated() {
        CarLogin.demoUser();
        UserCar car = new UserCar();
        car.setPlateNumber("陕A12345");
        car.setEngineNumber("E12345");
        ActivityController<CarIllegalActivity> controller = Robolectric.buildActivity(CarIllegalActivity.class,
                CarIllegalActivity.newIntent(RuntimeEnvironment.getApplication(), car, false)).setup();
        ViewGroup frame = controller.recreate().get().findViewById(R.id.illegal_fragment); // a rotation
        View list = frame.findViewById(R.id.recycler_view);
        CarLogin.row(list, 0);
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void uncheckingTheBoxTurnsBindOff() {
        CarLogin.demoUser();
        BindSafeCardActivity card = Robolectric.buildActivity(BindSafeCardActivity.class,
                BindSafeCardActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) card.findViewById(R.id.et_safecard_number)).setText("6217000010001234567");
        ((EditText) card.findViewById(R.id.tv_phone_number)).setText(CarLogin.PHONE);
        String code = CarLogin.smsCode(() -> card.findViewById(R.id.btn_ver_code).performClick());
        assertTrue(AppRun.runUntil(5000, () -> !card.findViewById(R.id.btn_ver_code).isClickable()));
        ((EditText) card.findViewById(R.id.et_ver_code)).setText(code);
        assertTrue(card.findViewById(R.id.bind_bt).isClickable());
        ((CheckBox) card.findViewById(R.id.cb_isRead)).setChecked(false);
        assertFalse(card.findViewById(R.id.bind_bt).isClickable());
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
