package com.zalnomex.yjx.user.order.illegalorder;

import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IllegalOrderActivityTest {

    @Test
    public void listsOpensDetailsAndDeletesAnOrder() {
        UserRun.login();
        IllegalOrderActivity activity = Robolectric.buildActivity(IllegalOrderActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.order_recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> rows.getChildCount() > 0));
        int count = rows.getAdapter().getItemCount();
        assertEquals("超速行驶未达20%", ((TextView) rows.getChildAt(0).findViewById(R.id.illegal_action)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.layout_illegal).performClick();
        Intent details = AppRun.started(1000).get(0);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        OrderDetailsActivity page = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        assertEquals("西安绕城高速", ((TextView) page.findViewById(R.id.tv_illegal_location)).getText().toString());
        assertEquals("2026-09-10 08:26", ((TextView) page.findViewById(R.id.tv_illegal_time)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.btn_delete_order).performClick();
        assertTrue(AppRun.runUntil(5000, () -> rows.getAdapter().getItemCount() == count - 1
                || activity.findViewById(R.id.order_empty).getVisibility() == View.VISIBLE));
    }

    @Test
    public void detailsShowTheOrdersCreationTime() {
        UserRun.login();
        IllegalOrderActivity activity = Robolectric.buildActivity(IllegalOrderActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.order_recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> rows.getChildCount() > 0));
        String created = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_order_createtime)).getText().toString();

        rows.getChildAt(0).findViewById(R.id.layout_illegal).performClick();
        OrderDetailsActivity page = Robolectric.buildActivity(OrderDetailsActivity.class, AppRun.started(1000).get(0)).setup().get();
        assertEquals("订单生成时间：" + created, ((TextView) page.findViewById(R.id.tv_order_createtime)).getText().toString());
    }
}
