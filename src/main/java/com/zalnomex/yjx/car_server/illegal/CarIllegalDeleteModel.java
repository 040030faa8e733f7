/*
 * Supplies the repository delete call for a CarIllegalQuery request, which the presenter
 * subscribes with.
 */
package com.zalnomex.yjx.car_server.illegal;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.CarRepository;

/**
 * 删除车辆
 */

public class CarIllegalDeleteModel extends BasePresenter<CarIllegalQuery> {
    CarRepository carService;

    public CarIllegalDeleteModel(CarRepository carService) {
        this.carService = carService;
    }


    @Override
    protected Observable createObservable(CarIllegalQuery request) {
        // Argument order is plate first, then engine.
        return this.carService.deleteVehicle(request.getPlateNumber(), request.getEngineNumber());

    }
}
