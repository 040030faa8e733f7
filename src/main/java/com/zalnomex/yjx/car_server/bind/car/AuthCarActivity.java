/*
 * Runs the car certification form, where the user enters a plate, an engine number, a phone number
 * and a verification code. The presenter from `newPresenter`, built on the car and verification
 * repositories, reads these values back through the getters. An optional `UserCar` extra prefills
 * the plate and engine fields. The send button asks the presenter for a code, and the presenter
 * can start the button's countdown through `startCountDown`. The auth button hands the `authCar`
 * call to the `AutoLoginLayout`. On success the screen broadcasts a car-auth action, opens the
 * success screen with the same car, and finishes.
 */
package com.zalnomex.yjx.car_server.bind.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.jiongbull.jlog.JLog;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.welrevo.mvpbase.presentation.widgets.CountDownButton;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;
import com.zalnomex.yjx.util.Analytics;
import com.zalnomex.yjx.util.KeyboardUtil;
import com.zalnomex.yjx.util.PlateFormatter;

public class AuthCarActivity extends BaseActivity implements AuthCarContract.AuthCarView {

    /**
     * Key under which `createIntent` stores the car and `loadCarFromIntent` reads it back.
     */
    private static final String CAR_KEY = "user_car";

    @BindView(R.id.plate_input)
    EditText plateInput;
    @BindView(R.id.engine_input)
    EditText engineInput;
    @BindView(R.id.phone_input)
    EditText phoneInput;
    @BindView(R.id.verification_code_input)
    EditText verificationCodeInput;
    @BindView(R.id.send)
    CountDownButton countDownButton;
    @BindView(R.id.auth_layout)
    AutoLoginLayout authLayout;

    public static Intent createIntent(Context context, UserCar car) {
        return new Intent(context, AuthCarActivity.class)
                .putExtra(CAR_KEY, car);
    }

    private UserCar car;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_car);
        ButterKnife.bind(this);
        // Must run after `ButterKnife.bind`, because it writes into the bound EditTexts.
        loadCarFromIntent();
        setupToolbar();
        Analytics.onEvent(this, "carCardGoCertify", "carCertify");
    }

    private void loadCarFromIntent() {
        // `car` is null when the activity is started without the extra. The fields then stay
        // empty, and null is later passed on to the success screen.
        car = getIntent().getParcelableExtra(CAR_KEY);
        if (car != null) {
            // The stored plate is shown after going through `PlateFormatter.format`.
            // `getPlateNumber` rebuilds the value sent onward by putting the field text into
            // `default_province_format`.
            plateInput.setText(PlateFormatter.format(car.getPlateNumber()));
            engineInput.setText(car.getEngineNumber());
        }
    }

    private void setupToolbar() {
        ToolbarHelper.bind(this)
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitle(getString(R.string.auth_car));
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public String getVerificationCode() {
        return verificationCodeInput.getText().toString();
    }

    @Override
    public String getPhone() {
        return phoneInput.getText().toString();
    }

    @Override
    public String getPlateNumber() {
        // The presenter gets the field text wrapped in the `default_province_format` string
        // resource, not the raw input.
        return getString(R.string.default_province_format, plateInput.getText().toString());
    }

    @Override
    public String getEngineNumber() {
        return engineInput.getText().toString();
    }

    @NonNull
    public AuthCarContract.Presenter newPresenter() {
        return new AuthCarPresenter(Injection.provideCarRepository(), Injection.provideVerificationRepository());
    }

    @Override
    public void onAuthSuccess() {
        JLog.d("=== 车辆认证成功, 发送认证广播 ===");
        Analytics.onEvent(this, "carCertificatedSuccess", "carCertify");
        // Sent before navigating, so receivers registered for this action learn of the
        // certification while this screen still exists.
        sendBroadcast(new Intent("com.zalnomex.yjx.action.car.auth"));
        // Passes the car from the intent, which may be null. The success screen hides its
        // violation query action in that case.
        Navigator.toAuthCarSuccess(this, car);
        finish();
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtil.hide(this);
    }

    @Override
    public void startCountDown() {
        countDownButton.start();
    }

    @OnClick({R.id.question, R.id.send, R.id.auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.question:
                Navigator.showSampleImage(view.getContext(), R.mipmap.ic_sample_engine_number);
                break;
            case R.id.send:
                ((AuthCarContract.Presenter) getPresenter()).sendCode();
                break;
            case R.id.auth:
                // `authCar` is not called directly here. A `Reloader` whose `reload` calls it is
                // given to `AutoLoginLayout`, and each tap replaces that listener.
                authLayout.setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        ((AuthCarContract.Presenter) getPresenter()).authCar();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // `countDownButton` stays null if `ButterKnife.bind` never ran. Otherwise the countdown
        // started by `startCountDown` is stopped before teardown.
        if (countDownButton != null) {
            countDownButton.stop();
        }
        super.onDestroy();
    }
}
