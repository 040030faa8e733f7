/*
 * Loads brands through BrandInteractor by handing the base presenter a null request.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.zalnomex.payment.BasePresenter;

public class BrandPresenterImpl extends BaseLcePresenter<BrandContract.BrandView> implements BrandContract.BrandPresenter {


    public BrandPresenterImpl(BrandInteractor brandInteractor) {
        super(brandInteractor);
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LoadType loadType) {
        // A null request is enough because BrandInteractor ignores whatever request it receives.
        return null;
    }
}
