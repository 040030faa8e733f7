/*
 * Screen listing the user's cars. It sets the title, places a CarListFragment into the
 * fragment_carlist container and finishes when the back icon is tapped. It has no presenter logic
 * of its own and returns the shared DefaultPresenter.instance as its presenter.
 */
package com.zalnomex.yjx.user.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;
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

public class CarInfoActivity extends BaseActivity<MvpView, MvpPresenter<MvpView>> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fragment_carlist)
    FrameLayout carListFramlayout;

    public static Intent createIntent(Context context) {
        return new Intent(context, CarInfoActivity.class);
    }

    @NonNull
    @Override
    public MvpPresenter<MvpView> createPresenter() {
        return DefaultPresenter.instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carinfo);
        // Views must be bound before setupTitle runs, because setupTitle writes to tvTitle.
        ButterKnife.bind(this);
        setupTitle();
        // After recreation, the FragmentManager restores the fragment added earlier, so adding it
        // again would place a second list on top of the first.
        if (savedInstanceState == null) {
            loadCarFragment();
        }
    }

    private void setupTitle() {
        tvTitle.setText(R.string.tv_mycar);
        tvTitle.setTextColor(getResources().getColor(R.color.middle_blue));
    }

    private void loadCarFragment() {
        CarListFragment carListFragment = CarListFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_carlist, carListFragment)
                .show(carListFragment).commit();
    }

    @OnClick(R.id.iv_back)
    void goBack() {
        finish();
    }
}
