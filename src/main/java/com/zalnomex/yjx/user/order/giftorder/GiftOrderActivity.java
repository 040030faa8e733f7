/*
 * Hosts the gift order screen. It sets up the title bar and places a single GiftOrderFragment in
 * its container. It needs no presenter of its own and uses the shared DefaultPresenter. In
 * onCreate the layout must be set before the views are bound, and the views must be bound before
 * initTitle touches tvTitle.
 */
package com.zalnomex.yjx.user.order.giftorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.zalnomex.payment.R;

/**
 * 礼品订单入口
 */
public class GiftOrderActivity extends BaseActivity<MvpView, MvpPresenter<MvpView>> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Callers start the screen with this intent, which needs no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, GiftOrderActivity.class);
    }

    @NonNull
    @Override
    public MvpPresenter<MvpView> createPresenter() {
        return DefaultPresenter.instance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_gift);
        ButterKnife.bind(this);
        initTitle();
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        tvTitle.setText(getString(R.string.tv_order_gift));
        tvTitle.setTextColor(getResources().getColor(R.color.middle_blue));
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        // Only the back icon is wired, and it simply finishes the activity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The fragment goes into the fragment_gift_order container, which must exist in
     * activity_order_gift.
     */
    private void initFragment() {
        GiftOrderFragment orderFragment = GiftOrderFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_gift_order, orderFragment)
                .show(orderFragment)
                .commit();
    }
}
