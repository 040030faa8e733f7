package com.zalnomex.pay.winstarpay;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.bestpay.app.PaymentActivity;
import com.unionpay.UPPayActivity;
import com.zalnomex.pay.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.car_server.CarLogin;
import com.zalnomex.yjx.oil_card.order.OilOrderListActivity;
import com.zalnomex.yjx.oil_card.order.OilShareActivity;
import com.zalnomex.yjx.oil_card.order.OrderFormInput;
import com.zalnomex.yjx.oil_card.product.OilProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayWaySelectActivityTest {
    private String orderId;

    @Before
    public void setUp() {
        CarLogin.demoUser();
        TestSubscriber<String> created = new TestSubscriber<>();
        ServiceFactory.createOrderFormSubmitUseCase().subscribe(created, new OrderFormInput(false, "OP2", "", "", ""));
        AppRun.runUntil(5000, () -> !created.getOnNextEvents().isEmpty());
        orderId = created.getOnNextEvents().get(0);
    }

    /** Opens the cashier from the oil product screen. */
    private PayWaySelectActivity cashier(String orderId) {
        Robolectric.buildActivity(OilProductActivity.class).setup().get().startPay(orderId);
        Intent open = next(PayWaySelectActivity.class);
        PayWaySelectActivity activity = Robolectric.buildActivity(PayWaySelectActivity.class, open).setup().get();
        TextView wx = activity.findViewById(R.id.desc_wx);
        assertTrue(AppRun.runUntil(5000, () -> wx.getText().length() > 0));
        return activity;
    }

    /** The next started activity of that type (the oil product screen may open its pop-up ad meanwhile). */
    private static Intent next(Class<?> type) {
        List<Intent> seen = new ArrayList<>();
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), type);
        AppRun.runUntil(5000, () -> {
            seen.addAll(AppRun.started(0));
            return seen.stream().anyMatch(i -> name.equals(i.getComponent()));
        });
        return seen.stream().filter(i -> name.equals(i.getComponent())).findFirst().orElse(null);
    }

    @Test
    public void bestPayGetsTheSignedPayOrderAndAPaidAnswerShowsTheResultPage() {
        PayWaySelectActivity activity = cashier(orderId);
        assertEquals("电信用户专享", ((TextView) activity.findViewById(R.id.desc_best)).getText().toString());
        activity.findViewById(R.id.layout_bestpay).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        Intent pay = next(PaymentActivity.class);
        String params = pay.getStringExtra("params");
        assertTrue(params, params.contains("&TRADENO=PAY") && params.contains("&PRODUCTDESC=" + orderId) && !params.contains("SIGN=null"));

        // the pay app answers paid (only a test does): the result page shows, the cashier closes
        shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, null);
        Intent result = next(PayResultActivity.class);
        assertEquals("success", result.getStringExtra("pay_result"));
        assertTrue(activity.isFinishing());
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        assertEquals("查看我的加油券", ((TextView) page.findViewById(R.id.btn_pay_result)).getText().toString());
        page.findViewById(R.id.btn_pay_result).performClick();
        assertEquals(Arrays.asList(OilOrderListActivity.class.getName(), OilShareActivity.class.getName()), AppRun.startedNames(500));
    }

    @Test
    public void standInChannelsNeverPay() {
        PayWaySelectActivity activity = cashier(orderId);
        // WeChat is not installed here: the failure page
        activity.findViewById(R.id.btn_pay).performClick();
        Intent fail = next(PayResultActivity.class);
        assertEquals("fail", fail.getStringExtra("pay_result"));
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class, fail).setup().get();
        assertEquals("重新支付", ((TextView) page.findViewById(R.id.btn_pay_result)).getText().toString());
        page.findViewById(R.id.btn_pay_result).performClick();
        assertTrue(page.isFinishing());

        // UnionPay gets the trade number once the system grants NFC; it, Alipay and CCB answer cancelled
        activity.findViewById(R.id.layout_uppay).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.NFC}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent union = next(UPPayActivity.class);
        assertTrue(union.getStringExtra("tn").startsWith("PAY"));
        UPPayActivity plugin = Robolectric.buildActivity(UPPayActivity.class, union).setup().get();
        shadowOf(activity).receiveResult(union, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        activity.findViewById(R.id.layout_alipay).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        activity.findViewById(R.id.layout_ccb).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        assertNull(next(PayResultActivity.class));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aPayAnswerWithoutExtrasKeepsTheCashierOpen() {
        PayWaySelectActivity activity = cashier(orderId);
        activity.findViewById(R.id.layout_bestpay).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        shadowOf(activity).receiveResult(next(PaymentActivity.class), Activity.RESULT_CANCELED, new Intent());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theResultPageRecreatedWithoutTheCashierConfigCloses() {
        new PayManager().setConfig(null); // a new process: the cashier never ran
        Intent result = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("pay_result", "success");
        assertTrue(Robolectric.buildActivity(PayResultActivity.class, result).setup().get().isFinishing());
    }

    @Test
    public void anOrderThePayServerRefusesShowsTheFailurePage() {
        PayWaySelectActivity activity = cashier("NO-SUCH-ORDER");
        activity.findViewById(R.id.layout_ccb).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        assertEquals("fail", next(PayResultActivity.class).getStringExtra("pay_result"));
    }
}
