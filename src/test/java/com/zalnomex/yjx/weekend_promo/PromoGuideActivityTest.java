package com.zalnomex.yjx.weekend_promo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.oil_card.ShopLogin;
import com.zalnomex.yjx.order_confirm.OrderConfirmActivity;
import com.zalnomex.yjx.order_confirm.OrderConfirmActivityTest;
import com.zalnomex.yjx.weekend_promo.product.WeekendOilProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromoGuideActivityTest {

    private static Intent last(List<Intent> started) {
        return started.get(started.size() - 1);
    }


    @Test
    public void guideLeadsToWeekendProductsWhoseOrderPaidSharesACoupon() {
        ShopLogin.login();
        PromoGuideActivity guide = Robolectric.buildActivity(PromoGuideActivity.class).setup().get();
        View start = guide.findViewById(R.id.btn_do);
        TextView timeLeft = guide.findViewById(R.id.tv_timeLeft);
        // Closed until Saturday: the countdown shows; open: the button is enabled.
        assertTrue(AppRun.runUntil(5000, () -> start.isEnabled() || timeLeft.getText().length() > 0));
        start.performClick();
        assertEquals(Collections.singletonList(WeekendOilProductActivity.class.getName()), AppRun.startedNames(1000));

        WeekendOilProductActivity products = Robolectric.buildActivity(WeekendOilProductActivity.class).setup().get();
        assertTrue(AppRun.runUntil(5000, () -> products.getSelectedProductId() != null));
        products.findViewById(R.id.pay).performClick();
        Intent order = ShopLogin.started(OrderConfirmActivity.class, 3000);
        assertEquals("source_weekend", order.getStringExtra("order_source"));

        OrderConfirmActivityTest.submit(Robolectric.buildActivity(OrderConfirmActivity.class, order).setup().get());
        PayManager.sendPayResult(RuntimeEnvironment.getApplication(), "success");
        Intent paid = ShopLogin.started(PaySuccessActivity.class, 1000);

        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, paid).setup().get();
        AppRun.started(0);
        // A finger on the button's word: the word takes no taps, the button under it opens the share dialog.
        TextView word = (TextView) ((ViewGroup) success.findViewById(R.id.weekend_send_coupon).getParent()).getChildAt(1);
        assertEquals(success.getString(R.string.promo_send_coupon), word.getText().toString());
        AppRun.fingerTap(word);
        Dialog share = ShadowDialog.getLatestDialog();
        ((ViewGroup) share.findViewById(R.id.layout_wechat)).getChildAt(0).performClick();
        Intent sent = last(AppRun.started(1000)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("/receive/" + paid.getStringExtra("orderId")));
    }
}
