package com.zalnomex.yjx.oil_card.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnomex.payment.ApiProvider;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.oil_card.ShopLogin;
import com.zalnomex.yjx.util.PayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OilOrderListActivityTest {

    private static OilOrderListActivity openMyOilCards() {
        ShopLogin.login();
        OilOrderListActivity activity = Robolectric.buildActivity(OilOrderListActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> rows.getChildCount() == 2));
        return activity;
    }

    @Test
    public void groupExpandsIntoCardsWhichShowTheirCodeOrUsage() {
        OilOrderListActivity activity = openMyOilCards();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        assertEquals("YK900", ((TextView) rows.getChildAt(1).findViewById(R.id.order)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.get_oil_item).performClick();
        assertTrue(AppRun.runUntil(5000, () -> rows.getAdapter().getItemCount() == 7));

        rows.getChildAt(2).performClick(); // a used card: where and when
        assertTrue(AppRun.runUntil(5000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.usedLocation) != null));
        TextView place = ShadowDialog.getLatestDialog().findViewById(R.id.usedLocation);
        assertEquals("中石化西安科技路加油站", place.getText().toString());

        rows.getChildAt(3).findViewById(R.id.check_oil_card_code).performClick();
        OilCodeActivity code = Robolectric.buildActivity(OilCodeActivity.class, ShopLogin.started(OilCodeActivity.class, 5000)).setup().get();
        assertEquals("8801 2345 6789 0002 ", ((TextView) code.findViewById(R.id.oil_code)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) code.findViewById(R.id.oil_code_qr)).getDrawable()).getBitmap());
    }

    @Test
    public void unreceivedGroupIsGivenByLinkAndTheGiftIsListed() {
        OilOrderListActivity activity = openMyOilCards();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.unreceived).getVisibility());
        View unreceived = rows.getChildAt(0).findViewById(R.id.unreceived);
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.get_oil_item).getVisibility());
        unreceived.performClick();
        assertTrue(AppRun.runUntil(5000, () -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult give = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4112, give.requestCode & 0xffff);
        AppRun.started(0);

        GiveOilActivity giveOil = Robolectric.buildActivity(GiveOilActivity.class, give.intent).setup().get();
        ((ViewGroup) giveOil.findViewById(R.id.share_layout)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        List<Intent> started = AppRun.started(5000);
        Intent sent = started.get(started.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(ApiProvider.redPacketUrl));
        assertTrue(giveOil.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(giveOil).getResultCode());

        // nothing in the program opens the given-orders list: it is started here as ActivityLauncher.openGiveOrderList would
        GiveOrderListActivity given = Robolectric.buildActivity(GiveOrderListActivity.class).setup().get();
        RecyclerView gifts = given.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> gifts.getChildCount() == 1));
        assertEquals("200元油卡套餐（分2个月）", ((TextView) gifts.getChildAt(0).findViewById(R.id.give_shop_name)).getText().toString());
        assertEquals(given.getString(R.string.give_state_waiting),
                ((TextView) gifts.getChildAt(0).findViewById(R.id.give_state)).getText().toString());
    }

    @Test
    public void couponBoughtOpensMyOilCardsAndTheShareScreen() {
        AppRun.backend();
        // as the cashier's result page does after a coupon was bought
        new PayUtil.OpenCouponAction().onPayStart(Robolectric.buildActivity(Activity.class).setup().get());
        List<Intent> started = AppRun.started(1000);
        assertEquals(OilShareActivity.class.getName(), started.get(1).getComponent().getClassName());
        OilShareActivity share = Robolectric.buildActivity(OilShareActivity.class, started.get(1)).setup().get();
        ((ViewGroup) share.findViewById(R.id.share_layout)).getChildAt(0).performClick();
        Intent sent = AppRun.started(1000).get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(ApiProvider.redPacketUrl));
    }
}
