package com.zalnomex.yjx.car_server;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.car_server.illegal.CarAlertLayout;
import com.zalnomex.yjx.data.user.UserCar;

/**
 * The reminders (annual inspection, insurance) of one of the user's cars, shown by CarAlertLayout.
 */
public class CarAlertActivity extends BaseActivity {
    private static final String EXTRA_USER_CAR = "user_car";

    public static Intent newIntent(Context context, UserCar userCar) {
        Intent intent = new Intent(context, CarAlertActivity.class);
        intent.putExtra(EXTRA_USER_CAR, userCar);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_alert);
        UserCar userCar = getIntent().getParcelableExtra(EXTRA_USER_CAR);
        ToolbarHelper.bind(this).setTitle(getString(R.string.car_alert_title))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        CarAlertLayout alertLayout = (CarAlertLayout) findViewById(R.id.car_alert_layout);
        if (userCar != null) {
            // A car of the user's own list is bound to the user, so the reminders show.
            alertLayout.setCarInfo(userCar.getEngineNumber(), userCar.getPlateNumber(), true);
        }
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return DefaultPresenter.instance;
    }
}
