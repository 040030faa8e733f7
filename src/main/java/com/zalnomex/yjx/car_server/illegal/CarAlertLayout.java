/*
 * Shows a car's insurance and annual inspection reminder dates, or a prompt to certify the car. A
 * host calls `setCarInfo` with the plate, the engine number and whether the car is bound. When the
 * car is bound, the alert panel is shown and the presenter, a `CarAlertPresenter` on the alert
 * repository, is asked to load alerts. The presenter can read the numbers back through the getters
 * and push dates into `setInsuranceDate` and `setAnnualVerificationDate`. When the car is not
 * bound, the auth panel is shown instead, and its link opens the certification screen prefilled
 * from the stored numbers.
 */
package com.zalnomex.yjx.car_server.illegal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.data.user.UserCar;

public class CarAlertLayout extends MvpFrameLayout implements CarAlertContract.CarAlertView {
    @BindView(R.id.annual_verification)
    TextView annualVerification;
    @BindView(R.id.insurance_hint)
    TextView insuranceHint;
    @BindView(R.id.alert_layout)
    LinearLayout alertLayout;
    @BindView(R.id.auth_layout)
    LinearLayout authLayout;

    /**
     * Kept so that both the presenter getters and `getUserCar` can read the values last given to
     * `setCarInfo`.
     */
    private String plateNumber;
    private String engineNumber;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }


    public CarAlertLayout(Context context) {
        this(context, null);
    }

    public CarAlertLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors lead here, so the layout is inflated and bound however the view is
     * created, whether from XML or in code.
     */
    public CarAlertLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_car_alert, this);
        // Binds against this view after `inflate` has added the child layout, so the `@BindView`
        // ids resolve inside it.
        ButterKnife.bind(this, this);
    }

    public void setCarInfo(String engineNumber, String plateNumber, boolean hasBound) {
        // The numbers are stored before `loadAlerts` is called, so the presenter's getters already
        // return the new car's values.
        this.engineNumber = engineNumber;
        this.plateNumber = plateNumber;
        if (hasBound) {
            authLayout.setVisibility(GONE);
            alertLayout.setVisibility(VISIBLE);
            // With no presenter yet, the alert panel is still shown but no dates are requested, so
            // the texts keep whatever they held.
            if (getPresenter() != null) {
                ((CarAlertContract.Presenter) getPresenter()).loadAlerts();
            }
        } else {
            // The two panels are exclusive: exactly one is visible after each call.
            authLayout.setVisibility(VISIBLE);
            alertLayout.setVisibility(GONE);
        }
    }

    @Override
    public void setInsuranceDate(String date) {
        insuranceHint.setText(date);
    }

    @Override
    public void setAnnualVerificationDate(String date) {
        annualVerification.setText(date);
    }

    @NonNull
    public CarAlertContract.Presenter newPresenter() {
        return new CarAlertPresenter(Injection.provideCarAlertRepository());
    }

    @OnClick({R.id.annual_verification_layout, R.id.insurance_hint_layout, R.id.auth_car_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.insurance_hint_layout:
                String url = "http://insurance.example/insurance/templet/first-stage-html/";
                Navigator.toWeb(view.getContext(), url);
                break;
            case R.id.auth_car_tv:
                Navigator.toAuthCar(view.getContext(), getUserCar());
                break;
        }
    }

    /**
     * Builds a new `UserCar` with only the engine and plate numbers set, for `Navigator.toAuthCar`
     * to open the certification screen prefilled.
     */
    private UserCar getUserCar() {
        UserCar userCar = new UserCar();
        userCar.setEngineNumber(engineNumber);
        userCar.setPlateNumber(plateNumber);
        return userCar;
    }

    @Override
    public String getPlateNumber() {
        return plateNumber;
    }

    @Override
    public String getEngineNumber() {
        return engineNumber;
    }
}
