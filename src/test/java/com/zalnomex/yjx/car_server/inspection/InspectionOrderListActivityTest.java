package com.zalnomex.yjx.car_server.inspection;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InspectionOrderListActivityTest {

    @Test
    public void orderChangeReloadsTheListWithoutDoublingIt() {
        CarLogin.demoUser();
        InspectionOrderListActivity list = Robolectric.buildActivity(InspectionOrderListActivity.class,
                InspectionOrderListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView orders = list.findViewById(R.id.order_recycler_view);
        CarLogin.row(orders, 0);
        int shown = orders.getAdapter().getItemCount();
        // what the detail screen sends after it changed an order
        LocalBroadcastManager.getInstance(list).sendBroadcast(new Intent(InspectionOrderListFragment.OrderChangeReceiver.ACTION_ORDER_CHANGE));
        AppRun.runUntil(3000, () -> orders.getAdapter().getItemCount() != shown);
        assertEquals(shown, orders.getAdapter().getItemCount());
    }

    @Test
    public void orderOpensItsDetailWhichCancelsThenDeletesIt() {
        CarLogin.demoUser();
        InspectionOrderListActivity list = Robolectric.buildActivity(InspectionOrderListActivity.class,
                InspectionOrderListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // the booking time reads as a date, in the list and in the detail
        String booked = ((TextView) CarLogin.row(list.findViewById(R.id.order_recycler_view), 0).findViewById(R.id.tv_date_time)).getText().toString();
        assertTrue(booked, booked.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        CarLogin.clickRow(list.findViewById(R.id.order_recycler_view), 0);
        Intent detail = AppRun.started(2000).get(0);
        assertEquals(InspectionDetailActivity.class.getName(), detail.getComponent().getClassName());

        InspectionDetailActivity order = Robolectric.buildActivity(InspectionDetailActivity.class, detail).setup().get();
        TextView station = order.findViewById(R.id.merchant_name);
        assertTrue(AppRun.runUntil(5000, () -> "西安市第一机动车检测站".equals(station.getText().toString())));
        assertEquals(booked, ((TextView) order.findViewById(R.id.time)).getText().toString());
        assertEquals(View.VISIBLE, order.findViewById(R.id.order_layout).getVisibility());
        order.findViewById(R.id.cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertTrue(AppRun.runUntil(5000, () -> order.findViewById(R.id.delete).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, order.findViewById(R.id.order_layout).getVisibility());

        order.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertTrue(AppRun.runUntil(5000, order::isFinishing));
    }
}
