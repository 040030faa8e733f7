package com.zalnomex.yjx.car_server.bind.car.model;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.zalnomex.payment.BasePresenter;

/**
 * Presenter for series. It caches the request, so the id it reads on the first load is reused on
 * every later load.
 */
public class SeriesPresenterImpl extends BaseLcePresenter<SeriesContract.SeriesView> implements SeriesContract.SeriesPresenter {

    private ModelRequest modelRequest;
    public SeriesPresenterImpl(ModelInteractor interactor) {
        super(interactor);
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LoadType loadType) {
        // If the brand id changes after the first load, it is not picked up because the cached
        // request is kept.
        if (modelRequest == null) {
            modelRequest = new ModelRequest();
            modelRequest.setSeriesId(getView().getBrandId());
        }
        return modelRequest;
    }
}
