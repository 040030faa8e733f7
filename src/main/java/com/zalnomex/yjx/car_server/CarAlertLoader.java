package com.zalnomex.yjx.car_server;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.car_server.Alert;
import com.zalnomex.yjx.data.car_server.CarDetails;
import com.zalnomex.yjx.data.car_server.CarRepository;
import com.zalnomex.yjx.home.card_car.CarInfoInput;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Loads the reminders of one car (plate and engine number) from its vehicle details: the annual
 * inspection deadline. Emits an empty list when the server knows no date.
 */
public class CarAlertLoader extends BasePresenter<CarInfoInput> {
    private CarRepository repository;

    public CarAlertLoader(CarRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(CarInfoInput param) {
        return repository.getVehicleDetails(param.getPlateNumber(), param.getEngineNumber())
                .map(new Func1<CarDetails, List<Alert>>() {
                    @Override
                    public List<Alert> call(CarDetails details) {
                        List<Alert> alerts = new ArrayList<>();
                        if (details != null && details.getAnnualRerificationDate() > 0) {
                            alerts.add(new Alert(details.getAnnualRerificationDate(), Alert.INSPECTION));
                        }
                        return alerts;
                    }
                });
    }

    /**
     * One line for an alert, e.g. "年审 2027-03-01 还剩20天".
     */
    public static String describe(Alert alert) {
        String state = alert.isExpires() ? "已过期" : "还剩" + alert.getSurplusDay() + "天";
        return alert.getTypeAsString() + " " + alert.getEndDateAsSmartDateString() + " " + state;
    }
}
