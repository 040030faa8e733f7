package com.zalnomex.yjx.user.order.giftorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.user.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GiftOrderActivityTest {

    @Test
    public void listsGiftOrdersWithPayStatusWayAndShipping() {
        UserRun.login();
        GiftOrderActivity activity = Robolectric.buildActivity(GiftOrderActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.order_recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> rows.getChildCount() > 0));
        View row = rows.getChildAt(0);
        assertEquals("洗车券", text(row, R.id.order_goods_name));
        assertEquals("未支付|微信支付|待发货", text(row, R.id.order_pay_status) + "|"
                + text(row, R.id.order_pay_way) + "|" + text(row, R.id.order_send_status));
    }

    @Test
    public void recreatingKeepsOneOrderList() {
        UserRun.login();
        ActivityController<GiftOrderActivity> controller = Robolectric.buildActivity(GiftOrderActivity.class).setup();
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
