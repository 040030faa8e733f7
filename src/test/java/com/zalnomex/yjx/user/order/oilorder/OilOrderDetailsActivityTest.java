package com.zalnomex.yjx.user.order.oilorder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnomex.pay.winstarpay.PayWaySelectActivity;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.oil_card.order.list_v2_3_0.OilOrderListActivityV230;
import com.zalnomex.yjx.oil_card.product.OilProductActivity;
import com.zalnomex.yjx.order_confirm.OrderConfirmActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OilOrderDetailsActivityTest {

    @Test
    public void unpaidOrderPaysOrCancelsThenBuysAgain() {
        OrderConfirmActivityTest.submit(OrderConfirmActivityTest.open("OP3", 2820, "source_oil_product", ""));
        OilOrderListActivityV230 list = Robolectric.buildActivity(OilOrderListActivityV230.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.content_rv);
        assertTrue(AppRun.runUntil(5000, () -> rows.getChildCount() > 0));
        rows.getChildAt(0).performClick();
        Intent details = AppRun.started(1000).get(0);

        OilOrderDetailsActivity activity = Robolectric.buildActivity(OilOrderDetailsActivity.class, details).setup().get();
        assertTrue(AppRun.runUntil(5000, () -> activity.findViewById(R.id.tv_money) != null));
        assertEquals("待支付：2820.0元", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        // the card is the item and its 车载香薰 the gift, sent to the receiver
        ViewGroup items = activity.findViewById(R.id.layout_goods_details);
        assertEquals("3000元油卡套餐（分12个月）", ((TextView) items.getChildAt(0).findViewById(R.id.goods_name)).getText().toString());
        assertEquals("[赠品]车载香薰", ((TextView) items.getChildAt(1).findViewById(R.id.goods_name)).getText().toString());
        assertEquals("王小明", ((TextView) activity.findViewById(R.id.receiver_name)).getText().toString());
        activity.findViewById(R.id.btn_right).performClick();
        assertEquals(Collections.singletonList(PayWaySelectActivity.class.getName()), AppRun.startedNames(3000));

        activity.findViewById(R.id.btn_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertTrue(AppRun.runUntil(5000, () -> "订单已取消".equals(((TextView) activity.findViewById(R.id.tv_money)).getText().toString())));
        activity.findViewById(R.id.btn_right).performClick();
        assertEquals(Collections.singletonList(OilProductActivity.class.getName()), AppRun.startedNames(1000));
    }
}
