/*
 * Fetches car models from the catalog source for the brand id in a SeriesRequest;
 * CarModelPresenterImpl fills that id from the view's series id.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.CarCatalogSource;

public class SeriesInteractor extends BasePresenter<SeriesRequest> {

    private CarCatalogSource repository;

    public SeriesInteractor(CarCatalogSource repository) {
        this.repository = repository;
    }


    @Override
    protected Observable createObservable(SeriesRequest request) {
        return repository.getModels(request.getBrandId());
    }
}
