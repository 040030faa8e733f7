package com.zalnomex.yjx.car_server.bind.car.model;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.zalnomex.payment.BasePresenter;

/**
 * Presenter for series. It keeps one request and sets it to the view's brand id on every load.
 */
public class SeriesPresenterImpl extends BaseLcePresenter<SeriesContract.SeriesView> implements SeriesContract.SeriesPresenter {

    private ModelRequest modelRequest;
    public SeriesPresenterImpl(ModelInteractor interactor) {
        super(interactor);
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LoadType loadType) {
        if (modelRequest == null) {
            modelRequest = new ModelRequest();
        }
        modelRequest.setSeriesId(getView().getBrandId());
        return modelRequest;
    }
}
