package com.zalnomex.yjx.car_server.illegal;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.yjx.car_server.CarAlertLoader;
import com.zalnomex.yjx.data.car_server.Alert;
import com.zalnomex.yjx.home.card_car.CarInfoInput;

import java.util.List;

import rx.Subscriber;

/**
 * Loads the reminders of the view's car as soon as the view is attached and the car is known.
 */
public class CarAlertPresenter extends MvpBasePresenter<CarAlertContract.CarAlertView> implements CarAlertContract.Presenter {
    private CarAlertLoader loader;

    public CarAlertPresenter(CarAlertLoader loader) {
        this.loader = loader;
    }

    @Override
    public void attachView(CarAlertContract.CarAlertView view) {
        super.attachView(view);
        loadAlerts();
    }

    @Override
    public void loadAlerts() {
        if (!isViewAttached() || TextUtils.isEmpty(getView().getPlateNumber())) {
            return;
        }
        loader.unsubscribe();
        loader.subscribe(new Subscriber<List<Alert>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger2.error(e);
            }

            @Override
            public void onNext(List<Alert> alerts) {
                if (!isViewAttached()) {
                    return;
                }
                for (Alert alert : alerts) {
                    if (alert.getType() == Alert.INSPECTION) {
                        getView().setAnnualVerificationDate(CarAlertLoader.describe(alert));
                    } else {
                        getView().setInsuranceDate(CarAlertLoader.describe(alert));
                    }
                }
            }
        }, new CarInfoInput(getView().getPlateNumber(), getView().getEngineNumber()));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        loader.unsubscribe();
    }
}
