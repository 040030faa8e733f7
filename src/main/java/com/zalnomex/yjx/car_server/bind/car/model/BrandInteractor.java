/*
 * Supplies the brand list as an Observable from the catalog source; the request argument is never
 * read, so every request leads to the same getBrands call.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.CarCatalogSource;

public class BrandInteractor extends BasePresenter<BasePresenter.InputValidator> {

    private CarCatalogSource repository;

    public BrandInteractor(CarCatalogSource repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(InputValidator inputValidator) {
        return repository.getBrands();
    }
}
