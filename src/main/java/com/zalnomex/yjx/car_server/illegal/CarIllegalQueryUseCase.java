/*
 * Query use case that fetches a car's violations from the repository using the plate and engine
 * numbers, passing the fixed extra arguments 1 and 99 on every call.
 */
package com.zalnomex.yjx.car_server.illegal;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.CarRepository;

public class CarIllegalQueryUseCase extends BasePresenter<CarIllegalQuery>{

    private CarRepository carIllegalService;

    public CarIllegalQueryUseCase(CarRepository carIllegalService) {
        this.carIllegalService = carIllegalService;
    }

    @Override
    protected Observable createObservable(CarIllegalQuery input) {
        return carIllegalService.getIllegals(input.getPlateNumber(), input.getEngineNumber(), 1, 99);
    }
}
