/*
 * Shows confirmation after a car is certified and offers two ways out. It reads an optional
 * `UserCar` extra, and hides the violation query button when none was passed. "Back home" opens
 * the main tab on its home item. The query button opens `CarIllegalActivity` for the car. Both
 * actions finish this screen. `DefaultPresenter` is used because the screen has no presenter
 * logic.
 */
package com.zalnomex.yjx.car_server.bind.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.car_server.illegal.CarIllegalActivity;
import com.zalnomex.yjx.data.user.UserCar;

public class AuthCarSuccessActivity extends BaseActivity<MvpView, MvpPresenter<MvpView>>
        implements View.OnClickListener {

    private static final String CAR_KEY = "user_car";

    public static Intent createIntent(Context context, UserCar car) {
        return new Intent(context, AuthCarSuccessActivity.class)
                .putExtra(CAR_KEY, car);
    }

    private UserCar car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_car_success);
        car = getIntent().getParcelableExtra(CAR_KEY);
        setupClickListeners();
    }

    private void setupClickListeners() {
        findViewById(R.id.query_illegal_info).setOnClickListener(this);
        findViewById(R.id.back_home).setOnClickListener(this);
        // Without a car, the query action, which hands `car` to `CarIllegalActivity.newIntent`,
        // cannot be reached.
        if (car == null) {
            findViewById(R.id.query_illegal_info).setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public MvpPresenter<MvpView> createPresenter() {
        return DefaultPresenter.instance;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_home:
                // 返回首页
                Navigator.toMainTab(view.getContext(), R.id.navigator_home);
                // Finishing removes the confirmation screen from the back stack once the user has
                // left it.
                finish();
                break;
            case R.id.query_illegal_info:
                // 查询违章信息
                startActivity(CarIllegalActivity.newIntent(view.getContext(), car, true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                break;
        }
    }
}
