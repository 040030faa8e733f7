/*
 * Hosts the inspection order list. onCreate inflates the layout, binds views, sets a blue title
 * and places a new InspectionOrderListFragment in the fragment_gift_order container. The activity
 * itself only handles the back button; all loading happens in the fragment.
 */
package com.zalnomex.yjx.car_server.inspection;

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

public class InspectionOrderListActivity extends BaseActivity<MvpView, MvpPresenter<MvpView>> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static Intent createIntent(Context context) {
        return new Intent(context, InspectionOrderListActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_gift);
        // Binding must follow setContentView, because initTitle reads tvTitle immediately
        // afterwards.
        ButterKnife.bind(this);
        initTitle();
        if (savedInstanceState == null) {
            addOrderFragment();
        }
    }

    @NonNull
    @Override
    public MvpPresenter<MvpView> createPresenter() {
        // Returns the shared DefaultPresenter instance, since this screen loads nothing of its
        // own.
        return DefaultPresenter.instance;
    }

    private void initTitle() {
        tvTitle.setText(getString(R.string.tv_order_limited));
        tvTitle.setTextColor(getResources().getColor(R.color.middle_blue));
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        switch (view.getId()) {
            // iv_back is the only id bound to this handler, so the switch has one case.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void addOrderFragment() {
        // A fresh fragment is created on each call and handed to the support fragment manager in
        // one transaction.
        InspectionOrderListFragment giftOrderListFragment = InspectionOrderListFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_gift_order, giftOrderListFragment)
                .show(giftOrderListFragment)
                .commit();
    }

}
