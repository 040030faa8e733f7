/*
 * Fetches a series list from the catalog source for the id in a ModelRequest; SeriesPresenterImpl
 * fills that id from the view's brand id.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.CarCatalogSource;

public class ModelInteractor extends BasePresenter<ModelRequest> {

    private CarCatalogSource repository;

    public ModelInteractor(CarCatalogSource repository) {
        this.repository = repository;
    }


    @Override
    protected Observable createObservable(ModelRequest modelRequest) {
        return repository.getSeries(modelRequest.getSeriesId());
    }
}
