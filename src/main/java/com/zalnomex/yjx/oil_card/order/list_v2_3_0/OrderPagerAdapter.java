/*
 * Supplies the four tabs of the order screen. Each tab is a list fragment created with its
 * position index.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.HashMap;

class OrderPagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles are looked up by position, so their order must match the position passed to each
     * fragment, and their count must match getCount.
     */
    String[] titles = {"全部", "待支付", "已支付", "已取消"};
    HashMap<Integer, Fragment> fragments = new HashMap<>(4);

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getOrCreateFragment(position);
    }

    private Fragment getOrCreateFragment(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = OilOrderListFragmentV230.newInstance(position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0–3 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
