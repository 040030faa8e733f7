/*
 * My-orders screen with two tabs, illegal orders and gift orders, each a fragment shown in a
 * ViewPager linked to a TabLayout. onCreate binds the views, builds the tab titles, then creates
 * both fragments and the adapter. The titles must exist before the adapter, because its page count
 * and labels come from that same list. The adapter hands back the fragments this activity created
 * instead of making new ones.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrFragment;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.user.order.giftorder.GiftOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoActivity extends BaseActivity<MvpView, MvpPresenter<MvpView>> {

    public static Intent newIntent(Context context) {
        return new Intent(context, OrderInfoActivity.class);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tableLayout;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Created once in initViews and returned by the adapter for positions 0 and 1.
     */
    private OrderInfoFragment illegalOrderFragment;
    private GiftOrderFragment giftOrderFragment;

    private List<String> titles;

    @NonNull
    @Override
    public MvpPresenter<MvpView> createPresenter() {
        return DefaultPresenter.instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_orderinfo);

        ButterKnife.bind(this);

        initTitles();
        initViews();
    }

    /**
     * Insertion order sets the tab positions: index 0 is illegal orders and index 1 is gift
     * orders, matching getItem.
     */
    private void initTitles() {
        titles = new ArrayList<>();
        titles.add("违法订单");
        titles.add("礼品订单");
    }

    private void initViews() {
        tvTitle.setText(R.string.tv_myorder);
        tvTitle.setTextColor(getResources().getColor(R.color.middle_blue));
        illegalOrderFragment = OrderInfoFragment.newInstance();
        giftOrderFragment = GiftOrderFragment.newInstance();
        // setupWithViewPager builds its tabs from the adapter's page titles, so the adapter has to
        // be set first.
        pager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager(), titles));
        tableLayout.setupWithViewPager(pager);
    }

    @OnClick(R.id.iv_back)
    void goBack() {
        finish();
    }

    public class OrderPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;

        public OrderPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        /**
         * FragmentPagerAdapter calls this only when its manager holds no fragment for the
         * position. Any position past 1 falls back to the illegal-order fragment.
         */
        @Override
        public Fragment getItem(int position) {
            BaseLcePtrFragment fragment;
            switch (position) {
                case 0:
                    fragment = illegalOrderFragment;
                    break;
                case 1:
                    fragment = giftOrderFragment;
                    break;
                default:
                    fragment = illegalOrderFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The count follows the titles list, so a new tab needs both a title and a case in
            // getItem.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
