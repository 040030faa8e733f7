/*
 * Turns a checked CarInfoInput into the repository's violation query observable, passing the plate
 * number first and the engine number second.
 */
package com.zalnomex.yjx.home.card_car;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.CarRepository;

public class CarIllegalRequest extends BasePresenter<CarInfoInput> {
    private CarRepository carServer;

    public CarIllegalRequest(CarRepository carServer) {
        this.carServer = carServer;
    }

    @Override
    protected Observable createObservable(CarInfoInput carInfoInput) {
        return carServer.getIllegalSituations(carInfoInput.getPlateNumber(), carInfoInput.getEngineNumber());
    }
}
