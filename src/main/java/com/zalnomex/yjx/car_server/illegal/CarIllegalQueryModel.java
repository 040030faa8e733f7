/*
 * Maps a violation query request to the repository's vehicle details lookup.
 */
package com.zalnomex.yjx.car_server.illegal;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.CarRepository;

/**
 * 车辆违章查询Model
 */

public class CarIllegalQueryModel extends BasePresenter<CarIllegalQueryRequest> {
    private CarRepository carService;

    public CarIllegalQueryModel(CarRepository carService) {
        this.carService = carService;
    }


    /**
     * The CarDetails of CarRepository.getVehicleDetails are returned as given, with no mapping
     * here.
     */
    @Override
    protected Observable createObservable(CarIllegalQueryRequest request) {
        // Plate first, engine second, matching the order of the request's fields in the delete
        // model.
        return this.carService.getVehicleDetails(request.getPlateNumber(), request.getEngineNumber());
    }
}
