/*
 * Loads car models for the view's series through SeriesInteractor, building a new request on every
 * load.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.zalnomex.payment.BasePresenter;

public class CarModelPresenterImpl extends BaseLcePresenter<CarModelContract.CarModelView> implements CarModelContract.CarModelPresenter {


    public CarModelPresenterImpl(SeriesInteractor seriesInteractor) {
        super(seriesInteractor);
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LoadType loadType) {
        SeriesRequest seriesRequest = new SeriesRequest();
        // The series id goes into brandId, which SeriesInteractor passes to getModels; the view
        // must be attached when a load starts.
        seriesRequest.setBrandId(getView().getSeriesId());
        return seriesRequest;
    }
}
