package com.zalnomex.yjx.home.promo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_life.WebStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PromoListActivityTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    @Test
    public void listsPromosGreysTheExpiredAndOpensALiveOne() {
        PromoListActivity activity = Robolectric.buildActivity(PromoListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.content_rv);
        assertTrue(AppRun.runUntil(3000, () -> list.getAdapter() != null && list.getChildCount() == 2));
        View live = list.getChildAt(0);
        View expired = list.getChildAt(1);
        assertEquals(View.GONE, live.findViewById(R.id.v_promo_fg).getVisibility());
        assertEquals(View.VISIBLE, expired.findViewById(R.id.v_promo_fg).getVisibility());
        assertFalse(expired.findViewById(R.id.fl_promo_content).hasOnClickListeners());

        live.findViewById(R.id.fl_promo_content).performClick();
        Intent opened = AppRun.started(300).get(0);
        assertEquals(WebStoreActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("url").endsWith("/page/promo-1"));
    }
}
