/*
 * Fetches the detail of an illegal record from CarRepository, taking its input from an
 * IllegalIdValidator.
 */
package com.zalnomex.yjx.car_server.illegal.consume;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.CarRepository;

public class IllegalIdQueryUseCase extends BasePresenter<IllegalIdValidator>{

    private CarRepository carRepository;

    public IllegalIdQueryUseCase(CarRepository carRepository) {
        this.carRepository = carRepository;
    }

    @Override
    protected Observable createObservable(IllegalIdValidator illegalIdValidator) {
        return carRepository.getIllegalDetail(illegalIdValidator.getIdNumber());
    }
}
