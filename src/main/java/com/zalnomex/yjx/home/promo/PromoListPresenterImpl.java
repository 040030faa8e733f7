/*
 * Supplies the promo list presenter with its loader and builds the request for each load.
 */
package com.zalnomex.yjx.home.promo;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;

public class PromoListPresenterImpl extends BaseLcePresenter<PromoListContract.PromoListView> implements PromoListContract.PromoListPresenter {

    public PromoListPresenterImpl(BasePresenter useCase) {
        super(useCase);
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        PromoListRequest requestBuilder = new PromoListRequest();
        requestBuilder.setPage(0);// 默认0
        requestBuilder.setPageSize(50);// 默认50
        return requestBuilder;
    }
}
