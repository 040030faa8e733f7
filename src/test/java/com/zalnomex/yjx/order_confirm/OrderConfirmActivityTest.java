package com.zalnomex.yjx.order_confirm;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.pay.winstarpay.PayWaySelectActivity;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.oil_card.ShopLogin;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    /** Opens order confirm as the product screens do, waits for the address and submits; returns the cashier's intent. */
    public static Intent submit(OrderConfirmActivity activity) {
        TextView address = activity.findViewById(R.id.receiver_address);
        View receiver = activity.findViewById(R.id.view_goods_receicer);
        assertTrue(AppRun.runUntil(5000, () -> activity.findViewById(R.id.goods_name) != null
                && (receiver.getVisibility() != View.VISIBLE || address.getText().length() > 0)));
        activity.findViewById(R.id.pay).performClick();
        List<Intent> started = AppRun.started(5000);
        return started.get(started.size() - 1);
    }

    public static OrderConfirmActivity open(String shopId, double price, String source, String activityId) {
        ShopLogin.login();
        return Robolectric.buildActivity(OrderConfirmActivity.class, OrderConfirmActivity.createIntent(
                RuntimeEnvironment.getApplication(), shopId, "", price, source, activityId)).setup().get();
    }

    @Test
    public void submitCreatesTheOrderAndTheCashierResultClosesTheScreen() {
        OrderConfirmActivity activity = open("OP2", 480, "source_oil_product", "");
        assertEquals("合计：￥480.00", ((TextView) activity.findViewById(R.id.tv_order_amount)).getText().toString());
        Intent cashier = submit(activity);
        assertEquals(PayWaySelectActivity.class.getName(), cashier.getComponent().getClassName());

        // The cashier sends its result as a global broadcast.
        PayManager.sendPayResult(RuntimeEnvironment.getApplication(), "fail");
        assertTrue(AppRun.runUntil(1000, activity::isFinishing));
    }

    @Test
    public void couponPickerOffersNoCouponWhoseMinimumIsAboveThePrice() {
        OrderConfirmActivity activity = open("OP2", 480, "source_oil_product", "");
        activity.findViewById(R.id.use_coupon_view).performClick();
        NewCouponActivity picker = Robolectric.buildActivity(NewCouponActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.fragment_coupon_rv);
        assertTrue(AppRun.runUntil(5000, () -> list.getChildCount() > 0));
        for (int i = 0; i < list.getChildCount(); i++) {
            assertNotEquals("满500可用", ((TextView) list.getChildAt(i).findViewById(R.id.tv_new_coupon_desc)).getText().toString());
        }
    }
}
