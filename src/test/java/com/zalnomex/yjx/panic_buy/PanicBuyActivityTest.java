package com.zalnomex.yjx.panic_buy;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.oil_card.ShopLogin;
import com.zalnomex.yjx.order_confirm.OrderConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PanicBuyActivityTest {

    @Test
    public void buyAsksTheTipThenChecksTheSaleAndOpensOrderConfirm() {
        ShopLogin.login();
        PanicBuyActivity activity = Robolectric.buildActivity(PanicBuyActivity.class).setup().get();
        assertTrue(AppRun.runUntil(5000, () -> {
            RecyclerView goods = activity.findViewById(R.id.recycler_view_panic_buy);
            return goods != null && goods.isShown() && goods.getChildCount() == 2;
        }));
        assertEquals("距结束", ((TextView) activity.findViewById(R.id.count_down_desc)).getText().toString());
        assertEquals("抢购进行中，", ((TextView) activity.findViewById(R.id.tip_buy_info)).getText().toString());
        TextView countDown = activity.findViewById(R.id.view_count_down);
        assertTrue(AppRun.runUntil(2000, () -> countDown.getText().length() > 0));

        RecyclerView goods = activity.findViewById(R.id.recycler_view_panic_buy);
        goods.getChildAt(0).findViewById(R.id.buy).performClick();
        ShadowActivity.IntentForResult tip = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Collections.singletonList(PanicBuyTipDialog.class.getName()), AppRun.startedNames(100));
        shadowOf(activity).receiveResult(tip.intent, Activity.RESULT_OK, null);

        Intent confirm = ShopLogin.started(OrderConfirmActivity.class, 5000);
        assertEquals("SG1", confirm.getStringExtra("goods_id"));
    }

    @Test
    public void theTipPaysOnlyOnceTheAgreementIsTicked() {
        PanicBuyTipDialog tip = Robolectric.buildActivity(PanicBuyTipDialog.class).setup().get();
        View pay = tip.findViewById(R.id.pay);
        AppRun.fingerTap(pay);
        assertFalse(tip.isFinishing());
        ((AppCompatCheckBox) tip.findViewById(R.id.oil_card_agreement)).setChecked(true);
        AppRun.fingerTap(pay);
        assertTrue(tip.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tip).getResultCode());
    }

}
