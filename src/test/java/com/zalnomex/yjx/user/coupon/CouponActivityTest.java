package com.zalnomex.yjx.user.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnomex.payment.AccountStore;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.user.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    private static CouponActivity start() {
        UserRun.login();
        return Robolectric.buildActivity(CouponActivity.class,
                CouponActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void showsTheUsersCouponsUnderItsTitleAndBackCloses() {
        CouponActivity activity = start();
        assertEquals("我的优惠券", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.coupon_recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 1));
        assertEquals("油卡立减券", rule(list, 0));
        assertEquals("年检立减券", rule(list, 1));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pullToRefreshLoadsAgain() {
        CouponActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.coupon_recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> list.getChildCount() > 0));
        AccountStore.getInstance().clear(); // signed out: the server now has no coupons for this screen

        CouponFragment fragment = (CouponFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_coupon);
        assertTrue(fragment.canRefresh((PtrFrameLayout) list.getParent().getParent(), null, null));
        fragment.loadData(true); // as the pull does
        View error = activity.findViewById(R.id.errorView);
        assertTrue(AppRun.runUntil(5000, () -> error.isShown()));
        assertFalse(list.isShown());
    }

    private static String rule(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_coupon_rule)).getText().toString();
    }
}
