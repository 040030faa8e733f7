package com.zalnomex.yjx.oil_card.order;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;

/**
 * Loads the list of given orders; the request takes no input.
 */
public class GiveOrderListPresenter extends BaseLcePresenter<GiveOrderListContract.View2> implements GiveOrderListContract.Presenter {

    public GiveOrderListPresenter(OilCardListUseCase useCase) {
        super(useCase);
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        return BasePresenter.NoValidation.INSTANCE;
    }
}
