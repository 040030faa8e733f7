/*
 * Serves pageCount NewCouponFragment pages that share one type and differ by state. Each fragment
 * is cached by position, so later getItem calls and addCoupon reach the same instance.
 */
package com.zalnomex.yjx.user.coupon.v2_2_3;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.Map;

public class NewCouponPagerAdapter extends FragmentPagerAdapter{

    private int type = 0;
    Map<Integer,Fragment> fragments = new HashMap<>(3);
    private int pageCount;

    public NewCouponPagerAdapter(FragmentManager fm, int pageCount, int type) {
        super(fm);
        this.pageCount = pageCount;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            // Position 0, 1 or 2 gives state 0, 1 or 2. Any other position also gets state 0.
            int state = 0;
            if (position == 1) {
                state = 1;
            } else if (position == 2) {
                state = 2;
            }
            fragment = NewCouponFragment.newInstance(type, state);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override public int getCount() {
        return pageCount;
    }

    /**
     * Hands the coupon to the first page, creating that fragment if it is not cached yet.
     */
    public void addCoupon(NewCoupon coupon) {
        ((NewCouponFragment) getItem(0)).setSelectedCoupon(coupon);
    }
}
