/*
 * Screen that hosts a single OrderInfoFragment under a titled header with a back button. onCreate
 * sets the layout, binds the views, then fills in the title and adds the fragment. Binding has to
 * come before setupTitle because tvTitle is null until ButterKnife assigns it. The screen uses the
 * shared DefaultPresenter, so the activity keeps no presenter state of its own.
 */
package com.zalnomex.yjx.user.order.illegalorder;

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

public class IllegalOrderActivity extends BaseActivity<MvpView, MvpPresenter<MvpView>> {

    public static Intent newIntent(Context context) {
        return new Intent(context, IllegalOrderActivity.class);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @NonNull
    @Override
    public MvpPresenter<MvpView> createPresenter() {
        return DefaultPresenter.instance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_illegal);

        ButterKnife.bind(this);

        setupTitle();
        if (savedInstanceState == null) {
            setupFragment();
        }
    }

    private void setupTitle() {
        tvTitle.setText(getString(R.string.illegal_order));
        tvTitle.setTextColor(getResources().getColor(R.color.middle_blue));
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        // Switching on the id lets more clickable views share this handler. Only iv_back is wired
        // to it, and that click closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void setupFragment() {
        OrderInfoFragment fragment = OrderInfoFragment.newInstance();
        // Adds the fragment into the fragment_illegal_order container. The commit runs
        // asynchronously, so the fragment attaches after this method returns, not during it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_illegal_order, fragment)
                .show(fragment)
                .commit();
    }
}
