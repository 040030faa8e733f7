/*
 * Hosts the coupon screen. It inflates its layout, binds the back button, title and container
 * views through Butter Knife, styles the title, then hands the list itself to a new
 * CouponFragment.
 */
package com.zalnomex.yjx.user.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnomex.yjx.R;

public class CouponActivity extends AppCompatActivity{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fragment_coupon)
    FrameLayout frameLayout;

    public static Intent newIntent(Context context) {
        return new Intent(context, CouponActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Binding must follow setContentView, because the views it looks up only exist once the
        // layout is set. It must also precede initTitle, which uses tvTitle.
        ButterKnife.bind(this);

        initTitle();
        initFragment();
    }

    private void initTitle() {
        tvTitle.setText("我的优惠券");
        tvTitle.setTextColor(getResources().getColor(R.color.middle_blue));
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        // Only the back button is routed here, and it closes the activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initFragment() {
        // A new fragment is built only when the container holds none; a fragment restored from
        // saved state is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_coupon) != null) {
            return;
        }
        CouponFragment couponFragment = CouponFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_coupon, couponFragment).
                show(couponFragment).commit();
    }

}
