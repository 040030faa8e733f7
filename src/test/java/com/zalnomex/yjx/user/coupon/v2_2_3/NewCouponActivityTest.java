package com.zalnomex.yjx.user.coupon.v2_2_3;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.user.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewCouponActivityTest {

    @Test
    public void threeTabsCountTheCouponsAndTheMenuOpensTheFaq() {
        UserRun.login();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NewCouponActivity.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        NewCouponActivity activity = Robolectric.buildActivity(NewCouponActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.coupon_type_view);
        assertEquals(3, tabs.getTabCount());
        assertTrue(AppRun.runUntil(5000, () -> !tabs.getTabAt(0).getText().toString().contains("0")));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(titles.toString(), 3, titles.stream().distinct().count());

        shadowOf(activity).clickMenuItem(R.id.question);
        Intent faq = AppRun.started(300).get(0);
        assertEquals("https://mobile.example/coupon/faq.html", faq.getStringExtra("url"));
    }

    @Test
    public void eachTabIsTitledWithTheStateOfItsPage() {
        UserRun.login();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NewCouponActivity.start(caller);
        NewCouponActivity activity = Robolectric.buildActivity(NewCouponActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        TabLayout tabs = activity.findViewById(R.id.coupon_type_view);
        assertTrue(tabs.getTabAt(0).getText().toString().startsWith("未使用("));
        assertTrue(tabs.getTabAt(1).getText().toString().startsWith("已使用("));
        assertTrue(tabs.getTabAt(2).getText().toString().startsWith("已过期("));
    }

    @Test
    public void selectModeReturnsTheTappedCoupon() {
        UserRun.login();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NewCouponActivity.startForResult(caller, new NewCouponRequest(1, null, 2, 1), null);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        NewCouponActivity activity = Robolectric.buildActivity(NewCouponActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.fragment_coupon_rv);
        assertTrue(AppRun.runUntil(5000, () -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.bt_coupon_selected).performClick();
        assertTrue(activity.isFinishing());
        NewCoupon coupon = shadowOf(activity).getResultIntent().getParcelableExtra(NewCouponActivity.EXTRA_SELECTED_RESULT);
        assertEquals(NewCoupon.STATE_UNUSED, coupon.getState());
    }
}
