package com.zalnomex.yjx.car_server.illegal;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Reminder panel of one car: annual inspection and insurance dates.
 */
public interface CarAlertContract {
    interface CarAlertView extends MvpView {
        void setInsuranceDate(String date);

        void setAnnualVerificationDate(String date);

        String getPlateNumber();

        String getEngineNumber();
    }

    interface Presenter extends MvpPresenter<CarAlertView> {
        void loadAlerts();
    }
}
