package com.zalnomex.yjx.oil_card.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.oil_card.ShopLogin;
import com.zalnomex.yjx.order_confirm.OrderConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OilProductActivityTest {

    @Test
    public void buyNeedsTheAgreementTickedThenOpensOrderConfirm() {
        ShopLogin.login();
        OilProductActivity activity = Robolectric.buildActivity(OilProductActivity.class).setup().get();
        assertTrue(AppRun.runUntil(5000, () -> activity.getSelectedCardId() != null));
        CheckBox agreement = activity.findViewById(R.id.oil_card_agreement);
        View pay = activity.findViewById(R.id.pay);
        agreement.setChecked(false);
        assertFalse(pay.isClickable());

        activity.findViewById(R.id.agreement_tv).performClick();
        ShadowActivity.IntentForResult agreementPage = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OilAgreementActivity.class.getName(), agreementPage.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(agreementPage.intent, Activity.RESULT_OK, null);
        assertTrue(agreement.isChecked() && pay.isClickable());

        shadowOf(Looper.getMainLooper()).idle();
        pay.performClick();
        Intent confirm = ShopLogin.started(OrderConfirmActivity.class, 3000);
        assertEquals(activity.getSelectedCardId(), confirm.getStringExtra("shop_id"));
    }
}
