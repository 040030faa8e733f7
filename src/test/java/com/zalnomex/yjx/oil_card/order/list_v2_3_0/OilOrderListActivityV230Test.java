package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.pay.winstarpay.PayWaySelectActivity;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_life.WebStoreActivity;
import com.zalnomex.yjx.oil_card.ShopLogin;
import com.zalnomex.yjx.oil_card.product.OilProductActivity;
import com.zalnomex.yjx.order_confirm.OrderConfirmActivity;
import com.zalnomex.yjx.order_confirm.OrderConfirmActivityTest;
import com.zalnomex.yjx.user.order.oilorder.OilOrderDetailsActivity;
import com.zalnomex.yjx.weekend_promo.PaySuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OilOrderListActivityV230Test {

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void placedOrderIsListedPendingThenCancelledBoughtAgainAndOpensItsDetails() {
        OrderConfirmActivityTest.submit(OrderConfirmActivityTest.open("OP3", 2820, "source_oil_product", ""));
        OilOrderListActivityV230 activity = Robolectric.buildActivity(OilOrderListActivityV230.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.content_rv);
        assertTrue(AppRun.runUntil(5000, () -> rows.getChildCount() > 0
                && text(rows.getChildAt(0), R.id.tv_oil_coupon_desc).startsWith("3000元")));
        assertEquals("待支付", text(rows.getChildAt(0), R.id.tv_oil_coupon_status));

        rows.getChildAt(0).findViewById(R.id.option_button_01).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertTrue(AppRun.runUntil(5000, () -> "已取消".equals(text(rows.getChildAt(0), R.id.tv_oil_coupon_status))));

        rows.getChildAt(0).findViewById(R.id.option_button_02).performClick(); // buy again: a shop order
        assertEquals(Collections.singletonList(OilProductActivity.class.getName()), AppRun.startedNames(1000));
        rows.getChildAt(0).performClick();
        assertEquals(Collections.singletonList(OilOrderDetailsActivity.class.getName()), AppRun.startedNames(1000));
        shadowOf(activity).clickMenuItem(R.id.invoice);
        assertEquals(Collections.singletonList(WebStoreActivity.class.getName()), AppRun.startedNames(1000));
    }

    @Test
    public void payingAPendingActivityOrderOpensTheSuccessPageOnceAndOnlyOnSuccess() {
        ShopLogin.login();
        ActivityController<OrderConfirmActivity> confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                OrderConfirmActivity.createIntent(RuntimeEnvironment.getApplication(), "OP3", "", 2820, "source_oil_product", "A1")).setup();
        OrderConfirmActivityTest.submit(confirm.get());
        confirm.destroy(); // order confirm opens the success page of its own order
        ActivityController<OilOrderListActivityV230> list = Robolectric.buildActivity(OilOrderListActivityV230.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.content_rv);
        assertTrue(AppRun.runUntil(5000, () -> rows.getChildCount() > 0
                && "待支付".equals(text(rows.getChildAt(0), R.id.tv_oil_coupon_status))));

        rows.getChildAt(0).findViewById(R.id.option_button_02).performClick();
        assertEquals(Collections.singletonList(PayWaySelectActivity.class.getName()), AppRun.startedNames(5000));
        PayManager.sendPayResult(RuntimeEnvironment.getApplication(), "fail");
        assertEquals(Collections.emptyList(), AppRun.startedNames(1000));
        PayManager.sendPayResult(RuntimeEnvironment.getApplication(), "success");
        assertEquals(Collections.singletonList(PaySuccessActivity.class.getName()), AppRun.startedNames(1000));
        list.destroy();
    }
}
